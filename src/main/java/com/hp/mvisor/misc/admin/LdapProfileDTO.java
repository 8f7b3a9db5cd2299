/*
 * Presents a named LDAP profile whose connection settings all come from a ConnectionDetails
 * object. Every setting accessor delegates to that object on each call rather than keeping its own
 * copy. Only the connected flag is held locally, and connectionState changes it. The profile name
 * and id are fixed at construction.
 */
package com.hp.mvisor.misc.admin;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.udlast.user.ConnectionDetails;
import com.hp.udlast.user.LdapConnectConfig;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.PortNumber;

/** A named LDAP profile; connection settings are read from its details. */
public class LdapProfileDTO implements Transportable<LdapProfileDTO, Long> {
    private final Id<LdapProfileDTO, Long> id;
    private final String profileName;
    /**
     * Every setting accessor dereferences this, so a null details object makes each of them throw
     * NullPointerException.
     */
    private final ConnectionDetails details;
    /**
     * Starts false and changes only through connectionState; nothing here derives it from the
     * details.
     */
    private boolean connected;

    public LdapProfileDTO(Id<LdapProfileDTO, Long> id, String profileName, ConnectionDetails details) {
        this.id = id;
        this.profileName = profileName;
        this.details = details;
    }

    @Override
    public Id<LdapProfileDTO, Long> getId() {
        return id;
    }

    public String profileName() {
        return profileName;
    }

    public LdapConnectConfig.AuthType authType() {
        return details.getAuthType();
    }

    public String userName() {
        return details.getUser();
    }

    public String password() {
        return details.getPassword();
    }

    public IpAddress serverAddress() {
        return details.getServerAddress();
    }

    public String domainName() {
        return details.getDomain();
    }

    public PortNumber portNumber() {
        return details.getPort();
    }

    public boolean sslSupported() {
        return details.isSslSupported();
    }

    public int userCacheRefreshInterval() {
        return details.getUserCacheRefreshInterval();
    }

    public int sessionMonitorInterval() {
        return details.getSessionMonitorInterval();
    }

    /**
     * Forwards to isUserIPSync, whose name differs in case from this accessor.
     */
    public boolean isUserIpSync() {
        return details.isUserIPSync();
    }

    public boolean isConnected() {
        return connected;
    }

    public void connectionState(boolean connected) {
        this.connected = connected;
    }
}
