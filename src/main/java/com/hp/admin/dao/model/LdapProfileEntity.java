/*
 * Maps one LDAP server profile row in mv_ldapprofile: connection address, port, credentials, mode
 * flags and two interval settings. Values go in and out unchanged through plain accessors; JPA
 * reads the fields directly, and the database assigns id on insert.
 */
package com.hp.admin.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** LDAP server profile. */
@Entity
@Table(name = "mv_ldapprofile")
public class LdapProfileEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * LdapProfileFilter's profile name condition refers to this value.
     */
    private String profileName;
    private String authmode;
    private String userName;
    private String ipAddress;
    private String domain;
    private String password;
    /**
     * Primitive int, so a new profile holds port 0 until setPort is called.
     */
    private int port;
    /**
     * Set through setState but read through isConnected; both refer to this one field, whose
     * column under default naming is state.
     */
    private boolean state;
    private boolean sslSupported;
    /**
     * No unit is set by this class; the value is stored as given and starts at 0, as does
     * monitorinterval.
     */
    private int userRefreshInterval;
    private int monitorinterval;
    /**
     * Starts false, as do sslSupported and state, since no constructor or initializer sets them.
     */
    private boolean userIPSync;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getAuthmode() {
        return authmode;
    }

    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Returns the stored state flag; it reports whatever was last set or loaded, with no check
     * against the server.
     */
    public boolean isConnected() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isSslSupported() {
        return sslSupported;
    }

    public void setSslSupported(boolean sslSupported) {
        this.sslSupported = sslSupported;
    }

    public int getUserRefreshInterval() {
        return userRefreshInterval;
    }

    public void setUserRefreshInterval(int userRefreshInterval) {
        this.userRefreshInterval = userRefreshInterval;
    }

    public int getMonitorinterval() {
        return monitorinterval;
    }

    public void setMonitorinterval(int monitorinterval) {
        this.monitorinterval = monitorinterval;
    }

    public boolean isUserIPSync() {
        return userIPSync;
    }

    public void setUserIPSync(boolean userIPSync) {
        this.userIPSync = userIPSync;
    }
}
