package com.hp.util.ip;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stand-in for the utility library's IP address: an IPv4 or IPv6 literal, never a host name.
 */
public final class IpAddress {

    private final InetAddress address;

    private IpAddress(InetAddress address) {
        this.address = address;
    }

    /** Reads a dotted IPv4 or a colon IPv6 literal; no name is looked up. */
    public static IpAddress valueOf(String text) {
        try {
            if (text.indexOf(':') >= 0 && text.matches("[0-9a-fA-F:.]+")) {
                // a text with a colon is parsed by the JDK as an IPv6 literal or refused, not resolved
                return new IpAddress(InetAddress.getByName(text));
            }
            String[] parts = text.split("\\.", -1);
            if (parts.length == 4) {
                byte[] bytes = new byte[4];
                for (int i = 0; i < 4; i++) {
                    if (!parts[i].matches("\\d{1,3}") || Integer.parseInt(parts[i]) > 255) {
                        throw new IllegalArgumentException("invalid IP address: " + text);
                    }
                    bytes[i] = (byte) Integer.parseInt(parts[i]);
                }
                return new IpAddress(InetAddress.getByAddress(bytes));
            }
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("invalid IP address: " + text, e);
        }
        throw new IllegalArgumentException("invalid IP address: " + text);
    }

    @Override
    public String toString() {
        return address.getHostAddress();
    }
}
