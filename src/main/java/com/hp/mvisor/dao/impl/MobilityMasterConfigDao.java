/*
 * Maps mobility master configuration between its JPA entity and its DTO by overriding the
 * AbstractDao hooks. createStorableInstance and conform write a DTO into an entity, doConvert
 * reads an entity back, and getQueryPredicate turns a filter into a criteria predicate. Whether
 * the master IP is present decides which other columns the writers fill. The writers encode some
 * absent values as "" and a missing cluster flag as "false", and doConvert decodes "" back to
 * null, so writers and reader must change together.
 */
package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.monitor.dao.model.MobilityMasterConfigEntity;
import com.hp.monitor.dao.model.MobilityMasterConfigEntity_;
import com.hp.monitor.dao.model.MobilityMasterConfigFilter;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.config.MobilityMasterConfigDTO;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.ip.IpAddress;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

/**
 * Keyed by Long ids; the Void attribute type argument means getSingularAttribute gets no real
 * argument and returns null.
 */
public class MobilityMasterConfigDao
        extends AbstractDao<Long, MobilityMasterConfigEntity, MobilityMasterConfigDTO, MobilityMasterConfigFilter, Void> {
	/** The logger. */
    private static final Logger log = MvisorLog.MONITOR.getLogger();

    /**
     * Hands the entity class to AbstractDao and logs the creation at info level on the monitor
     * logger.
     */
    public MobilityMasterConfigDao() {
        super(MobilityMasterConfigEntity.class);
        log.info("created instance MobilityMasterConfigDao");
    }

	/**
	 * The master IP acts as the switch. With it, username, password, config path and cluster name
	 * are copied. Without it, IP, username and password are blanked to "", while config path and
	 * cluster name keep whatever the entity already held.
	 */
	@Override
	protected void conform(MobilityMasterConfigEntity target, MobilityMasterConfigDTO source) {
		if(source.getMmIp() != null){
			target.setMmIp(source.getMmIp().toString());
			target.setMasterUname(source.getMmUname());
			target.setMasterPswd(source.getMmPswd());
			// A null config path leaves the stored one unchanged, whereas a null cluster name is
			// overwritten with "".
			if(source.getConfigPath() != null){target.setConfigPath(source.getConfigPath());}
			if(source.getClusterName() != null){target.setClusterName(source.getClusterName());}
			else{target.setClusterName("");}
			
		}
		else{
			target.setMmIp("");
			target.setMasterUname("");
			target.setMasterPswd("");
		}
        // The cluster flag is written on both branches; a null flag becomes "false", so doConvert
        // then yields Boolean false rather than null.
        if(source.getIsCluster() != null){target.setIsCluster(source.getIsCluster().toString());}else{target.setIsCluster("false");}
	}
	
	@Override
	protected MobilityMasterConfigEntity createStorableInstance(MobilityMasterConfigDTO source) {
		// Same mapping as conform, applied to a new entity; a change to one must be made to the
		// other.
		MobilityMasterConfigEntity target = new MobilityMasterConfigEntity();
        
        if(source.getMmIp() != null){
			target.setMmIp(source.getMmIp().toString());
			target.setMasterUname(source.getMmUname());
			target.setMasterPswd(source.getMmPswd());
			if(source.getConfigPath() != null){target.setConfigPath(source.getConfigPath());}
			if(source.getClusterName() != null){target.setClusterName(source.getClusterName());}
			else{target.setClusterName("");}			
		}
		else{
			target.setMmIp("");
			target.setMasterUname("");
			target.setMasterPswd("");
		}
        // A DTO whose cluster flag is true stores the text "true", which doConvert parses back to
        // true.
        if(source.getIsCluster() != null){target.setIsCluster(source.getIsCluster().toString());}else{target.setIsCluster("false");}
        return target;
    }
	
	@Override
	protected MobilityMasterConfigDTO doConvert(MobilityMasterConfigEntity source) {
		// The DTO id wraps the entity's Long key, so a converted DTO carries the identity of its
		// row.
		Id<MobilityMasterConfigDTO, Long> id = Id.valueOf(source.getId());
        MobilityMasterConfigDTO target = new MobilityMasterConfigDTO(id);
        // conform writes "" for a missing IP, and a fresh entity holds "" for a cluster name and
        // config path never given, so each "" reads back as null. With an IP, the username and
        // password are stored as given, so they are null-checked too.
        target.setMmIp((!source.getMmIp().equals(""))?IpAddress.valueOf(source.getMmIp()):null);
        target.setMmUname((source.getMasterUname()!=null && !source.getMasterUname().equals(""))?source.getMasterUname(): null);
        target.setMmPswd((source.getMasterPswd()!=null && !source.getMasterPswd().equals(""))?source.getMasterPswd():null);
        target.setClusterName((!source.getClusterName().equals(""))?source.getClusterName():null);
        target.setConfigPath((!source.getConfigPath().equals(""))?source.getConfigPath():null);
        // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
        // non-empty text reads back as false, and "" gives null.
        target.setIsCluster((!source.getIsCluster().equals(""))?Boolean.parseBoolean(source.getIsCluster()):null);
        
        return target;
	}
	
	/**
	 * No singular attribute is defined for this DAO, so the hook always answers null.
	 */
	@Override
    protected SingularAttribute<? super MobilityMasterConfigEntity, ?> getSingularAttribute(Void ignored) {
        return null;
    }
	
	/**
	 * Builds one optional equality predicate per filter field, and a field with no condition
	 * leaves its slot null. A null filter skips all of this and returns a null predicate.
	 */
	@Override
	protected Predicate getQueryPredicate(MobilityMasterConfigFilter filter,
			CriteriaBuilder cb, Root<MobilityMasterConfigEntity> root) {
        Predicate predicate = null;
		Predicate mmIpPredicate = null;
		Predicate mUnamePredicate = null;
		Predicate mPswdPredicate = null;
		Predicate clusterPredicate = null;
		Predicate configPathPredicate = null;
		Predicate isClusterPredicate = null;

        if(filter != null) {
            QueryPredicateGenerator<MobilityMasterConfigEntity> predicateGenerator = getQueryPredicateGenerator();

            EqualityCondition<String> ipCondition = filter.getMmIpEqualityCondition();
            if (ipCondition != null) {
                mmIpPredicate = predicateGenerator.getPredicate(ipCondition, MobilityMasterConfigEntity_.mmIp, cb, root);
            }

            EqualityCondition<String> mUnameCondition = filter.getMmUnameEqualityCondition();
            if (mUnameCondition != null) {
                mUnamePredicate = predicateGenerator.getPredicate(mUnameCondition, MobilityMasterConfigEntity_.mmUname, cb, root);
            }
            
            EqualityCondition<String> mPswdCondition = filter.getMmPswdEqualityCondition();
            if (mPswdCondition != null) {
            	mPswdPredicate = predicateGenerator.getPredicate(mPswdCondition, MobilityMasterConfigEntity_.mmPswd, cb, root);
            }
            
            EqualityCondition<String> clusterCondition = filter.getClusterNameEqualityCondition();
            if (clusterCondition != null) {
            	clusterPredicate = predicateGenerator.getPredicate(clusterCondition, MobilityMasterConfigEntity_.clusterName, cb, root);
            }
            
            EqualityCondition<String> configPathCondition = filter.getConfigPathEqualityCondition();
            if (configPathCondition != null) {
            	configPathPredicate = predicateGenerator.getPredicate(configPathCondition, MobilityMasterConfigEntity_.configPath, cb, root);
            }
            
            EqualityCondition<String> isClusterCondition = filter.getIsClusterEqualityCondition();
            if (isClusterCondition != null) {
            	isClusterPredicate = predicateGenerator.getPredicate(isClusterCondition, MobilityMasterConfigEntity_.isCluster, cb, root);
            }
            

            // All six slots, null ones included, are handed to the generator's and() to be
            // combined into the single predicate returned.
            predicate = predicateGenerator.and(cb, new Predicate[]{mmIpPredicate,mUnamePredicate, mPswdPredicate, clusterPredicate, configPathPredicate, isClusterPredicate});
        }

        log.debug("constructed query for MobilityMasterConfigFilter {}", predicate);

        return predicate;
	}
}
