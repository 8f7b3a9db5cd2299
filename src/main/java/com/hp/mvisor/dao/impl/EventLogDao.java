/*
 * Maps event log records between EventLogEntity and EventLogDTO for AbstractDao, and turns an
 * EventLogFilter into a query predicate. Each record carries time, severity level, message, area,
 * name, state and the failed and success device counts. Each of five optional filter conditions
 * becomes a predicate only when present, and the results are joined with and. Two of them, the
 * timestamp interval and the comparable event time, both apply to the time column. Sorting maps to
 * no attribute.
 */
package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.eventlog.dao.model.EventLogEntity;
import com.hp.eventlog.dao.model.EventLogEntity_;
import com.hp.mvisor.misc.eventlog.EventLogArea;
import com.hp.mvisor.misc.eventlog.EventLogDTO;
import com.hp.mvisor.misc.eventlog.EventLogFilter;
import com.hp.mvisor.misc.eventlog.EventLogSeverity;
import com.hp.mvisor.misc.eventlog.EventLogSortKey;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.ComparableCondition;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.filter.IntervalCondition;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

public class EventLogDao extends AbstractDao<Long, EventLogEntity, EventLogDTO, EventLogFilter,EventLogSortKey>{

    /**
     * EventLogDao Constructor
     */
    public EventLogDao() {
        super(EventLogEntity.class);
    }

    @Override
    protected void conform(EventLogEntity target, EventLogDTO source) {
        // Unlike createStorableInstance, conform also writes the id, so source must hold a
        // non-null Id.
        target.setId(source.getId().getValue());
        target.setTime(source.getTime());
        target.setLevel(source.getLevel());
        target.setMessage(source.getMessage());
        target.setArea(source.getArea());
        target.setName(source.getName());
        target.setState(source.getState());
        target.setFailedDevCount(source.getFailedDevCount());
        target.setSuccesscount(source.getSuccessCount());
    }

    @Override
    protected EventLogEntity createStorableInstance(EventLogDTO eventlog) {
        // No id is set on a new entity; doConvert later builds the DTO id from getId.
        EventLogEntity entity = new EventLogEntity();
        entity.setTime(eventlog.getTime());
        entity.setLevel(eventlog.getLevel());
        entity.setMessage(eventlog.getMessage());
        entity.setArea(eventlog.getArea());
        entity.setState(eventlog.getState());
        entity.setName(eventlog.getName());
        entity.setFailedDevCount(eventlog.getFailedDevCount());
        entity.setSuccesscount(eventlog.getSuccessCount());
        return entity;


    }

    @Override
    protected EventLogDTO doConvert(EventLogEntity source) {
        Id<EventLogDTO, Long> id = Id.valueOf(source.getId());
        // The constructor order is id, time, message, level, area, name, state, failed count,
        // success count; here level comes after message, unlike the setter order in conform.
        EventLogDTO target = new EventLogDTO(id, source.getTime(), source.getMessage(),
                source.getLevel(), source.getArea(), source.getName(),source.getState(), source.getFailedDevCount(), source.getSuccesscount());

        return target;
    }

    @Override
    protected Predicate getQueryPredicate(EventLogFilter filter, CriteriaBuilder builder, Root<EventLogEntity> root) {
        Predicate predicate = null;
        Predicate timestampPredicate = null;
        Predicate eventLogAreaPredicate = null;
        Predicate eventLogSeverityPredicate = null;
        Predicate eventLogTimePredicate = null;
        Predicate eventLogMsgPredicate = null;

        if (filter != null) {

            QueryPredicateGenerator<EventLogEntity> predicateGenerator = getQueryPredicateGenerator();

            // Each condition below is optional and is left as a null predicate when absent.
            IntervalCondition<Long> timestampCondition = filter.getTimestampCondition();

            if (timestampCondition != null) {
                // The interval and comparable time conditions both target EventLogEntity_.time,
                // and when both are given a row must pass each. For example, an interval from 1000
                // to 2000 together with a greater-than-1500 condition keeps only times above 1500
                // that are also inside the interval.
                timestampPredicate = predicateGenerator.getPredicate(
                        timestampCondition, EventLogEntity_.time,
                        builder, root);
            }

            EqualityCondition<EventLogArea> eventLogAreaCondition = filter.getEventLogAreaEqualityCondition();

            if (eventLogAreaCondition != null) {
                eventLogAreaPredicate = predicateGenerator.getPredicate(
                        eventLogAreaCondition, EventLogEntity_.area,
                        builder, root);
            }

            EqualityCondition<EventLogSeverity> eventLogSeverityCondition = filter.getEventLogSeverityEqualityCondition();

            if (eventLogSeverityCondition != null) {
                // Severity is matched against the entity's level column.
                eventLogSeverityPredicate = predicateGenerator.getPredicate(
                        eventLogSeverityCondition, EventLogEntity_.level,
                        builder, root);
            }

            ComparableCondition<Long> eventLogTimeCondition = filter.getEventTimeComparableCondition();
            if (eventLogTimeCondition != null) {
                eventLogTimePredicate = predicateGenerator.getPredicate(
                        eventLogTimeCondition, EventLogEntity_.time,
                        builder, root);
            }

            EqualityCondition<String> eventLogMsgCondition = filter.getEventMsgEqualityCondition();
            if (eventLogMsgCondition != null) {
                // The message condition is applied to the message column through an
                // EqualityCondition, whose mode decides the comparison.
                eventLogMsgPredicate = predicateGenerator.getPredicate(
                        eventLogMsgCondition, EventLogEntity_.message,
                        builder, root);
            }

            // All five predicates are passed in a fixed order, including nulls for absent
            // conditions; a null filter skips this step and returns null.
            predicate = predicateGenerator.and(builder, timestampPredicate, eventLogAreaPredicate, eventLogSeverityPredicate,
                    eventLogTimePredicate, eventLogMsgPredicate);


        }
        return predicate;
    }

    @Override
    protected SingularAttribute<? super EventLogEntity, ?> getSingularAttribute(EventLogSortKey eventLogSortKey) {
        // No EventLogSortKey maps to an attribute; null is returned for each.
        return null;
    }
}
