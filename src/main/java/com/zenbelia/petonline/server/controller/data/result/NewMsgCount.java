/*
 * Gathers counts of unread items of three kinds, plus the newest notice, into one reply. The
 * counts start at zero, so a count that nobody sets is sent and read as 0. latestNotice stays null
 * when no notice is set.
 */
package com.zenbelia.petonline.server.controller.data.result;

import com.zenbelia.petonline.common.entity.beans.Notice;
import java.io.Serializable;

public class NewMsgCount implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer fond = Integer.valueOf(0);
    private Integer notice = Integer.valueOf(0);
    private Integer review = Integer.valueOf(0);
    private Notice latestNotice;

    public Integer getFond() {
        return fond;
    }

    public void setFond(Integer fond) {
        this.fond = fond;
    }

    public Integer getNotice() {
        return notice;
    }

    public void setNotice(Integer notice) {
        this.notice = notice;
    }

    public Integer getReview() {
        return review;
    }

    public void setReview(Integer review) {
        this.review = review;
    }

    public Notice getLatestNotice() {
        return latestNotice;
    }

    public void setLatestNotice(Notice latestNotice) {
        this.latestNotice = latestNotice;
    }
}
