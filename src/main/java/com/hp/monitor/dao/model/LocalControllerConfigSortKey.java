/*
 * LC_IP is the only sort key offered for local controller queries.
 */
package com.hp.monitor.dao.model;

public enum LocalControllerConfigSortKey { LC_IP }
