/*
 * Monitor sessions either mirror traffic or capture it.
 */
package com.hp.mvisor.common.config;

public enum MonitorMode { MIRROR, CAPTURE }
