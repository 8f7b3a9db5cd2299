/*
 * Collects seven optional equality conditions, one for each text field of
 * LocalControllerConfigEntity, to narrow queries on local controller settings. Each starts null
 * and is replaced only through its setter.
 */
package com.hp.monitor.dao.model;

import com.hp.util.filter.EqualityCondition;

public class LocalControllerConfigFilter {
    /**
     * All seven are declared in one statement; the MAC condition is named macAddress although the
     * entity field is mac.
     */
    private EqualityCondition<String> lcIpEqualityCondition, lcUnameEqualityCondition, lcPswdEqualityCondition,
            macAddressEqualityCondition, vlanEqualityCondition, configPathEqualityCondition,
            mmIpEqualityCondition;

    /**
     * The first five accessor pairs put a lowercase letter after get and set, as in
     * getlcIpEqualityCondition, so callers must use these exact names.
     */
    public EqualityCondition<String> getlcIpEqualityCondition() {
        return lcIpEqualityCondition;
    }

    public void setlcIpEqualityCondition(EqualityCondition<String> lcIpEqualityCondition) {
        this.lcIpEqualityCondition = lcIpEqualityCondition;
    }

    public EqualityCondition<String> getlcUnameEqualityCondition() {
        return lcUnameEqualityCondition;
    }

    public void setlcUnameEqualityCondition(EqualityCondition<String> lcUnameEqualityCondition) {
        this.lcUnameEqualityCondition = lcUnameEqualityCondition;
    }

    public EqualityCondition<String> getlcPswdEqualityCondition() {
        return lcPswdEqualityCondition;
    }

    public void setlcPswdEqualityCondition(EqualityCondition<String> lcPswdEqualityCondition) {
        this.lcPswdEqualityCondition = lcPswdEqualityCondition;
    }

    public EqualityCondition<String> getmacAddressEqualityCondition() {
        return macAddressEqualityCondition;
    }

    public void setmacAddressEqualityCondition(EqualityCondition<String> macAddressEqualityCondition) {
        this.macAddressEqualityCondition = macAddressEqualityCondition;
    }

    public EqualityCondition<String> getvlanEqualityCondition() {
        return vlanEqualityCondition;
    }

    public void setvlanEqualityCondition(EqualityCondition<String> vlanEqualityCondition) {
        this.vlanEqualityCondition = vlanEqualityCondition;
    }

    /**
     * The ConfigPath and MmIp accessors follow the usual capitalized get and set form.
     */
    public EqualityCondition<String> getConfigPathEqualityCondition() {
        return configPathEqualityCondition;
    }

    public void setConfigPathEqualityCondition(EqualityCondition<String> configPathEqualityCondition) {
        this.configPathEqualityCondition = configPathEqualityCondition;
    }

    /**
     * Pairs with the entity's mmIp field; LocalControllerConfigSortKey offers only LC_IP for
     * ordering.
     */
    public EqualityCondition<String> getMmIpEqualityCondition() {
        return mmIpEqualityCondition;
    }

    public void setMmIpEqualityCondition(EqualityCondition<String> mmIpEqualityCondition) {
        this.mmIpEqualityCondition = mmIpEqualityCondition;
    }
}
