/*
 * Holds one optional equality condition on LDAP profile name; a new filter has none until
 * setProfileNameCondition is called.
 */
package com.hp.admin.dao.model;

import com.hp.util.filter.EqualityCondition;

public class LdapProfileFilter {
    private EqualityCondition<String> profileNameCondition;

    public EqualityCondition<String> getProfileNameCondition() {
        return profileNameCondition;
    }

    public void setProfileNameCondition(EqualityCondition<String> profileNameCondition) {
        this.profileNameCondition = profileNameCondition;
    }
}
