/*
 * Gives each test a fresh in-memory H2 database and an activated MvDataStoreManager, and offers
 * helpers that store users, agents, applications, operators and monitor configs by running
 * MvQueryManager queries through that store. Before each test, activateStore makes a new URL,
 * opens a factory on it, binds the factory and an app service to the store, and activates the
 * store; after each test, the factory is closed if it is still open. Each add helper returns the
 * object that store.execute gives back for its add query. addMonitorConfig stores an agent first,
 * because the config's sink reads that agent's id.
 */
package com.hp.mvisor.dao.impl;

import com.hp.api.Id;
import com.hp.mvisor.common.config.MonitorConfig;
import com.hp.mvisor.common.config.MonitorMode;
import com.hp.mvisor.common.config.MonitorState;
import com.hp.mvisor.misc.admin.L7AppDTO;
import com.hp.mvisor.misc.admin.OperatorDTO;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.mvisor.misc.agent.DefaultAgent;
import com.hp.mvisor.misc.config.DefaultMonitorConfig;
import com.hp.mvisor.misc.config.DefaultMonitorSink;
import com.hp.mvisor.misc.endpoint.EndPointOS;
import com.hp.mvisor.misc.endpoint.EndpointDevice;
import com.hp.mvisor.misc.endpoint.EndpointNodeType;
import com.hp.mvisor.misc.endpoint.NodeClass;
import com.hp.mvisor.misc.endpoint.NodeVendor;
import com.hp.sdn.app.Application;
import com.hp.util.filter.EqualityCondition;
import com.hp.util.ip.EthernetType;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.IpProtocol;
import com.hp.util.ip.MacAddress;
import com.hp.util.ip.PortNumber;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.Before;

/**
 * Joins the classes as the host does: a factory for the unit magnavisor on a database of its own,
 * bound with an AppService into an activated MvDataStoreManager, and queries from MvQueryManager.
 */
public abstract class StoreTestBase {

    /**
     * Counts databases across all tests in the JVM; it is pre-incremented, so the first URL ends
     * in test1 and no two tests share a database name.
     */
    private static int databases;

    protected String url;
    protected EntityManagerFactory emf;
    protected MvDataStoreManager store;
    protected Application.State appState = Application.State.ACTIVE;
    protected final MvQueryManager queries = new MvQueryManager();

    @Before
    public void activateStore() {
        // DB_CLOSE_DELAY=-1 makes H2 keep the in-memory database until the JVM exits, even when no
        // connection is open, so the data lasts between the store's connections; because such
        // databases outlive their test, the unique number is what keeps one test's rows out of
        // another's.
        url = "jdbc:h2:mem:test" + ++databases + ";DB_CLOSE_DELAY=-1";
        emf = factory(url);
        store = new MvDataStoreManager();
        store.bindEmf(emf);
        // The lambda ignores the appId and reads the appState field on each call, so a test that
        // changes appState after setup changes what the store sees from then on.
        store.bindAppService(appId -> appState);
        store.activate();
    }

    @After
    public void closeFactory() {
        // JPA throws IllegalStateException when close is called on a factory that is already
        // closed, so this check lets a test close the factory itself.
        if (emf.isOpen()) {
            emf.close();
        }
    }

    /**
     * The map overrides only the JDBC URL; every other setting comes from the persistence unit's
     * own definition.
     */
    protected static EntityManagerFactory factory(String url) {
        return Persistence.createEntityManagerFactory("magnavisor",
                Collections.singletonMap("javax.persistence.jdbc.url", url));
    }

    /**
     * Builds an equality condition in EQUAL mode, the kind that the query filters take for their
     * fields.
     */
    protected static <T> EqualityCondition<T> eq(T value) {
        return new EqualityCondition<T>(value, EqualityCondition.Mode.EQUAL);
    }

    /**
     * Applies field to each item and keeps the list's order.
     */
    protected static <T, R> List<R> map(List<T> items, Function<T, R> field) {
        return items.stream().map(field).collect(Collectors.toList());
    }

