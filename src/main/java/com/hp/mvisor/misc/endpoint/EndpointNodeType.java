/*
 * Immutable NodeType that returns the vendor, OS and class passed to its constructor, whose
 * parameter order is vendor, OS, class.
 */
package com.hp.mvisor.misc.endpoint;

public class EndpointNodeType implements NodeType {
    private final NodeVendor vendor;
    private final NodeOS os;
    private final NodeClass nodeClass;

    public EndpointNodeType(NodeVendor vendor, NodeOS os, NodeClass nodeClass) {
        this.vendor = vendor;
        this.os = os;
        this.nodeClass = nodeClass;
    }

    @Override
    public NodeOS os() {
        return os;
    }

    @Override
    public NodeVendor vendor() {
        return vendor;
    }

    @Override
    public NodeClass nodeClass() {
        return nodeClass;
    }
}
