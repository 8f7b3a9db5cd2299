/*
 * TYPE is the only sort key offered for configuration queries.
 */
package com.hp.admin.dao.model;

public enum ConfigSortKey { TYPE }
