/*
 * Maps LDAP connection profiles between LdapProfileDTO and stored LdapProfileEntity rows for
 * AbstractDao, and filters them by profile name. On write, each connection setting is copied into
 * a column: the auth type as its enum name, the server address as text and the port as an int.
 * doConvert parses these back through LdapConnectConfig.Builder and attaches the connection state
 * to the DTO separately.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.LdapProfileEntity;
import com.hp.admin.dao.model.LdapProfileEntity_;
import com.hp.admin.dao.model.LdapProfileFilter;
import com.hp.api.Id;
import com.hp.mvisor.misc.admin.LdapProfileDTO;
import com.hp.udlast.user.ConnectionDetails;
import com.hp.udlast.user.LdapConnectConfig;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.PortNumber;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

public class LdapProfileDao extends AbstractDao<Long, LdapProfileEntity, LdapProfileDTO, LdapProfileFilter, Void> {

	/**
	 * Takes the entity class from the caller, while the no-argument constructor passes
	 * LdapProfileEntity.class itself.
	 */
	protected LdapProfileDao(Class<LdapProfileEntity> entityClass) {

		super(entityClass);
	}
	
	public LdapProfileDao() {
		super(LdapProfileEntity.class);
	}

	/**
	 * Overwrites an existing row with the same mapping as createStorableInstance. authType,
	 * serverAddress and portNumber are dereferenced, so each must be non-null on the DTO.
	 */
	@Override
	protected void conform(LdapProfileEntity en, LdapProfileDTO dto) {

		en.setAuthmode(dto.authType().name());
		en.setUserName(dto.userName());
		en.setIpAddress(dto.serverAddress().toString());
		en.setDomain(dto.domainName());
		en.setPassword(dto.password());
		en.setPort(dto.portNumber().toInt());
		en.setProfileName(dto.profileName());
		en.setState(dto.isConnected());
		en.setSslSupported(dto.sslSupported());
		en.setUserRefreshInterval(dto.userCacheRefreshInterval());
		en.setMonitorinterval(dto.sessionMonitorInterval());
		en.setUserIPSync(dto.isUserIpSync());
	}

	@Override
	protected LdapProfileEntity createStorableInstance(LdapProfileDTO dto) {

		LdapProfileEntity en = new LdapProfileEntity();
		en.setAuthmode(dto.authType().name());
		en.setUserName(dto.userName());
		en.setIpAddress(dto.serverAddress().toString());
		en.setDomain(dto.domainName());
		en.setPassword(dto.password());
		en.setPort(dto.portNumber().toInt());
		en.setProfileName(dto.profileName());
		en.setState(dto.isConnected());
		en.setSslSupported(dto.sslSupported());
		en.setUserRefreshInterval(dto.userCacheRefreshInterval());
		en.setMonitorinterval(dto.sessionMonitorInterval());
		en.setUserIPSync(dto.isUserIpSync());
		return en;
	}

	/**
	 * The stored auth mode must be the name of an AuthType constant, or valueOf throws
	 * IllegalArgumentException. The address and port are parsed back from the text and int written
	 * by conform.
	 */
	@Override
	protected LdapProfileDTO doConvert(LdapProfileEntity en) {
		
		Id<LdapProfileDTO,Long> id = Id.valueOf(en.getId());

		ConnectionDetails cn = new LdapConnectConfig.Builder()
		.user(en.getUserName())
		.password(en.getPassword()) 
		.serverAddress(IpAddress.valueOf(en.getIpAddress())) 
		.domain(en.getDomain())
		.port(PortNumber.valueOf(en.getPort())) 
		.authType(LdapConnectConfig.AuthType.valueOf(en.getAuthmode()))
		.sslSupported(en.isSslSupported()) 
		.userCacheRefreshInterval(en.getUserRefreshInterval()) 
		.sessionMonitorInterval(en.getMonitorinterval())
		.setUserIPSync((en.isUserIPSync())).build();
		// Connection state is not part of the built connection config, so it is set on the DTO
		// after construction.
		LdapProfileDTO dto =new LdapProfileDTO(id, en.getProfileName(), cn);
		dto.connectionState(en.isConnected());
		return dto;
	}

	@Override
	protected SingularAttribute<? super LdapProfileEntity, ?> getSingularAttribute(
			Void ignored) {
		return null;
	}

	/**
	 * Only the profile name condition is used, and it is passed to the generator without a null
	 * check. A null filter yields a null predicate.
	 */
	@Override
	protected Predicate getQueryPredicate(LdapProfileFilter filter, CriteriaBuilder cr, Root<LdapProfileEntity> root) {

		Predicate predicate = null;

		if (filter != null) {
			QueryPredicateGenerator<LdapProfileEntity> predicateGenerator = getQueryPredicateGenerator();
			
			Predicate profileNamePredicate = predicateGenerator.getPredicate(filter.getProfileNameCondition(), LdapProfileEntity_.profileName, cr, root);
			
			predicate = predicateGenerator.and(cr, profileNamePredicate);
		}
		return predicate;
	}
}
