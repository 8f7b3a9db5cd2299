package com.hp.util.ip;

/**
 * Stand-in for the utility library's IP protocols; valueOf reads back getName().
 */
public enum IpProtocol {
    TCP, UDP, ICMP;

    public String getName() {
        return name();
    }
}
