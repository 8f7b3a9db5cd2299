/*
 * Exercises four kinds of monitoring rows through the store: monitor configs, the flow filters and
 * monitored users that point at a config, and triggers holding a raw config string for a monitor
 * config. Each test builds rows with the base helpers and the add queries, reads one back field by
 * field, updates it, finds rows through each filter condition and deletes one. The find helpers
 * fill a fresh filter through a consumer and map the results to names or ids. Conditions on a
 * related row take an entity, fetched with an entity query or built holding only an id, rather
 * than a DTO.
 */
package com.hp.mvisor.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.admin.dao.model.AppEntity;
import com.hp.admin.dao.model.UserEntity;
import com.hp.agent.dao.model.AgentEntity;
import com.hp.api.Id;
import com.hp.monitor.dao.model.FiltersFilter;
import com.hp.monitor.dao.model.MonitorConfigEntity;
import com.hp.monitor.dao.model.MonitorConfigFilter;
import com.hp.monitor.dao.model.MonitorTriggerConfigFilter;
import com.hp.monitor.dao.model.MonitoredUsersFilter;
import com.hp.mvisor.common.config.MonitorConfig;
import com.hp.mvisor.common.config.MonitorMode;
import com.hp.mvisor.common.config.MonitorState;
import com.hp.mvisor.common.config.Scope;
import com.hp.mvisor.misc.admin.L7AppDTO;
import com.hp.mvisor.misc.admin.OperatorDTO;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.mvisor.misc.agent.DefaultAgent;
import com.hp.mvisor.misc.config.DefaultMonitorConfig;
import com.hp.mvisor.misc.config.DefaultMonitorTrigger;
import com.hp.mvisor.misc.config.FiltersDTO;
import com.hp.mvisor.misc.config.MonitoredUsersDTO;
import com.hp.mvisor.misc.endpoint.EndpointDevice;
import com.hp.util.ip.BigPortNumber;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;
import com.hp.util.ip.SubnetMask;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.Test;

/** Monitor configs, flow filters, monitored users and monitor triggers. */
public class MonitorJobsTest extends StoreTestBase {

