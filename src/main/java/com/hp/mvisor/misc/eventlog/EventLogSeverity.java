package com.hp.mvisor.misc.eventlog;

/**
 * Severity of an event log record.
 */
public enum EventLogSeverity { INFO, WARNING, ERROR }
