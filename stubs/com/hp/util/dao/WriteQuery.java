package com.hp.util.dao;

/**
 * Stand-in for the data-access library's write query, run by a DataStoreService in a transaction.
 */
public abstract class WriteQuery<T> {

    protected abstract T execute(DataStoreContext context);
}