    @Test
    public void monitorConfigs() throws Exception {
        // Two agents at different addresses let the agent condition below tell the two configs
        // apart.
        DefaultAgent north = addAgent("north", "192.0.2.11");
        DefaultAgent south = addAgent("south", "192.0.2.12");
        L7AppDTO web = addApp("web", 80);
        OperatorDTO ann = addOperator("ann");
        DefaultMonitorConfig first = store.execute(queries.createAddTapConfigQuery(monitorConfig("first", north, web, ann)));
        // second has no app or operator and overrides state, session type, capture level, group
        // and scope. As a result, each condition below picks exactly one of the two configs.
        DefaultMonitorConfig second = monitorConfig("second", south, null, null);
        second.setState(MonitorState.RUNNING);
        second.setSessionType(MonitorConfig.SessionType.SCHEDULED);
        second.setCapturelevel("L7");
        second.setGroupName("guests");
        second.setGroupScope(Scope.USER);
        store.execute(queries.createAddTapConfigQuery(second));

        // found again by the value of its UUID, not by the Id it was stored with
        UUID uuid = UUID.fromString(first.getId().getValue().toString());
        DefaultMonitorConfig read = store.execute(queries.createGetTapConfigQuery(Id.valueOf(uuid)));
        // Fields this test does not set read back as MIRROR mode, CREATED, L4, scope ALL, group
        // staff, host-first, ON_DEMAND and creation time 1000. second overrides several of these.
        assertEquals("first", read.name());
        assertEquals(MonitorMode.MIRROR, read.mode());
        assertEquals(MonitorState.CREATED, read.getState());
        assertEquals("L4", read.captureLevel());
        assertEquals(Scope.ALL, read.groupScope());
        assertEquals("staff", read.groupName());
        assertEquals("host-first", read.destination());
        assertEquals(MonitorConfig.SessionType.ON_DEMAND, read.getSessionType());
        assertEquals(Long.valueOf(1000), read.getSessionCreated());
        // The sink's address, name and agent id match the north agent the config was built with,
        // and its file and UDP port read back as stored.
        assertEquals("192.0.2.11", read.tapSink().sinkIp());
        assertEquals("north", read.tapSink().sinkName());
        assertEquals("first.pcap", read.tapSink().sinkFile());
        assertEquals(4789, read.tapSink().tapSrcUdpPort().toInt());
        assertEquals(north.getId().getValue(), read.tapSink().getAgentId());
        assertEquals("web", read.appToTap().name());
        assertEquals(80, read.appToTap().port().toInt());
        // The operator stored as the config's user comes back as an OperatorDTO, so the cast holds
        // and its machine address survives.
        assertEquals("192.0.2.50", ((OperatorDTO) read.mvUser()).machineIp());
        // An unknown UUID yields null rather than an exception.
        assertNull(store.execute(queries.createGetTapConfigQuery(Id.valueOf(UUID.randomUUID()))));

        read.setState(MonitorState.STOPPED);
        read.setNextRun(5000L);
        // The update writes the new state and next run under the config's id, and reading by
        // first's original Id then sees both.
        store.execute(queries.createUpdateTapConfigQuery(read));
        read = store.execute(queries.createGetTapConfigQuery(first.getId()));
        assertEquals(MonitorState.STOPPED, read.getState());
        assertEquals(Long.valueOf(5000), read.getNextRun());

        // An AgentEntity holding only south's id is enough for the agent condition to pick second.
        AgentEntity southRow = new AgentEntity();
        southRow.setId(south.getId().getValue());
        // State and, further down, group scope are matched as enum names in strings, while the
        // session type condition takes the enum itself.
        assertEquals(List.of("first"), findConfigs(f -> f.setSessionStateEqCondition(eq("STOPPED"))));
        assertEquals(List.of("second"), findConfigs(f -> f.setAgentEqCondition(eq(southRow))));
        // The app condition needs the stored AppEntity, read back by the DTO's id.
        AppEntity webRow = store.execute(queries.getAppEntityQuery(web.getId()));
        assertEquals(List.of("first"), findConfigs(f -> f.setappEqCondition(eq(webRow))));
        assertEquals(List.of("second"), findConfigs(f -> f.setSessionTypeEqCondition(eq(MonitorConfig.SessionType.SCHEDULED))));
        assertEquals(List.of("second"), findConfigs(f -> f.setCaptureLevelCondition(eq("L7"))));
        assertEquals(List.of("first"), findConfigs(f -> f.setGroupNameCondition(eq("staff"))));
        assertEquals(List.of("second"), findConfigs(f -> f.setGroupScopeCondition(eq("USER"))));
        assertEquals(List.of("first"), findConfigs(f -> f.setHostNameCondition(eq("host-first"))));

        // The entity's uid holds the UUID as text, and its agent relation leads to south's row.
        MonitorConfigEntity stored = store.execute(queries.getTapConfigEntityQuery(second.getId()));
        assertEquals(second.getId().getValue().toString(), stored.getUid());
        assertEquals("south", stored.getAgent().getAgentName());

        store.execute(queries.createDeleteTapConfigQuery(first.getId()));
        assertNull(store.execute(queries.createGetTapConfigQuery(first.getId())));
        // After first is deleted, a filter with no conditions returns only second.
        assertEquals(List.of("second"), findConfigs(f -> { }));
    }

    @Test
    public void filterConditionsCombineWithAndAndANullFilterMatchesAll() throws Exception {
        DefaultAgent agent = addAgent("north", "192.0.2.11");
        DefaultMonitorConfig l4 = monitorConfig("l4", agent, null, null);
        DefaultMonitorConfig l7 = monitorConfig("l7", agent, null, null);
        l7.setCapturelevel("L7");
        store.execute(queries.createAddTapConfigQuery(l4));
        store.execute(queries.createAddTapConfigQuery(l7));

        // A null filter returns every config.
        assertEquals(2, store.execute(queries.createFindTapConfigQuery(null, null)).size());
        // Both configs share the staff group, so the group condition alone would match both, and
        // L7 narrows the result to one. With guests, nothing matches even though the capture level
        // does.
        assertEquals(List.of("l7"), findConfigs(f -> {
            f.setGroupNameCondition(eq("staff"));
            f.setCaptureLevelCondition(eq("L7"));
        }));
        assertEquals(List.of(), findConfigs(f -> {
            f.setGroupNameCondition(eq("guests"));
            f.setCaptureLevelCondition(eq("L7"));
        }));
    }

