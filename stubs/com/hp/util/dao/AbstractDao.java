package com.hp.util.dao;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.util.Page;
import com.hp.util.PageRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

/**
 * Stand-in for the data-access library's JPA DAO. A subclass maps between its transportable and
 * its entity and turns its filter into a predicate; this class does the JPA work. Every lookup by
 * id goes through get(...), so a subclass can change how a key is looked up.
 */
public abstract class AbstractDao<I extends Serializable, P extends Storable<I>, T extends Transportable<? super T, I>, F, S>
        implements Dao<I, P, T, F, S> {

    private final Class<P> storableClass;
    private final QueryPredicateGenerator<P> queryPredicateGenerator = new QueryPredicateGenerator<P>();

    protected AbstractDao(Class<P> storableClass) {
        this.storableClass = storableClass;
    }

    /** The update strategy is not used: updates always go through conform. */
    protected AbstractDao(Class<P> storableClass, UpdateStrategy<P, T> updateStrategy) {
        this(storableClass);
    }

    protected abstract P createStorableInstance(T transportable);

    protected abstract T doConvert(P storable);

    protected abstract void conform(P target, T source);

    protected abstract Predicate getQueryPredicate(F filter, CriteriaBuilder builder, Root<P> root);

    protected abstract SingularAttribute<? super P, ?> getSingularAttribute(S sortKey);

    protected QueryPredicateGenerator<P> getQueryPredicateGenerator() {
        return queryPredicateGenerator;
    }

    @Override
    public T add(T transportable, DataStoreContext context) {
        P storable = createStorableInstance(transportable);
        context.getEntityManager().persist(storable);
        return doConvert(storable);
    }

    @Override
    public T update(T transportable, DataStoreContext context) {
        @SuppressWarnings("unchecked")
        Id<T, I> id = (Id<T, I>) transportable.getId();
        P storable = id == null ? null : get(id, context);
        if (storable == null) {
            throw new IllegalArgumentException("no " + storableClass.getSimpleName() + " with id " + id);
        }
        conform(storable, transportable);
        return doConvert(storable);
    }

    @Override
    public P get(Id<T, I> id, DataStoreContext context) {
        return context.getEntityManager().find(storableClass, id.getValue());
    }

    @Override
    public T getTransportable(Id<T, I> id, DataStoreContext context) {
        P storable = get(id, context);
        return storable == null ? null : doConvert(storable);
    }

    @Override
    public void delete(Id<T, I> id, DataStoreContext context) {
        P storable = get(id, context);
        if (storable != null) {
            context.getEntityManager().remove(storable);
        }
    }

    @Override
    public List<T> find(F filter, DataStoreContext context) {
        return convert(findStorables(filter, context));
    }

    @Override
    public long deleteAll(F filter, DataStoreContext context) {
        List<P> storables = findStorables(filter, context);
        for (P storable : storables) {
            context.getEntityManager().remove(storable);
        }
        return storables.size();
    }

    @Override
    public Page<T> find(F filter, PageRequest pageRequest, DataStoreContext context) {
        EntityManager em = context.getEntityManager();
        CriteriaBuilder builder = em.getCriteriaBuilder();
        CriteriaQuery<Long> count = builder.createQuery(Long.class);
        Root<P> root = count.from(storableClass);
        where(count.select(builder.count(root)), filter, builder, root);
        long total = em.createQuery(count).getSingleResult();

        List<P> storables = em.createQuery(select(filter, builder))
                .setFirstResult(pageRequest.getPageIndex() * pageRequest.getPageSize())
                .setMaxResults(pageRequest.getPageSize()).getResultList();
        return new Page<T>(pageRequest, convert(storables), total);
    }

    private List<T> convert(List<P> storables) {
        List<T> result = new ArrayList<T>();
        for (P storable : storables) {
            result.add(doConvert(storable));
        }
        return result;
    }

    private List<P> findStorables(F filter, DataStoreContext context) {
        EntityManager em = context.getEntityManager();
        return em.createQuery(select(filter, em.getCriteriaBuilder())).getResultList();
    }

    /** Selects the rows the filter matches, in the order of their keys (no DAO here offers a sort attribute). */
    private CriteriaQuery<P> select(F filter, CriteriaBuilder builder) {
        CriteriaQuery<P> query = builder.createQuery(storableClass);
        Root<P> root = query.from(storableClass);
        return where(query.select(root), filter, builder, root)
                .orderBy(builder.asc(root.get(root.getModel().getId(root.getModel().getIdType().getJavaType()))));
    }

    private <R> CriteriaQuery<R> where(CriteriaQuery<R> query, F filter, CriteriaBuilder builder, Root<P> root) {
        Predicate predicate = getQueryPredicate(filter, builder, root);
        return predicate == null ? query : query.where(predicate);
    }
}
