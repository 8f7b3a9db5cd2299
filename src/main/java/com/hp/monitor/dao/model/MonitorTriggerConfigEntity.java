/*
 * Persists one trigger definition as a large text value, linked many-to-one to the monitor session
 * configuration it belongs to. Accessors expose that link as getMonitorConfigEntity and
 * setMonitorConfigEntity.
 */
package com.hp.monitor.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Trigger definition attached to a monitor session. */
@Entity
@Table(name = "mv_monitor_trigger_config")
public class MonitorTriggerConfigEntity implements Storable<Long> {
    /**
     * Assigned by a database identity column, so it stays null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Stored as a large object, so the trigger text is not held to a normal string column length.
     */
    @Lob
    private String triggerConfig;
    /**
     * Although named uid, this holds the whole owning MonitorConfigEntity. Renaming the field
     * changes its default join column name.
     */
    @ManyToOne
    private MonitorConfigEntity uid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTriggerConfig() {
        return triggerConfig;
    }

    public void setTriggerConfig(String triggerConfig) {
        this.triggerConfig = triggerConfig;
    }

    public MonitorConfigEntity getMonitorConfigEntity() {
        return uid;
    }

    public void setMonitorConfigEntity(MonitorConfigEntity uid) {
        this.uid = uid;
    }
}
