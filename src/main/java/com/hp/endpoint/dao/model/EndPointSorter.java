/*
 * MAC is the only sort key offered for endpoint queries.
 */
package com.hp.endpoint.dao.model;

public enum EndPointSorter { MAC }
