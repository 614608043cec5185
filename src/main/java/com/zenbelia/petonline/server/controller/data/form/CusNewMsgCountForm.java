/*
 * Plain mutable holder for three nullable Long values, noticeTime, fondTime and reviewTime. Each
 * is read and written only through its own getter and setter, with no checks or defaults, so an
 * unset field stays null.
 */
package com.zenbelia.petonline.server.controller.data.form;

public class CusNewMsgCountForm {

    private Long noticeTime;
    private Long fondTime;
    private Long reviewTime;

    public Long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(Long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public Long getFondTime() {
        return fondTime;
    }

    public void setFondTime(Long fondTime) {
        this.fondTime = fondTime;
    }

    public Long getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(Long reviewTime) {
        this.reviewTime = reviewTime;
    }
}
