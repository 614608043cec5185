/*
 * A serializable record tying a User to a Video, with addTime, toUserId and a FondId key that
 * repeats the user and video ids. FondGalleryCallback reads only getUser().getPortrait() from each
 * entry, so the user must be present for the strip to fill.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Fond implements Serializable {

    private static final long serialVersionUID = 1L;

    private FondId id;
    private Long addTime;
    private Long toUserId;
    private User user;
    private Video video;

    public FondId getId() {
        return id;
    }

    public void setId(FondId id) {
        this.id = id;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
