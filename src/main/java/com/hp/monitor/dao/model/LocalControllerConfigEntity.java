/*
 * Maps a local controller connection row in mv_lcconfig: address, login name and password, MAC,
 * VLAN, a config path and an mmIp value. Fields pass through plain accessors, and the database
 * assigns id.
 */
package com.hp.monitor.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Local controller connection settings. */
@Entity
@Table(name = "mv_lcconfig")
public class LocalControllerConfigEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String lcIp;
    private String lcUname;
    private String lcPswd;
    /**
     * LocalControllerConfigFilter names its condition for this field macAddress, with the getter
     * getmacAddressEqualityCondition.
     */
    private String mac;
    private String vlan;
    /**
     * Starts as an empty string rather than null, so a row saved without setConfigPath stores an
     * empty value; the setter can still put null back.
     */
    private String configPath = "";
    /**
     * MobilityMasterConfigEntity also holds an mmIp field; no JPA relation joins the two entities.
     */
    private String mmIp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLcIp() {
        return lcIp;
    }

    public void setLcIp(String lcIp) {
        this.lcIp = lcIp;
    }

    public String getLcUname() {
        return lcUname;
    }

    public void setLcUname(String lcUname) {
        this.lcUname = lcUname;
    }

    public String getLcPswd() {
        return lcPswd;
    }

    public void setLcPswd(String lcPswd) {
        this.lcPswd = lcPswd;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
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

    public String getMmIp() {
        return mmIp;
    }

    public void setMmIp(String mmIp) {
        this.mmIp = mmIp;
    }
}
