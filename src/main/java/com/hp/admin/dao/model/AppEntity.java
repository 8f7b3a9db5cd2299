/*
 * Maps one application row in mv_application: a name, IP and network protocol text, a port and a
 * default flag. JPA reads the fields directly because @Id sits on a field, and the database
 * assigns id.
 */
package com.hp.admin.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Application known to the monitor. */
@Entity
@Table(name = "mv_application")
public class AppEntity implements Storable<Long> {
    /**
     * IDENTITY leaves id null on a new entity until the insert runs and the column supplies it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Exposed as getName and setName; AppFilter's name condition and AppSortKey.NAME refer to this
     * value.
     */
    private String appName;
    private String ipProto;
    private String nwProto;
    /**
     * Integer, so an unset port stays null rather than 0.
     */
    private Integer port;
    private boolean isDefault;

    public AppEntity() {
    }

    /**
     * Sets only the name; isDefault stays false until setIsDefault(true) is called.
     */
    public AppEntity(String name) {
        appName = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return appName;
    }

    public void setName(String appName) {
        this.appName = appName;
    }

    public String getIpProto() {
        return ipProto;
    }

    public void setIpProto(String ipProto) {
        this.ipProto = ipProto;
    }

    public String getNwProto() {
        return nwProto;
    }

    public void setNwProto(String nwProto) {
        this.nwProto = nwProto;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
