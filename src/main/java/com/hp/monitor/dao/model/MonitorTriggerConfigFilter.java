/*
 * Holds one optional condition matching triggers by their owning MonitorConfigEntity object.
 */
package com.hp.monitor.dao.model;

import com.hp.util.filter.EqualityCondition;

public class MonitorTriggerConfigFilter {
    private EqualityCondition<MonitorConfigEntity> sessionIdEqCondition;

    public EqualityCondition<MonitorConfigEntity> getSessionIdEqCondition() {
        return sessionIdEqCondition;
    }

    public void setSessionIdEqCondition(EqualityCondition<MonitorConfigEntity> sessionIdEqCondition) {
        this.sessionIdEqCondition = sessionIdEqCondition;
    }
}
