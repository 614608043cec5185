/*
 * A serializable region in a hierarchy where parentId names another region by id, not by
 * reference, so walking upwards means looking up the Region whose regionId matches.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Region implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long regionId;
    private Long parentId;
    private String name;
    private String namePath;
    /**
     * type is a boxed Integer and stays null until setType is called.
     */
    private Integer type;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePath(String namePath) {
        this.namePath = namePath;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
