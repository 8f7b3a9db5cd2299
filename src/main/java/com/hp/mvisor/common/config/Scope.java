/*
 * Monitor target scope: all users, one group, or one user.
 */
package com.hp.mvisor.common.config;

public enum Scope { ALL, GROUP, USER }
