/*
 * Converts monitor session configurations between the DefaultMonitorConfig domain object and the
 * MonitorConfigEntity persistence row, and turns a MonitorConfigFilter into a JPA criteria
 * predicate for the base DAO's queries. createStorableInstance builds a new entity, conform
 * overwrites an existing one with the same nineteen fields, and doConvert goes the other way. The
 * agent, app and operator associations are built as new entity objects from the config's nested
 * sink, app and operator, with their ids copied over. The doConvert helpers rebuild those nested
 * domain objects from the associations. Mode, state and group scope are stored as strings and
 * parsed back with the MonitorMode, MonitorState and Scope valueOf methods.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.AppEntity;
import com.hp.admin.dao.model.OperatorEntity;
import com.hp.agent.dao.model.AgentEntity;
import com.hp.api.Id;
import com.hp.monitor.dao.model.MonitorConfigEntity;
import com.hp.monitor.dao.model.MonitorConfigEntity_;
import com.hp.monitor.dao.model.MonitorConfigFilter;
import com.hp.mvisor.common.admin.Operator;
import com.hp.mvisor.common.config.MonitorConfig;
import com.hp.mvisor.common.config.MonitorMode;
import com.hp.mvisor.common.config.MonitorState;
import com.hp.mvisor.common.config.Scope;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.admin.L7AppDTO;
import com.hp.mvisor.misc.admin.OperatorDTO;
import com.hp.mvisor.misc.agent.DefaultAgentThreshold;
import com.hp.mvisor.misc.config.DefaultMonitorConfig;
import com.hp.mvisor.misc.config.DefaultMonitorSink;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.ip.EthernetType;
import com.hp.util.ip.IpProtocol;
import com.hp.util.ip.PortNumber;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

/**
 * concrete MonitorConfigDao class. Performs CRUD operation on MonitorConfigEntity Instance.
 *
 * @see AbstractUidDao
 * @see MonitorConfigEntity
 * @see MonitorConfig
 * @see DefaultMonitorConfig
 */
public class MonitorConfigDao extends AbstractUidDao<MonitorConfigEntity, DefaultMonitorConfig, MonitorConfigFilter, Void> {

    /**
     * Only getQueryPredicate writes to this logger, and only at debug level.
     */
    private static final Logger log = MvisorLog.MONITOR.getLogger();

    public MonitorConfigDao() {
        super(MonitorConfigEntity.class);
    }

    /**
     * Builds a fresh entity from the domain config. conform below writes the same nineteen fields
     * onto an existing entity, so a column added here needs adding there too. tapSink(), mode()
     * and getState() are dereferenced without checks, so each must be non-null, while groupScope,
     * app and operator may be null.
     */
    @Override
    protected MonitorConfigEntity createStorableInstance(DefaultMonitorConfig t) {

        MonitorConfigEntity tce = new MonitorConfigEntity();

        tce.setApp(extractAppEntity(t));
        tce.setConfigName(t.name());
        // Mode is stored via toString() and doConvert reads it back with MonitorMode.valueOf, so
        // the text written here must be a name that valueOf accepts.
        tce.setMode(t.mode().toString());
        tce.setOperator(extractOperator(t));
        // The UUID id is stored as its string form.
        tce.setUid(t.getId().getValue().toString());
        tce.setAgent(extractAgent(t));
        tce.setResourceName(t.tapSink().sinkFile());
        tce.setSrcUdpPort(t.tapSink().tapSrcUdpPort().toInt());
        tce.setCaptureLevel(t.captureLevel());
        // A null group scope is stored as null, and doConvert also treats an empty string as
        // unset.
        tce.setGroupScope(t.groupScope() != null ? t.groupScope().name() : null);
        tce.setGroupName(t.groupName());
        tce.setState(t.getState().name());
        tce.setLastRun(t.getLastRun());
        tce.setTotalRun(t.getTotalRun());
        tce.setNextRun(t.getNextRun());
        tce.setSessionType(t.getSessionType());
        tce.setSessionCreated(t.getSessionCreated());
        tce.setReverseFlow(t.isReverseFlow());
        tce.setDestination(t.destination());
        return tce;
    }

