/*
 * A user exposes only the group it belongs to.
 */
package com.hp.mvisor.common.admin;

public interface User {
    String group();
}
