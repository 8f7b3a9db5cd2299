/*
 * Name and version of a node's operating system, as text.
 */
package com.hp.mvisor.misc.endpoint;

public interface NodeOS {
    String name();

    String version();
}