    private List<String> findConfigs(Consumer<MonitorConfigFilter> condition) throws Exception {
        MonitorConfigFilter filter = new MonitorConfigFilter();
        condition.accept(filter);
        List<String> names = map(store.execute(queries.createFindTapConfigQuery(filter, null)), DefaultMonitorConfig::name);
        // Sorting by natural order makes the expected list independent of the order the store
        // returns rows in; sorting in place needs the list from map to be modifiable.
        names.sort(null);
        return names;
    }

    @Test
    public void flowFilters() throws Exception {
        DefaultMonitorConfig session = addMonitorConfig("s1");
        DefaultMonitorConfig other = addMonitorConfig("s2");
        // full sets each field this test reads back, while sparse sets only its config, status and
        // tunnel index. As a result, each condition below picks exactly one of the two rows.
        FiltersDTO full = new FiltersDTO(null);
        full.setTapConfig(session);
        full.setDstIp(IpAddress.valueOf("198.51.100.1"));
        full.setSrcIp(IpAddress.valueOf("198.51.100.2"));
        full.setTargetSwitch(IpAddress.valueOf("192.0.2.40"));
        full.setDstIpMask(SubnetMask.valueOf("255.255.255.0"));
        full.setSrcIpMask(SubnetMask.valueOf("255.255.0.0"));
        full.setDstMac(MacAddress.valueOf("00:1a:2b:3c:4d:01"));
        full.setSrcMac(MacAddress.valueOf("00:1a:2b:3c:4d:02"));
        full.setMacKey(MacAddress.valueOf("00:1a:2b:3c:4d:03"));
        full.setDstPort(BigPortNumber.valueOf("443"));
        full.setSrcPort(BigPortNumber.valueOf("50000"));
        // 4294967295 is the largest unsigned 32-bit value, which checks that an input port beyond
        // int range survives the round trip.
        full.setInPort(BigPortNumber.valueOf("4294967295"));
        full.setEthType("IPv4");
        full.setIpProtocol("TCP");
        full.setStatus("ACTIVE");
        full.setTimeStamp("1700000000");
        full.setDpid("00:00:00:00:00:00:00:01");
        full.setDscp(10);
        full.setVlan(20);
        full.setVlanPcp(3);
        full.setPriority(100);
        full.setTunnelIndex(7L);
        full = store.execute(queries.createAddFiltersQuery(full));
        FiltersDTO sparse = new FiltersDTO(null);
        sparse.setTapConfig(other);
        sparse.setStatus("PENDING");
        sparse.setTunnelIndex(8L);
        sparse = store.execute(queries.createAddFiltersQuery(sparse));

        FiltersDTO read = store.execute(queries.createGetFiltersQuery(full.getId()));
        assertEquals("198.51.100.1", read.getDstIp().toString());
        assertEquals("198.51.100.2", read.getSrcIp().toString());
        assertEquals("192.0.2.40", read.getTargetSwitch().toString());
        assertEquals("255.255.255.0", read.getDstIpMask().toString());
        assertEquals("255.255.0.0", read.getSrcIpMask().toString());
        assertEquals("00:1a:2b:3c:4d:01", read.getDstMac().toString());
        assertEquals("00:1a:2b:3c:4d:02", read.getSrcMac().toString());
        assertEquals("00:1a:2b:3c:4d:03", read.getMacKey().toString());
        assertEquals("443", read.getDstPort().toString());
        assertEquals("50000", read.getSrcPort().toString());
        assertEquals("4294967295", read.getInPort().toString());
        assertEquals("IPv4", read.getEthType());
        assertEquals("TCP", read.getIpProtocol());
        assertEquals("1700000000", read.getTimeStamp());
        assertEquals("00:00:00:00:00:00:00:01", read.getDpid());
        assertEquals(List.of(10, 20, 3, 100), List.of(read.getDscp(), read.getVlan(), read.getVlanPcp(), read.getPriority()));
        assertEquals(Long.valueOf(7), read.getTunnelIndex());
        // The filter's tap config is loaded with it: its id matches session and its state reads
        // CREATED.
        assertEquals(session.getId().getValue(), read.getTapConfig().getId().getValue());
        assertEquals(MonitorState.CREATED, read.getTapConfig().getState());

        // Only the status and the destination mask change, and the update writes them back under
        // full's id.
        read.setStatus("INACTIVE");
        read.setDstIpMask(SubnetMask.valueOf("255.255.255.128"));
        store.execute(queries.createUpdateFiltersQuery(read));
        read = store.execute(queries.createGetFiltersQuery(full.getId()));
        assertEquals("INACTIVE", read.getStatus());
        assertEquals("255.255.255.128", read.getDstIpMask().toString());

        List<Long> fullId = List.of(full.getId().getValue());
        List<Long> sparseId = List.of(sparse.getId().getValue());
        // Address and MAC conditions take the text form, the tunnel index condition takes a Long,
        // and the tap config condition takes the stored MonitorConfigEntity.
        assertEquals(fullId, findFilters(f -> f.setSwitchIpEqualityCondition(eq("192.0.2.40"))));
        assertEquals(fullId, findFilters(f -> f.setSrcMacAddressEqualityCondition(eq("00:1a:2b:3c:4d:02"))));
        assertEquals(fullId, findFilters(f -> f.setDstMacAddressEqualityCondition(eq("00:1a:2b:3c:4d:01"))));
        assertEquals(sparseId, findFilters(f -> f.setStatusEqualityCondition(eq("PENDING"))));
        assertEquals(fullId, findFilters(f -> f.setSrcIpEqualityCondition(eq("198.51.100.2"))));
        assertEquals(fullId, findFilters(f -> f.setDstIpEqualityCondition(eq("198.51.100.1"))));
        assertEquals(fullId, findFilters(f -> f.setMacKeyEqualityCondition(eq("00:1a:2b:3c:4d:03"))));
        assertEquals(sparseId, findFilters(f -> f.setTunnelIndexEqualityCondition(eq(8L))));
        MonitorConfigEntity otherRow = store.execute(queries.getTapConfigEntityQuery(other.getId()));
        assertEquals(sparseId, findFilters(f -> f.setTapConfigEqualityCondition(eq(otherRow))));

        store.execute(queries.createDeleteFiltersQuery(full.getId()));
        assertNull(store.execute(queries.createGetFiltersQuery(full.getId())));
        // With full deleted, an empty filter finds only sparse.
        assertEquals(sparseId, findFilters(f -> { }));
    }

