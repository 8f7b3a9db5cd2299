/*
 * Holds one optional equality condition on agent IP address, null until setAgentIpCondition is
 * called and replaced when set again.
 */
package com.hp.agent.dao.model;

import com.hp.util.filter.EqualityCondition;

public class AgentFilter {
    private EqualityCondition<String> agentIpCondition;

    public EqualityCondition<String> getAgentIpCondition() {
        return agentIpCondition;
    }

    public void setAgentIpCondition(EqualityCondition<String> agentIpCondition) {
        this.agentIpCondition = agentIpCondition;
    }
}
