package com.hp.util.ip;

/**
 * Stand-in for the utility library's subnet mask: a dotted IPv4 mask of contiguous leading ones.
 */
public final class SubnetMask {

    private final IpAddress address;

    private SubnetMask(IpAddress address) {
        this.address = address;
    }

    public static SubnetMask valueOf(String text) {
        IpAddress address = IpAddress.valueOf(text);
        String[] parts = address.toString().split("\\.");
        if (parts.length != 4) {
            throw new IllegalArgumentException("invalid subnet mask: " + text);
        }
        int bits = 0;
        for (String part : parts) {
            bits = bits << 8 | Integer.parseInt(part);
        }
        // the host part, ~bits, must be all ones from some bit down
        if ((~bits & (~bits + 1)) != 0) {
            throw new IllegalArgumentException("invalid subnet mask: " + text);
        }
        return new SubnetMask(address);
    }

    public IpAddress toIpAddress() {
        return address;
    }

    @Override
    public String toString() {
        return address.toString();
    }
}
