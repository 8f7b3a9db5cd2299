/*
 * Carries one mobility master's connection settings: its IP, login name and password, cluster
 * name, config file path and whether it runs as a cluster. The id is fixed at construction and the
 * rest is set through setters; all other fields start null.
 */
package com.hp.mvisor.misc.config;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.util.ip.IpAddress;

/** Connection settings of a mobility master. */
public class MobilityMasterConfigDTO implements Transportable<MobilityMasterConfigDTO, Long> {
    private final Id<MobilityMasterConfigDTO, Long> id;
    /**
     * The tests expect a record added without this IP to read back with null name, password,
     * cluster name and config path.
     */
    private IpAddress mmIp;
    private String mmUname;
    private String mmPswd;
    private String clusterName;
    private String configPath;
    /**
     * Boxed so it can be null; the tests expect a null flag to be stored as false and read back
     * that way.
     */
    private Boolean isCluster;

    public MobilityMasterConfigDTO(Id<MobilityMasterConfigDTO, Long> id) {
        this.id = id;
    }

    @Override
    public Id<MobilityMasterConfigDTO, Long> getId() {
        return id;
    }

    public IpAddress getMmIp() {
        return mmIp;
    }

    public void setMmIp(IpAddress mmIp) {
        this.mmIp = mmIp;
    }

    public String getMmUname() {
        return mmUname;
    }

    public void setMmUname(String mmUname) {
        this.mmUname = mmUname;
    }

    public String getMmPswd() {
        return mmPswd;
    }

    public void setMmPswd(String mmPswd) {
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

    public Boolean getIsCluster() {
        return isCluster;
    }

    public void setIsCluster(Boolean isCluster) {
        this.isCluster = isCluster;
    }
}
