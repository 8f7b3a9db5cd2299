/*
 * Maps one flow filter row in mv_filters: match fields for addresses, masks, ports, protocol and
 * VLAN, the switch it sits on, tracking fields such as status and timestamp, and a link to its
 * monitor configuration row. Accessors copy values unchanged; JPA reads the fields directly and
 * the database assigns id.
 */
package com.hp.monitor.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Flow filter installed for a monitor session. */
@Entity
@Table(name = "mv_filters")
public class FiltersEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Sixteen text columns declared together; ports, Ethernet type and timestamp are kept as
     * strings, so any parsing or format is up to whoever sets them. Under default naming each
     * field name becomes its column name.
     */
    private String dstIp, dstIpMask, dstMac, dstPort, ethType, inPort, ipProtocol, srcIp, srcIpMask, srcMac,
            srcPort, status, switchIp, timeStamp, macKey, dpId;
    /**
     * This Integer and the three wrapper fields below stay null when unset, so an absent match
     * value can be told apart from 0.
     */
    private Integer dscp;
    private Integer vlan;
    private Integer vlanPcp;
    private Integer priority;
    /**
     * FiltersFilter's Long tunnel index condition refers to this value.
     */
    private Long tunnelIndex;
    /**
     * Holds the whole MonitorConfigEntity, not a number: a many-to-one link stored as a foreign
     * key, so many filters can share one configuration, and FiltersFilter's tap config condition
     * compares against it.
     */
    @ManyToOne
    private MonitorConfigEntity tapConfigId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDstIp() {
        return dstIp;
    }

    public void setDstIp(String dstIp) {
        this.dstIp = dstIp;
    }

    public String getDstIpMask() {
        return dstIpMask;
    }

    public void setDstIpMask(String dstIpMask) {
        this.dstIpMask = dstIpMask;
    }

    public String getDstMac() {
        return dstMac;
    }

    public void setDstMac(String dstMac) {
        this.dstMac = dstMac;
    }

    public String getDstPort() {
        return dstPort;
    }

    public void setDstPort(String dstPort) {
        this.dstPort = dstPort;
    }

    public String getEthType() {
        return ethType;
    }

    public void setEthType(String ethType) {
        this.ethType = ethType;
    }

    public String getInPort() {
        return inPort;
    }

    public void setInPort(String inPort) {
        this.inPort = inPort;
    }

    public String getIpProtocol() {
        return ipProtocol;
    }

    public void setIpProtocol(String ipProtocol) {
        this.ipProtocol = ipProtocol;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getSrcIpMask() {
        return srcIpMask;
    }

    public void setSrcIpMask(String srcIpMask) {
        this.srcIpMask = srcIpMask;
    }

    public String getSrcMac() {
        return srcMac;
    }

    public void setSrcMac(String srcMac) {
        this.srcMac = srcMac;
    }

    public String getSrcPort() {
        return srcPort;
    }

    public void setSrcPort(String srcPort) {
        this.srcPort = srcPort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * switchIp, srcMac, dstMac, status, srcIp, dstIp and macKey are the text fields FiltersFilter
     * can match, and FiltersSortKey offers only SWITCH_IP.
     */
    public String getSwitchIp() {
        return switchIp;
    }

    public void setSwitchIp(String switchIp) {
        this.switchIp = switchIp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMacKey() {
        return macKey;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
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

    public MonitorConfigEntity getTapConfigId() {
        return tapConfigId;
    }

    /**
     * Accepts null, leaving the filter unlinked; the configuration must already be managed or
     * saved in the same unit of work, since no cascade is declared.
     */
    public void setTapConfigId(MonitorConfigEntity tapConfigId) {
        this.tapConfigId = tapConfigId;
    }
}
