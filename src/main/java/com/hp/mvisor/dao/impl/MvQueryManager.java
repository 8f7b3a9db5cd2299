package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.AppEntity;
import com.hp.admin.dao.model.AppFilter;
import com.hp.admin.dao.model.AppSortKey;
import com.hp.admin.dao.model.ConfigFilter;
import com.hp.admin.dao.model.ConfigSortKey;
import com.hp.admin.dao.model.LdapProfileFilter;
import com.hp.admin.dao.model.OperatorFilter;
import com.hp.admin.dao.model.OperatorSortKey;
import com.hp.admin.dao.model.UserEntity;
import com.hp.admin.dao.model.UserFilter;
import com.hp.admin.dao.model.UserSortKey;
import com.hp.agent.dao.model.AgentFilter;
import com.hp.agent.dao.model.AgentSortKey;
import com.hp.api.Id;
import com.hp.endpoint.dao.model.EndPointFilter;
import com.hp.endpoint.dao.model.EndPointSorter;
import com.hp.monitor.dao.model.FiltersFilter;
import com.hp.monitor.dao.model.FiltersSortKey;
import com.hp.monitor.dao.model.LocalControllerConfigFilter;
import com.hp.monitor.dao.model.LocalControllerConfigSortKey;
import com.hp.monitor.dao.model.MobilityMasterConfigFilter;
import com.hp.monitor.dao.model.MobilityMasterConfigSortKey;
import com.hp.monitor.dao.model.MonitorConfigEntity;
import com.hp.monitor.dao.model.MonitorConfigFilter;
import com.hp.monitor.dao.model.MonitorConfigSortKey;
import com.hp.monitor.dao.model.MonitorTriggerConfigFilter;
import com.hp.monitor.dao.model.MonitorTriggerConfigSortKey;
import com.hp.monitor.dao.model.MonitoredUsersFilter;
import com.hp.monitor.dao.model.MonitoredUsersSortKey;
import com.hp.mvisor.dao.api.MvQueryService;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.admin.ConfigDTO;
import com.hp.mvisor.misc.admin.L7AppDTO;
import com.hp.mvisor.misc.admin.LdapProfileDTO;
import com.hp.mvisor.misc.admin.OperatorDTO;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.mvisor.misc.agent.DefaultAgent;
import com.hp.mvisor.misc.config.DefaultMonitorConfig;
import com.hp.mvisor.misc.config.DefaultMonitorTrigger;
import com.hp.mvisor.misc.config.FiltersDTO;
import com.hp.mvisor.misc.config.LocalControllerConfigDTO;
import com.hp.mvisor.misc.config.MobilityMasterConfigDTO;
import com.hp.mvisor.misc.config.MonitoredUsersDTO;
import com.hp.mvisor.misc.endpoint.EndpointDevice;
import com.hp.mvisor.misc.eventlog.EventLogDTO;
import com.hp.mvisor.misc.eventlog.EventLogFilter;
import com.hp.mvisor.misc.eventlog.EventLogSortKey;
import com.hp.util.Page;
import com.hp.util.PageRequest;
import com.hp.util.SortSpecification;
import com.hp.util.dao.ReadQuery;
import com.hp.util.dao.WriteQuery;
import com.hp.util.dao.query.DaoAddQuery;
import com.hp.util.dao.query.DaoDeleteQuery;
import com.hp.util.dao.query.DaoDeleteTransportableQuery;
import com.hp.util.dao.query.DaoFindQuery;
import com.hp.util.dao.query.DaoGetQuery;
import com.hp.util.dao.query.DaoPagedFindQuery;
import com.hp.util.dao.query.DaoUpdateQuery;

import java.util.List;
import java.util.UUID;

import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Service;
import org.slf4j.Logger;

/**
 * Registered as an OSGi declarative service component, so the container creates the instance and
 * publishes it under MvQueryService. Every method only builds a query object bound to one of the
 * DAOs below; nothing touches storage until the caller runs the returned query.
 */
