package com.hp.util.ip;

/**
 * Stand-in for the utility library's Ethernet types; valueOf reads back getName().
 */
public enum EthernetType {
    IPv4, ARP, IPv6;

    public String getName() {
        return name();
    }
}
