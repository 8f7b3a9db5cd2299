/*
 * Holds optional equality conditions for querying mobility master configuration records. A caller
 * fills in only the conditions it wants through the setters, and a query layer reads them back
 * through the getters. The class is a plain holder: it does no checking, no combining and no
 * matching itself.
 */
package com.hp.monitor.dao.model;

import com.hp.util.filter.EqualityCondition;

public class MobilityMasterConfigFilter {
    /**
     * Each condition stays null until its setter is called. All six compare text, including
     * isClusterEqualityCondition, so a cluster flag has to be matched as a string value rather
     * than as a boolean.
     */
    private EqualityCondition<String> mmIpEqualityCondition, mmUnameEqualityCondition, mmPswdEqualityCondition,
            clusterNameEqualityCondition, configPathEqualityCondition, isClusterEqualityCondition;

    public EqualityCondition<String> getMmIpEqualityCondition() {
        return mmIpEqualityCondition;
    }

    public void setMmIpEqualityCondition(EqualityCondition<String> mmIpEqualityCondition) {
        this.mmIpEqualityCondition = mmIpEqualityCondition;
    }

    public EqualityCondition<String> getMmUnameEqualityCondition() {
        return mmUnameEqualityCondition;
    }

    public void setMmUnameEqualityCondition(EqualityCondition<String> mmUnameEqualityCondition) {
        this.mmUnameEqualityCondition = mmUnameEqualityCondition;
    }

    public EqualityCondition<String> getMmPswdEqualityCondition() {
        return mmPswdEqualityCondition;
    }

    public void setMmPswdEqualityCondition(EqualityCondition<String> mmPswdEqualityCondition) {
        this.mmPswdEqualityCondition = mmPswdEqualityCondition;
    }

    public EqualityCondition<String> getClusterNameEqualityCondition() {
        return clusterNameEqualityCondition;
    }

    public void setClusterNameEqualityCondition(EqualityCondition<String> clusterNameEqualityCondition) {
        this.clusterNameEqualityCondition = clusterNameEqualityCondition;
    }

    public EqualityCondition<String> getConfigPathEqualityCondition() {
        return configPathEqualityCondition;
    }

    public void setConfigPathEqualityCondition(EqualityCondition<String> configPathEqualityCondition) {
        this.configPathEqualityCondition = configPathEqualityCondition;
    }

    public EqualityCondition<String> getIsClusterEqualityCondition() {
        return isClusterEqualityCondition;
    }

    public void setIsClusterEqualityCondition(EqualityCondition<String> isClusterEqualityCondition) {
        this.isClusterEqualityCondition = isClusterEqualityCondition;
    }
}
