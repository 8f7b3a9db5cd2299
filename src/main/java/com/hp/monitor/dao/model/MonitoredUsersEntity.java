/*
 * Persists one link between a monitor session configuration and a user it watches. It can also
 * carry an endpoint and a device scope string. Each row belongs, many-to-one, to a session, a user
 * and an endpoint, so one session can have many such rows.
 */
package com.hp.monitor.dao.model;

import com.hp.admin.dao.model.UserEntity;
import com.hp.endpoint.dao.model.EndpointEntity;
import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** User (and optionally endpoint) watched by a monitor session. */
@Entity
@Table(name = "mv_monitored_users")
public class MonitoredUsersEntity implements Storable<Long> {
    /**
     * Assigned by a database identity column, so it stays null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Free text; the entity enforces no fixed set of values.
     */
    private String deviceScope;
    /**
     * Holds the whole owning MonitorConfigEntity despite the "Id" in its name.
     */
    @ManyToOne
    private MonitorConfigEntity tapConfigId;
    @ManyToOne
    private UserEntity user;
    /**
     * Holds an EndpointEntity object despite its name. The relation is optional by default, so it
     * may be null when only a user is watched.
     */
    @ManyToOne
    private EndpointEntity endpointId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceScope() {
        return deviceScope;
    }

    public void setDeviceScope(String deviceScope) {
        this.deviceScope = deviceScope;
    }

    public MonitorConfigEntity getTapConfigId() {
        return tapConfigId;
    }

    public void setTapConfigId(MonitorConfigEntity tapConfigId) {
        this.tapConfigId = tapConfigId;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public EndpointEntity getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(EndpointEntity endpointId) {
        this.endpointId = endpointId;
    }
}