    private List<Long> findFilters(Consumer<FiltersFilter> condition) throws Exception {
        FiltersFilter filter = new FiltersFilter();
        condition.accept(filter);
        return map(store.execute(queries.createFindFiltersQuery(filter, null)), f -> f.getId().getValue());
    }

    @Test
    public void monitoredUsers() throws Exception {
        DefaultMonitorConfig session = addMonitorConfig("s1");
        DefaultMonitorConfig other = addMonitorConfig("s2");
        UserDTO alice = addUser("alice", "staff");
        UserDTO bob = addUser("bob", "staff");
        // alice's laptop is stored first so the watched row can refer to a saved endpoint; bob's
        // row gets no endpoint.
        EndpointDevice laptop = store.execute(queries.createAddEndpointQuery(
                endpoint(null, alice, "192.0.2.20", "00:1a:2b:3c:4d:5e")));
        MonitoredUsersDTO watched = new MonitoredUsersDTO(null);
        watched.setDeviceScope(Scope.USER);
        watched.setCapConfig(session);
        watched.setUser(alice);
        watched.endPointDevice(laptop);
        watched = store.execute(queries.createAddMonitoredUsersQuery(watched));
        MonitoredUsersDTO bobs = new MonitoredUsersDTO(null);
        bobs.setDeviceScope(Scope.ALL);
        bobs.setCapConfig(other);
        bobs.setUser(bob);
        bobs = store.execute(queries.createAddMonitoredUsersQuery(bobs));

        MonitoredUsersDTO read = store.execute(queries.createGetMonitoredUsersQuery(watched.getId()));
        assertEquals(Scope.USER, read.getDeviceScope());
        assertEquals(session.getId().getValue(), read.getCapConfig().getId().getValue());
        assertEquals("alice", read.getUser().name());
        // The endpoint comes back with its MAC and its owner, which reads as alice's UserDTO.
        assertEquals("00:1a:2b:3c:4d:5e", read.endPointDevice().mac().toString());
        assertEquals("alice", ((UserDTO) read.endPointDevice().getDeviceOwner()).name());

        bobs.setDeviceScope(Scope.GROUP);
        store.execute(queries.createUpdateMonitoredUsersQuery(bobs));
        read = store.execute(queries.createGetMonitoredUsersQuery(bobs.getId()));
        assertEquals(Scope.GROUP, read.getDeviceScope());
        // bobs never had an endpoint, so after the update it still reads null.
        assertNull(read.endPointDevice());

        List<Long> watchedId = List.of(watched.getId().getValue());
        List<Long> bobsId = List.of(bobs.getId().getValue());
        MonitorConfigEntity sessionRow = store.execute(queries.getTapConfigEntityQuery(session.getId()));
        // The config and user conditions take stored entities read by the DTOs' ids. The scope
        // condition takes the enum name and matches bobs only after its change to GROUP.
        assertEquals(watchedId, findWatched(f -> f.setTapConfigEqualityCondition(eq(sessionRow))));
        UserEntity bobRow = store.execute(queries.getUserEntityQuery(bob.getId()));
        assertEquals(bobsId, findWatched(f -> f.setUserEqCondition(eq(bobRow))));
        assertEquals(bobsId, findWatched(f -> f.setdeviceScopeEqCondition(eq("GROUP"))));

        store.execute(queries.createDeleteMonitoredUsersQuery(watched.getId()));
        assertNull(store.execute(queries.createGetMonitoredUsersQuery(watched.getId())));
    }

