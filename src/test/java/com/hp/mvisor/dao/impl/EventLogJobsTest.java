/*
 * Drives event logs through the store: add, get and update by id, delete by id or by filter,
 * finding with each condition kind, and paged reads. add stores a log with no id and a fixed name,
 * state and counts, then returns the copy carrying the id the store assigned. find fills a fresh
 * EventLogFilter through the given consumer and returns the times that match. The expected lists
 * are in ascending time, which is also the order in which the logs are added.
 */
package com.hp.mvisor.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.api.Id;
import com.hp.mvisor.misc.eventlog.EventLogArea;
import com.hp.mvisor.misc.eventlog.EventLogDTO;
import com.hp.mvisor.misc.eventlog.EventLogFilter;
import com.hp.mvisor.misc.eventlog.EventLogSeverity;
import com.hp.util.Page;
import com.hp.util.PageRequest;
import com.hp.util.filter.ComparableCondition;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.filter.IntervalCondition;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

/** Event logs, and the condition kinds, counts and pages that finding them rests on. */
public class EventLogJobsTest extends StoreTestBase {

    @Test
    public void eventLogs() throws Exception {
        EventLogDTO started = add(100, "started", EventLogSeverity.INFO, EventLogArea.ADMIN);
        EventLogDTO slow = add(200, "slow", EventLogSeverity.WARNING, EventLogArea.MONITOR);
        add(300, "failed", EventLogSeverity.ERROR, EventLogArea.AGENT);

        // The name, state and counts read back are the fixed values that add passes: capture,
        // done, 1 and 4.
        EventLogDTO read = store.execute(queries.createGetEventLogQuery(started.getId()));
        assertEquals(Long.valueOf(100), read.getTime());
        assertEquals("started", read.getMessage());
        assertEquals(EventLogSeverity.INFO, read.getLevel());
        assertEquals(EventLogArea.ADMIN, read.getArea());
        assertEquals("capture", read.getName());
        assertEquals("done", read.getState());
        assertEquals(1, read.getFailedDevCount());
        assertEquals(4, read.getSuccessCount());

        // The update replaces the row from a new DTO carrying slow's id, changing the message, the
        // level and the success count together.
        store.execute(queries.createUpdateEventLogQuery(new EventLogDTO(slow.getId(), 200L, "recovered",
                EventLogSeverity.INFO, EventLogArea.MONITOR, "capture", "done", 0, 5)));
        read = store.execute(queries.createGetEventLogQuery(slow.getId()));
        assertEquals("recovered", read.getMessage());
        assertEquals(EventLogSeverity.INFO, read.getLevel());
        assertEquals(5, read.getSuccessCount());

        // The interval includes its upper bound, so 150 to 300 keeps 200 and 300, while LESS_THAN
        // 200 below drops 200 itself.
        assertEquals(List.of(200L, 300L), find(f -> f.setTimestampCondition(
                new IntervalCondition<Long>(150L, 300L, IntervalCondition.Mode.IN))));
        assertEquals(List.of(100L), find(f -> f.setEventTimeComparableCondition(
                new ComparableCondition<Long>(200L, ComparableCondition.Mode.LESS_THAN))));
        assertEquals(List.of(300L), find(f -> f.setEventLogAreaEqualityCondition(eq(EventLogArea.AGENT))));
        assertEquals(List.of(100L, 200L), find(f -> f.setEventLogSeverityEqualityCondition(eq(EventLogSeverity.INFO))));
        assertEquals(List.of(300L), find(f -> f.setEventMsgEqualityCondition(eq("failed"))));

        store.execute(queries.createDeleteEventLogQuery(started.getId()));
        // Getting a deleted id yields null rather than an exception.
        assertNull(store.execute(queries.createGetEventLogQuery(started.getId())));
        EventLogFilter agentLogs = new EventLogFilter();
        agentLogs.setEventLogAreaEqualityCondition(eq(EventLogArea.AGENT));
        // Deleting by filter returns how many rows it removed. Only the log at 300 is in AGENT, so
        // the result is 1, leaving the recovered log alone on the page.
        assertEquals(Long.valueOf(1), store.execute(queries.createDeleteEventLogQuery(agentLogs)));
        Page<EventLogDTO> page = store.execute(queries.createGetPageEventLogQuery(null, null, new PageRequest(0, 10)));
        assertEquals(1, page.getTotalRecordCount());
        assertEquals(List.of("recovered"), map(page.getData(), EventLogDTO::getMessage));
    }

