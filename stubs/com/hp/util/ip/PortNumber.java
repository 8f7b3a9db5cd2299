package com.hp.util.ip;

/**
 * Stand-in for the utility library's port number: 0 to 65535.
 */
public final class PortNumber {

    private final int port;

    private PortNumber(int port) {
        this.port = port;
    }

    public static PortNumber valueOf(int port) {
        if (port < 0 || port > 0xffff) {
            throw new IllegalArgumentException("invalid port number: " + port);
        }
        return new PortNumber(port);
    }

    public int toInt() {
        return port;
    }
}
