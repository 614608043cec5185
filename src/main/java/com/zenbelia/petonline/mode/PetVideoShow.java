/*
 * Adds two Bitmap fields and a content string to Video for display, and declares its own video ID.
 */
package com.zenbelia.petonline.mode;

import android.graphics.Bitmap;

import com.zenbelia.petonline.common.entity.beans.Video;

public class PetVideoShow extends Video{
    /**
     * Because getVideoId and setVideoId are overridden, calls made through a Video reference also
     * read and write this field rather than anything Video stores itself.
     */
    private Long videoId;
    private Bitmap videoShort;
    private Bitmap petPortrait;
    private String videoContent;

    public PetVideoShow() {}

    @Override
    public Long getVideoId() {
        return videoId;
    }

    @Override
    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public Bitmap getVideoShort() {
        return videoShort;
    }

    public void setVideoShort(Bitmap videoShort) {
        this.videoShort = videoShort;
    }

    public Bitmap getPetPortrait() {
        return petPortrait;
    }

    public void setPetPortrait(Bitmap petPortrait) {
        this.petPortrait = petPortrait;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }
}
