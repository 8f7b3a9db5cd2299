/*
 * Maps between monitored-user DTOs and their JPA entities, and builds criteria predicates for
 * querying them, on top of the generic AbstractDao. Writes go through createStorableInstance for
 * new rows and conform for existing ones. Both store the DTO's scope by its name() and build
 * reference entities for the monitor config, the user and an optional endpoint; the config and
 * user references carry only identifying fields. Reads go through doConvert, which parses those
 * stored values back into DTOs. getQueryPredicate ANDs together whichever equality conditions the
 * filter supplies.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.UserEntity;
import com.hp.api.Id;
import com.hp.endpoint.dao.model.EndpointEntity;
import com.hp.monitor.dao.model.MonitorConfigEntity;
import com.hp.monitor.dao.model.MonitoredUsersEntity;
import com.hp.monitor.dao.model.MonitoredUsersEntity_;
import com.hp.monitor.dao.model.MonitoredUsersFilter;
import com.hp.mvisor.common.config.Scope;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.mvisor.misc.config.DefaultMonitorConfig;
import com.hp.mvisor.misc.config.MonitoredUsersDTO;
import com.hp.mvisor.misc.endpoint.EndPointOS;
import com.hp.mvisor.misc.endpoint.EndpointDevice;
import com.hp.mvisor.misc.endpoint.EndpointNodeType;
import com.hp.mvisor.misc.endpoint.NodeClass;
import com.hp.mvisor.misc.endpoint.NodeOS;
import com.hp.mvisor.misc.endpoint.NodeType;
import com.hp.mvisor.misc.endpoint.NodeVendor;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;

import java.util.UUID;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

public class MonitoredUsersDao
        extends
        AbstractDao<Long, MonitoredUsersEntity, MonitoredUsersDTO, MonitoredUsersFilter, Void> {

    private static final Logger log = MvisorLog.MONITOR.getLogger();

    public MonitoredUsersDao() {
        super(MonitoredUsersEntity.class);
        log.info("created instance MonitoredUsersDao");
    }

    /**
     * Updates an existing entity in place with the same mapping that createStorableInstance
     * applies to a new one, so the two must be kept in step. A null endpoint device leaves
     * whatever endpoint the target already holds unchanged.
     */
    @Override
    protected void conform(MonitoredUsersEntity target, MonitoredUsersDTO source) {
        log.debug("MonitoredUsersDao: conform..");
        target.setDeviceScope(source.getDeviceScope().name());
        target.setTapConfigId(createTapConfigEntity(source.getCapConfig()));
        target.setUser(createUserEntity(source.getUser()));
        if (source.endPointDevice() != null) {
            target.setEndpointId(createEndpointEntity(source.endPointDevice()));
        }
    }

    /**
     * Builds an unsaved reference entity that carries only the config's id, so the row links to an
     * existing monitor config without copying any of its other settings.
     */
    private MonitorConfigEntity createTapConfigEntity(DefaultMonitorConfig tcf) {
        MonitorConfigEntity tapEntity = new MonitorConfigEntity();
        // The UUID is stored as its string form.
        tapEntity.setUid(tcf.getId().getValue().toString());
        return tapEntity;
    }

    /**
     * Carries only the user's id and name; mac and group are not written through this reference.
     */
    private UserEntity createUserEntity(UserDTO user) {
        UserEntity userEntity = new UserEntity();
        Id<UserDTO, Long> id = user.getId();
        userEntity.setId(id.getValue());
        userEntity.setUserName(user.name());
        return userEntity;
    }

    @Override
    protected MonitoredUsersEntity createStorableInstance(MonitoredUsersDTO source) {
        log.debug("MonitoredUsersDao: createStorableInstance..");
        MonitoredUsersEntity target = new MonitoredUsersEntity();
        target.setDeviceScope(source.getDeviceScope().name());
        target.setTapConfigId(createTapConfigEntity(source.getCapConfig()));
        target.setUser(createUserEntity(source.getUser()));
        if (source.endPointDevice() != null) {
            target.setEndpointId(createEndpointEntity(source.endPointDevice()));
        }
        return target;
    }

    /**
     * Flattens the device into string columns: the addresses through toString, the OS as a name
     * and a version, and the node class and vendor by name. The owner is cast to UserDTO, so an
     * owner of any other type throws ClassCastException.
     */
    private EndpointEntity createEndpointEntity(EndpointDevice ep) {
        EndpointEntity deviceEntity = new EndpointEntity();
        Id<EndpointDevice, Long> id = ep.getId();
        deviceEntity.setId(id.getValue());
        deviceEntity.setIp(ep.ip().toString());
        deviceEntity.setMac(ep.mac().toString());

        deviceEntity.setOsname(ep.nodeType().os().name());
        deviceEntity.setOsver(ep.nodeType().os().version());
        deviceEntity.setType(ep.nodeType().nodeClass().name());
        deviceEntity.setVendor(ep.nodeType().vendor().name());
        deviceEntity.setUser(createUserEntity((UserDTO) ep.getDeviceOwner()));
        return deviceEntity;
    }

    /**
     * Reverses the write mapping. Scope.valueOf must find a match for the stored string, which
     * conform and createStorableInstance write with name(). An endpoint is set only when the
     * entity references one.
     */
    @Override
    protected MonitoredUsersDTO doConvert(MonitoredUsersEntity source) {
        log.debug("MonitoredUsersDao: doConvert..");
        Id<MonitoredUsersDTO, Long> id = Id.valueOf(source.getId());
        MonitoredUsersDTO target = new MonitoredUsersDTO(id);
        target.setDeviceScope(Scope.valueOf(source.getDeviceScope()));
        target.setCapConfig(this.createTapConfigDTO(source.getTapConfigId()));
        target.setUser(this.createUserDTO(source.getUser()));
        if (source.getEndpointId() != null) {
            target.endPointDevice(createEndpoint(source.getEndpointId()));
        }
        return target;
    }

    /**
     * Rebuilds the device from the columns that createEndpointEntity writes. It parses the address
     * strings back and pairs the vendor and class names with a new OS object. The owner goes
     * through doConvertUser, so the owner's mac and group are kept.
     */
    private EndpointDevice createEndpoint(EndpointEntity p) {
        EndpointDevice ed = new EndpointDevice(Id.valueOf(p.getId()));
        ed.setIpAddr(IpAddress.valueOf(p.getIp()));
        ed.setMac(MacAddress.valueOf(p.getMac()));

        NodeOS nos = new EndPointOS(p.getOsname(), p.getOsver());
        NodeType nType = new EndpointNodeType(NodeVendor.valueOf(p.getVendor()), nos, NodeClass.valueOf(p.getType()));
        ed.setNodeType(nType);

        ed.setDeviceOwner(doConvertUser(p.getUser()));
        log.debug("EndpointDAO doConvert: converted DTO {}", ed);
        return ed;
    }

    /**
     * Copies the id, name, mac and group, unlike createUserDTO, which copies only the id and name.
     */
    protected UserDTO doConvertUser(UserEntity ue) {
        UserDTO ud = new UserDTO(Id.valueOf(ue.getId()));
        ud.name(ue.getUserName());
        ud.mac(ue.getUserMac());
        ud.group(ue.getUserGroup());

        return ud;
    }

    /**
     * Only the id is restored; the returned config carries no other settings from the entity.
     */
    private DefaultMonitorConfig createTapConfigDTO(MonitorConfigEntity tapEntity) {
        Id<DefaultMonitorConfig, UUID> id = Id.valueOf(tapEntity.getId());
        DefaultMonitorConfig result = new DefaultMonitorConfig(id);
        return result;
    }

    private UserDTO createUserDTO(UserEntity userEntity) {
        Id<UserDTO, Long> id = Id.valueOf(userEntity.getId());
        UserDTO result = new UserDTO(id);
        result.name(userEntity.getUserName());
        return result;
    }

    /**
     * Returns null when the filter is null. Otherwise each condition the filter supplies becomes
     * an equality predicate on its column. Conditions the filter leaves out stay null in the array
     * handed to the generator's and.
     */
    @Override
    protected Predicate getQueryPredicate(MonitoredUsersFilter filter, CriteriaBuilder cb,
            Root<MonitoredUsersEntity> root) {
        log.debug("MonitoredUsersDao: getQueryPredicate..");
        Predicate predicate = null;
        Predicate sessionIdPredicate = null;
        Predicate userPredicate = null;
        Predicate deviceScopePredicate = null;

        QueryPredicateGenerator<MonitoredUsersEntity> predicateGenerator = getQueryPredicateGenerator();
        if (filter != null) {
            log.debug(
                    "FilterDAO: getQueryPredicate getTapConfigEqualityCondition ={}, getUserEqCondition={},"
                    + " getdeviceScopeEqCondition={}",
                    filter.getTapConfigEqualityCondition(), filter.getUserEqCondition(),
                    filter.getdeviceScopeEqCondition());

            EqualityCondition<MonitorConfigEntity> sessionIdCondition = filter.getTapConfigEqualityCondition();
            if (sessionIdCondition != null) {
                sessionIdPredicate = predicateGenerator.getPredicate(sessionIdCondition,
                        MonitoredUsersEntity_.tapConfigId, cb, root);
            }
            EqualityCondition<UserEntity> userCondition = filter.getUserEqCondition();
            if (userCondition != null) {
                userPredicate = predicateGenerator.getPredicate(userCondition, MonitoredUsersEntity_.user, cb, root);
            }
            EqualityCondition<String> deviceScopeEqCondition = filter.getdeviceScopeEqCondition();
            if (deviceScopeEqCondition != null) {
                deviceScopePredicate = predicateGenerator.getPredicate(deviceScopeEqCondition,
                        MonitoredUsersEntity_.deviceScope, cb, root);
            }
            predicate = predicateGenerator.and(cb, new Predicate[] {
                    sessionIdPredicate, userPredicate, deviceScopePredicate });
        }

        return predicate;

    }

    /**
     * The sort type is Void, so no attribute is offered, and null is returned for any input.
     */
    @Override
    protected SingularAttribute<? super MonitoredUsersEntity, ?> getSingularAttribute(Void ignored) {
        log.info("MonitoredUsersDao: SingularAttribute..");
        return null;
    }

}
