package com.hp.util;

/**
 * Stand-in for the utility library's page request: which page (from 0) and how many items a page.
 */
public class PageRequest {

    private final int pageIndex;
    private final int pageSize;

    public PageRequest(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