    protected UserDTO addUser(String name, String group) throws Exception {
        UserDTO user = new UserDTO(null);
        user.name(name);
        // The MAC's last digit is the name's length, so "alice" gets 00:00:5e:00:53:05, and names
        // of the same length get the same MAC.
        user.mac("00:00:5e:00:53:0" + name.length());
        user.group(group);
        return store.execute(queries.createAddUserQuery(user));
    }

    protected DefaultAgent addAgent(String name, String ip) throws Exception {
        DefaultAgent agent = new DefaultAgent(null);
        agent.setAgntName(name);
        agent.setAgntIp(ip);
        agent.setAgntFlag(true);
        agent.setAgntStatus("UP");
        agent.setUsername("capture");
        agent.setPassword("secret");
        // Returns the agent as the add query gives it back, which addMonitorConfig then uses for
        // its sink.
        return store.execute(queries.createAddAgentQuery(agent));
    }

    protected L7AppDTO addApp(String name, int port) throws Exception {
        L7AppDTO app = new L7AppDTO(name, false, null);
        app.transportProtocol(IpProtocol.TCP);
        app.networkProtocol(EthernetType.IPv4);
        app.port(PortNumber.valueOf(port));
        return store.execute(queries.createAddApplicationQuery(app));
    }

    protected OperatorDTO addOperator(String name) throws Exception {
        OperatorDTO operator = new OperatorDTO(name, false, null);
        operator.folderLocation("/captures/" + name);
        operator.machineIp("192.0.2.50");
        return store.execute(queries.createAddOperatorQuery(operator));
    }

    protected EndpointDevice endpoint(Long id, UserDTO owner, String ip, String mac) {
        EndpointDevice device = new EndpointDevice(Id.valueOf(id));
        device.setIpAddr(IpAddress.valueOf(ip));
        device.setMac(MacAddress.valueOf(mac));
        // Every endpoint made here gets this same vendor, OS and class; only the id, owner, IP and
        // MAC vary.
        device.setNodeType(new EndpointNodeType(NodeVendor.DELL, new EndPointOS("Linux", "6.1"), NodeClass.HOST));
        device.setDeviceOwner(owner);
        device.setVlan("10");
        return device;
    }

    /** A monitor config with a new UUID that sinks to the agent and taps the app for the operator. */
    protected DefaultMonitorConfig monitorConfig(String name, DefaultAgent agent, L7AppDTO app, OperatorDTO operator) {
        // A random UUID means two configs made with the same name still get different ids.
        DefaultMonitorConfig config = new DefaultMonitorConfig(Id.valueOf(UUID.randomUUID()));
        config.setConfigName(name);
        config.setMode(MonitorMode.MIRROR);
        // The sink's file name comes from the config name, so "web" gives "web.pcap".
        DefaultMonitorSink sink = new DefaultMonitorSink(PortNumber.valueOf(4789), agent.ip(), name + ".pcap");
        // agent.getId() must not be null here, or getValue is called on null.
        sink.setAgentId(agent.getId().getValue());
        sink.setSinkName(agent.name());
        config.setDefaultTapSink(sink);
        config.setCapturelevel("L4");
        config.setGroupName("staff");
        config.setState(MonitorState.CREATED);
        config.setTotalRun(0);
        config.setSessionType(MonitorConfig.SessionType.ON_DEMAND);
        config.setSessionCreated(1000L);
        config.setDestination("host-" + name);
        config.setAppToTap(app);
        config.setMvUser(operator);
        return config;
    }

    protected DefaultMonitorConfig addMonitorConfig(String name) throws Exception {
        DefaultAgent agent = addAgent("agent-" + name, "192.0.2.10");
        // Passes no app and no operator. The agent is added in its own write before the config's
        // write runs.
        return store.execute(queries.createAddTapConfigQuery(monitorConfig(name, agent, null, null)));
    }
}
