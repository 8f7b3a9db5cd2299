/*
 * Areas an event log record belongs to: admin, monitor or agent.
 */
package com.hp.mvisor.misc.eventlog;

public enum EventLogArea { ADMIN, MONITOR, AGENT }
