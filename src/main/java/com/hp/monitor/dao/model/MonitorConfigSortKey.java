/*
 * Sort keys for monitor config queries; STATE is the only one.
 */
package com.hp.monitor.dao.model;

public enum MonitorConfigSortKey { STATE }
