/*
 * Links a user, and optionally one endpoint device, to a monitor configuration and a device scope.
 * The id is fixed at construction; the other four references start null and are set through
 * setters.
 */
package com.hp.mvisor.misc.config;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.mvisor.common.config.Scope;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.mvisor.misc.endpoint.EndpointDevice;

/** A user, and optionally one of its devices, watched by a monitor session. */
public class MonitoredUsersDTO implements Transportable<MonitoredUsersDTO, Long> {
    private final Id<MonitoredUsersDTO, Long> id;
    private Scope deviceScope;
    private DefaultMonitorConfig capConfig;
    private UserDTO user;
    private EndpointDevice endPointDevice;

    public MonitoredUsersDTO(Id<MonitoredUsersDTO, Long> id) {
        this.id = id;
    }

    @Override
    public Id<MonitoredUsersDTO, Long> getId() {
        return id;
    }

    public Scope getDeviceScope() {
        return deviceScope;
    }

    public void setDeviceScope(Scope deviceScope) {
        this.deviceScope = deviceScope;
    }

    public DefaultMonitorConfig getCapConfig() {
        return capConfig;
    }

    public void setCapConfig(DefaultMonitorConfig capConfig) {
        this.capConfig = capConfig;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * The device getter and setter share the name endPointDevice and differ only by their
     * parameter, unlike the get and set pairs above.
     */
    public EndpointDevice endPointDevice() {
        return endPointDevice;
    }

    public void endPointDevice(EndpointDevice endPointDevice) {
        this.endPointDevice = endPointDevice;
    }
}
