/*
 * Maps one event log record in mv_eventlog: a time value, a severity and an area, message text, a
 * name and a state, and two counters. Accessors copy values unchanged, and the database assigns
 * id.
 */
package com.hp.eventlog.dao.model;

import com.hp.mvisor.misc.eventlog.EventLogArea;
import com.hp.mvisor.misc.eventlog.EventLogSeverity;
import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Event log record. */
@Entity
@Table(name = "mv_eventlog")
public class EventLogEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Wrapper Long, so a record with no time set stores null; this class sets no unit for it.
     */
    private Long time;
    /**
     * Stored as the constant's name, so renaming an EventLogSeverity constant leaves existing rows
     * unreadable while reordering constants does not matter; the same holds for area below.
     */
    @Enumerated(EnumType.STRING)
    private EventLogSeverity level;
    @Enumerated(EnumType.STRING)
    private EventLogArea area;
    private String message;
    /**
     * Name and state are free text with no check in this class.
     */
    private String name;
    private String state;
    /**
     * Primitive counters start at 0 and cannot be null, unlike time.
     */
    private int failedDevCount;
    private int successcount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public EventLogSeverity getLevel() {
        return level;
    }

    public void setLevel(EventLogSeverity level) {
        this.level = level;
    }

    public EventLogArea getArea() {
        return area;
    }

    public void setArea(EventLogArea area) {
        this.area = area;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getFailedDevCount() {
        return failedDevCount;
    }

    public void setFailedDevCount(int failedDevCount) {
        this.failedDevCount = failedDevCount;
    }

    public int getSuccesscount() {
        return successcount;
    }

    public void setSuccesscount(int successcount) {
        this.successcount = successcount;
    }
}
