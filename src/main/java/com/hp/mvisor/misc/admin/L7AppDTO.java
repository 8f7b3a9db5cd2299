/*
 * Describes a layer-7 application a session can tap. It holds the application's name, its
 * transport and network protocols, and its port. The id and the default flag are fixed at
 * construction, while the name and the protocol details can change afterwards. The protocols and
 * the port stay null until their setters are called.
 */
package com.hp.mvisor.misc.admin;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.util.ip.EthernetType;
import com.hp.util.ip.IpProtocol;
import com.hp.util.ip.PortNumber;

/** A layer-7 application to tap. */
public class L7AppDTO implements Transportable<L7AppDTO, Long> {
    private final Id<L7AppDTO, Long> id;
    /**
     * Final, so whether an app is a default can only be chosen in the constructor.
     */
    private final boolean isDefault;
    private String name;
    private IpProtocol transportProtocol;
    private EthernetType networkProtocol;
    private PortNumber port;

    /**
     * The arguments come in the order name, isDefault, id, which differs from the order of the
     * field declarations.
     */
    public L7AppDTO(String name, boolean isDefault, Id<L7AppDTO, Long> id) {
        this.name = name;
        this.isDefault = isDefault;
        this.id = id;
    }

    @Override
    public Id<L7AppDTO, Long> getId() {
        return id;
    }

    public String name() {
        return name;
    }

    public void name(String name) {
        this.name = name;
    }

    public IpProtocol transportProtocol() {
        return transportProtocol;
    }

    public void transportProtocol(IpProtocol transportProtocol) {
        this.transportProtocol = transportProtocol;
    }

    public EthernetType networkProtocol() {
        return networkProtocol;
    }

    public void networkProtocol(EthernetType networkProtocol) {
        this.networkProtocol = networkProtocol;
    }

    public PortNumber port() {
        return port;
    }

    public void port(PortNumber port) {
        this.port = port;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
