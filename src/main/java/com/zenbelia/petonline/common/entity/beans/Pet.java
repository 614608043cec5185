/*
 * A serializable pet with display fields, its Category and its owning User. Dev points to it, and
 * User keeps a set that may hold it, so Java serialization of a Dev writes the whole graph.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Pet implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * PetOnlineApp.onUserLoaded unboxes this with longValue, so a pet attached to a collar needs
     * it set.
     */
    private Long petId;
    private Integer age;
    private Integer rank;
    private Integer sex;
    private String name;
    private String portrait;
    private Category category;
    /**
     * The owner; together with User.pets the two can refer to each other, which serialization
     * handles by reference.
     */
    private User user;

    public Long getPetId() {
        return petId;
    }

    public void setPetId(Long petId) {
        this.petId = petId;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
