/*
 * Maps applications between AppEntity rows and the L7AppDTO transport object for AbstractDao, and
 * builds the name filter. Protocols are stored by name and the port as an int. doConvert turns
 * them back with the EthernetType, IpProtocol and PortNumber valueOf methods, so the saved strings
 * must be ones those methods accept. The default flag is carried both ways, and sort keys resolve
 * to no attribute.
 */
package com.hp.mvisor.dao.impl;

import com.hp.admin.dao.model.AppEntity;
import com.hp.admin.dao.model.AppEntity_;
import com.hp.admin.dao.model.AppFilter;
import com.hp.admin.dao.model.AppSortKey;
import com.hp.api.Id;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.mvisor.misc.admin.L7AppDTO;
import com.hp.util.dao.AbstractDao;
import com.hp.util.dao.QueryPredicateGenerator;
import com.hp.util.ip.EthernetType;
import com.hp.util.ip.IpProtocol;
import com.hp.util.ip.PortNumber;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;

public class AppDao extends AbstractDao<Long, AppEntity, L7AppDTO, AppFilter, AppSortKey> {
    private static final Logger log = MvisorLog.DEFAULT.getLogger();

    /**
     * AppDao Constructor
     */
    public AppDao() {
        super(AppEntity.class);
    }

    /**
     * create storage instance with DTO from incoming transportable (Application)
     *
     * @param transportable Transportable for Application
     * @return a storage instance corresponding to the transportable(Application) supplied
     */
    @Override
    protected AppEntity createStorableInstance(L7AppDTO transportable) {

        // The name is the only value passed to the constructor; protocols, port and default flag
        // are set afterwards.
        AppEntity ae = new AppEntity(transportable.name());

        // The transport protocol goes to the IpProto column and the Ethernet network type to
        // NwProto; doConvert reads them back in that same pairing.
        ae.setIpProto(transportable.transportProtocol().getName());
        ae.setNwProto(transportable.networkProtocol().getName());
        ae.setPort(transportable.port().toInt());
        ae.setIsDefault(transportable.isDefault());

        return ae;
    }

    /**
     * Database entity to REST layer AppDTO conversion
     * @param source The source AppEntity
     * @return L7AppDTO converted instance corresponding
     */
    @Override
    protected L7AppDTO doConvert(AppEntity source) {
        Id<L7AppDTO, Long> id = Id.valueOf(source.getId());

        // Name, default flag and id go through the constructor; protocols and port are applied
        // afterwards through the DTO's setter-style methods.
        L7AppDTO dto = new L7AppDTO(source.getName(), source.isDefault(), id);
        dto.networkProtocol(EthernetType.valueOf(source.getNwProto()));
        dto.port(PortNumber.valueOf(source.getPort()));
        dto.transportProtocol(IpProtocol.valueOf(source.getIpProto()));

        return dto;
    }

    @Override
    protected void conform(AppEntity target, L7AppDTO source) {
        target.setIpProto(source.transportProtocol().getName());
        target.setName(source.name());
        target.setNwProto(source.networkProtocol().getName());
        target.setIpProto(source.transportProtocol().getName());
        target.setIsDefault(source.isDefault());
        // The port is stored as its int value, which PortNumber.valueOf in doConvert rebuilds into
        // a port object.
        target.setPort(source.port().toInt());
    }

    @Override
    protected Predicate getQueryPredicate(AppFilter app, CriteriaBuilder cb, Root<AppEntity> root) {
        Predicate predicate = null;
        if (app != null) {
            QueryPredicateGenerator<AppEntity> predicateGenerator = getQueryPredicateGenerator();
            Predicate appNamePredicate = predicateGenerator.getPredicate(
                    app.getAppNameCondition(), AppEntity_.appName,
                    cb, root);

            // Only the application name condition is combined; a null filter yields a null
            // predicate.
            predicate = predicateGenerator.and(cb, appNamePredicate);
        }

        return predicate;
    }

    @Override
    protected SingularAttribute<? super AppEntity, ?> getSingularAttribute(
            AppSortKey sortAttribute) {
        return null;
    }
}
