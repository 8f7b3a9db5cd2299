/*
 * Holds one event log record whose values are all set by the constructor, so a record cannot
 * change after it is built; only getters are exposed. Besides time and message, a record names its
 * area, severity, a name and a state, and counts failed and successful devices.
 */
package com.hp.mvisor.misc.eventlog;

import com.hp.api.Id;
import com.hp.api.Transportable;

/** An immutable event log record. */
public class EventLogDTO implements Transportable<EventLogDTO, Long> {
    private final Id<EventLogDTO, Long> id;
    /**
     * Boxed Long, so an absent time can be passed as null, unlike the two int counts.
     */
    private final Long time;
    private final String message;
    private final EventLogSeverity level;
    private final EventLogArea area;
    private final String name;
    private final String state;
    /**
     * Primitive ints: both counts must be given and have no null state.
     */
    private final int failedDevCount;
    private final int successCount;

    public EventLogDTO(Id<EventLogDTO, Long> id, Long time, String message, EventLogSeverity level,
            EventLogArea area, String name, String state, int failedDevCount, int successCount) {
        this.id = id;
        this.time = time;
        this.message = message;
        this.level = level;
        this.area = area;
        this.name = name;
        this.state = state;
        this.failedDevCount = failedDevCount;
        this.successCount = successCount;
    }

    @Override
    public Id<EventLogDTO, Long> getId() {
        return id;
    }

    public Long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public EventLogSeverity getLevel() {
        return level;
    }

    public EventLogArea getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public int getFailedDevCount() {
        return failedDevCount;
    }

    public int getSuccessCount() {
        return successCount;
    }
}
