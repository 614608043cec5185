/*
 * The key of a Fond: the user id and the video id as boxed Longs, either of which stays null until
 * its setter runs.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class FondId implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long videoId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }
}
