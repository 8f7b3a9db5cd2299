package com.hp.util.ip;

/**
 * Stand-in for the utility library's MAC address: six bytes, printed as 00:1a:2b:3c:4d:5e.
 */
public final class MacAddress {

    private final byte[] bytes;

    private MacAddress(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads six hex pairs separated by ':' or '-'. */
    public static MacAddress valueOf(String text) {
        String[] parts = text.split("[:-]", -1);
        if (parts.length != 6) {
            throw new IllegalArgumentException("invalid MAC address: " + text);
        }
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            if (!parts[i].matches("[0-9a-fA-F]{2}")) {
                throw new IllegalArgumentException("invalid MAC address: " + text);
            }
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return new MacAddress(bytes);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
