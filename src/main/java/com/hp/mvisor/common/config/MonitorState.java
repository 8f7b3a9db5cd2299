/*
 * Lifecycle states a monitor session can be in.
 */
package com.hp.mvisor.common.config;

public enum MonitorState { CREATED, RUNNING, STOPPED }
