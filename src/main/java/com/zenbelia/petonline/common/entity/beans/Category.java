/*
 * A serializable category that can hold further categories, forming a tree; every field, deep
 * included, is null until set.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;
import java.util.Set;

public class Category implements Serializable {

    /**
     * Fixed so that streams written by an earlier build still deserialize while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long categoryId;
    private String name;
    private Integer deep;
    private String pic;
    /**
     * Raw Set: elements come out as Object and need a cast.
     */
    private Set categories;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeep(Integer deep) {
        this.deep = deep;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Set getCategories() {
        return categories;
    }

    public void setCategories(Set categories) {
        this.categories = categories;
    }
}
