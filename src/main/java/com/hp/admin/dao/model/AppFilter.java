/*
 * Holds one optional equality condition on application name; it stays null until
 * setAppNameCondition is called.
 */
package com.hp.admin.dao.model;

import com.hp.util.filter.EqualityCondition;

public class AppFilter {
    private EqualityCondition<String> appNameCondition;

    public EqualityCondition<String> getAppNameCondition() {
        return appNameCondition;
    }

    public void setAppNameCondition(EqualityCondition<String> appNameCondition) {
        this.appNameCondition = appNameCondition;
    }
}
