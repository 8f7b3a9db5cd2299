package com.hp.util.dao;

import com.hp.api.Id;
import com.hp.util.Page;
import com.hp.util.PageRequest;

import java.util.List;

/**
 * Stand-in for the data-access library's DAO: stores transportables T as storables P keyed by I,
 * and finds them by filter F. S names the sort keys.
 */
public interface Dao<I, P, T, F, S> {

    T add(T transportable, DataStoreContext context);

    /** Fails when no row has the transportable's id. */
    T update(T transportable, DataStoreContext context);

    /** The stored row, or null. */
    P get(Id<T, I> id, DataStoreContext context);

    /** The stored row as a transportable, or null. */
    T getTransportable(Id<T, I> id, DataStoreContext context);

    void delete(Id<T, I> id, DataStoreContext context);

    List<T> find(F filter, DataStoreContext context);

    /** Deletes the rows the filter matches and returns how many. */
    long deleteAll(F filter, DataStoreContext context);

    Page<T> find(F filter, PageRequest pageRequest, DataStoreContext context);
}