@Component
@Service
public class MvQueryManager implements MvQueryService {
	/**
	 * One logger shared by all instances, taken from the ADMIN category of MvisorLog.
	 */
	private static final Logger log = MvisorLog.ADMIN.getLogger();
	
	/**
	 * The dao objects of all Transportable types
	 */
	private AgentDao agentDao;
	private UserDao userDao;
	private AppDao appDao;
	private MonitorConfigDao tapConfigDao;
	private EventLogDao eventlogDao;
	private EndpointDao endpointDao;
	private LdapProfileDao ldapdao;
	private FiltersDao filtersDao;
	private OperatorDao operatorDao;
	private ConfigDao configDao;
	private MonitoredUsersDao monitoredUsersDao;
	private MonitorTriggerConfigDao monitorTriggerConfigDao;
	private LocalControllerConfigDao lcDao;
	private MobilityMasterConfigDao mmDao;

	/**
	 * Each DAO is created once per manager and shared by every query this instance builds, so a
	 * DAO must not keep per-query state. There is no injection: swapping a DAO means changing this
	 * constructor.
	 */
	public MvQueryManager() {
		agentDao = new AgentDao();
		userDao = new UserDao();
		appDao = new AppDao();
		operatorDao = new OperatorDao();
		tapConfigDao = new MonitorConfigDao();
		eventlogDao = new EventLogDao();
		endpointDao = new EndpointDao();
		ldapdao = new LdapProfileDao();
		filtersDao = new FiltersDao();
		monitoredUsersDao = new MonitoredUsersDao();
		configDao = new ConfigDao();
		monitorTriggerConfigDao = new MonitorTriggerConfigDao();
		mmDao = new MobilityMasterConfigDao();
		lcDao = new LocalControllerConfigDao();
	}

	/**
	 * Create a db query for adding an instance of the agent
	 */
	@Override
	public WriteQuery<DefaultAgent> createAddAgentQuery(DefaultAgent agent) {
		return new DaoAddQuery<DefaultAgent>(agent, agentDao);
	}

	/**
	 * Builds a query that updates the stored agent from the given instance through agentDao.
	 */
	@Override
	public WriteQuery<DefaultAgent> createUpdateAgentQuery(DefaultAgent agent) {
		return new DaoUpdateQuery<DefaultAgent>(agent, agentDao);
	}

	/**
	 * Create a db query for getting an existing instance of the agent
	 */
	@Override
	public ReadQuery<DefaultAgent> createGetAgentQuery(
			Id<DefaultAgent, Long> id) {
		return new DaoGetQuery<DefaultAgent>(id, agentDao);
	}
	
	
	
	/**
	 * Create a db query for deleting an existing instance of the agent
	 */
	@Override
	public WriteQuery<Void> createDeleteAgentQuery(Id<DefaultAgent, Long> id) {
		// Deletes a single record by id and yields no value; contrast with the filter-based delete
		// below, which yields a count.
		return new DaoDeleteTransportableQuery<DefaultAgent>(id, agentDao);
	}

	/**
	 * Create a db query for deleting all agents which satisfy the
	 * filtering condition
	 */
	@Override
	public WriteQuery<Long> createDeleteAgentQuery(AgentFilter filter) {
		// The Long result is the number of agents removed by the filter; this overload shares its
		// name with the id-based delete and is chosen by the argument type.
		return new DaoDeleteQuery<DefaultAgent, AgentFilter, AgentSortKey>(filter, agentDao);
	}
	
	/**
	 * Builds a query that returns every agent matching the filter, in the order set by the sort
	 * specification.
	 */
	@Override
	public ReadQuery<List<DefaultAgent>> createFindAgentQuery(
			AgentFilter filter, SortSpecification<AgentSortKey> sortSpec) {
		// The caller's sort specification is passed through to the DAO unchanged.
		return new DaoFindQuery<DefaultAgent, AgentFilter, AgentSortKey>(filter,
				sortSpec, agentDao);
	}


