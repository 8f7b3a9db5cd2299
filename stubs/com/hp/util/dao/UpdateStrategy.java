package com.hp.util.dao;

/**
 * Stand-in for the data-access library's update strategy; the DAOs here only name it in a
 * constructor and never hand one in.
 */
public interface UpdateStrategy<P, T> {
}
