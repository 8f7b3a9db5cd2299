/*
 * Sort keys for trigger config queries; SESSION is the only one.
 */
package com.hp.monitor.dao.model;

public enum MonitorTriggerConfigSortKey { SESSION }
