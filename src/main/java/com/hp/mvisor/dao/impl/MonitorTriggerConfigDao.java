/*
 * Persists monitor triggers keyed by a Long id, each pairing a raw trigger configuration with the
 * monitor config it belongs to. createStorableInstance and conform both store the raw config and a
 * MonitorConfigEntity built by extractMonitorConfig. doConvert rebuilds the trigger through
 * doConvertMonitorConfig. Only the scalar columns of the monitor config travel through this
 * mapping, and the filter supports a single session-id equality condition.
 */
package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.monitor.dao.model.MonitorConfigEntity;
import com.hp.monitor.dao.model.MonitorTriggerConfigEntity;
import com.hp.monitor.dao.model.MonitorTriggerConfigEntity_;
import com.hp.monitor.dao.model.MonitorTriggerConfigFilter;
import com.hp.mvisor.common.config.MonitorMode;
import com.hp.mvisor.common.config.MonitorState;
import com.hp.mvisor.common.config.Scope;
import com.hp.mvisor.misc.config.DefaultMonitorConfig;
import com.hp.mvisor.misc.config.DefaultMonitorTrigger;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;

import java.util.UUID;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

/**
 * concrete MonitorTriggerConfigDao class. Performs CRUD operation on
 * MonitorTriggerConfigEntity Instance.
 * 
 * @see AbstractDao
 * @see MonitorTriggerConfigEntity
 */
public class MonitorTriggerConfigDao extends AbstractDao<Long, MonitorTriggerConfigEntity, DefaultMonitorTrigger, MonitorTriggerConfigFilter, Void> {

	public MonitorTriggerConfigDao() {
		super(MonitorTriggerConfigEntity.class);
	}

	/**
	 * A new MonitorConfigEntity is built from the trigger's monitor config each time instead of
	 * being looked up. trigger.monitorConfig() must therefore be non-null.
	 */
	@Override
	protected MonitorTriggerConfigEntity createStorableInstance(DefaultMonitorTrigger trigger) {
		
		MonitorTriggerConfigEntity entity = new MonitorTriggerConfigEntity();
		entity.setTriggerConfig(trigger.rawConfig());
		entity.setMonitorConfigEntity(extractMonitorConfig(trigger));
		
		return entity;
	}

	@Override
	protected DefaultMonitorTrigger doConvert(MonitorTriggerConfigEntity entity) {

		// The trigger id comes from the row's Long id, while the nested monitor config gets its
		// own id from the associated entity.
		DefaultMonitorTrigger trigger = new DefaultMonitorTrigger(Id.valueOf(entity.getId()));
		trigger.rawConfig(entity.getTriggerConfig());
		trigger.monitorConfig(doConvertMonitorConfig(entity));
		return trigger;
		
	}

	@Override
	protected void conform(MonitorTriggerConfigEntity target, DefaultMonitorTrigger source) {
		
		target.setTriggerConfig(source.rawConfig());
        // Replaces the association with a new entity object rather than updating the one already
        // attached to target.
        target.setMonitorConfigEntity(extractMonitorConfig(source));
		
	}

	/**
	 * A null filter returns null. Otherwise the session-id condition, if present, becomes an
	 * equality predicate on the trigger entity's uid attribute and is passed through and(), as in
	 * MonitorConfigDao.
	 */
	@Override
	protected Predicate getQueryPredicate(MonitorTriggerConfigFilter filter, CriteriaBuilder cb, Root<MonitorTriggerConfigEntity> root) {
		
		 Predicate predicate = null;
	     Predicate sessionIdPredicate = null;		
	     
		 if(filter != null){

	            QueryPredicateGenerator<MonitorTriggerConfigEntity> predicateGenerator = getQueryPredicateGenerator();
	            
	            EqualityCondition<MonitorConfigEntity> sessionIdEqCondition = filter.getSessionIdEqCondition();
	            if(sessionIdEqCondition != null){
	            	sessionIdPredicate = predicateGenerator.getPredicate(sessionIdEqCondition, MonitorTriggerConfigEntity_.uid, cb, root);
	            }
	            
	            predicate = predicateGenerator.and(cb,sessionIdPredicate);
		 }
		
		return predicate;
	}

