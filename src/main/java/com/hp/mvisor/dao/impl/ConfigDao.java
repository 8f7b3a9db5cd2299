/*
 * Maps configuration records between ConfigEntity and ConfigDTO for AbstractDao, carrying only a
 * type and a content value in each direction. Queries can be narrowed by an equality condition on
 * the type column, and no sort key maps to an attribute.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.ConfigEntity;
import com.hp.admin.dao.model.ConfigEntity_;
import com.hp.admin.dao.model.ConfigFilter;
import com.hp.admin.dao.model.ConfigSortKey;
import com.hp.api.Id;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.admin.ConfigDTO;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

public class ConfigDao extends AbstractDao<Long, ConfigEntity, ConfigDTO, ConfigFilter, ConfigSortKey> {
    private static final Logger log = MvisorLog.MONITOR.getLogger();
    /**
     * Protected, so instances can only be created from this package or from a subclass.
     */
    protected ConfigDao() {
        super(ConfigEntity.class);
    }

    @Override
    protected void conform(ConfigEntity target, ConfigDTO source) {
        target.setType(source.type());
        target.setContent(source.content());
    }


    @Override
    protected ConfigEntity createStorableInstance(ConfigDTO transportable) {
        // Built empty and filled afterwards; no id is set here, and doConvert takes the id from
        // the entity's getId.
        ConfigEntity ce = new ConfigEntity();
        ce.setType(transportable.type());
        ce.setContent(transportable.content());
        return ce;
    }

    @Override
    protected ConfigDTO doConvert(ConfigEntity source) {
        Id<ConfigDTO,Long> id = Id.valueOf(source.getId());
        ConfigDTO dto = new ConfigDTO(id);
        dto.type(source.getType());
        dto.content(source.getContent());
        return dto;
    }


    @Override
    protected Predicate getQueryPredicate(ConfigFilter config, CriteriaBuilder cb, Root<ConfigEntity> root) {
        Predicate predicate = null;
        Predicate typePredicate = null;

        if (config!=null) {
            // The condition is fetched again below; logging it first records the filter value even
            // when it is null.
            log.debug("ConfigDAO: getQueryPredicate getConfigTypeCondition = {},",
                    config.getConfigTypeCondition());
            QueryPredicateGenerator<ConfigEntity> predicateGenerator = getQueryPredicateGenerator();

            EqualityCondition<String> typeCondition = config.getConfigTypeCondition();
            // Without a type condition, typePredicate stays null and is still handed to and, so
            // the generator receives a single null argument.
            if (typeCondition!=null) {
                typePredicate = predicateGenerator.getPredicate(typeCondition, ConfigEntity_.type, cb, root);
            }

            predicate = predicateGenerator.and(cb,typePredicate);
        }
        return predicate;

    }

    @Override
    protected SingularAttribute<? super ConfigEntity, ?> getSingularAttribute(ConfigSortKey sortAttribute) {
        // Every sort key gives null, so no ConfigSortKey value selects an attribute.
        return null;
    }
}
