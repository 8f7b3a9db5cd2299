/*
 * Holds one optional string condition on user name, unlike the equality conditions the other
 * filters use.
 */
package com.hp.admin.dao.model;

import com.hp.util.filter.StringCondition;

public class UserFilter {
    private StringCondition userNameCondition;

    public StringCondition getUserNameCondition() {
        return userNameCondition;
    }

    public void setUserNameCondition(StringCondition userNameCondition) {
        this.userNameCondition = userNameCondition;
    }
}