	/**
	 * Create a db query for adding an instance of the application
	 */
	@Override
	public WriteQuery<L7AppDTO> createAddApplicationQuery(L7AppDTO app) {
		return new DaoAddQuery<L7AppDTO>(app, appDao);
	}

	/**
	 * Create a db query for updating an existing instance of the application
	 */
	@Override
	public WriteQuery<L7AppDTO> createUpdateApplicationQuery(L7AppDTO app) {
		return new DaoUpdateQuery<L7AppDTO>(app, appDao);
	}

	/**
	 * Create a db query for getting an application
	 */
	@Override
	public ReadQuery<L7AppDTO> createGetApplicationQuery(Id<L7AppDTO, Long> id) {
		return new DaoGetQuery<L7AppDTO>(id, appDao);
	}

	/**
	 * Create a db query for deleting an existing instance of the 
	 * L7 application
	 */
	@Override
	public WriteQuery<Void> createDeleteApplicationQuery(Id<L7AppDTO, Long> id) {
		return new DaoDeleteTransportableQuery<L7AppDTO>(id, appDao);
	}

	/**
	 * Create a db query for reading the list of all L7 applications, sorted by the
	 * specification which satisfies the filtering condition
	 */
	@Override
	public ReadQuery<List<L7AppDTO>> createFindApplicationQuery(
			AppFilter filter, SortSpecification<AppSortKey> sortSpec) {
		return new DaoFindQuery<L7AppDTO, AppFilter, AppSortKey>(filter,
				sortSpec, appDao);
	}

	/**
	 * Create a db query for adding an instance of the user
	 */
	@Override
	public WriteQuery<UserDTO> createAddUserQuery(UserDTO user) {
		// The log line is written when the query is built, not when it runs, so it does not
		// confirm that anything was persisted.
		log.info("added query for persistnace");
		return new DaoAddQuery<UserDTO>(user, userDao);
	}

	/**
	 * Create a db query for updating an existing instance of the user
	 */
	@Override
	public WriteQuery<UserDTO> createUpdateUserQuery(UserDTO user) {
		return new DaoUpdateQuery<UserDTO>(user, userDao);
	}


	/**
	 * Create a db query to get the information on an instance of the user 
	 */
	@Override
	public ReadQuery<UserDTO> createGetUserQuery(Id<UserDTO, Long> id) {
		return new DaoGetQuery<UserDTO>(id, userDao);
	}
	
	
	/**
	 * Create a db query for deleting an existing instance of the user
	 */
	@Override
	public WriteQuery<Void> createDeleteUserQuery(Id<UserDTO, Long> id) {
		return new DaoDeleteTransportableQuery<UserDTO>(id, userDao);
	}
	

	/**
	 * Builds a query that adds the given operator through operatorDao.
	 */
	@Override
	public WriteQuery<OperatorDTO> createAddOperatorQuery(OperatorDTO operator) {
		// Logged when the query object is created, before execution; a failed insert still leaves
		// this line in the log.
		log.info("added query for persistnace");
		return new DaoAddQuery<OperatorDTO>(operator, operatorDao);
	}
	
	/**
	 * Builds a query that updates the stored operator from the given instance.
	 */
	@Override
	public WriteQuery<OperatorDTO> createUpdateOperatorQuery(OperatorDTO operator) {
		return new DaoUpdateQuery<OperatorDTO>(operator, operatorDao);
	}
	
