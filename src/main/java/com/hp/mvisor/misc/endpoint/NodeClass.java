/*
 * Broad classes a node type can report: unknown, host or phone.
 */
package com.hp.mvisor.misc.endpoint;

public enum NodeClass { UNKNOWN, HOST, PHONE }
