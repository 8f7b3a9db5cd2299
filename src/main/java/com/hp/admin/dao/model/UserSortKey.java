/*
 * NAME is the only sort key offered for user queries.
 */
package com.hp.admin.dao.model;

public enum UserSortKey { NAME }
