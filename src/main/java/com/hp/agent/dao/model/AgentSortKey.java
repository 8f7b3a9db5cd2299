/*
 * IP is the only sort key offered for agent queries.
 */
package com.hp.agent.dao.model;

public enum AgentSortKey { IP }
