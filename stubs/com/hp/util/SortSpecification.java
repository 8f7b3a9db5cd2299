package com.hp.util;

/**
 * Stand-in for the utility library's sort specification. No DAO here offers a sort attribute, so
 * it carries nothing and results come back in the order of their keys.
 */
public class SortSpecification<S> {
}
