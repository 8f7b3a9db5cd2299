/*
 * Hardware vendors a node type can report, including an unknown value.
 */
package com.hp.mvisor.misc.endpoint;

public enum NodeVendor { UNKNOWN, APPLE, DELL }
