/*
 * NAME is the only sort key offered for operator queries.
 */
package com.hp.admin.dao.model;

public enum OperatorSortKey { NAME }
