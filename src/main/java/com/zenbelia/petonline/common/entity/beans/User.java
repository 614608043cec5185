/*
 * A serializable user with two separate identifiers, the Long userId and the String id, along with
 * display texts, boxed counters, a Region and a raw Set of pets. Pets point back at their User, so
 * a serialized user carries that whole graph.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;
import java.util.Set;

public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    /**
     * A String distinct from userId; neither is derived from the other here.
     */
    private String id;
    private String name;
    private String nickname;
    private Integer rank;
    private Integer sex;
    /**
     * fans, focus and fond are boxed Integers, null until set, so arithmetic on an unset one
     * throws NullPointerException.
     */
    private Integer fans;
    private Integer focus;
    private Integer fond;
    /**
     * FondGalleryCallback passes this String to setItemImage for each user in a video's liked
     * list.
     */
    private String portrait;
    private String sign;
    private Region region;
    /**
     * Raw Set: elements come out as Object and need a cast; it is null until setPets, unlike
     * Review.reviews.
     */
    private Set pets;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public Integer getFans() {
        return fans;
    }

    public void setFans(Integer fans) {
        this.fans = fans;
    }

    public Integer getFocus() {
        return focus;
    }

    public void setFocus(Integer focus) {
        this.focus = focus;
    }

    public Integer getFond() {
        return fond;
    }

    public void setFond(Integer fond) {
        this.fond = fond;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public Set getPets() {
        return pets;
    }

    public void setPets(Set pets) {
        this.pets = pets;
    }
}
