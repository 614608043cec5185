/*
 * Carries one page of items together with the status fields from StatusResult and the PageInfo
 * that places the page within the whole list. The list is stored as given, so a reply may hold an
 * empty list or null.
 */
package com.zenbelia.petonline.framework.jackson.result;

import com.zenbelia.petonline.framework.hibernate.PageInfo;

import java.util.List;

/**
 * A status with one page of a list as its result.
 */
public class ListResult<T> extends StatusResult {

    private List<T> result;

    private PageInfo pageInfo;

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
