/*
 * Describes a monitor (tap) session under a fixed UUID id. It holds its name, its mode, its sink,
 * and the users it targets as a scope plus group name. It also holds its run state and timing, the
 * app it taps, and the operator who owns it. Fields are read through accessors and written through
 * setters whose names do not always match them, such as setCapturelevel for captureLevel() and
 * setDefaultTapSink for tapSink(). It implements MonitorConfig, so its SessionType values are the
 * ones MonitorConfigEntity stores.
 */
package com.hp.mvisor.misc.config;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.mvisor.common.admin.Operator;
import com.hp.mvisor.common.config.MonitorConfig;
import com.hp.mvisor.common.config.MonitorMode;
import com.hp.mvisor.common.config.MonitorState;
import com.hp.mvisor.common.config.Scope;
import com.hp.mvisor.misc.admin.L7AppDTO;

import java.util.UUID;

/** A monitor (tap) session configuration, keyed by UUID. */
public class DefaultMonitorConfig implements MonitorConfig, Transportable<DefaultMonitorConfig, UUID> {
    private final Id<DefaultMonitorConfig, UUID> id;
    private String name;
    private MonitorMode mode;
    /**
     * Null until setDefaultTapSink is called; it says where captured traffic goes.
     */
    private DefaultMonitorSink tapSink;
    private String captureLevel;
    /**
     * The only field with a non-null starting value, so a fresh config targets all users. A later
     * setGroupScope(null) still overwrites it.
     */
    private Scope groupScope = Scope.ALL;
    private String groupName;
    /**
     * Null until setState is called; a new config does not start as CREATED by itself.
     */
    private MonitorState state;
    /**
     * Boxed timestamps, so null can mean "never run" or "not scheduled". totalRun is an int and
     * starts at 0.
     */
    private Long lastRun;
    private int totalRun;
    private Long nextRun;
    /**
     * Named without qualification because the class implements MonitorConfig, which declares this
     * enum.
     */
    private SessionType sessionType;
    private Long sessionCreated;
    private boolean reverseFlow;
    private String destination;
    private L7AppDTO appToTap;
    /**
     * Typed as the Operator interface, so any implementation, such as OperatorDTO, can be stored.
     */
    private Operator mvUser;

    public DefaultMonitorConfig(Id<DefaultMonitorConfig, UUID> id) {
        this.id = id;
    }

    @Override
    public Id<DefaultMonitorConfig, UUID> getId() {
        return id;
    }

    public String name() {
        return name;
    }

    public MonitorMode mode() {
        return mode;
    }

    public DefaultMonitorSink tapSink() {
        return tapSink;
    }

    public String captureLevel() {
        return captureLevel;
    }

    public Scope groupScope() {
        return groupScope;
    }

    public String groupName() {
        return groupName;
    }

    public MonitorState getState() {
        return state;
    }

    public Long getLastRun() {
        return lastRun;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public Long getNextRun() {
        return nextRun;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public Long getSessionCreated() {
        return sessionCreated;
    }

    public boolean isReverseFlow() {
        return reverseFlow;
    }

    public String destination() {
        return destination;
    }

    public L7AppDTO appToTap() {
        return appToTap;
    }

    public Operator mvUser() {
        return mvUser;
    }

    public void setConfigName(String name) {
        this.name = name;
    }

    public void setMode(MonitorMode mode) {
        this.mode = mode;
    }

    public void setDefaultTapSink(DefaultMonitorSink tapSink) {
        this.tapSink = tapSink;
    }

    /**
     * Spelled with a lower-case "l", unlike the captureLevel() accessor.
     */
    public void setCapturelevel(String captureLevel) {
        this.captureLevel = captureLevel;
    }

    public void setGroupScope(Scope groupScope) {
        this.groupScope = groupScope;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setState(MonitorState state) {
        this.state = state;
    }

    public void setLastRun(Long lastRun) {
        this.lastRun = lastRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public void setNextRun(Long nextRun) {
        this.nextRun = nextRun;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setSessionCreated(Long sessionCreated) {
        this.sessionCreated = sessionCreated;
    }

    public void setReverseFlow(boolean reverseFlow) {
        this.reverseFlow = reverseFlow;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setAppToTap(L7AppDTO appToTap) {
        this.appToTap = appToTap;
    }

    public void setMvUser(Operator mvUser) {
        this.mvUser = mvUser;
    }
}
