package com.hp.util.dao.query;

import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.WriteQuery;

/**
 * Stand-in for the data-access library's delete-by-filter query: returns how many rows it removed.
 */
public class DaoDeleteQuery<T, F, S> extends WriteQuery<Long> {

    private final F filter;
    private final Dao<?, ?, T, F, ?> dao;

    public DaoDeleteQuery(F filter, Dao<?, ?, T, F, ?> dao) {
        this.filter = filter;
        this.dao = dao;
    }

    @Override
    protected Long execute(DataStoreContext context) {
        return dao.deleteAll(filter, context);
    }
}
