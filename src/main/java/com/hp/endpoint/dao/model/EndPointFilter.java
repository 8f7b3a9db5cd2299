/*
 * Holds up to three optional equality conditions for endpoint queries: MAC address, IP address and
 * owning user. Each starts null and is replaced by its setter.
 */
package com.hp.endpoint.dao.model;

import com.hp.admin.dao.model.UserEntity;
import com.hp.util.filter.EqualityCondition;

public class EndPointFilter {
    private EqualityCondition<String> macAddressEqualityCondition;
    private EqualityCondition<String> ipEqualityCondition;
    /**
     * Compares against a whole UserEntity, matching EndpointEntity's user link rather than a user
     * name or id.
     */
    private EqualityCondition<UserEntity> ownerEqualityCondition;

    /**
     * The MAC condition pairs with EndPointSorter.MAC, the one sort key offered for endpoints.
     */
    public EqualityCondition<String> getMacAddressEqualityCondition() {
        return macAddressEqualityCondition;
    }

    public void setMacAddressEqualityCondition(EqualityCondition<String> macAddressEqualityCondition) {
        this.macAddressEqualityCondition = macAddressEqualityCondition;
    }

    public EqualityCondition<String> getIpEqualityCondition() {
        return ipEqualityCondition;
    }

    public void setIpEqualityCondition(EqualityCondition<String> ipEqualityCondition) {
        this.ipEqualityCondition = ipEqualityCondition;
    }

    public EqualityCondition<UserEntity> getOwnerEqualityCondition() {
        return ownerEqualityCondition;
    }

    public void setOwnerEqualityCondition(EqualityCondition<UserEntity> ownerEqualityCondition) {
        this.ownerEqualityCondition = ownerEqualityCondition;
    }
}
