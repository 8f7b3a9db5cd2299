/*
 * Maps a network user row in mv_user with a name, a MAC address and a group, keyed by a
 * database-assigned id.
 */
package com.hp.admin.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Network user. */
@Entity
@Table(name = "mv_user")
public class UserEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Read and written through getUserName and setUserName; UserFilter's name condition and
     * UserSortKey.NAME refer to it.
     */
    private String name;
    private String userMac;
    private String userGroup;

    /**
     * JPA uses this constructor to build instances when loading rows; the other constructor sets
     * only the name.
     */
    public UserEntity() {
    }

    public UserEntity(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return name;
    }

    public void setUserName(String name) {
        this.name = name;
    }

    public String getUserMac() {
        return userMac;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }
}
