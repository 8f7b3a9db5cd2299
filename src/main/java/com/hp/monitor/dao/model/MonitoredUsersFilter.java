/*
 * Holds optional conditions for selecting monitored-user rows. They match by owning session
 * config, by user entity, or by device scope text. Each condition is null until set, and a query
 * layer reads the conditions back.
 */
package com.hp.monitor.dao.model;

import com.hp.admin.dao.model.UserEntity;
import com.hp.util.filter.EqualityCondition;

public class MonitoredUsersFilter {
    /**
     * Compares whole entity objects, matching the entity's tapConfigId and user fields.
     */
    private EqualityCondition<MonitorConfigEntity> tapConfigEqualityCondition;
    private EqualityCondition<UserEntity> userEqCondition;
    private EqualityCondition<String> deviceScopeEqCondition;

    public EqualityCondition<MonitorConfigEntity> getTapConfigEqualityCondition() {
        return tapConfigEqualityCondition;
    }

    public void setTapConfigEqualityCondition(EqualityCondition<MonitorConfigEntity> tapConfigEqualityCondition) {
        this.tapConfigEqualityCondition = tapConfigEqualityCondition;
    }

    public EqualityCondition<UserEntity> getUserEqCondition() {
        return userEqCondition;
    }

    public void setUserEqCondition(EqualityCondition<UserEntity> userEqCondition) {
        this.userEqCondition = userEqCondition;
    }

    /**
     * The device scope accessors start with a lower-case "d" and must be called with that
     * spelling.
     */
    public EqualityCondition<String> getdeviceScopeEqCondition() {
        return deviceScopeEqCondition;
    }

    public void setdeviceScopeEqCondition(EqualityCondition<String> deviceScopeEqCondition) {
        this.deviceScopeEqCondition = deviceScopeEqCondition;
    }
}