	/**
	 * The key type is Void, so there is no attribute to return and the result is always null.
	 */
	@Override
	protected SingularAttribute<? super MonitorTriggerConfigEntity, ?> getSingularAttribute(Void key) {
		return null;
	}

	  /**
	   * Copies only the scalar columns of the monitor config. App, operator, agent and destination
	   * are not set, so the returned entity has them null.
	   */
	  private MonitorConfigEntity extractMonitorConfig(DefaultMonitorTrigger trigger) {

	      MonitorConfigEntity tce = new MonitorConfigEntity();

	      // The UUID is stored in string form, as MonitorConfigDao does for the same column.
	      tce.setUid(trigger.monitorConfig().getId().getValue().toString());
	      tce.setConfigName(trigger.monitorConfig().name());
	      tce.setMode(trigger.monitorConfig().mode().toString());
	      tce.setResourceName(trigger.monitorConfig().tapSink().sinkFile());
	      tce.setSrcUdpPort(trigger.monitorConfig().tapSink().tapSrcUdpPort().toInt());
	      tce.setCaptureLevel(trigger.monitorConfig().captureLevel());
	      tce.setGroupScope(trigger.monitorConfig().groupScope() != null ? trigger.monitorConfig().groupScope().name() : null);
	      tce.setGroupName(trigger.monitorConfig().groupName());
	      tce.setState(trigger.monitorConfig().getState().name());
	      tce.setLastRun(trigger.monitorConfig().getLastRun());
	      tce.setTotalRun(trigger.monitorConfig().getTotalRun());
	      tce.setNextRun(trigger.monitorConfig().getNextRun());
	      tce.setSessionType(trigger.monitorConfig().getSessionType());
	      tce.setReverseFlow(trigger.monitorConfig().isReverseFlow());
	      tce.setSessionCreated(trigger.monitorConfig().getSessionCreated());
	      return tce;
	 }
	  
	  /**
	   * Reads back the same scalars that extractMonitorConfig writes, except resource name and
	   * source UDP port. The returned config therefore has no tap sink, app, operator or
	   * destination. The associated monitor config entity must be non-null.
	   */
	  private DefaultMonitorConfig doConvertMonitorConfig(MonitorTriggerConfigEntity entity) {
			
			Id<DefaultMonitorConfig, UUID> id = Id.valueOf(entity.getMonitorConfigEntity().getId());
			DefaultMonitorConfig config = new DefaultMonitorConfig(id);
			config.setConfigName(entity.getMonitorConfigEntity().getConfigName());
		    config.setMode(MonitorMode.valueOf(entity.getMonitorConfigEntity().getMode()));
		    config.setCapturelevel(entity.getMonitorConfigEntity().getCaptureLevel());
		    // A null or empty group scope leaves the field unset, which avoids calling
		    // Scope.valueOf on an empty name.
		    if (entity.getMonitorConfigEntity().getGroupScope() != null && !entity.getMonitorConfigEntity().getGroupScope().equals("")) {
		    	config.setGroupScope(Scope.valueOf(entity.getMonitorConfigEntity().getGroupScope()));
		    }
		    config.setGroupName(entity.getMonitorConfigEntity().getGroupName());
		    // State has no such guard, so a null or unknown name makes valueOf throw.
		    config.setState(MonitorState.valueOf(entity.getMonitorConfigEntity().getState()));
		    config.setLastRun(entity.getMonitorConfigEntity().getLastRun());
			config.setTotalRun(entity.getMonitorConfigEntity().getTotalRun());
			config.setNextRun(entity.getMonitorConfigEntity().getNextRun());
			config.setSessionType(entity.getMonitorConfigEntity().getSessionType());
			config.setReverseFlow(entity.getMonitorConfigEntity().isReverseFlow());
			config.setSessionCreated(entity.getMonitorConfigEntity().getSessionCreated());
			return config;
		}


}
