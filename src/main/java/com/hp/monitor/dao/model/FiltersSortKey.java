/*
 * SWITCH_IP is the only sort key offered for flow filter queries.
 */
package com.hp.monitor.dao.model;

public enum FiltersSortKey { SWITCH_IP }
