package com.hp.util.dao;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;

import org.slf4j.Logger;

/**
 * Stand-in for the data-access library's data store: runs each query with an EntityManager of its
 * own, a write inside a transaction that commits, or rolls back when the query fails.
 */
public class DataStoreManager implements DataStoreService {

    private final EntityManagerFactory factory;
    private final Logger log;

    public DataStoreManager(EntityManagerFactory factory, Logger log) {
        this.factory = factory;
        this.log = log;
    }

    @Override
    public <T> T execute(ReadQuery<T> query) throws Exception {
        EntityManager em = factory.createEntityManager();
        try {
            return query.execute(() -> em);
        } finally {
            em.close();
        }
    }

    @Override
    public <T> T execute(WriteQuery<T> query) throws Exception {
        EntityManager em = factory.createEntityManager();
        EntityTransaction transaction = em.getTransaction();
        try {
            transaction.begin();
            T result = query.execute(() -> em);
            transaction.commit();
            return result;
        } catch (RuntimeException e) {
            log.warn("write query {} failed: {}", query.getClass().getSimpleName(), e.toString());
            if (transaction.isActive()) {
                transaction.rollback();
            }
            throw e;
        } finally {
            em.close();
        }
    }
}
