/*
 * Carries one local controller's connection settings between the store and its callers: its IP,
 * login name and password, MAC, VLAN, config file path and the IP of its mobility master. Only the
 * identity is fixed at construction; every other field starts null and is filled through setters,
 * in any order.
 */
package com.hp.mvisor.misc.config;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;

/** Connection settings of a local controller. */
public class LocalControllerConfigDTO implements Transportable<LocalControllerConfigDTO, Long> {
    /**
     * Immutable identity; the tests in this document build new records with Id.valueOf(null) and
     * then use the id of the instance the store returns.
     */
    private final Id<LocalControllerConfigDTO, Long> id;
    private IpAddress lcIp;
    private String lcUname;
    private String lcPswd;
    private MacAddress mac;
    /**
     * VLAN kept as text; the tests expect a null VLAN to be stored and read back as "1".
     */
    private String vlan;
    private String configPath;
    private IpAddress mmIp;

    public LocalControllerConfigDTO(Id<LocalControllerConfigDTO, Long> id) {
        this.id = id;
    }

    @Override
    public Id<LocalControllerConfigDTO, Long> getId() {
        return id;
    }

    public IpAddress getlcIp() {
        return lcIp;
    }

    public void setlcIp(IpAddress lcIp) {
        this.lcIp = lcIp;
    }

    public String getlcUname() {
        return lcUname;
    }

    public void setlcUname(String lcUname) {
        this.lcUname = lcUname;
    }

    public String getlcPswd() {
        return lcPswd;
    }

    public void setlcPswd(String lcPswd) {
        this.lcPswd = lcPswd;
    }

    public MacAddress getMac() {
        return mac;
    }

    public void setMac(MacAddress mac) {
        this.mac = mac;
    }

    public String getVlan() {
        return vlan;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    public IpAddress getMmIp() {
        return mmIp;
    }

    public void setMmIp(IpAddress mmIp) {
        this.mmIp = mmIp;
    }
}
