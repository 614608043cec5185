/*
 * A serializable record of one published video with its owner, its pet and its counters, passed
 * between server replies and the screens that show them. Every field is a boxed type, so a field
 * the sender left out stays null rather than becoming zero or false, and readers must check for
 * null before unboxing.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Video implements Serializable {

    /**
     * Kept fixed so that serialized objects still read back after fields are added.
     */
    private static final long serialVersionUID = 1L;

    private Long videoId;
    private String descr;
    private String pic;
    private String video;
    /**
     * The pet and user are held whole, not as ids, and the setters store the reference given, so a
     * change made through one holder shows in every other.
     */
    private Pet pet;
    private User user;
    private Long addTime;
    /**
     * The counters are nullable like the other fields, so a count that was never sent is null, not
     * 0.
     */
    private Integer fond;
    private Integer play;
    private Integer share;
    private Integer timeLength;
    private Integer size;
    private Boolean isRecommend;

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Pet getPet() {
        return pet;
    }

    public void setPet(Pet pet) {
        this.pet = pet;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public Integer getFond() {
        return fond;
    }

    public void setFond(Integer fond) {
        this.fond = fond;
    }

    public void setPlay(Integer play) {
        this.play = play;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

    public Integer getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(Integer timeLength) {
        this.timeLength = timeLength;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Because the getter is named getIsRecommend, bean tools see the property as isRecommend,
     * which matches the field.
     */
    public Boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
