package com.hp.mvisor.dao.api;

import com.hp.util.dao.ReadQuery;
import com.hp.util.dao.WriteQuery;

/** Runs read and write queries against the mvisor data store. */
public interface MvDataStoreService {
    <T> T execute(ReadQuery<T> query) throws Exception;

    <T> T execute(WriteQuery<T> update) throws Exception;
}
