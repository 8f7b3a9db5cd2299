/*
 * Sort keys for mobility master config queries; MM_IP is the only one.
 */
package com.hp.monitor.dao.model;

public enum MobilityMasterConfigSortKey { MM_IP }
