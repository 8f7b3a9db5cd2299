package com.hp.udlast.user;

import com.hp.util.ip.IpAddress;
import com.hp.util.ip.PortNumber;

/**
 * Stand-in for another component's LDAP connection settings, made by its Builder.
 */
public final class LdapConnectConfig implements ConnectionDetails {

    /** How the connection binds to the directory. */
    public enum AuthType {
        SIMPLE, ANONYMOUS
    }

    private final Builder b;

    private LdapConnectConfig(Builder builder) {
        this.b = builder;
    }

    @Override
    public String getUser() {
        return b.user;
    }

    @Override
    public String getPassword() {
        return b.password;
    }

    @Override
    public IpAddress getServerAddress() {
        return b.serverAddress;
    }

    @Override
    public String getDomain() {
        return b.domain;
    }

    @Override
    public PortNumber getPort() {
        return b.port;
    }

    @Override
    public AuthType getAuthType() {
        return b.authType;
    }

    @Override
    public boolean isSslSupported() {
        return b.sslSupported;
    }

    @Override
    public int getUserCacheRefreshInterval() {
        return b.userCacheRefreshInterval;
    }

    @Override
    public int getSessionMonitorInterval() {
        return b.sessionMonitorInterval;
    }

    @Override
    public boolean isUserIPSync() {
        return b.userIPSync;
    }

    /** Collects the settings of one LdapConnectConfig. */
    public static final class Builder {
        private String user;
        private String password;
        private IpAddress serverAddress;
        private String domain;
        private PortNumber port;
        private AuthType authType;
        private boolean sslSupported;
        private int userCacheRefreshInterval;
        private int sessionMonitorInterval;
        private boolean userIPSync;

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder serverAddress(IpAddress serverAddress) {
            this.serverAddress = serverAddress;
            return this;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder port(PortNumber port) {
            this.port = port;
            return this;
        }

        public Builder authType(AuthType authType) {
            this.authType = authType;
            return this;
        }

        public Builder sslSupported(boolean sslSupported) {
            this.sslSupported = sslSupported;
            return this;
        }

        public Builder userCacheRefreshInterval(int interval) {
            this.userCacheRefreshInterval = interval;
            return this;
        }

        public Builder sessionMonitorInterval(int interval) {
            this.sessionMonitorInterval = interval;
            return this;
        }

        public Builder setUserIPSync(boolean userIPSync) {
            this.userIPSync = userIPSync;
            return this;
        }

        public LdapConnectConfig build() {
            return new LdapConnectConfig(this);
        }
    }
}
