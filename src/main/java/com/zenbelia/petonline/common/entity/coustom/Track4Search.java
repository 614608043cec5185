/*
 * Holds the criteria of a track search: the device, the pet, and a time window from startTime to
 * endTime. Any of the four may be null, because nothing here fills them or checks them, so code
 * that reads the criteria must handle a missing device, pet or bound.
 */
package com.zenbelia.petonline.common.entity.coustom;

import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.common.entity.beans.Pet;
import java.io.Serializable;

public class Track4Search implements Serializable {

    private static final long serialVersionUID = 1L;

    private Dev dev;
    private Pet pet;
    private Long startTime;
    private Long endTime;

    public Dev getDev() {
        return dev;
    }

    public void setDev(Dev dev) {
        this.dev = dev;
    }

    public Pet getPet() {
        return pet;
    }

    public void setPet(Pet pet) {
        this.pet = pet;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