	/**
	 * Create a db query to get the information on an instance of the operator 
	 */
	@Override
	public ReadQuery<OperatorDTO> createGetOperatorQuery(Id<OperatorDTO, Long> id) {
		return new DaoGetQuery<OperatorDTO>(id, operatorDao);
	}
	
	
	/**
	 * Create a db query for deleting an existing instance of the operator
	 */
	@Override
	public WriteQuery<Void> createDeleteOperatorQuery(Id<OperatorDTO, Long> id) {
		return new DaoDeleteTransportableQuery<OperatorDTO>(id, operatorDao);
	}
	/**
	 * Create a db query for reading the list of all users, 
	 * sorted by the specification which satisfies the filtering 
	 * condition
	 */
	@Override
	public ReadQuery<List<UserDTO>> createFindUserQuery(
			UserFilter filter, SortSpecification<UserSortKey> sortSpec) {
		return new DaoFindQuery<UserDTO, UserFilter, UserSortKey>(filter,
				sortSpec, userDao);
	}
	
	/**
	 * The caller's sort specification is passed through to the DAO for operators.
	 */
	@Override
	public ReadQuery<List<OperatorDTO>> createFindOperatorQuery(
			OperatorFilter filter, SortSpecification<OperatorSortKey> sortSpec) {
		return new DaoFindQuery<OperatorDTO, OperatorFilter, OperatorSortKey>(
				filter, sortSpec, operatorDao);
	}
	
	/**
	 * Create a query for adding tap configuration
	 */
	@Override
	public WriteQuery<DefaultMonitorConfig> createAddTapConfigQuery(DefaultMonitorConfig tc) {
		return new DaoAddQuery<DefaultMonitorConfig>(tc, tapConfigDao);
	}

	/**
	 * Create a query for updating tap configuration
	 */
	@Override
	public WriteQuery<DefaultMonitorConfig> createUpdateTapConfigQuery(DefaultMonitorConfig tc) {
		return new DaoUpdateQuery<DefaultMonitorConfig>(tc, tapConfigDao);
	}
	
	/**
	 * Tap configuration ids use UUID values, while the other types in this class use Long ids.
	 */
	@Override
	public ReadQuery<DefaultMonitorConfig> createGetTapConfigQuery(
			Id<DefaultMonitorConfig, UUID> id) {
		return new DaoGetQuery<DefaultMonitorConfig>(id, tapConfigDao);
	}
	
	@Override
	public WriteQuery<Void> createDeleteTapConfigQuery(Id<DefaultMonitorConfig, UUID> id) {
		// The id value is dereferenced for logging before the query is built, so an id whose value
		// is null throws NullPointerException here rather than inside the DAO.
		log.info("createDeleteCaptureSessionConfigQuery:: deleting id {}", id.getValue().toString());
		return new DaoDeleteTransportableQuery<DefaultMonitorConfig>(id, tapConfigDao);
	}
	
	@Override
	public ReadQuery<List<DefaultMonitorConfig>> createFindTapConfigQuery(MonitorConfigFilter filter, SortSpecification<MonitorConfigSortKey> sortSpec) {
		// The caller's sort specification is not passed on; a null is handed to the query instead,
		// so results come back in whatever order the DAO yields them, and a sort key given here
		// has no effect.
		return new DaoFindQuery<DefaultMonitorConfig, MonitorConfigFilter, MonitorConfigSortKey>(filter, null, tapConfigDao);		
	}

	/**
	 * Create a query for getting the stored tap configuration entity.
	 */
	public ReadQuery<MonitorConfigEntity> getTapConfigEntityQuery(Id<DefaultMonitorConfig, UUID> id) {
		// Unlike the typed get queries, this returns the stored entity rather than the
		// transportable DTO, and it is not part of the MvQueryService interface, so callers need a
		// reference to this class to use it.
		log.info("getCaptureSessionConfigEntityQuery:: checking for id{}", id);
		return new ExtGetQuery<>(id, tapConfigDao);
	}
	
	/**
	 * Returns the persisted AppEntity for the given application id instead of the L7AppDTO. This
	 * method is not declared by the service interface.
	 */
	public ReadQuery<AppEntity> getAppEntityQuery(
			Id<L7AppDTO, Long> id) {
		log.info("getAppEntityQuery:: checking for id{}", id);
		return new ExtGetQuery<>(id, appDao);
	}
	
