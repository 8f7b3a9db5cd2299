package com.hp.util.ip;

/**
 * Stand-in for the utility library's big port number: 0 to 4294967295.
 */
public final class BigPortNumber {

    private final long port;

    private BigPortNumber(long port) {
        this.port = port;
    }

    public static BigPortNumber valueOf(String text) {
        long port = Long.parseLong(text);
        if (port < 0 || port > 0xffffffffL) {
            throw new IllegalArgumentException("invalid big port number: " + text);
        }
        return new BigPortNumber(port);
    }

    @Override
    public String toString() {
        return Long.toString(port);
    }
}
