package com.hp.util.dao;

/**
 * Stand-in for the data-access library's storable: a persisted row with its key.
 */
public interface Storable<I> {

    I getId();
}
