/*
 * Maps local controller configuration between the stored JPA entity and the DTO used elsewhere, by
 * overriding the AbstractDao hooks. createStorableInstance builds a new entity from a DTO, and
 * conform copies a DTO onto an existing entity. doConvert turns a stored row back into a DTO, and
 * getQueryPredicate turns a filter into a criteria predicate. The two writers and the reader must
 * change together, because doConvert relies on the empty-string and default values the writers
 * store.
 */
package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.monitor.dao.model.LocalControllerConfigEntity;
import com.hp.monitor.dao.model.LocalControllerConfigEntity_;
import com.hp.monitor.dao.model.LocalControllerConfigFilter;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.config.LocalControllerConfigDTO;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

/**
 * Keyed by Long ids; the last type argument is Void, so the attribute hook below takes no real
 * argument and returns null.
 */
public class LocalControllerConfigDao
        extends AbstractDao<Long, LocalControllerConfigEntity, LocalControllerConfigDTO, LocalControllerConfigFilter, Void> {
	/** The logger. */
    private static final Logger log = MvisorLog.MONITOR.getLogger();

    /**
     * Hands the entity class to AbstractDao and logs the creation at info level on the monitor
     * logger.
     */
    public LocalControllerConfigDao() {
        super(LocalControllerConfigEntity.class);
        log.info("created instance LocalControllerConfigDao");
    }

	/**
	 * Copies the DTO onto an existing entity, mirroring createStorableInstance. The controller IP
	 * must be non-null, since toString() is called on it unchecked; username and password are
	 * copied as given, null included.
	 */
	@Override
	protected void conform(LocalControllerConfigEntity target, LocalControllerConfigDTO source) {
		target.setLcIp(source.getlcIp().toString());
        target.setLcUname(source.getlcUname());
        target.setLcPswd(source.getlcPswd());
        // A missing MAC is stored as "" and a missing VLAN as "1", so a DTO with neither reads
        // back with a null MAC and VLAN "1".
        if(source.getMac() != null){target.setMac(source.getMac().toString());}else{target.setMac("");}
        if(source.getVlan() != null){target.setVlan(source.getVlan());}else{target.setVlan("1");}
        if(source.getConfigPath() != null){target.setConfigPath(source.getConfigPath());}
        if(source.getMmIp() != null){target.setMmIp(source.getMmIp().toString());}

	}

    /**
     * No singular attribute is defined for this DAO, so the hook always answers null.
     */
    @Override
    protected SingularAttribute<? super LocalControllerConfigEntity, ?> getSingularAttribute(Void ignored) {
        return null;
    }

    /**
     * Builds one optional equality predicate per filter field, and a field with no condition
     * leaves its slot null. A null filter skips all of this and returns a null predicate.
     */
    @Override
	protected Predicate getQueryPredicate(LocalControllerConfigFilter filter,
			CriteriaBuilder cb, Root<LocalControllerConfigEntity> root) {
        Predicate predicate = null;
		Predicate lcIpPredicate = null;
		Predicate lcUnamePredicate = null;
		Predicate lcPswdPredicate = null;
		Predicate macPredicate = null;
		Predicate vlanPredicate = null;
		Predicate configPathPredicate = null;
		Predicate mmIpPredicate = null;

        if(filter != null) {
            QueryPredicateGenerator<LocalControllerConfigEntity> predicateGenerator = getQueryPredicateGenerator();

            EqualityCondition<String> ipCondition = filter.getlcIpEqualityCondition();
            if (ipCondition != null) {
                lcIpPredicate = predicateGenerator.getPredicate(ipCondition, LocalControllerConfigEntity_.lcIp, cb, root);
            }

            EqualityCondition<String> lcUnameCondition = filter.getlcUnameEqualityCondition();
            if (lcUnameCondition != null) {
                lcUnamePredicate = predicateGenerator.getPredicate(lcUnameCondition, LocalControllerConfigEntity_.lcUname, cb, root);
            }
            
            EqualityCondition<String> lcPswdCondition = filter.getlcPswdEqualityCondition();
            if (lcPswdCondition != null) {
            	lcPswdPredicate = predicateGenerator.getPredicate(lcPswdCondition, LocalControllerConfigEntity_.lcPswd, cb, root);
            }
            
            EqualityCondition<String> macCondition = filter.getmacAddressEqualityCondition();
            if (macCondition != null) {
            	macPredicate = predicateGenerator.getPredicate(macCondition, LocalControllerConfigEntity_.mac, cb, root);
            }
            
            EqualityCondition<String> vlanCondition = filter.getvlanEqualityCondition();
            if (vlanCondition != null) {
            	vlanPredicate = predicateGenerator.getPredicate(vlanCondition, LocalControllerConfigEntity_.vlan, cb, root);
            }
            
            EqualityCondition<String> configPathCondition = filter.getConfigPathEqualityCondition();
            if (configPathCondition != null) {
            	configPathPredicate = predicateGenerator.getPredicate(configPathCondition, LocalControllerConfigEntity_.configPath, cb, root);
            }
            
            EqualityCondition<String> mmIpCondition = filter.getMmIpEqualityCondition();
            if (mmIpCondition != null) {
            	mmIpPredicate = predicateGenerator.getPredicate(mmIpCondition, LocalControllerConfigEntity_.mmIp, cb, root);
            }
            

            // All seven slots, null ones included, are handed to the generator's and() to be
            // combined into the single predicate returned.
            predicate = predicateGenerator.and(cb, new Predicate[]{lcIpPredicate,lcUnamePredicate, lcPswdPredicate, macPredicate, vlanPredicate, configPathPredicate, mmIpPredicate});

        }

        log.debug("constructed query for LocalControllerConfigFilter {}", predicate);

        return predicate;
	}

	/**
	 * Applies the same rules as conform to a new entity, so the two must be kept in step; a null
	 * config path or MM IP leaves the new entity's initial value.
	 */
	@Override
	protected LocalControllerConfigEntity createStorableInstance(LocalControllerConfigDTO source){
		LocalControllerConfigEntity target = new LocalControllerConfigEntity();
        
		target.setLcIp(source.getlcIp().toString());
        target.setLcUname(source.getlcUname());
        target.setLcPswd(source.getlcPswd());
        if(source.getMac() != null){target.setMac(source.getMac().toString());}else{target.setMac("");}
        if(source.getVlan() != null){target.setVlan(source.getVlan());}else{target.setVlan("1");}
        if(source.getConfigPath() != null){target.setConfigPath(source.getConfigPath());}
        if(source.getMmIp() != null){target.setMmIp(source.getMmIp().toString());}

        return target;
	}

	@Override
	protected LocalControllerConfigDTO doConvert(LocalControllerConfigEntity source) {
		// The DTO id wraps the entity's Long key, so a converted DTO carries the identity of its
		// row.
		Id<LocalControllerConfigDTO, Long> id = Id.valueOf(source.getId());
        LocalControllerConfigDTO target = new LocalControllerConfigDTO(id);
        // The IP, MM IP, username and password columns are null-checked, since the writers store
        // them as given. The other columns are compared with equals(""); a config path never given
        // keeps the entity's initial "" and reads back as null.
        target.setlcIp((source.getLcIp()!=null)?IpAddress.valueOf(source.getLcIp()):null);
        target.setlcUname((source.getLcUname()!=null && !source.getLcUname().equals(""))?source.getLcUname():null);
        target.setlcPswd((source.getLcPswd()!=null && !source.getLcPswd().equals(""))?source.getLcPswd():null);
        // MAC and VLAN are never null for rows written by this class, because both writers always
        // set them; a non-empty MAC is parsed with MacAddress.valueOf.
        target.setMac((!source.getMac().equals(""))?MacAddress.valueOf(source.getMac()):null);
        target.setVlan((!source.getVlan().equals(""))?source.getVlan():null);
        target.setMmIp((source.getMmIp()!=null)?IpAddress.valueOf(source.getMmIp()):null);
        target.setConfigPath((!source.getConfigPath().equals(""))?source.getConfigPath():null);
        
        return target;
	}

}
