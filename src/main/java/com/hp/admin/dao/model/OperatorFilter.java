/*
 * Holds one optional equality condition on operator name, null until setOperatorNameCondition is
 * called and replaced on each later set.
 */
package com.hp.admin.dao.model;

import com.hp.util.filter.EqualityCondition;

public class OperatorFilter {
    private EqualityCondition<String> operatorNameCondition;

    public EqualityCondition<String> getOperatorNameCondition() {
        return operatorNameCondition;
    }

    public void setOperatorNameCondition(EqualityCondition<String> operatorNameCondition) {
        this.operatorNameCondition = operatorNameCondition;
    }
}
