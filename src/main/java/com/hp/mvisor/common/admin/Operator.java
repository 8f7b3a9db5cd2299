package com.hp.mvisor.common.admin;

/** Marker for an mvisor operator. */
public interface Operator {
}