    /**
     * Rebuilds the domain config from a row. The id comes from the entity's getId, and the uid
     * column written above is not read back here.
     */
    @Override
    protected DefaultMonitorConfig doConvert(MonitorConfigEntity en) {

        DefaultMonitorConfig tc = new DefaultMonitorConfig(Id.valueOf(en.getId()));
        tc.setAppToTap(doConvertApp(en.getApp()));
        tc.setConfigName(en.getConfigName());
        // The whole entity is passed because the sink combines the agent association with the
        // row's own resource name and source UDP port columns.
        tc.setDefaultTapSink(doConvertAgent(en));
        tc.setMode(MonitorMode.valueOf(en.getMode()));
        tc.setMvUser(doConvertOperator(en.getOperator()));
        tc.setCapturelevel(en.getCaptureLevel());
        // Scope.valueOf would throw IllegalArgumentException on an empty string, so a null or
        // empty column leaves the group scope unset.
        if (en.getGroupScope() != null && !en.getGroupScope().equals("")) {
            tc.setGroupScope(Scope.valueOf(en.getGroupScope()));
        }
        tc.setGroupName(en.getGroupName());
        // Unlike group scope, state has no guard: a null column makes valueOf throw
        // NullPointerException and an unknown name throws IllegalArgumentException.
        tc.setState(MonitorState.valueOf(en.getState()));
        tc.setLastRun(en.getLastRun());
        tc.setTotalRun(en.getTotalRun());
        tc.setNextRun(en.getNextRun());
        tc.setSessionType(en.getSessionType());
        tc.setReverseFlow(en.isReverseFlow());
        tc.setDestination(en.getDestination());
        tc.setSessionCreated(en.getSessionCreated());
        return tc;
    }

    /**
     * Overwrites every mapped column of a loaded entity, including uid, and replaces the agent,
     * app and operator associations with newly built objects instead of modifying the ones already
     * attached.
     */
    @Override
    protected void conform(MonitorConfigEntity target, DefaultMonitorConfig source) {

        target.setAgent(extractAgent(source));
        target.setApp(extractAppEntity(source));
        target.setConfigName(source.name());
        target.setMode(source.mode().toString());
        target.setOperator(extractOperator(source));
        target.setResourceName(source.tapSink().sinkFile());
        target.setSrcUdpPort(source.tapSink().tapSrcUdpPort().toInt());
        target.setUid(source.getId().getValue().toString());
        target.setCaptureLevel(source.captureLevel());
        target.setGroupScope(source.groupScope() != null ? source.groupScope().name() : null);
        target.setGroupName(source.groupName());
        target.setState(source.getState().name());
        target.setLastRun(source.getLastRun());
        target.setTotalRun(source.getTotalRun());
        target.setNextRun(source.getNextRun());
        target.setSessionType(source.getSessionType());
        target.setReverseFlow(source.isReverseFlow());
        target.setDestination(source.destination());
        target.setSessionCreated(source.getSessionCreated());
    }

