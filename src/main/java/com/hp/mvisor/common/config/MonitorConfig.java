/*
 * Defines the session types: on demand, scheduled or triggered.
 */
package com.hp.mvisor.common.config;

public interface MonitorConfig {
    enum SessionType { ON_DEMAND, SCHEDULED, TRIGGERED }
}
