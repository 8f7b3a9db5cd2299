package com.hp.util.dao;

/**
 * Stand-in for the data-access library's read query, run by a DataStoreService.
 */
public abstract class ReadQuery<T> {

    protected abstract T execute(DataStoreContext context);
}
