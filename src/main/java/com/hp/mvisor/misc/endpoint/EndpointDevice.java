/*
 * Describes one network endpoint: its IP and MAC, a node type bundling vendor, OS and class, its
 * owning user and its VLAN. The id is fixed at construction; the other fields start null and are
 * set through setters.
 */
package com.hp.mvisor.misc.endpoint;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.mvisor.common.admin.User;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;

/** A device seen on the network, with its owner. */
public class EndpointDevice implements Transportable<EndpointDevice, Long> {
    private final Id<EndpointDevice, Long> id;
    private IpAddress ip;
    private MacAddress mac;
    private NodeType nodeType;
    private User deviceOwner;
    private String vlan;

    public EndpointDevice(Id<EndpointDevice, Long> id) {
        this.id = id;
    }

    @Override
    public Id<EndpointDevice, Long> getId() {
        return id;
    }

    /**
     * IP, MAC and node type are read through bare names, while owner and VLAN use get prefixes;
     * the IP setter is named setIpAddr.
     */
    public IpAddress ip() {
        return ip;
    }

    public void setIpAddr(IpAddress ip) {
        this.ip = ip;
    }

    public MacAddress mac() {
        return mac;
    }

    public void setMac(MacAddress mac) {
        this.mac = mac;
    }

    public NodeType nodeType() {
        return nodeType;
    }

    public void setNodeType(NodeType nodeType) {
        this.nodeType = nodeType;
    }

    public User getDeviceOwner() {
        return deviceOwner;
    }

    public void setDeviceOwner(User deviceOwner) {
        this.deviceOwner = deviceOwner;
    }

    public String getVlan() {
        return vlan;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }
}
