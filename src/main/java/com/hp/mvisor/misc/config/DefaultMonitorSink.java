/*
 * Describes where a monitor session sends its traffic. It holds a source UDP port, an agent IP and
 * a sink file, all fixed by the constructor, plus a name, agent id, agent flag and state that can
 * be set later. Several accessors are named differently from the fields they return.
 */
package com.hp.mvisor.misc.config;

import com.hp.util.ip.PortNumber;

/** Where a monitor session sends captured traffic: the agent and its sink file. */
public class DefaultMonitorSink {
    /**
     * Final and set only in the constructor, so changing the port, IP or file means building a new
     * sink.
     */
    private final PortNumber srcUdpPort;
    private final String agentIp;
    private final String sinkFile;
    private String sinkName;
    private Long agentId;
    private boolean agentFlag;
    private String state;

    public DefaultMonitorSink(PortNumber srcUdpPort, String agentIp, String sinkFile) {
        this.srcUdpPort = srcUdpPort;
        this.agentIp = agentIp;
        this.sinkFile = sinkFile;
    }

    public PortNumber tapSrcUdpPort() {
        return srcUdpPort;
    }

    /**
     * Returns the agentIp field.
     */
    public String sinkIp() {
        return agentIp;
    }

    public String sinkFile() {
        return sinkFile;
    }

    public String sinkName() {
        return sinkName;
    }

    public void setSinkName(String sinkName) {
        this.sinkName = sinkName;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    /**
     * Returns the agentFlag boolean, which setAgentFlag writes.
     */
    public boolean sinkType() {
        return agentFlag;
    }

    public void setAgentFlag(boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    /**
     * Returns the state string, which setState writes; it is null until set.
     */
    public String sinkState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