	/**
	 * Returns the persisted UserEntity for the given user id instead of the UserDTO. This method
	 * is not declared by the service interface.
	 */
	public ReadQuery<UserEntity> getUserEntityQuery(
			Id<UserDTO, Long> id) {
		log.info("getAppEntityQuery:: checking for id{}", id);
		return new ExtGetQuery<>(id, userDao);
	}

	/*
	 * localconfig operations
	 * 
	 */
	@Override
	public WriteQuery<ConfigDTO> createAddConfigQuery(ConfigDTO config) {
		return new DaoAddQuery<ConfigDTO>(config, configDao);
	}

	@Override
	public ReadQuery<List<ConfigDTO>> createFindConfigQuery(ConfigFilter configFilter, SortSpecification<ConfigSortKey> sortSpec) {
		// The caller's sort specification is forwarded to the DAO.
		return new DaoFindQuery<ConfigDTO,ConfigFilter,ConfigSortKey>(configFilter, sortSpec, configDao);
	}

	@Override
	public WriteQuery<ConfigDTO> createUpdateConfigQuery(ConfigDTO config) {
		return new DaoUpdateQuery<ConfigDTO>(config, configDao);
	}

	@Override
	public WriteQuery<Void> createDeleteConfigQuery(Id<ConfigDTO, Long> id) {
		return new DaoDeleteTransportableQuery<ConfigDTO>(id, configDao);
	}

	/**
	 * Create a db query for adding an instance of the event log
	 */
	@Override
	public WriteQuery<EventLogDTO> createAddEventLogQuery(EventLogDTO eventlog) {
		return new DaoAddQuery<EventLogDTO>(eventlog, eventlogDao);
	}

	/**
	 * Create a db query for updating an existing instance of the event log
	 */
	@Override
	public WriteQuery<EventLogDTO> createUpdateEventLogQuery(EventLogDTO eventlog) {
		return new DaoUpdateQuery<EventLogDTO>(eventlog, eventlogDao);
	}

	/**
	 * Create a db query for getting an event log
	 */
	@Override
	public ReadQuery<EventLogDTO> createGetEventLogQuery(Id<EventLogDTO, Long> id) {
		return new DaoGetQuery<EventLogDTO>(id, eventlogDao);
	}

	/**
	 * Create a db query for deleting an existing instance of the 
	 * event log
	 */
	@Override
	public WriteQuery<Void> createDeleteEventLogQuery(Id<EventLogDTO, Long> id) {
		return new DaoDeleteTransportableQuery<EventLogDTO>(id, eventlogDao);
	}


	/**
	 * Builds a query that returns every event log record matching the filter.
	 */
	@Override
	public ReadQuery<List<EventLogDTO>> createFindEventLogQuery(
			EventLogFilter filter, SortSpecification<EventLogSortKey> sortSpec) {
		// Unlike most other find queries in this class, the caller's sort specification is passed
		// through to the DAO.
		return new DaoFindQuery<EventLogDTO, EventLogFilter, EventLogSortKey>(filter,
				sortSpec, eventlogDao);
	}
	
	/**
	 * Create a db query for deleting all event logs which satisfy the
	 * filtering condition
	 */
	@Override
	public WriteQuery<Long> createDeleteEventLogQuery(EventLogFilter filter) {
		// Yields the number of event log records removed. It overloads the id-based delete and is
		// selected by the argument type, so passing a null literal would not compile without a
		// cast.
		return new DaoDeleteQuery<EventLogDTO, EventLogFilter, EventLogSortKey>(filter, eventlogDao);
	}

	/**
	 * Create a db query for adding an instance of the endpoint device
	 */
	@Override
	public WriteQuery<EndpointDevice> createAddEndpointQuery(EndpointDevice edev) {
		return new DaoAddQuery<EndpointDevice>(edev, endpointDao);
	}

