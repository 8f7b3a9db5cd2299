/*
 * Describes one flow filter for a monitor session under a fixed Long id. The match fields cover IP
 * addresses with masks, MAC addresses, ports, Ethernet type and IP protocol, DSCP, VLAN and VLAN
 * priority, priority, tunnel index, and a target switch with its dpid string. It also holds status
 * and timestamp text and a link back to its DefaultMonitorConfig. Every field except the id is
 * null until set, which leaves any match field able to stay unset. All values are read and written
 * through plain get and set pairs.
 */
package com.hp.mvisor.misc.config;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.util.ip.BigPortNumber;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;
import com.hp.util.ip.SubnetMask;

/** A flow filter belonging to a monitor session. */
public class FiltersDTO implements Transportable<FiltersDTO, Long> {
    private final Id<FiltersDTO, Long> id;
    /**
     * Source and destination addresses pair with the srcIpMask and dstIpMask fields below.
     */
    private IpAddress dstIp;
    private IpAddress srcIp;
    private IpAddress targetSwitch;
    private SubnetMask dstIpMask;
    private SubnetMask srcIpMask;
    private MacAddress dstMac;
    private MacAddress srcMac;
    /**
     * A third MAC value alongside the source and destination MACs; it is stored separately and has
     * its own accessors.
     */
    private MacAddress macKey;
    /**
     * BigPortNumber is used for all three ports, including inPort.
     */
    private BigPortNumber dstPort;
    private BigPortNumber srcPort;
    private BigPortNumber inPort;
    /**
     * Ethernet type and IP protocol are kept as text, not as the typed protocol classes that
     * L7AppDTO uses.
     */
    private String ethType;
    private String ipProtocol;
    private String status;
    /**
     * Stored as a string, so nothing here checks its format or converts it to a time value.
     */
    private String timeStamp;
    private String dpid;
    /**
     * Boxed Integers, so each can be null when not set instead of defaulting to 0.
     */
    private Integer dscp;
    private Integer vlan;
    private Integer vlanPcp;
    private Integer priority;
    /**
     * A boxed Long, so it can also be null.
     */
    private Long tunnelIndex;
    /**
     * Links the filter to its owning session config. It is null until setTapConfig is called.
     */
    private DefaultMonitorConfig tapConfig;

    public FiltersDTO(Id<FiltersDTO, Long> id) {
        this.id = id;
    }

    @Override
    public Id<FiltersDTO, Long> getId() {
        return id;
    }

    public IpAddress getDstIp() {
        return dstIp;
    }

    public void setDstIp(IpAddress dstIp) {
        this.dstIp = dstIp;
    }

    public IpAddress getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(IpAddress srcIp) {
        this.srcIp = srcIp;
    }

    public IpAddress getTargetSwitch() {
        return targetSwitch;
    }

    public void setTargetSwitch(IpAddress targetSwitch) {
        this.targetSwitch = targetSwitch;
    }

    public SubnetMask getDstIpMask() {
        return dstIpMask;
    }

    public void setDstIpMask(SubnetMask dstIpMask) {
        this.dstIpMask = dstIpMask;
    }

    public SubnetMask getSrcIpMask() {
        return srcIpMask;
    }

    public void setSrcIpMask(SubnetMask srcIpMask) {
        this.srcIpMask = srcIpMask;
    }

    public MacAddress getDstMac() {
        return dstMac;
    }

    public void setDstMac(MacAddress dstMac) {
        this.dstMac = dstMac;
    }

    public MacAddress getSrcMac() {
        return srcMac;
    }

    public void setSrcMac(MacAddress srcMac) {
        this.srcMac = srcMac;
    }

    public MacAddress getMacKey() {
        return macKey;
    }

    public void setMacKey(MacAddress macKey) {
        this.macKey = macKey;
    }

    public BigPortNumber getDstPort() {
        return dstPort;
    }

    public void setDstPort(BigPortNumber dstPort) {
        this.dstPort = dstPort;
    }

    public BigPortNumber getSrcPort() {
        return srcPort;
    }

    public void setSrcPort(BigPortNumber srcPort) {
        this.srcPort = srcPort;
    }

    public BigPortNumber getInPort() {
        return inPort;
    }

    public void setInPort(BigPortNumber inPort) {
        this.inPort = inPort;
    }

    public String getEthType() {
        return ethType;
    }

    public void setEthType(String ethType) {
        this.ethType = ethType;
    }

    public String getIpProtocol() {
        return ipProtocol;
    }

    public void setIpProtocol(String ipProtocol) {
        this.ipProtocol = ipProtocol;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public Integer getDscp() {
        return dscp;
    }

    public void setDscp(Integer dscp) {
        this.dscp = dscp;
    }

    public Integer getVlan() {
        return vlan;
    }

    public void setVlan(Integer vlan) {
        this.vlan = vlan;
    }

    public Integer getVlanPcp() {
        return vlanPcp;
    }

    public void setVlanPcp(Integer vlanPcp) {
        this.vlanPcp = vlanPcp;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getTunnelIndex() {
        return tunnelIndex;
    }

    public void setTunnelIndex(Long tunnelIndex) {
        this.tunnelIndex = tunnelIndex;
    }

    public DefaultMonitorConfig getTapConfig() {
        return tapConfig;
    }

    public void setTapConfig(DefaultMonitorConfig tapConfig) {
        this.tapConfig = tapConfig;
    }
}
