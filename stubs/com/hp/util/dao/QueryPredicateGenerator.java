package com.hp.util.dao;

import com.hp.util.filter.ComparableCondition;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.filter.IntervalCondition;
import com.hp.util.filter.StringCondition;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

/**
 * Stand-in for the data-access library's predicate generator: turns a filter's conditions on the
 * attributes of P into JPA predicates. A null condition gives a null predicate: no condition.
 */
public class QueryPredicateGenerator<P> {

    public <X> Predicate getPredicate(EqualityCondition<X> condition, SingularAttribute<? super P, X> attribute,
            CriteriaBuilder builder, Root<P> root) {
        if (condition == null) {
            return null;
        }
        Path<X> path = root.get(attribute);
        return condition.getMode() == EqualityCondition.Mode.UNEQUAL
                ? builder.notEqual(path, condition.getValue())
                : builder.equal(path, condition.getValue());
    }

    public <X extends Comparable<? super X>> Predicate getPredicate(ComparableCondition<X> condition,
            SingularAttribute<? super P, X> attribute, CriteriaBuilder builder, Root<P> root) {
        if (condition == null) {
            return null;
        }
        Path<X> path = root.get(attribute);
        X value = condition.getValue();
        switch (condition.getMode()) {
        case LESS_THAN:
            return builder.lessThan(path, value);
        case LESS_THAN_OR_EQUAL_TO:
            return builder.lessThanOrEqualTo(path, value);
        case GREATER_THAN_OR_EQUAL_TO:
            return builder.greaterThanOrEqualTo(path, value);
        case GREATER_THAN:
            return builder.greaterThan(path, value);
        default:
            return builder.equal(path, value);
        }
    }

    public <X extends Comparable<? super X>> Predicate getPredicate(IntervalCondition<X> condition,
            SingularAttribute<? super P, X> attribute, CriteriaBuilder builder, Root<P> root) {
        if (condition == null) {
            return null;
        }
        Predicate inside = builder.between(root.get(attribute), condition.getFrom(), condition.getTo());
        return condition.getMode() == IntervalCondition.Mode.NOT_IN ? builder.not(inside) : inside;
    }

    public Predicate getPredicate(StringCondition condition, SingularAttribute<? super P, String> attribute,
            CriteriaBuilder builder, Root<P> root) {
        if (condition == null) {
            return null;
        }
        Path<String> path = root.get(attribute);
        String literal = condition.getValue().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        switch (condition.getMode()) {
        case STARTS_WITH:
            return builder.like(path, literal + "%", '\\');
        case CONTAINS:
            return builder.like(path, "%" + literal + "%", '\\');
        default:
            return builder.equal(path, condition.getValue());
        }
    }

    /** All the given predicates together; null ones are skipped, and none at all gives null. */
    public Predicate and(CriteriaBuilder builder, Predicate... predicates) {
        List<Predicate> present = new ArrayList<Predicate>();
        for (Predicate predicate : predicates) {
            if (predicate != null) {
                present.add(predicate);
            }
        }
        if (present.isEmpty()) {
            return null;
        }
        return present.size() == 1 ? present.get(0) : builder.and(present.toArray(new Predicate[0]));
    }
}