	/**
	 * Create a db query for updating an existing instance of the endpoint device
	 */
	@Override
	public WriteQuery<EndpointDevice> createUpdateEndpointQuery(EndpointDevice edev) {
		return new DaoUpdateQuery<EndpointDevice>(edev, endpointDao);
	}

	/**
	 * Create a db query for getting an endpoint device
	 */
	@Override
	public ReadQuery<EndpointDevice> createGetEndpointQuery(Id<EndpointDevice, Long> id) {
		return new DaoGetQuery<EndpointDevice>(id, endpointDao);
	}

	/**
	 * Create a db query for deleting an existing instance of the 
	 * endpoint device
	 */
	@Override
	public WriteQuery<Void> createDeleteEndpointQuery(Id<EndpointDevice, Long> id) {
		return new DaoDeleteTransportableQuery<EndpointDevice>(id, endpointDao);
	}

	/**
	 * Builds a query that returns every endpoint device matching the filter.
	 */
	@Override
	public ReadQuery<List<EndpointDevice>> createFindEndpointQuery(
			EndPointFilter filter, SortSpecification<EndPointSorter> sortSpec) {
		// The sortSpec parameter is ignored and a null is passed in its place, so callers
		// cannot choose the order of endpoint devices through this method.
		return new DaoFindQuery<EndpointDevice,EndPointFilter,EndPointSorter>(filter,
				null, endpointDao);
	}
	
	
	/**
	 * Create a db query for adding an instance of the LDAP profile
	 */
	@Override
	public WriteQuery<LdapProfileDTO> createAddLdapQuery(LdapProfileDTO pf) {
		return new DaoAddQuery<LdapProfileDTO>(pf, ldapdao);
	}

	/**
	 * Create a db query for updating an existing instance of the LDAP profile
	 */
	@Override
	public WriteQuery<LdapProfileDTO> createUpdateLdapQuery(LdapProfileDTO profile) {
		return new DaoUpdateQuery<LdapProfileDTO>(profile, ldapdao);
	}


	/**
	 * Create a db query to get the information on an instance of the LDAP profile 
	 */
	@Override
	public ReadQuery<LdapProfileDTO> createGetLdapQuery(Id<LdapProfileDTO, Long> id) {
		return new DaoGetQuery<LdapProfileDTO>(id, ldapdao);
	}
	
	
	/**
	 * Create a db query for deleting an existing instance of the LDAP profile
	 */
	@Override
	public WriteQuery<Void> createDeleteLdapQuery(Id<LdapProfileDTO, Long> id) {
		return new DaoDeleteTransportableQuery<LdapProfileDTO>(id, ldapdao);
	}
	/**
	 * Create a db query for reading the list of all LDAP profiles 
	 * which satisfy the filtering condition
	 */
	@Override
	public ReadQuery<List<LdapProfileDTO>> createFindLdapQuery(LdapProfileFilter filter, SortSpecification<Void> sortSpec) {
		// LDAP profiles have no sort key type (Void), and a null is passed as the sort
		// specification whatever the caller supplies.
		return new DaoFindQuery<LdapProfileDTO, LdapProfileFilter, Void>(filter, null, ldapdao);
	}
	
	/**
	 * Builds a query that adds the given FiltersDTO through filtersDao.
	 */
	@Override
	public WriteQuery<FiltersDTO> createAddFiltersQuery(FiltersDTO filter) {
		return new DaoAddQuery<FiltersDTO>(filter, filtersDao);
	}

	@Override
	public WriteQuery<FiltersDTO> createUpdateFiltersQuery(FiltersDTO filter) {
		return new DaoUpdateQuery<FiltersDTO>(filter, filtersDao);
	}

	@Override
	public ReadQuery<FiltersDTO> createGetFiltersQuery(Id<FiltersDTO, Long> id) {
		return new DaoGetQuery<FiltersDTO>(id, filtersDao);
	}

