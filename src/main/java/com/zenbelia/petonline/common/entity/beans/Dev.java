/*
 * A serializable collar record: its ids, boxed settings and readings, and the Pet it is attached
 * to. PetOnlineApp keeps the bound one in memory and in a file, changes isBluetoothWarnOn on it in
 * place, and reads pet.petId to drop a collar whose pet the signed-in user no longer has.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Dev implements Serializable {

    /**
     * Fixed so that a copy saved in a file by an earlier build still deserializes while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long devId;
    private String imsi;
    /**
     * The numbers and switches are boxed and start as null, so if (dev.getIsLocatOn()) on an unset
     * one throws NullPointerException.
     */
    private Integer electric;
    private Boolean isBluetoothWarnOn;
    private Boolean isLivenessOn;
    private Boolean isLocatOn;
    private Integer light;
    private Integer liveness;
    private Integer locatPeriod;
    private Integer pace;
    /**
     * May be null; PetOnlineApp.onUserLoaded keeps a collar that has no pet.
     */
    private Pet pet;

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public Integer getElectric() {
        return electric;
    }

    public void setElectric(Integer electric) {
        this.electric = electric;
    }

    public Boolean getIsBluetoothWarnOn() {
        return isBluetoothWarnOn;
    }

    public void setIsBluetoothWarnOn(Boolean isBluetoothWarnOn) {
        this.isBluetoothWarnOn = isBluetoothWarnOn;
    }

    public Boolean getIsLivenessOn() {
        return isLivenessOn;
    }

    public void setIsLivenessOn(Boolean isLivenessOn) {
        this.isLivenessOn = isLivenessOn;
    }

    public Boolean getIsLocatOn() {
        return isLocatOn;
    }

    public void setIsLocatOn(Boolean isLocatOn) {
        this.isLocatOn = isLocatOn;
    }

    public Integer getLight() {
        return light;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public Integer getLiveness() {
        return liveness;
    }

    public void setLiveness(Integer liveness) {
        this.liveness = liveness;
    }

    public Integer getLocatPeriod() {
        return locatPeriod;
    }

    public void setLocatPeriod(Integer locatPeriod) {
        this.locatPeriod = locatPeriod;
    }

    public Integer getPace() {
        return pace;
    }

    public void setPace(Integer pace) {
        this.pace = pace;
    }

    public Pet getPet() {
        return pet;
    }

    public void setPet(Pet pet) {
        this.pet = pet;
    }
}
