/*
 * Translates agents between the persisted AgentEntity and the DefaultAgent transport object for
 * the generic AbstractDao, and builds its filter predicate. All three mapping methods carry the
 * same seven values: name, IP, managed flag, status, thresholds, username and password. A new
 * field has to be added to each of them to survive a save and reload. Filtering looks only at the
 * agent IP condition, and sort keys map to no attribute.
 */
package com.hp.mvisor.dao.impl;

import com.hp.agent.dao.model.AgentEntity;
import com.hp.agent.dao.model.AgentEntity_;
import com.hp.agent.dao.model.AgentFilter;
import com.hp.agent.dao.model.AgentSortKey;
import com.hp.api.Id;
import com.hp.mvisor.misc.agent.DefaultAgent;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

public class AgentDao extends AbstractDao<Long, AgentEntity, DefaultAgent, AgentFilter, AgentSortKey> {

    /**
     * AgentDao Constructor
     */
    public AgentDao() {
        super(AgentEntity.class);
    }

    /**
     * create storage instance with DTO from incoming transportable (DefaultAgent)
     *
     * @param agent Transportable for Agent
     * @return a storage instance corresponding to the transportable(Agent) supplied
     */
    @Override
    protected AgentEntity createStorableInstance(DefaultAgent agent) {
        String name = agent.name();
        // The name goes through the constructor here, whereas conform sets it on an existing
        // entity with setAgentName.
        AgentEntity entity = new AgentEntity(name);
        entity.setAgentIp(agent.ip());
        entity.setAgentFlag(agent.managed());
        entity.setAgentStatus(agent.status());

        entity.setAgentThreshold(agent.thresholds());
        entity.setUsername(agent.username());
        entity.setPassword(agent.password());
        return entity;
    }

    /**
     * Database entity to REST layer DefaultAgent conversion
     * @param source The source AgentEntity
     * @return DefaultAgent converted instance corresponding
     */
    @Override
    protected DefaultAgent doConvert(AgentEntity source) {
        // The transport id is built from the entity's own Long key, so a converted agent can be
        // looked up again by that value.
        Id<DefaultAgent,Long> id = Id.valueOf(source.getId());
        DefaultAgent agent = new DefaultAgent(id);
        agent.setAgntName(source.getAgentName());
        agent.setAgntIp(source.getAgentIp());
        agent.setAgntFlag(source.getAgentFlag());
        agent.setAgntStatus(source.getAgentStatus());
        agent.setAgntThresh(source.getAgentThreshold());
        agent.setUsername(source.getUsername());
        agent.setPassword(source.getPassword());
        return agent;
    }

    @Override
    protected void conform(AgentEntity target, DefaultAgent source) {
        // Copies each mapped value from source onto the existing entity, without comparing it to
        // what is already stored.
        target.setAgentName(source.name());
        target.setAgentIp(source.ip());
        target.setAgentFlag(source.managed());
        target.setAgentStatus(source.status());
        target.setAgentThreshold(source.thresholds());
        target.setUsername(source.username());
        target.setPassword(source.password());
    }

    @Override
    protected Predicate getQueryPredicate(AgentFilter agent, CriteriaBuilder cb, Root<AgentEntity> root) {
        Predicate predicate = null;

        if (agent != null) {
            QueryPredicateGenerator<AgentEntity> predicateGenerator = getQueryPredicateGenerator();

            Predicate agentIpPredicate = predicateGenerator.getPredicate(
                    agent.getAgentIpCondition(), AgentEntity_.ipAddress,
                    cb, root);

            // The and call receives just the IP predicate; when agent is null, no generator is
            // used and the method returns null.
            predicate = predicateGenerator.and(cb, agentIpPredicate);
        }

        return predicate;
    }

    @Override
    protected SingularAttribute<? super AgentEntity, ?> getSingularAttribute(
            AgentSortKey sortAttribute) {
        // Returns null for every sort key, so no AgentSortKey selects an entity attribute.
        return null;
    }

}
