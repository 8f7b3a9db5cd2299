/*
 * Carries a monitored user's name, MAC string and group under a fixed id, with each value null
 * until set. group() fulfils the User interface, so this DTO can be used wherever a User is
 * expected. Each value is read and written through same-named overloads.
 */
package com.hp.mvisor.misc.admin;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.mvisor.common.admin.User;

/** A monitored user. */
public class UserDTO implements User, Transportable<UserDTO, Long> {
    private final Id<UserDTO, Long> id;
    private String name;
    private String mac;
    private String group;

    public UserDTO(Id<UserDTO, Long> id) {
        this.id = id;
    }

    @Override
    public Id<UserDTO, Long> getId() {
        return id;
    }

    public String name() {
        return name;
    }

    public void name(String name) {
        this.name = name;
    }

    public String mac() {
        return mac;
    }

    public void mac(String mac) {
        this.mac = mac;
    }

    @Override
    public String group() {
        return group;
    }

    public void group(String group) {
        this.group = group;
    }
}
