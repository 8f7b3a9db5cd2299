/*
 * Collects optional equality conditions for querying flow filters: seven on text fields, one on
 * tunnel index and one on the owning monitor configuration. Each starts null and is only replaced
 * through its setter; the class itself does no matching.
 */
package com.hp.monitor.dao.model;

import com.hp.util.filter.EqualityCondition;

public class FiltersFilter {
    /**
     * Seven conditions declared together, one each for switch IP, source and destination MAC,
     * status, source and destination IP, and MAC key, each pairing with the FiltersEntity field of
     * the same meaning.
     */
    private EqualityCondition<String> switchIpEqualityCondition, srcMacAddressEqualityCondition,
            dstMacAddressEqualityCondition, statusEqualityCondition, srcIpEqualityCondition,
            dstIpEqualityCondition, macKeyEqualityCondition;
    /**
     * Typed Long to match FiltersEntity's tunnelIndex.
     */
    private EqualityCondition<Long> tunnelIndexEqualityCondition;
    /**
     * Compares against a whole MonitorConfigEntity, as FiltersEntity's tapConfigId link holds one.
     */
    private EqualityCondition<MonitorConfigEntity> tapConfigEqualityCondition;

    public EqualityCondition<String> getSwitchIpEqualityCondition() {
        return switchIpEqualityCondition;
    }

    public void setSwitchIpEqualityCondition(EqualityCondition<String> switchIpEqualityCondition) {
        this.switchIpEqualityCondition = switchIpEqualityCondition;
    }

    /**
     * FiltersEntity has no field by this exact name; the source MAC condition corresponds to
     * srcMac, and the destination one below to dstMac.
     */
    public EqualityCondition<String> getSrcMacAddressEqualityCondition() {
        return srcMacAddressEqualityCondition;
    }

    public void setSrcMacAddressEqualityCondition(EqualityCondition<String> srcMacAddressEqualityCondition) {
        this.srcMacAddressEqualityCondition = srcMacAddressEqualityCondition;
    }

    public EqualityCondition<String> getDstMacAddressEqualityCondition() {
        return dstMacAddressEqualityCondition;
    }

    public void setDstMacAddressEqualityCondition(EqualityCondition<String> dstMacAddressEqualityCondition) {
        this.dstMacAddressEqualityCondition = dstMacAddressEqualityCondition;
    }

    /**
     * Status is held as text in FiltersEntity, so this condition is on a string.
     */
    public EqualityCondition<String> getStatusEqualityCondition() {
        return statusEqualityCondition;
    }

    public void setStatusEqualityCondition(EqualityCondition<String> statusEqualityCondition) {
        this.statusEqualityCondition = statusEqualityCondition;
    }

    public EqualityCondition<String> getSrcIpEqualityCondition() {
        return srcIpEqualityCondition;
    }

    public void setSrcIpEqualityCondition(EqualityCondition<String> srcIpEqualityCondition) {
        this.srcIpEqualityCondition = srcIpEqualityCondition;
    }

    public EqualityCondition<String> getDstIpEqualityCondition() {
        return dstIpEqualityCondition;
    }

    public void setDstIpEqualityCondition(EqualityCondition<String> dstIpEqualityCondition) {
        this.dstIpEqualityCondition = dstIpEqualityCondition;
    }

    public EqualityCondition<String> getMacKeyEqualityCondition() {
        return macKeyEqualityCondition;
    }

    public void setMacKeyEqualityCondition(EqualityCondition<String> macKeyEqualityCondition) {
        this.macKeyEqualityCondition = macKeyEqualityCondition;
    }

    public EqualityCondition<Long> getTunnelIndexEqualityCondition() {
        return tunnelIndexEqualityCondition;
    }

    public void setTunnelIndexEqualityCondition(EqualityCondition<Long> tunnelIndexEqualityCondition) {
        this.tunnelIndexEqualityCondition = tunnelIndexEqualityCondition;
    }

    /**
     * This class offers no condition for ports, masks, protocol, VLAN or priority.
     */
    public EqualityCondition<MonitorConfigEntity> getTapConfigEqualityCondition() {
        return tapConfigEqualityCondition;
    }

    public void setTapConfigEqualityCondition(EqualityCondition<MonitorConfigEntity> tapConfigEqualityCondition) {
        this.tapConfigEqualityCondition = tapConfigEqualityCondition;
    }
}
