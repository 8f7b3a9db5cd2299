package com.hp.util.dao.query;

import com.hp.util.SortSpecification;
import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.ReadQuery;

import java.util.List;

/**
 * Stand-in for the data-access library's find query: the transportables the filter matches. The
 * dao may name other sort keys than S; no DAO here offers a sort attribute, so the order is the
 * dao's.
 */
public class DaoFindQuery<T, F, S> extends ReadQuery<List<T>> {

    private final F filter;
    private final Dao<?, ?, T, F, ?> dao;

    public DaoFindQuery(F filter, SortSpecification<S> sortSpecification, Dao<?, ?, T, F, ?> dao) {
        this.filter = filter;
        this.dao = dao;
    }

    @Override
    protected List<T> execute(DataStoreContext context) {
        return dao.find(filter, context);
    }
}
