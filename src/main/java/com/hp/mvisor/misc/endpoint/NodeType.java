/*
 * Groups the operating system, vendor and class describing an endpoint.
 */
package com.hp.mvisor.misc.endpoint;

public interface NodeType {
    NodeOS os();

    NodeVendor vendor();

    NodeClass nodeClass();
}
