/*
 * A serializable notice with text and a boxed addTime; passing that Long to CommonUtils.timeAgo
 * unboxes it, so an unset time throws there.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Notice implements Serializable {

    /**
     * Fixed version id, so saved copies keep deserializing.
     */
    private static final long serialVersionUID = 1L;

    private Long noticeId;
    private String content;
    private Long addTime;

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }
}
