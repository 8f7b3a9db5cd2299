/*
 * NAME is the only sort key offered for application queries.
 */
package com.hp.admin.dao.model;

public enum AppSortKey { NAME }