	@Override
	public WriteQuery<Void> createDeleteFiltersQuery(Id<FiltersDTO, Long> id) {
		return new DaoDeleteTransportableQuery<FiltersDTO>(id, filtersDao);
	}

	@Override
	public ReadQuery<List<FiltersDTO>> createFindFiltersQuery(
			FiltersFilter filter, SortSpecification<FiltersSortKey> sortSpec) {
		// The caller's sort specification is replaced by a null, so any FiltersSortKey given
		// by the caller does not change the result order.
		return new DaoFindQuery<FiltersDTO, FiltersFilter, FiltersSortKey>(filter, null, filtersDao);
	}
	
	/**
	 * Builds a query that adds the given monitored users through monitoredUsersDao.
	 */
	@Override
	public WriteQuery<MonitoredUsersDTO> createAddMonitoredUsersQuery(MonitoredUsersDTO monitoredUsers) {
		return new DaoAddQuery<MonitoredUsersDTO>(monitoredUsers, monitoredUsersDao);
	}

	@Override
	public WriteQuery<MonitoredUsersDTO> createUpdateMonitoredUsersQuery(MonitoredUsersDTO monitoredUsers) {
		return new DaoUpdateQuery<MonitoredUsersDTO>(monitoredUsers, monitoredUsersDao);
	}

	@Override
	public ReadQuery<MonitoredUsersDTO> createGetMonitoredUsersQuery(Id<MonitoredUsersDTO, Long> id) {
		return new DaoGetQuery<MonitoredUsersDTO>(id, monitoredUsersDao);
	}

	@Override
	public WriteQuery<Void> createDeleteMonitoredUsersQuery(Id<MonitoredUsersDTO, Long> id) {
		return new DaoDeleteTransportableQuery<MonitoredUsersDTO>(id, monitoredUsersDao);
	}

	@Override
	public ReadQuery<List<MonitoredUsersDTO>> createFindMonitoredUsersQuery(
			MonitoredUsersFilter filter, SortSpecification<MonitoredUsersSortKey> sortSpec) {
		// The sortSpec argument is not used; the query is built with a null sort
		// specification.
		return new DaoFindQuery<MonitoredUsersDTO, MonitoredUsersFilter, MonitoredUsersSortKey>(filter, null, monitoredUsersDao);
	}
	
	/**
	 * Builds a query that adds the given monitor trigger through monitorTriggerConfigDao.
	 */
	@Override
	public WriteQuery<DefaultMonitorTrigger> createAddMonitorTriggerConfigQuery(DefaultMonitorTrigger dto) {
		return new DaoAddQuery<DefaultMonitorTrigger>(dto, monitorTriggerConfigDao);
	}

	@Override
	public WriteQuery<DefaultMonitorTrigger> createUpdateMonitorTriggerConfigQuery(DefaultMonitorTrigger dto) {
		return new DaoUpdateQuery<DefaultMonitorTrigger>(dto, monitorTriggerConfigDao);
	}

	@Override
	public ReadQuery<DefaultMonitorTrigger> createGetMonitorTriggerConfigQuery(
			Id<DefaultMonitorTrigger, Long> id) {
		return new DaoGetQuery<DefaultMonitorTrigger>(id, monitorTriggerConfigDao);
	}
	
	@Override
	public WriteQuery<Void> createDeleteMonitorTriggerConfigQuery(Id<DefaultMonitorTrigger, Long> id) {
		return new DaoDeleteTransportableQuery<DefaultMonitorTrigger>(id, monitorTriggerConfigDao);
	}

	@Override
	public ReadQuery<List<DefaultMonitorTrigger>> createFindMonitorTriggerConfigQuery(
			MonitorTriggerConfigFilter filter, SortSpecification<MonitorTriggerConfigSortKey> sortSpec) {
		// The caller's sort specification is not forwarded; a null is passed in its place.
		return new DaoFindQuery<DefaultMonitorTrigger, MonitorTriggerConfigFilter, MonitorTriggerConfigSortKey>(filter, null, monitorTriggerConfigDao);
	}

