/*
 * Maps a mobility master connection row in mv_mmconfig: address, login name and password, cluster
 * name, config path and a cluster marker, with a database-assigned id.
 */
package com.hp.monitor.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Mobility master connection settings. */
@Entity
@Table(name = "mv_mmconfig")
public class MobilityMasterConfigEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String mmIp;
    /**
     * Exposed as getMasterUname and setMasterUname, as mmPswd is exposed through getMasterPswd and
     * setMasterPswd.
     */
    private String mmUname;
    private String mmPswd;
    /**
     * This field and configPath start as empty strings, so a row saved without setting them stores
     * empty values rather than null.
     */
    private String clusterName = "";
    private String configPath = "";
    /**
     * Held as text, not boolean; this class does not check the value, and it stays null until
     * setIsCluster is called.
     */
    private String isCluster;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMmIp() {
        return mmIp;
    }

    public void setMmIp(String mmIp) {
        this.mmIp = mmIp;
    }

    public String getMasterUname() {
        return mmUname;
    }

    public void setMasterUname(String mmUname) {
        this.mmUname = mmUname;
    }

    public String getMasterPswd() {
        return mmPswd;
    }

    public void setMasterPswd(String mmPswd) {
        this.mmPswd = mmPswd;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    public String getIsCluster() {
        return isCluster;
    }

    public void setIsCluster(String isCluster) {
        this.isCluster = isCluster;
    }
}
