package com.hp.util.dao.query;

import com.hp.api.Id;
import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.WriteQuery;

import java.util.function.Consumer;

/**
 * Stand-in for the data-access library's delete query: removes the row with the id, if any.
 */
public class DaoDeleteTransportableQuery<T> extends WriteQuery<Void> {

    private final Consumer<DataStoreContext> delete;

    public <I> DaoDeleteTransportableQuery(Id<T, I> id, Dao<I, ?, T, ?, ?> dao) {
        this.delete = context -> dao.delete(id, context);
    }

    @Override
    protected Void execute(DataStoreContext context) {
        delete.accept(context);
        return null;
    }
}
