/*
 * Maps an endpoint row in mv_endpoint: address, MAC, operating system, vendor, type and VLAN as
 * text, plus a link to the owning user row. The database assigns id and JPA's default constructor
 * is used.
 */
package com.hp.endpoint.dao.model;

import com.hp.admin.dao.model.UserEntity;
import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Endpoint device seen on the network. */
@Entity
@Table(name = "mv_endpoint")
public class EndpointEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String ip;
    private String mac;
    private String osname;
    private String osver;
    private String vendor;
    private String type;
    /**
     * Held as text, so a VLAN number is stored as a string.
     */
    private String vlan;
    /**
     * Many endpoints may point at one UserEntity; JPA stores this as a foreign key column and, by
     * its default for many-to-one, loads the user with the endpoint.
     */
    @ManyToOne
    private UserEntity user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOsname() {
        return osname;
    }

    public void setOsname(String osname) {
        this.osname = osname;
    }

    public String getOsver() {
        return osver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVlan() {
        return vlan;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     * Accepts null, leaving the endpoint with no owner; the user must already be persistent or
     * saved in the same unit of work, since no cascade is declared.
     */
    public void setUser(UserEntity user) {
        this.user = user;
    }
}
