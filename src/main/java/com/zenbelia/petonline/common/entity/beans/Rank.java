/*
 * A serializable rank entry holding badge, name and the boxed numbers point, rank and type, each
 * null until its setter runs.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Rank implements Serializable {

    /**
     * Fixed version id, so saved copies keep deserializing.
     */
    private static final long serialVersionUID = 1L;

    private Long rankId;
    private String badge;
    private String name;
    private Integer point;
    /**
     * The field rank is an Integer, so getRank returns a number, not a Rank.
     */
    private Integer rank;
    private Integer type;

    public void setRankId(Long rankId) {
        this.rankId = rankId;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