    @Test
    public void notEqualOutsideARangeAndComparisonsAtTheBoundary() throws Exception {
        // Logs at 100 and 200 are ADMIN; those at 300 and 400 are AGENT.
        for (int time = 100; time <= 400; time += 100) {
            add(time, "m" + time, EventLogSeverity.INFO, time < 300 ? EventLogArea.ADMIN : EventLogArea.AGENT);
        }
        assertEquals(List.of(300L, 400L), find(f -> f.setEventLogAreaEqualityCondition(
                new EqualityCondition<EventLogArea>(EventLogArea.ADMIN, EqualityCondition.Mode.UNEQUAL))));
        // NOT_IN drops both 200 and 300, showing that the interval is closed at each end.
        assertEquals(List.of(100L, 400L), find(f -> f.setTimestampCondition(
                new IntervalCondition<Long>(200L, 300L, IntervalCondition.Mode.NOT_IN))));
        assertEquals(List.of(100L, 200L), find(f -> f.setEventTimeComparableCondition(
                new ComparableCondition<Long>(200L, ComparableCondition.Mode.LESS_THAN_OR_EQUAL_TO))));
        assertEquals(List.of(200L), find(f -> f.setEventTimeComparableCondition(
                new ComparableCondition<Long>(200L, ComparableCondition.Mode.EQUAL))));
        assertEquals(List.of(300L, 400L), find(f -> f.setEventTimeComparableCondition(
                new ComparableCondition<Long>(300L, ComparableCondition.Mode.GREATER_THAN_OR_EQUAL_TO))));
        assertEquals(List.of(400L), find(f -> f.setEventTimeComparableCondition(
                new ComparableCondition<Long>(300L, ComparableCondition.Mode.GREATER_THAN))));
    }

    @Test
    public void deleteByFilterCountsWhatItRemovedAndAPageHoldsItsSliceAndTheTotal() throws Exception {
        for (int time = 100; time <= 500; time += 100) {
            // Times divisible by 200, that is 200 and 400, are ERROR; 100, 300 and 500 are INFO.
            add(time, "m" + time, time % 200 == 0 ? EventLogSeverity.ERROR : EventLogSeverity.INFO, EventLogArea.ADMIN);
        }
        EventLogFilter info = new EventLogFilter();
        info.setEventLogSeverityEqualityCondition(eq(EventLogSeverity.INFO));
        // Page index 1 of size 2 is the second page. Of the three INFO logs at 100, 300 and 500,
        // it holds only 500, while the total still counts all three.
        Page<EventLogDTO> page = store.execute(queries.createGetPageEventLogQuery(info, null, new PageRequest(1, 2)));
        assertEquals(3, page.getTotalRecordCount());
        assertEquals(List.of(500L), map(page.getData(), EventLogDTO::getTime));
        // Unfiltered, the same request covers the third and fourth of the five logs, 300 and 400.
        page = store.execute(queries.createGetPageEventLogQuery(null, null, new PageRequest(1, 2)));
        assertEquals(5, page.getTotalRecordCount());
        assertEquals(List.of(300L, 400L), map(page.getData(), EventLogDTO::getTime));

        EventLogFilter errors = new EventLogFilter();
        errors.setEventLogSeverityEqualityCondition(eq(EventLogSeverity.ERROR));
        assertEquals(Long.valueOf(2), store.execute(queries.createDeleteEventLogQuery(errors)));
        // A consumer that sets nothing leaves the filter empty, and an empty filter matches every
        // remaining log.
        assertEquals(List.of(100L, 300L, 500L), find(f -> { }));
        // A delete that matches nothing returns 0, not null or a failure.
        assertEquals(Long.valueOf(0), store.execute(queries.createDeleteEventLogQuery(errors)));
    }

    private EventLogDTO add(long time, String message, EventLogSeverity level, EventLogArea area) throws Exception {
        // A null Id marks a new log; the returned DTO carries the id the store gave it, which the
        // get, update and delete calls use later.
        return store.execute(queries.createAddEventLogQuery(new EventLogDTO(Id.valueOf(null), time, message, level, area,
                "capture", "done", 1, 4)));
    }

    private List<Long> find(Consumer<EventLogFilter> condition) throws Exception {
        EventLogFilter filter = new EventLogFilter();
        condition.accept(filter);
        return map(store.execute(queries.createFindEventLogQuery(filter, null)), EventLogDTO::getTime);
    }
}