    /**
     * Turns each non-null condition of the filter into an equality predicate on one attribute. It
     * then hands all of them to the generator's and(), including nulls for absent conditions. A
     * null filter yields a null predicate.
     */
    @Override
    protected Predicate getQueryPredicate(MonitorConfigFilter filter, CriteriaBuilder cb, Root<MonitorConfigEntity> root) {

        Predicate predicate = null;
        Predicate sessionStatePredicate = null;
        Predicate agentPredicate = null;
        Predicate appPredicate = null;
        Predicate sessionTypePredicate = null;
        Predicate sessionCapturePredicate = null;
        Predicate sessionGroupPredicate = null;
        Predicate sessionGroupScopePredicate = null;
        Predicate hostNamePredicate = null;
        if (filter != null) {
            log.debug("FilterDAO: getQueryPredicate getAgentEqCondition = {}, getSysIdCondition ={}, getUserEqCondition ={}, getAppeqCondition ={}",
                    filter.getAgentEqCondition(), filter.getSysIdCondition(), filter.getappEqCondition());
            QueryPredicateGenerator<MonitorConfigEntity> predicateGenerator = getQueryPredicateGenerator();

            EqualityCondition<AppEntity> appCondition = filter.getappEqCondition();
            if (appCondition != null) {
                appPredicate = predicateGenerator.getPredicate(appCondition, MonitorConfigEntity_.app, cb, root);
            }

            EqualityCondition<String> sessionStateEqCondition = filter.getSessionStateEqCondition();
            if (sessionStateEqCondition != null) {
                // State is compared as a string, matching the enum name that
                // createStorableInstance stores.
                sessionStatePredicate = predicateGenerator.getPredicate(sessionStateEqCondition, MonitorConfigEntity_.state, cb, root);
            }

            EqualityCondition<AgentEntity> agentCondition = filter.getAgentEqCondition();
            if (agentCondition != null) {
                agentPredicate = predicateGenerator.getPredicate(agentCondition, MonitorConfigEntity_.agent, cb, root);
            }

            EqualityCondition<MonitorConfig.SessionType> sessionTypeCondition = filter.getSessionTypeEqCondition();
            if (sessionTypeCondition != null) {
                sessionTypePredicate = predicateGenerator.getPredicate(sessionTypeCondition, MonitorConfigEntity_.sessionType, cb, root);
            }

            EqualityCondition<String> captureLevelCondition = filter.getCaptureLevelCondition();
            if (captureLevelCondition != null) {
                sessionCapturePredicate = predicateGenerator.getPredicate(captureLevelCondition, MonitorConfigEntity_.captureLevel, cb, root);
            }

            EqualityCondition<String> groupNameCondition = filter.getGroupNameCondition();
            if (groupNameCondition != null) {
                sessionGroupPredicate = predicateGenerator.getPredicate(groupNameCondition, MonitorConfigEntity_.groupName, cb, root);
            }

            EqualityCondition<String> groupScopeCondition = filter.getGroupScopeCondition();
            if (groupScopeCondition != null) {
                // Group scope is likewise compared as the stored Scope name.
                sessionGroupScopePredicate = predicateGenerator.getPredicate(groupScopeCondition, MonitorConfigEntity_.groupScope, cb, root);
            }

            EqualityCondition<String> hostNameCondition = filter.getHostNameCondition();
            if (hostNameCondition != null) {
                // A host name is matched against the destination column.
                hostNamePredicate = predicateGenerator.getPredicate(hostNameCondition, MonitorConfigEntity_.destination, cb, root);
            }

            predicate = predicateGenerator.and(cb, sessionStatePredicate, agentPredicate, appPredicate,
                    sessionTypePredicate, sessionGroupPredicate, sessionCapturePredicate, sessionGroupScopePredicate, hostNamePredicate);
        }
        log.debug("constructed query for MonitorConfigDao filter {}", predicate);
        return predicate;
    }

    /**
     * The key type is Void, so there is no attribute to return and the result is always null.
     */
    @Override
    protected SingularAttribute<? super MonitorConfigEntity, ?> getSingularAttribute(Void s) {

        return null;
    }

    /**
     * The threshold is always a new DefaultAgentThreshold, so this mapping never carries a stored
     * threshold forward.
     */
    private AgentEntity extractAgent(DefaultMonitorConfig t) {
        // tapSink() must be non-null. The sink name goes into the AgentEntity constructor, and
        // doConvertAgent reads getAgentName back into the sink name. The sink's agent id becomes
        // the entity id.
        AgentEntity age = new AgentEntity(t.tapSink().sinkName());
        DefaultMonitorSink tapSink = t.tapSink();
        age.setId(tapSink.getAgentId());
        age.setAgentIp(t.tapSink().sinkIp());
        age.setAgentThreshold(new DefaultAgentThreshold());
        age.setAgentFlag(tapSink.sinkType());
        age.setAgentStatus(tapSink.sinkState());
        return age;
    }

