package com.hp.util.dao.query;

import com.hp.util.Page;
import com.hp.util.PageRequest;
import com.hp.util.SortSpecification;
import com.hp.util.dao.Dao;
import com.hp.util.dao.DataStoreContext;
import com.hp.util.dao.ReadQuery;

/**
 * Stand-in for the data-access library's paged find query: one page of what the filter matches,
 * with the total count. The order is the dao's, as for DaoFindQuery.
 */
public class DaoPagedFindQuery<T, F, S> extends ReadQuery<Page<T>> {

    private final F filter;
    private final PageRequest pageRequest;
    private final Dao<?, ?, T, F, ?> dao;

    public DaoPagedFindQuery(F filter, SortSpecification<S> sortSpecification, PageRequest pageRequest,
            Dao<?, ?, T, F, ?> dao) {
        this.filter = filter;
        this.pageRequest = pageRequest;
        this.dao = dao;
    }

    @Override
    protected Page<T> execute(DataStoreContext context) {
        return dao.find(filter, pageRequest, context);
    }
}
