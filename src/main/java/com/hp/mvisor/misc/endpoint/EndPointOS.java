/*
 * Immutable pair of an operating system's name and version, fixed at construction and returned
 * through the NodeOS accessors.
 */
package com.hp.mvisor.misc.endpoint;

public class EndPointOS implements NodeOS {
    private final String name;
    private final String version;

    public EndPointOS(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String version() {
        return version;
    }
}
