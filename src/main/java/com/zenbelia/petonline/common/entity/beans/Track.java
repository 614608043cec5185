/*
 * A serializable track point: address and location as Strings, a boxed locateTime, and boxed
 * radius and type, all null until their setters run.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Track implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long trackId;
    private String address;
    /**
     * A boxed Long, so passing an unset one where a long is needed throws NullPointerException.
     */
    private Long locateTime;
    /**
     * location is stored as a single String, and nothing here parses it.
     */
    private String location;
    private Integer radius;
    private Integer type;

    public Long getTrackId() {
        return trackId;
    }

    public void setTrackId(Long trackId) {
        this.trackId = trackId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getLocateTime() {
        return locateTime;
    }

    public void setLocateTime(Long locateTime) {
        this.locateTime = locateTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
