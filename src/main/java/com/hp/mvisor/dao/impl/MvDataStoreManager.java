/*
 * Publishes the data store service as an OSGi component that hands every read and write query to a
 * DataStoreManager. That manager is built on the entity manager factory of the magnavisor
 * persistence unit. SCR binds the factory and the application service, then activate creates the
 * delegate; queries fail until that happens and fail again once deactivate clears it. If the
 * application service reports this application as uninstalling at deactivation, the component
 * drops its tables and closes the factory.
 */
package com.hp.mvisor.dao.impl;

import com.hp.mvisor.dao.api.MvDataStoreService;
import com.hp.mvisor.misc.MvisorLog;
import com.hp.sdn.adm.app.AppService;
import com.hp.sdn.app.Application;
import com.hp.util.dao.DataStoreManager;
import com.hp.util.dao.DataStoreService;
import com.hp.util.dao.ReadQuery;
import com.hp.util.dao.WriteQuery;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.apache.felix.scr.annotations.Activate;
import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Deactivate;
import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.ReferenceCardinality;
import org.apache.felix.scr.annotations.ReferencePolicy;
import org.apache.felix.scr.annotations.Service;
import org.slf4j.Logger;

@Component
@Service(MvDataStoreService.class)
public class MvDataStoreManager implements MvDataStoreService {

    /**
     * Service filter on osgi.unit.name that selects which EntityManagerFactory the mandatory
     * dynamic reference binds.
     */
    private static final String PERSISTENT_UNIT = "(osgi.unit.name=magnavisor)";

    @Reference(cardinality = ReferenceCardinality.MANDATORY_UNARY, policy = ReferencePolicy.DYNAMIC, target = PERSISTENT_UNIT)
    private volatile EntityManagerFactory emf;

    private static final String APP_ID = "com.hp.networkvisualizer";

    private volatile DataStoreService delegate;

    private final Logger log = MvisorLog.DB.getLogger();

    @Reference(name = "AppService", cardinality = ReferenceCardinality.MANDATORY_UNARY, policy = ReferencePolicy.DYNAMIC)
    private volatile AppService appService;

    /**
     * Both references are mandatory, so SCR has bound emf before it calls this.
     */
    @Activate
    protected void activate() {
        delegate = new DataStoreManager(emf, log);
        log.info("DataStoreManager delegate initialized in @activate");
    }

    protected void bindAppService(AppService service) {
        this.appService = service;
    }

    /**
     * The identity check stops a late unbind of an old service from clearing a replacement that
     * was bound just before it.
     */
    protected void unbindAppService(AppService service) {
        if (this.appService == service) {
            this.appService = null;
        }
    }

    /**
     * The delegate is cleared first, so any execute call after this point fails with a
     * NullPointerException.
     */
    @Deactivate
    protected void deactivate() {
        delegate = null;
        log.info("deactivate");
        Application.State s = appService.state(APP_ID);
        if (s == Application.State.UNINSTALLING) {
            log.info("clean db on deactivate");
            dbCleanUp();
            log.info("cleaned db on deactivate");
        }
    }

    /**
     * The factory argument builds the delegate but is not stored in emf, so dbCleanUp and bindEmf
     * still see the field's own value.
     */
    @Deprecated
    void activate(EntityManagerFactory emf) {
        delegate = new DataStoreManager(emf, log);
    }

    @Deprecated
    void deactivate(EntityManagerFactory emf) {
        delegate = null;
    }

    /**
     * Both execute methods need an active component: delegate is null before activate and after
     * deactivate, and a call then throws a NullPointerException.
     */
    @Override
    public <T> T execute(ReadQuery<T> query) throws Exception {
        return delegate.execute(query);
    }

    @Override
    public <T> T execute(WriteQuery<T> update) throws Exception {
        return delegate.execute(update);
    }

    public void dbCleanUp() {
        // Each DROP runs in a single transaction. If one table is missing, the rest are not
        // dropped, the transaction is rolled back, the entity manager closed and the failure
        // rethrown.
        EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            em.createNativeQuery("DROP TABLE mv_monitored_users").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_filters").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_monitor_trigger_config").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_monitor_config").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_endpoint").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_user").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_operator").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_agent").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_application").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_eventlog").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_ldapprofile").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_configuration").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_mmconfig").executeUpdate();
            em.createNativeQuery("DROP TABLE mv_lcconfig").executeUpdate();
            em.getTransaction().commit();
        } finally {
            // Rolls back only a transaction left open, which happens when an exception stops the
            // drops before the commit.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
        // Reached only on success. If any drop throws, the exception leaves before this line and
        // the factory stays open.
        emf.close();
    }

    /**
     * Before activation, delegate is null, so only the field is set, and activate later builds the
     * delegate from it.
     */
    protected void bindEmf(EntityManagerFactory emf) {
        this.emf = emf;
        // A factory bound while the component is active replaces the one the delegate uses.
        if (delegate != null) {
            delegate = new DataStoreManager(emf, log);
        }
    }

    /**
     * The same identity check as unbindAppService applies here. The delegate is left as is, still
     * holding the factory it was built with.
     */
    protected void unbindEmf(EntityManagerFactory emf) {
        if (this.emf == emf) {
            this.emf = null;
        }
    }
}
