package com.hp.util.dao.query;

import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.WriteQuery;

/**
 * Stand-in for the data-access library's update query: overwrites the row with the
 * transportable's id, and fails when there is none.
 */
public class DaoUpdateQuery<T> extends WriteQuery<T> {

    private final T transportable;
    private final Dao<?, ?, T, ?, ?> dao;

    public DaoUpdateQuery(T transportable, Dao<?, ?, T, ?, ?> dao) {
        this.transportable = transportable;
        this.dao = dao;
    }

    @Override
    protected T execute(DataStoreContext context) {
        return dao.update(transportable, context);
    }
}
