/*
 * Holds optional equality conditions for selecting stored monitor session configurations. The
 * conditions cover app, agent, session state, capture level, group name and scope, host name,
 * system id and session type. The caller sets only what it needs, and a query layer reads the
 * conditions back. The app and agent conditions compare whole entity objects, the session type
 * condition compares the enum, and the rest compare strings.
 */
package com.hp.monitor.dao.model;

import com.hp.admin.dao.model.AppEntity;
import com.hp.agent.dao.model.AgentEntity;
import com.hp.mvisor.common.config.MonitorConfig;
import com.hp.util.filter.EqualityCondition;

public class MonitorConfigFilter {
    /**
     * Matches on the related AppEntity object itself, not on an id value.
     */
    private EqualityCondition<AppEntity> appEqCondition;
    private EqualityCondition<AgentEntity> agentEqCondition;
    /**
     * String conditions. Each stays null until its setter is called.
     */
    private EqualityCondition<String> sessionStateEqCondition, captureLevelCondition,
            groupNameCondition, groupScopeCondition, hostNameCondition, sysIdCondition;
    /**
     * Typed by the same SessionType enum that MonitorConfigEntity stores, so values compare as
     * enum constants.
     */
    private EqualityCondition<MonitorConfig.SessionType> sessionTypeEqCondition;

    /**
     * Uses a lower-case "app" in both accessor names, so callers must use getappEqCondition and
     * setappEqCondition exactly as written.
     */
    public EqualityCondition<AppEntity> getappEqCondition() {
        return appEqCondition;
    }

    public void setappEqCondition(EqualityCondition<AppEntity> appEqCondition) {
        this.appEqCondition = appEqCondition;
    }

    public EqualityCondition<AgentEntity> getAgentEqCondition() {
        return agentEqCondition;
    }

    public void setAgentEqCondition(EqualityCondition<AgentEntity> agentEqCondition) {
        this.agentEqCondition = agentEqCondition;
    }

    public EqualityCondition<String> getSessionStateEqCondition() {
        return sessionStateEqCondition;
    }

    public void setSessionStateEqCondition(EqualityCondition<String> sessionStateEqCondition) {
        this.sessionStateEqCondition = sessionStateEqCondition;
    }

    public EqualityCondition<String> getCaptureLevelCondition() {
        return captureLevelCondition;
    }

    public void setCaptureLevelCondition(EqualityCondition<String> captureLevelCondition) {
        this.captureLevelCondition = captureLevelCondition;
    }

    public EqualityCondition<String> getGroupNameCondition() {
        return groupNameCondition;
    }

    public void setGroupNameCondition(EqualityCondition<String> groupNameCondition) {
        this.groupNameCondition = groupNameCondition;
    }

    public EqualityCondition<String> getGroupScopeCondition() {
        return groupScopeCondition;
    }

    public void setGroupScopeCondition(EqualityCondition<String> groupScopeCondition) {
        this.groupScopeCondition = groupScopeCondition;
    }

    public EqualityCondition<String> getHostNameCondition() {
        return hostNameCondition;
    }

    public void setHostNameCondition(EqualityCondition<String> hostNameCondition) {
        this.hostNameCondition = hostNameCondition;
    }

    public EqualityCondition<String> getSysIdCondition() {
        return sysIdCondition;
    }

    public void setSysIdCondition(EqualityCondition<String> sysIdCondition) {
        this.sysIdCondition = sysIdCondition;
    }

    public EqualityCondition<MonitorConfig.SessionType> getSessionTypeEqCondition() {
        return sessionTypeEqCondition;
    }

    public void setSessionTypeEqCondition(EqualityCondition<MonitorConfig.SessionType> sessionTypeEqCondition) {
        this.sessionTypeEqCondition = sessionTypeEqCondition;
    }
}