    private List<Long> findWatched(Consumer<MonitoredUsersFilter> condition) throws Exception {
        MonitoredUsersFilter filter = new MonitoredUsersFilter();
        condition.accept(filter);
        return map(store.execute(queries.createFindMonitoredUsersQuery(filter, null)), m -> m.getId().getValue());
    }

    @Test
    public void monitorTriggers() throws Exception {
        DefaultMonitorConfig session = addMonitorConfig("s1");
        DefaultMonitorConfig other = addMonitorConfig("s2");
        // Each trigger's raw config is a JSON string, stored as given and compared as text.
        DefaultMonitorTrigger cpu = addTrigger("{\"cpu\": 90}", session);
        DefaultMonitorTrigger loss = addTrigger("{\"loss\": 5}", other);

        DefaultMonitorTrigger read = store.execute(queries.createGetMonitorTriggerConfigQuery(cpu.getId()));
        assertEquals("{\"cpu\": 90}", read.rawConfig());
        assertEquals(session.getId().getValue(), read.monitorConfig().getId().getValue());
        // Reading a trigger brings back its monitor config with its id, name, mode and state.
        assertEquals("s1", read.monitorConfig().name());
        assertEquals(MonitorMode.MIRROR, read.monitorConfig().mode());
        assertEquals(MonitorState.CREATED, read.monitorConfig().getState());

        // The update is built from a fresh trigger with cpu's id, so its monitor config is set
        // again alongside the new raw config.
        DefaultMonitorTrigger changed = new DefaultMonitorTrigger(cpu.getId());
        changed.rawConfig("{\"cpu\": 80}");
        changed.monitorConfig(session);
        store.execute(queries.createUpdateMonitorTriggerConfigQuery(changed));
        assertEquals("{\"cpu\": 80}", store.execute(queries.createGetMonitorTriggerConfigQuery(cpu.getId())).rawConfig());

        MonitorTriggerConfigFilter bySession = new MonitorTriggerConfigFilter();
        // The session condition takes other's stored MonitorConfigEntity, so only loss matches.
        bySession.setSessionIdEqCondition(eq(store.execute(queries.getTapConfigEntityQuery(other.getId()))));
        assertEquals(List.of(loss.getId().getValue()),
                map(store.execute(queries.createFindMonitorTriggerConfigQuery(bySession, null)), t -> t.getId().getValue()));

        store.execute(queries.createDeleteMonitorTriggerConfigQuery(cpu.getId()));
        // Once the trigger is deleted, getting it returns null.
        assertNull(store.execute(queries.createGetMonitorTriggerConfigQuery(cpu.getId())));
    }

    private DefaultMonitorTrigger addTrigger(String rawConfig, DefaultMonitorConfig config) throws Exception {
        // A null id marks a new trigger; the returned copy carries the id the store assigned, and
        // the tests read triggers back by that id.
        DefaultMonitorTrigger trigger = new DefaultMonitorTrigger(null);
        trigger.rawConfig(rawConfig);
        trigger.monitorConfig(config);
        return store.execute(queries.createAddMonitorTriggerConfigQuery(trigger));
    }
}
