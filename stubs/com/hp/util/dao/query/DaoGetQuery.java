package com.hp.util.dao.query;

import com.hp.api.Id;
import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.ReadQuery;

import java.util.function.Function;

/**
 * Stand-in for the data-access library's get query: the transportable with the id, or null.
 */
public class DaoGetQuery<T> extends ReadQuery<T> {

    private final Function<DataStoreContext, T> get;

    public <I> DaoGetQuery(Id<T, I> id, Dao<I, ?, T, ?, ?> dao) {
        this.get = context -> dao.getTransportable(id, context);
    }

    @Override
    protected T execute(DataStoreContext context) {
        return get.apply(context);
    }
}
