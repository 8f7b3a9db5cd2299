/*
 * Converts endpoint devices between the flat EndpointEntity row and the nested EndpointDevice
 * transport object for AbstractDao. Writing flattens the node type into OS name and version,
 * vendor name and node class name, and turns IP and MAC into strings. Reading parses these back
 * with valueOf and rebuilds the OS, node type and owner objects. The owner travels as a UserEntity
 * built by extractUserEntity on the way in, and as a UserDTO from doConvertUser on the way out.
 * Filters may combine MAC, IP and owner conditions; there is no sort key type.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.UserEntity;
import com.hp.api.Id;
import com.hp.endpoint.dao.model.EndPointFilter;
import com.hp.endpoint.dao.model.EndpointEntity;
import com.hp.endpoint.dao.model.EndpointEntity_;
import com.hp.mvisor.common.admin.User;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.admin.UserDTO;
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

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

public class EndpointDao extends AbstractDao<Long, EndpointEntity, EndpointDevice, EndPointFilter,Void>{
    private static final Logger log = MvisorLog.ADMIN.getLogger();
    /**
     * EndpointDao Constructor
     */
    public EndpointDao() {
        super(EndpointEntity.class);
    }

    /**
     * create endpoint instance with DTO from incoming transportable (EndpointDevice)
     *  @param t Transportable for EndpointDevice
     * @return an endpoint instance corresponding to the transportable(EndpointDevice) supplied
     */
    @Override
    protected EndpointEntity createStorableInstance(EndpointDevice t) {
        EndpointEntity ee = new EndpointEntity();
        // IP and MAC are kept as their toString text, which doConvert feeds to IpAddress.valueOf
        // and MacAddress.valueOf, so the two forms must match.
        ee.setIp(t.ip().toString());
        ee.setMac(t.mac().toString());
        ee.setOsname(t.nodeType().os().name());
        ee.setOsver(t.nodeType().os().version());
        ee.setVendor(t.nodeType().vendor().name());
        ee.setType(t.nodeType().nodeClass().name());
        // The owner must be a UserDTO carrying an id, since extractUserEntity casts it and reads
        // that id.
        ee.setUser(extractUserEntity(t.getDeviceOwner()));
        ee.setVlan(t.getVlan());
        return ee;       
    }

    /**
     * Database entity to REST layer endpoint device conversion
     *
     * @param p The source EndpointEntity
     * @return EndpointDevice converted instance corresponding to the source endpoint
     */
    @Override
    protected EndpointDevice doConvert(EndpointEntity p) {
        EndpointDevice ed = new EndpointDevice(Id.valueOf(p.getId()));
        ed.setIpAddr(IpAddress.valueOf(p.getIp()));
        ed.setMac(MacAddress.valueOf(p.getMac()));
        NodeOS nos = new EndPointOS(p.getOsname(),p.getOsver());
        // Vendor and node class are recovered from their stored names, and the OS from its stored
        // name and version strings.
        NodeType nType =new EndpointNodeType(NodeVendor.valueOf(p.getVendor()),nos,NodeClass.valueOf(p.getType()));
        ed.setNodeType(nType);
        ed.setDeviceOwner(doConvertUser(p.getUser()));
        ed.setVlan(p.getVlan());
        return ed;
    }

    /**
     * Copies id, name, MAC and group from the user row; ue must not be null, because its id is
     * read without a check.
     */
    protected UserDTO doConvertUser(UserEntity ue) {
        UserDTO ud = new UserDTO(Id.valueOf(ue.getId()));
        ud.name(ue.getUserName());
        ud.mac(ue.getUserMac());
        ud.group(ue.getUserGroup());
        return ud;
    }

    /**
     * Converts REST layer representation of endpoint device to database entities
     */
    @Override
    protected void conform(EndpointEntity p, EndpointDevice t) {
        p.setIp(t.ip().toString());
        p.setMac(t.mac().toString());
        p.setOsname(t.nodeType().os().name());
        p.setOsver(t.nodeType().os().version());
        p.setVendor(t.nodeType().vendor().name());
        // Each update replaces the user with a new UserEntity built from the DTO, carrying the
        // owner's id.
        p.setUser(extractUserEntity(t.getDeviceOwner()));
        p.setType(t.nodeType().nodeClass().name());
        p.setVlan(t.getVlan());
    }

    protected UserEntity extractUserEntity(User user) {
        // Because of this cast, any User that is not a UserDTO raises ClassCastException.
        UserDTO udto = (UserDTO)user;
        UserEntity ue =new UserEntity(udto.name());
        // Copying the DTO's id gives the new entity the same key as the owner DTO.
        ue.setId(udto.getId().getValue());
        ue.setUserGroup(user.group());
        ue.setUserMac(udto.mac());
        return ue;
    }

    @Override
    protected Predicate getQueryPredicate(EndPointFilter filter, CriteriaBuilder cb, Root<EndpointEntity> root) {
        Predicate predicate = null;
        Predicate userPredicate = null;
        Predicate macAddressPredicate = null;
        Predicate ipAddressPredicate = null;

        if (filter!=null) {
            // Only the MAC and owner conditions are logged; the IP condition is not.
            log.debug("EndpointDAO: getQueryPredicate getMacAddressEqualityCondition = {}, " +
                    "getOwnerEqualityCondition ={}", filter.getMacAddressEqualityCondition(), filter.getOwnerEqualityCondition());
            QueryPredicateGenerator<EndpointEntity> predicateGenerator = getQueryPredicateGenerator();

            EqualityCondition<String> macAddressCondition = filter.getMacAddressEqualityCondition();
            // Each condition is optional; an absent one leaves its predicate null before all three
            // are passed to and.
            if (macAddressCondition!=null) {
                macAddressPredicate = predicateGenerator.getPredicate(macAddressCondition, EndpointEntity_.mac, cb, root);
            }

            EqualityCondition<String> ipAddressCondition = filter.getIpEqualityCondition();
            if (ipAddressCondition!=null) {
                ipAddressPredicate = predicateGenerator.getPredicate(ipAddressCondition, EndpointEntity_.ip, cb, root);
            }
            EqualityCondition<UserEntity> ownerCondition = filter.getOwnerEqualityCondition();
            if (ownerCondition!=null) {
                // Owner matching compares UserEntity values against the entity's user attribute.
                userPredicate = predicateGenerator.getPredicate(ownerCondition, EndpointEntity_.user, cb, root);
            }
            predicate = predicateGenerator.and(cb,macAddressPredicate, ipAddressPredicate,userPredicate);
        }
        return predicate;
    }

    @Override
    protected SingularAttribute<? super EndpointEntity, ?> getSingularAttribute(Void s) {
        // The sort key type is Void, so there is nothing to map and the method always returns
        // null.
        log.info("EndpointDAO getSingularAttribute...NOP");
        return null;
    }

}
