package com.hp.mvisor.misc.eventlog;

/**
 * Time is the only key event log records can be sorted by.
 */
public enum EventLogSortKey { TIME }