	@Override
	public ReadQuery<Page<EventLogDTO>> createGetPageEventLogQuery(EventLogFilter filter,
                                                                   SortSpecification<EventLogSortKey> sortSpec,
                                                                   PageRequest pageRequest) {
		// Event logs are the only type offered as a paged query. Unlike the plain find queries,
		// the caller's sort specification is passed through here, together with the page request.
		return new DaoPagedFindQuery<EventLogDTO, EventLogFilter, EventLogSortKey>(filter, sortSpec, pageRequest, eventlogDao);
	}
	/**
	 * Builds a query that adds the given local controller configuration through lcDao.
	 */
	@Override
	public WriteQuery<LocalControllerConfigDTO> createAddLcConfigQuery(LocalControllerConfigDTO lcDto) {
		return new DaoAddQuery<LocalControllerConfigDTO>(lcDto, lcDao);
	}

	@Override
	public WriteQuery<LocalControllerConfigDTO> createUpdateLcConfigQuery(LocalControllerConfigDTO lcDto) {
		return new DaoUpdateQuery<LocalControllerConfigDTO>(lcDto, lcDao);
	}

	@Override
	public ReadQuery<LocalControllerConfigDTO> createGetLcConfigQuery(
			Id<LocalControllerConfigDTO, Long> id) {
		return new DaoGetQuery<LocalControllerConfigDTO>(id, lcDao);
	}
	
	@Override
	public WriteQuery<Void> createDeleteLcConfigQuery(Id<LocalControllerConfigDTO, Long> id) {
		return new DaoDeleteTransportableQuery<LocalControllerConfigDTO>(id, lcDao);
	}

	@Override
	public ReadQuery<List<LocalControllerConfigDTO>> createFindLcConfigQuery(
			LocalControllerConfigFilter filter, SortSpecification<LocalControllerConfigSortKey> sortSpec) {
		// The sortSpec parameter is not forwarded; the query gets a null sort specification.
		return new DaoFindQuery<LocalControllerConfigDTO, LocalControllerConfigFilter, LocalControllerConfigSortKey>(filter, null, lcDao);
	}

	/**
	 * Builds a query that adds the given mobility master configuration through mmDao.
	 */
	@Override
	public WriteQuery<MobilityMasterConfigDTO> createAddMmConfigQuery(MobilityMasterConfigDTO mmDto) {
		return new DaoAddQuery<MobilityMasterConfigDTO>(mmDto, mmDao);
	}
	
	@Override
	public WriteQuery<MobilityMasterConfigDTO> createUpdateMmConfigQuery(MobilityMasterConfigDTO mmDto) {
		return new DaoUpdateQuery<MobilityMasterConfigDTO>(mmDto, mmDao);
	}
	
	@Override
	public ReadQuery<MobilityMasterConfigDTO> createGetMmConfigQuery(
			Id<MobilityMasterConfigDTO, Long> id) {
		return new DaoGetQuery<MobilityMasterConfigDTO>(id, mmDao);
	}
	
	@Override
	public WriteQuery<Void> createDeleteMmConfigQuery(Id<MobilityMasterConfigDTO, Long> id) {
		return new DaoDeleteTransportableQuery<MobilityMasterConfigDTO>(id, mmDao);
	}
	
	@Override
	public ReadQuery<List<MobilityMasterConfigDTO>> createFindMmConfigQuery(
			MobilityMasterConfigFilter filter, SortSpecification<MobilityMasterConfigSortKey> sortSpec) {
		// The caller's sort specification is dropped and a null is used, so results are not
		// ordered by MobilityMasterConfigSortKey.
		return new DaoFindQuery<MobilityMasterConfigDTO, MobilityMasterConfigFilter, MobilityMasterConfigSortKey>(filter, null, mmDao);
	}
}
