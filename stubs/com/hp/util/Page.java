package com.hp.util;

import java.util.List;

/**
 * Stand-in for the utility library's page: the request, that page's items and the total count.
 */
public class Page<T> {

    private final PageRequest request;
    private final List<T> data;
    private final long totalRecordCount;

    public Page(PageRequest request, List<T> data, long totalRecordCount) {
        this.request = request;
        this.data = data;
        this.totalRecordCount = totalRecordCount;
    }

    public PageRequest getRequest() {
        return request;
    }

    public List<T> getData() {
        return data;
    }

    public long getTotalRecordCount() {
        return totalRecordCount;
    }
}
