/*
 * Collects optional conditions for selecting event log records: on the time, both as an interval
 * and as a comparison, on area, on severity and on message text. Each condition starts null and is
 * set independently through its own setter. The class neither combines nor checks the conditions;
 * it only holds them for whatever query reads the filter.
 */
package com.hp.mvisor.misc.eventlog;

import com.hp.util.filter.ComparableCondition;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.filter.IntervalCondition;

/** Conditions for selecting event log records. */
public class EventLogFilter {
    /**
     * Two conditions may target the time, this interval and the comparable one below; both are
     * typed on Long and can be set together.
     */
    private IntervalCondition<Long> timestampCondition;
    private ComparableCondition<Long> eventTimeComparableCondition;
    /**
     * Area and severity conditions are typed on their enums, so only the declared constants can be
     * compared.
     */
    private EqualityCondition<EventLogArea> eventLogAreaEqualityCondition;
    private EqualityCondition<EventLogSeverity> eventLogSeverityEqualityCondition;
    private EqualityCondition<String> eventMsgEqualityCondition;

    public IntervalCondition<Long> getTimestampCondition() {
        return timestampCondition;
    }

    public void setTimestampCondition(IntervalCondition<Long> timestampCondition) {
        this.timestampCondition = timestampCondition;
    }

    public ComparableCondition<Long> getEventTimeComparableCondition() {
        return eventTimeComparableCondition;
    }

    public void setEventTimeComparableCondition(ComparableCondition<Long> eventTimeComparableCondition) {
        this.eventTimeComparableCondition = eventTimeComparableCondition;
    }

    public EqualityCondition<EventLogArea> getEventLogAreaEqualityCondition() {
        return eventLogAreaEqualityCondition;
    }

    public void setEventLogAreaEqualityCondition(EqualityCondition<EventLogArea> eventLogAreaEqualityCondition) {
        this.eventLogAreaEqualityCondition = eventLogAreaEqualityCondition;
    }

    public EqualityCondition<EventLogSeverity> getEventLogSeverityEqualityCondition() {
        return eventLogSeverityEqualityCondition;
    }

    public void setEventLogSeverityEqualityCondition(EqualityCondition<EventLogSeverity> eventLogSeverityEqualityCondition) {
        this.eventLogSeverityEqualityCondition = eventLogSeverityEqualityCondition;
    }

    public EqualityCondition<String> getEventMsgEqualityCondition() {
        return eventMsgEqualityCondition;
    }

    public void setEventMsgEqualityCondition(EqualityCondition<String> eventMsgEqualityCondition) {
        this.eventMsgEqualityCondition = eventMsgEqualityCondition;
    }
}
