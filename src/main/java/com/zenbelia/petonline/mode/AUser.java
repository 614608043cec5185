/*
 * Wraps a User bean for the UI layer, keeps that user's APet list, and holds two process-wide
 * slots: the signed-in user (me) and another viewed user (other). Setters write through to the
 * wrapped User and return false when no User is wrapped, and getters fall back to empty or zero
 * values. A user ID of 0 marks an invalid user, and isInvalidUser and isMeInvalidUser use that to
 * tell whether a real user is present.
 */
package com.zenbelia.petonline.mode;

import com.zenbelia.petonline.common.entity.beans.Region;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.enums.Sex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AUser implements Serializable {
    /**
     * The default constructor gives new users this ID, and isInvalidUser treats it as meaning no
     * real user.
     */
    private static final long INVALID_USER_ID = 0;

    /**
     * Both slots start as default users with ID 0, so isMeInvalidUser returns true until setMe
     * installs a user with a nonzero ID.
     */
    private static AUser sMe = new AUser();

    private static AUser sOther = new AUser();


    private static final long serialVersionUID = -2176840972833958623L;

    private User mUser;

    /**
     * A raw list expected to hold only APet elements, since deletePetById and findPet cast each
     * element to APet.
     */
    private ArrayList mPets = new ArrayList();

    /**
     * Sex starts at the SECRET code, which getSex reports as UNKNOWN.
     */
    public AUser() {
        mUser = new User();
        mUser.setId("");
        mUser.setName("");
        mUser.setNickname("");
        mUser.setRank(0);
        mUser.setUserId(INVALID_USER_ID);
        mUser.setSex(Sex.SECRET.ordinal());
        // 喜欢数
        mUser.setFond(0);
        // 关注数
        mUser.setFocus(0);
        // 粉丝数
        mUser.setFans(0);
    }

    public AUser(User user) {
        mUser = user;
    }

    public static AUser getMe() {
        return sMe;
    }

    /**
     * Stores the given object itself in the shared slot, so later changes to that object are seen
     * through getMe; it always returns true.
     */
    public static boolean setMe(AUser user) {
        // 判断引用
        if(user != sMe) {
            sMe = user;
        }
        return true;
    }

    /**
     * Compares only numeric user IDs with the current me. Two default users both have ID 0, so a
     * fresh AUser counts as me while the me slot still holds the default.
     */
    public boolean isMe() {
        boolean ret = false;

        if(mUser.getUserId() == sMe.getUserId()) {
            ret = true;
        }

        return ret;
    }

    public static AUser getOther() {
        return sOther;
    }

    public static boolean setOther(AUser user) {
        // 判断引用
        if(user != sOther) {
            sOther = user;
        }
        return true;
    }

    /**
     * Returns true for a null AUser, for one wrapping no User, and for a User whose ID is 0; only
     * a nonzero ID counts as valid.
     */
    public static boolean isInvalidUser(AUser user) {
        boolean ret = true;
        if (null != user) {
            User u = user.getWrapUser();
            if (null != u) {
                ret = (INVALID_USER_ID == u.getUserId());
            }
        }

        return ret;
    }

    public static boolean isMeInvalidUser() {
        return isInvalidUser(sMe);
    }

    public boolean setWrapUser(User user) {
        mUser = user;
        return true;
    }

    public User getWrapUser() {
        return mUser;
    }

    public boolean setName(String name) {
        boolean ret = false;
        if (null != mUser) {
            ret = true;
            mUser.setName(name);
        }
        return ret;
    }

    public String getName() {
        return null != mUser
                ? mUser.getName()
                : "";
    }

    public boolean setNickname(String nickname) {
        boolean ret = false;
        if(null != mUser) {
            ret = true;
            mUser.setNickname(nickname);
        }
        return ret;
    }

    public String getNickname() {
        return null != mUser
                ? mUser.getNickname()
                : "";
    }

    public boolean setLevel(int level) {
        boolean ret = false;
        if(null != mUser) {
            mUser.setRank(level);
            ret = true;
        }
        return ret;
    }

    public int getLevel() {
        return null != mUser
                ? mUser.getRank()
                : 0;
    }

    public boolean setId(String id) {
        boolean ret = false;
        if(null != mUser) {
            ret = true;
            mUser.setId(id);
        }
        return ret;
    }

    public String getId() {
        return null != mUser ? mUser.getId() : "";
    }

    public boolean setUserId(long userId) {
        boolean ret = false;
        if(null != mUser) {
            ret = true;
            mUser.setUserId(userId);
        }
        return ret;
    }

    public long getUserId() {
        return null != mUser ? mUser.getUserId() : 0;
    }

    /**
     * The ASex value is stored as a Sex ordinal through ASex.toSex, so UNKNOWN is stored as
     * SECRET.
     */
    public boolean setSex(final ASex sex) {
        boolean ret = false;
        if (null != mUser) {
            mUser.setSex(ASex.toSex(sex));
            ret = true;
        }
        return ret;
    }

    public ASex getSex() {
        ASex ret = ASex.UNKNOWN;
        if (null != mUser) {
            ret = ASex.fromSex(mUser.getSex());
        }
        return ret;
    }

    public boolean setPortraitUrl(String url) {
        boolean ret = false;
        if (null != mUser) {
            ret = true;
            mUser.setPortrait(url);
        }
        return ret;
    }

    public String getPortraitUrl() {
        return null != mUser ? mUser.getPortrait() : null;
    }

    public boolean setSignature(String sign) {
        boolean ret = false;
        if(null != mUser) {
            ret = true;
            mUser.setSign(sign);
        }
        return ret;
    }

    public String getSignature() {
        return null != mUser ? mUser.getSign() : "";
    }

    public boolean setFan(int fan) {
        boolean ret = false;
        if(null != mUser) {
            mUser.setFans(fan);
            ret = true;
        }
        return ret;
    }

    public int getFan() {
        return null != mUser ? mUser.getFans() : 0;
    }

    public boolean setFocus(int focus) {
        boolean ret = false;
        if(null != mUser) {
            mUser.setFocus(focus);
            ret = true;
        }
        return ret;
    }

    public int getFocus() {
        return null != mUser ? mUser.getFocus() : 0;
    }

    public boolean setFond(int fond) {
        boolean ret = false;
        if(null != mUser) {
            mUser.setFond(fond);
            ret = true;
        }
        return ret;
    }

    public int getFond() {
        return null != mUser ? mUser.getFond() : 0;
    }

    public boolean setRegion(Region region) {
        boolean ret = false;
        if (null != mUser) {
            mUser.setRegion(region);
            ret = true;
        }
        return ret;
    }

    public Region getRegion() {
        return null != mUser ? mUser.getRegion() : null;
    }

    /**
     * Returns "" when the User or its Region is missing.
     */
    public String getRegionName() {
        String regionName = "";
        if (null != mUser) {
            Region region = mUser.getRegion();
            if(null != region) {
                regionName = region.getName();
            }
        }
        return regionName;
    }

    /**
     * Returns the live list, so the elements callers add are the ones deletePetById and findPet
     * search.
     */
    public List getPets() {
        return mPets;
    }

    /**
     * Removes only the first pet whose ID matches and returns true; when no pet matches, it
     * returns false and leaves the list unchanged.
     */
    public boolean deletePetById(long id) {
        boolean ret = false;
        for (int i = 0; i < mPets.size(); i++) {
            if (id == ((APet) mPets.get(i)).getId()) {
                mPets.remove(i);
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Returns the first pet with the given ID, or null if none matches.
     */
    public APet findPet(long id) {
        APet pet = null;
        for (Object obj : mPets) {
            if (id == ((APet)obj).getId()) {
                pet = (APet)obj;
                break;
            }
        }

        return pet;
    }
}
