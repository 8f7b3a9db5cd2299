package com.hp.api;

/**
 * Stand-in for the platform's transportable: an object handed between layers, known by its Id.
 */
public interface Transportable<T, I> {

    Id<T, I> getId();
}
