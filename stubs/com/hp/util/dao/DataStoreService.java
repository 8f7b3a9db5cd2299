package com.hp.util.dao;

/**
 * Stand-in for the data-access library's service that runs queries against the store.
 */
public interface DataStoreService {

    <T> T execute(ReadQuery<T> query) throws Exception;

    <T> T execute(WriteQuery<T> query) throws Exception;
}
