/*
 * Describes a capture agent: its name, IP, managed flag, status, thresholds and login credentials,
 * under a fixed Long id. Values are read through bare accessors such as ip(). Most are written
 * through setAgnt-prefixed setters; username and password use plain setUsername and setPassword.
 * Every value except the id is unset until written.
 */
package com.hp.mvisor.misc.agent;

import com.hp.api.Id;
import com.hp.api.Transportable;

/** A capture agent. */
public class DefaultAgent implements Transportable<DefaultAgent, Long> {
    private final Id<DefaultAgent, Long> id;
    private String name;
    private String ip;
    /**
     * A primitive, so it reads false until setAgntFlag is called.
     */
    private boolean managed;
    private String status;
    /**
     * Null until setAgntThresh is called; the threshold type currently holds no settings.
     */
    private DefaultAgentThreshold thresholds;
    private String username;
    private String password;

    public DefaultAgent(Id<DefaultAgent, Long> id) {
        this.id = id;
    }

    @Override
    public Id<DefaultAgent, Long> getId() {
        return id;
    }

    public String name() {
        return name;
    }

    public String ip() {
        return ip;
    }

    public boolean managed() {
        return managed;
    }

    public String status() {
        return status;
    }

    public DefaultAgentThreshold thresholds() {
        return thresholds;
    }

    public String username() {
        return username;
    }

    public String password() {
        return password;
    }

    public void setAgntName(String name) {
        this.name = name;
    }

    public void setAgntIp(String ip) {
        this.ip = ip;
    }

    /**
     * Writes the managed field, which managed() returns.
     */
    public void setAgntFlag(boolean managed) {
        this.managed = managed;
    }

    public void setAgntStatus(String status) {
        this.status = status;
    }

    public void setAgntThresh(DefaultAgentThreshold thresholds) {
        this.thresholds = thresholds;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
