/*
 * A serializable fans entry: the FansId key holds the two user ids, userByUserId and userByFansId
 * hold full User objects for the same two sides, and addTime is a boxed Long.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Fans implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key and the Users are set independently, so each may be null on its own.
     */
    private FansId id;
    private Long addTime;
    private User userByUserId;
    private User userByFansId;

    public FansId getId() {
        return id;
    }

    public void setId(FansId id) {
        this.id = id;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public User getUserByUserId() {
        return userByUserId;
    }

    public void setUserByUserId(User userByUserId) {
        this.userByUserId = userByUserId;
    }

    public User getUserByFansId() {
        return userByFansId;
    }

    public void setUserByFansId(User userByFansId) {
        this.userByFansId = userByFansId;
    }
}
