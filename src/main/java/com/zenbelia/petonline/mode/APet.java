/*
 * Wraps a Pet bean behind a view-model API and pairs it with an owning AUser. Each setter writes
 * through to the wrapped Pet and returns true; when no Pet is wrapped it changes nothing and
 * returns false. Each getter falls back to an empty, zero or null value in that case. Sex moves
 * between the Pet's integer code and ASex through ASex.toSex and ASex.fromSex.
 */
package com.zenbelia.petonline.mode;

import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.enums.Sex;

import java.io.Serializable;

public class APet implements Serializable {
    private static final long serialVersionUID = -4308864436291092998L;

    /**
     * This is null only if null is passed to the Pet constructor or to setWrapPet, and that is the
     * case every getter and setter checks for.
     */
    private Pet mPet;

    /**
     * Kept alongside the Pet; nothing here copies it into the Pet or reads it from the Pet.
     */
    private AUser mMaster;

    /**
     * Seeds a new Pet so the getters return defined values: level 0, empty name, age 1, and the
     * MAN code, which getSex reports as MALE.
     */
    public APet() {
        mPet = new Pet();

        mPet.setRank(0);
        mPet.setName("");
        mPet.setSex(Sex.MAN.ordinal());
        mPet.setAge(1);
    }

    public APet(Pet pet) {
        mPet = pet;
    }

    public boolean setWrapPet(Pet pet) {
        mPet = pet;
        return true;
    }

    public Pet getWrapPet() {
        return mPet;
    }

    public boolean setMaster(AUser master) {
        mMaster = master;
        return true;
    }

    public AUser getMaster() {
        return mMaster;
    }

    public boolean setName(String name) {
        boolean ret = false;
        if (null != mPet) {
            ret = true;
            mPet.setName(name);
        }
        return ret;
    }

    public String getName() {
        return null != mPet
                ? mPet.getName()
                : "";
    }

    public boolean setAge(int age) {
        boolean ret = false;
        if (null != mPet) {
            mPet.setAge(age);
            ret = true;
        }
        return ret;
    }

    public int getAge() {
        return null != mPet
                ? mPet.getAge()
                : 0;
    }

    /**
     * Level is stored as the Pet's rank.
     */
    public boolean setLevel(int level) {
        boolean ret = false;
        if (null != mPet) {
            mPet.setRank(level);
            ret = true;
        }
        return ret;
    }

    public int getLevel() {
        return null != mPet
                ? mPet.getRank()
                : 0;
    }

    public boolean setId(long id) {
        boolean ret = false;
        if(null != mPet) {
            ret = true;
            mPet.setPetId(id);
        }
        return ret;
    }

    public long getId() {
        return null != mPet ? mPet.getPetId() : 0;
    }

    public boolean setSex(final ASex sex) {
        boolean ret = false;
        if (null != mPet) {
            mPet.setSex(ASex.toSex(sex));
            ret = true;
        }
        return ret;
    }

    /**
     * With no Pet, this returns UNKNOWN rather than null.
     */
    public ASex getSex() {
        ASex ret = ASex.UNKNOWN;
        if (null != mPet) {
            ret = ASex.fromSex(mPet.getSex());
        }
        return ret;
    }

    public boolean setPortraitUrl(String url) {
        boolean ret = false;
        if (null != mPet) {
            ret = true;
            mPet.setPortrait(url);
        }
        return ret;
    }

    public String getPortraitUrl() {
        return null != mPet ? mPet.getPortrait() : null;
    }

    public boolean setCategory(Category category) {
        boolean ret = false;
        if (null != mPet) {
            mPet.setCategory(category);
            ret = true;
        }
        return ret;
    }

    public Category getCategory() {
        return null != mPet ? mPet.getCategory() : null;
    }

    /**
     * Returns "" when either the Pet or its Category is missing; otherwise it returns the
     * category's own name.
     */
    public String getCategoryName() {
        String categoryName = "";
        if (null != mPet) {
            Category category = mPet.getCategory();
            if (null != category) {
                categoryName = category.getName();
            }
        }
        return categoryName;
    }
}
