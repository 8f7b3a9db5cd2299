/*
 * Sort keys for monitored-user queries; SESSION is the only one.
 */
package com.hp.monitor.dao.model;

public enum MonitoredUsersSortKey { SESSION }
