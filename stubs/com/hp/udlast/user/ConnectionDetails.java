package com.hp.udlast.user;

import com.hp.util.ip.IpAddress;
import com.hp.util.ip.PortNumber;

/**
 * Stand-in for another component's LDAP connection settings.
 */
public interface ConnectionDetails {

    String getUser();

    String getPassword();

    IpAddress getServerAddress();

    String getDomain();

    PortNumber getPort();

    LdapConnectConfig.AuthType getAuthType();

    boolean isSslSupported();

    int getUserCacheRefreshInterval();

    int getSessionMonitorInterval();

    boolean isUserIPSync();
}
