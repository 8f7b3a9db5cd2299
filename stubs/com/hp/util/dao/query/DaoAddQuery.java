package com.hp.util.dao.query;

import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.WriteQuery;

/**
 * Stand-in for the data-access library's add query: stores the transportable, returns it as stored.
 */
public class DaoAddQuery<T> extends WriteQuery<T> {

    private final T transportable;
    private final Dao<?, ?, T, ?, ?> dao;

    public DaoAddQuery(T transportable, Dao<?, ?, T, ?, ?> dao) {
        this.transportable = transportable;
        this.dao = dao;
    }

    @Override
    protected T execute(DataStoreContext context) {
        return dao.add(transportable, context);
    }
}
