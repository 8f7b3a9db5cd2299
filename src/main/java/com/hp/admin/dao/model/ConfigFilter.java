/*
 * Holds one optional equality condition on configuration type, null until set and replaced when
 * set again.
 */
package com.hp.admin.dao.model;

import com.hp.util.filter.EqualityCondition;

public class ConfigFilter {
    private EqualityCondition<String> configTypeCondition;

    public EqualityCondition<String> getConfigTypeCondition() {
        return configTypeCondition;
    }

    public void setConfigTypeCondition(EqualityCondition<String> configTypeCondition) {
        this.configTypeCondition = configTypeCondition;
    }
}
