package com.hp.util.dao;

import javax.persistence.EntityManager;

/**
 * Stand-in for the data-access library's context: what a running query works with.
 */
public interface DataStoreContext {

    EntityManager getEntityManager();
}