    private OperatorEntity extractOperator(DefaultMonitorConfig t) {
        // A missing operator maps to a null association. A non-null operator must be an
        // OperatorDTO.
        OperatorDTO mvOperator = (OperatorDTO) t.mvUser();
        if (isNull(mvOperator)) {
            return null;
        }
        // The machine IP is stored in its toString form, and doConvertOperator hands that string
        // back to the DTO.
        OperatorEntity oe = new OperatorEntity(mvOperator.name());
        oe.setFolderlocation(mvOperator.folderLocation());
        oe.setMachineIp(mvOperator.machineIp().toString());
        oe.setIsDefault(mvOperator.isDefault());
        oe.setId(mvOperator.getId().getValue());
        return oe;
    }

    private AppEntity extractAppEntity(DefaultMonitorConfig t) {
        L7AppDTO appToTap = t.appToTap();
        if (isNull(appToTap)) {
            return null;
        }
        // The optional protocols and port are written only when present; otherwise those setters
        // are not called. The protocols are stored by getName() and doConvertApp parses them back
        // with EthernetType.valueOf and IpProtocol.valueOf.
        AppEntity ae = new AppEntity(appToTap.name());
        ae.setId(appToTap.getId().getValue());
        if (!isNull(t.appToTap().transportProtocol())) {
            ae.setIpProto(t.appToTap().transportProtocol().getName());
        }
        if (!isNull(t.appToTap().networkProtocol())) {
            ae.setNwProto(t.appToTap().networkProtocol().getName());
        }
        if (!isNull(t.appToTap().port())) {
            ae.setPort(t.appToTap().port().toInt());
        }
        ae.setIsDefault(t.appToTap().isDefault());
        return ae;
    }

    /**
     * Inverse of extractAppEntity: each optional column is converted only when non-null, so a
     * missing port or protocol leaves the DTO field unset instead of passing null to valueOf.
     */
    protected L7AppDTO doConvertApp(AppEntity source) {
        if (isNull(source)) {
            return null;
        }
        Id<L7AppDTO, Long> id = Id.valueOf(source.getId());
        L7AppDTO dto = new L7AppDTO(source.getName(), source.isDefault(), id);
        dto.name(source.getName());
        if (!isNull(source.getNwProto())) {
            dto.networkProtocol(EthernetType.valueOf(source.getNwProto()));
        }
        if (!isNull(source.getPort())) {
            dto.port(PortNumber.valueOf(source.getPort()));
        }
        if (!isNull(source.getIpProto())) {
            dto.transportProtocol(IpProtocol.valueOf(source.getIpProto()));
        }
        return dto;
    }

    /**
     * Returns the Operator interface but builds an OperatorDTO, the same concrete type that
     * extractOperator casts to on the way in.
     */
    private Operator doConvertOperator(OperatorEntity operator) {
        if (isNull(operator)) {
            return null;
        }
        Id<OperatorDTO, Long> id = Id.valueOf(operator.getId());
        OperatorDTO dto = new OperatorDTO(operator.getName(), operator.isDefault(), id);
        if (!isNull(operator.getFolderlocation())) {
            dto.folderLocation(operator.getFolderlocation());
        }
        if (!isNull(operator.getMachineIp())) {
            dto.machineIp(operator.getMachineIp());
        }
        return dto;
    }

    /**
     * The agent association is dereferenced without a check, so a row with no agent fails with
     * NullPointerException. The stored source UDP port int is wrapped back into a PortNumber.
     */
    private DefaultMonitorSink doConvertAgent(MonitorConfigEntity tconf) {
        if (isNull(tconf)) {
            return null;
        }
        PortNumber srcUdpPort = PortNumber.valueOf(tconf.getSrcUdpPort());
        DefaultMonitorSink sink = new DefaultMonitorSink(srcUdpPort, tconf.getAgent().getAgentIp(), tconf.getResourceName());
        sink.setAgentId(tconf.getAgent().getId());
        sink.setSinkName(tconf.getAgent().getAgentName());
        sink.setAgentFlag(tconf.getAgent().getAgentFlag());
        sink.setState(tconf.getAgent().getAgentStatus());
        return sink;
    }

    private boolean isNull(Object obj) {
        return obj == null;
    }

}
