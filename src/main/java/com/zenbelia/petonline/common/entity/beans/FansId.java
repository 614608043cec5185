/*
 * The key of a Fans entry: two user ids as boxed Longs, each null until its setter runs.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class FansId implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long fansId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setFansId(Long fansId) {
        this.fansId = fansId;
    }
}
