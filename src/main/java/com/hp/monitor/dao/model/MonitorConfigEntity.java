/*
 * Persists one monitor (capture) session configuration as a row, linked to its app, agent and
 * operator rows. It is the stored counterpart of DefaultMonitorConfig: mode, state, capture level
 * and group scope are kept here as plain strings, while the DTO holds them as enums. The session
 * type is kept as the enum's constant name. The key is stored as text and turned back into a UUID
 * on demand for the Storable contract.
 */
package com.hp.monitor.dao.model;

import com.hp.admin.dao.model.AppEntity;
import com.hp.admin.dao.model.OperatorEntity;
import com.hp.agent.dao.model.AgentEntity;
import com.hp.mvisor.common.config.MonitorConfig;
import com.hp.util.dao.Storable;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Monitor (capture) session configuration. */
@Entity
@Table(name = "mv_monitor_config")
public class MonitorConfigEntity implements Storable<UUID> {
    /**
     * The primary key is the UUID in string form. getId parses it, so it must hold a valid UUID
     * string before getId is called.
     */
    @Id
    private String uid;
    /**
     * Many-to-one links, so many session configs may share one app, agent or operator row.
     */
    @ManyToOne
    private AppEntity app;
    @ManyToOne
    private AgentEntity agent;
    @ManyToOne
    private OperatorEntity operator;
    private String configName;
    /**
     * Mode, state, captureLevel and groupScope are free text here, and the entity enforces no
     * fixed set of values.
     */
    private String mode;
    private String state;
    private String captureLevel;
    private String groupScope;
    private String groupName;
    private String resourceName;
    private String destination;
    /**
     * A primitive int, so an unset port reads as 0 rather than null.
     */
    private int srcUdpPort;
    /**
     * Boxed Long, so null can mean "not set", unlike totalRun, which is a primitive and defaults
     * to 0.
     */
    private Long lastRun;
    private Long nextRun;
    private Long sessionCreated;
    private int totalRun;
    /**
     * Stored by constant name, so renaming a SessionType constant leaves existing rows unreadable
     * as that type.
     */
    @Enumerated(EnumType.STRING)
    private MonitorConfig.SessionType sessionType;
    private boolean reverseFlow;

    /**
     * Builds the UUID from uid on each call. UUID.fromString throws NullPointerException if uid is
     * null and IllegalArgumentException if it is malformed.
     */
    public UUID getId() {
        return UUID.fromString(uid);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public AgentEntity getAgent() {
        return agent;
    }

    public void setAgent(AgentEntity agent) {
        this.agent = agent;
    }

    public OperatorEntity getOperator() {
        return operator;
    }

    public void setOperator(OperatorEntity operator) {
        this.operator = operator;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCaptureLevel() {
        return captureLevel;
    }

    public void setCaptureLevel(String captureLevel) {
        this.captureLevel = captureLevel;
    }

    public String getGroupScope() {
        return groupScope;
    }

    public void setGroupScope(String groupScope) {
        this.groupScope = groupScope;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getSrcUdpPort() {
        return srcUdpPort;
    }

    public void setSrcUdpPort(int srcUdpPort) {
        this.srcUdpPort = srcUdpPort;
    }

    public Long getLastRun() {
        return lastRun;
    }

    public void setLastRun(Long lastRun) {
        this.lastRun = lastRun;
    }

    public Long getNextRun() {
        return nextRun;
    }

    public void setNextRun(Long nextRun) {
        this.nextRun = nextRun;
    }

    public Long getSessionCreated() {
        return sessionCreated;
    }

    public void setSessionCreated(Long sessionCreated) {
        this.sessionCreated = sessionCreated;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public MonitorConfig.SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(MonitorConfig.SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public boolean isReverseFlow() {
        return reverseFlow;
    }

    public void setReverseFlow(boolean reverseFlow) {
        this.reverseFlow = reverseFlow;
    }
}
