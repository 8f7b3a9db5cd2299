/*
 * Exercises the store's add, get, update, find and delete queries for agents, layer-7
 * applications, users, operators, config records, endpoint devices and LDAP profiles, one test per
 * kind. Each test adds records, reads one back to check its fields, updates it and reads again,
 * finds records through the matching filter, then deletes and expects a later get to return null.
 * Store, query factory and the eq and map helpers are inherited; map turns a result list into
 * names or ids, so each find assertion also checks result order.
 */
package com.hp.mvisor.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.admin.dao.model.AppEntity;
import com.hp.admin.dao.model.AppFilter;
import com.hp.admin.dao.model.ConfigFilter;
import com.hp.admin.dao.model.LdapProfileFilter;
import com.hp.admin.dao.model.OperatorFilter;
import com.hp.admin.dao.model.UserEntity;
import com.hp.admin.dao.model.UserFilter;
import com.hp.agent.dao.model.AgentFilter;
import com.hp.api.Id;
import com.hp.endpoint.dao.model.EndPointFilter;
import com.hp.mvisor.misc.admin.ConfigDTO;
import com.hp.mvisor.misc.admin.L7AppDTO;
import com.hp.mvisor.misc.admin.LdapProfileDTO;
import com.hp.mvisor.misc.admin.OperatorDTO;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.mvisor.misc.agent.DefaultAgent;
import com.hp.mvisor.misc.endpoint.EndpointDevice;
import com.hp.mvisor.misc.endpoint.NodeClass;
import com.hp.mvisor.misc.endpoint.NodeVendor;
import com.hp.udlast.user.LdapConnectConfig;
import com.hp.util.filter.StringCondition;
import com.hp.util.ip.EthernetType;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.IpProtocol;
import com.hp.util.ip.PortNumber;

import java.util.List;

import org.junit.Test;

/** Agents, applications, users, operators, config records, endpoint devices and LDAP profiles. */
public class AdminJobsTest extends StoreTestBase {

    @Test
    public void agents() throws Exception {
        // Agents are added with only a name and IP; the two must get distinct store ids.
        DefaultAgent first = addAgent("first", "192.0.2.1");
        DefaultAgent second = addAgent("second", "192.0.2.2");
        assertNotEquals(first.getId().getValue(), second.getId().getValue());

        // Managed, status UP and the capture/secret credentials are not passed here, so this test
        // expects addAgent to give every agent those values.
        DefaultAgent read = store.execute(queries.createGetAgentQuery(first.getId()));
        assertEquals("first", read.name());
        assertEquals("192.0.2.1", read.ip());
        assertTrue(read.managed());
        assertEquals("UP", read.status());
        assertEquals("capture", read.username());
        assertEquals("secret", read.password());

        // Status is changed on the read instance and written with an update query; a fresh get
        // must then return DOWN.
        read.setAgntStatus("DOWN");
        store.execute(queries.createUpdateAgentQuery(read));
        assertEquals("DOWN", store.execute(queries.createGetAgentQuery(first.getId())).status());

        // Filtering on the second agent's IP must return only that agent.
        AgentFilter byIp = new AgentFilter();
        byIp.setAgentIpCondition(eq("192.0.2.2"));
        assertEquals(List.of("second"), map(store.execute(queries.createFindAgentQuery(byIp, null)), DefaultAgent::name));

        // Deleting by id removes the first agent; deleting with the IP filter returns the count
        // removed, 1 here, after which an unfiltered find is empty.
        store.execute(queries.createDeleteAgentQuery(first.getId()));
        assertNull(store.execute(queries.createGetAgentQuery(first.getId())));
        assertEquals(Long.valueOf(1), store.execute(queries.createDeleteAgentQuery(byIp)));
        assertTrue(store.execute(queries.createFindAgentQuery(null, null)).isEmpty());
    }

    @Test
    public void applications() throws Exception {
        // Only name and port are passed, so TCP over IPv4 and the non-default flag checked below
        // come from addApp.
        L7AppDTO web = addApp("web", 80);
        L7AppDTO dns = addApp("dns", 53);

        L7AppDTO read = store.execute(queries.createGetApplicationQuery(web.getId()));
        assertEquals("web", read.name());
        assertEquals(IpProtocol.TCP, read.transportProtocol());
        assertEquals(EthernetType.IPv4, read.networkProtocol());
        assertEquals(80, read.port().toInt());
        assertFalse(read.isDefault());

        // The update builds a fresh DTO with web's id, so every field, the default flag included,
        // is replaced rather than merged.
        L7AppDTO changed = new L7AppDTO("https", true, web.getId());
        changed.transportProtocol(IpProtocol.UDP);
        changed.networkProtocol(EthernetType.IPv6);
        changed.port(PortNumber.valueOf(443));
        store.execute(queries.createUpdateApplicationQuery(changed));
        // The raw entity keeps protocols as their names, "UDP" and "IPv6", and the port as an
        // Integer, hence the string and boxed comparisons.
        AppEntity stored = store.execute(queries.getAppEntityQuery(web.getId()));
        assertEquals("https", stored.getName());
        assertEquals("UDP", stored.getIpProto());
        assertEquals("IPv6", stored.getNwProto());
        assertEquals(Integer.valueOf(443), stored.getPort());
        assertTrue(stored.isDefault());

        // An equality filter on the name must return only dns, compared by id.
        AppFilter byName = new AppFilter();
        byName.setAppNameCondition(eq("dns"));
        assertEquals(List.of(dns.getId().getValue()),
                map(store.execute(queries.createFindApplicationQuery(byName, null)), a -> a.getId().getValue()));

        // After deleting web, an unfiltered find lists only dns.
        store.execute(queries.createDeleteApplicationQuery(web.getId()));
        assertNull(store.execute(queries.createGetApplicationQuery(web.getId())));
        assertEquals(List.of("dns"), map(store.execute(queries.createFindApplicationQuery(null, null)), L7AppDTO::name));
    }

    @Test
    public void users() throws Exception {
        // Two users share the prefix ali and only bob contains an o, which the prefix and
        // substring searches below depend on.
        UserDTO alice = addUser("alice", "staff");
        addUser("alina", "staff");
        UserDTO bob = addUser("bob", "guests");

        // The MAC is not passed to addUser, so this test expects the helper to give alice
        // 00:00:5e:00:53:05.
        UserDTO read = store.execute(queries.createGetUserQuery(alice.getId()));
        assertEquals("alice", read.name());
        assertEquals("00:00:5e:00:53:05", read.mac());
        assertEquals("staff", read.group());

        // The group is changed on the read user and written back; the stored entity is then
        // checked under its own column names.
        read.group("admins");
        store.execute(queries.createUpdateUserQuery(read));
        UserEntity stored = store.execute(queries.getUserEntityQuery(alice.getId()));
        assertEquals("alice", stored.getUserName());
        assertEquals("admins", stored.getUserGroup());

        UserFilter byName = new UserFilter();
        // STARTS_WITH ali matches alice and alina, in that order, and not bob.
        byName.setUserNameCondition(new StringCondition("ali", StringCondition.Mode.STARTS_WITH));
        assertEquals(List.of("alice", "alina"), map(store.execute(queries.createFindUserQuery(byName, null)), UserDTO::name));
        // CONTAINS o matches only bob: neither alice nor alina has an o.
        byName.setUserNameCondition(new StringCondition("o", StringCondition.Mode.CONTAINS));
        assertEquals(List.of("bob"), map(store.execute(queries.createFindUserQuery(byName, null)), UserDTO::name));

        // Deleting bob must leave a get by his id returning null.
        store.execute(queries.createDeleteUserQuery(bob.getId()));
        assertNull(store.execute(queries.createGetUserQuery(bob.getId())));
    }

    @Test
    public void operators() throws Exception {
        OperatorDTO ann = addOperator("ann");
        OperatorDTO ben = addOperator("ben");

        OperatorDTO read = store.execute(queries.createGetOperatorQuery(ann.getId()));
        assertEquals("ann", read.name());
        assertEquals("/captures/ann", read.folderLocation());
        assertEquals("192.0.2.50", read.machineIp());
        assertFalse(read.isDefault());

        // A new DTO with ann's id renames her to anna, moves folder and IP and makes her default;
        // the next get must show all four changes.
        OperatorDTO changed = new OperatorDTO("anna", true, ann.getId());
        changed.folderLocation("/srv");
        changed.machineIp("192.0.2.51");
        store.execute(queries.createUpdateOperatorQuery(changed));
        read = store.execute(queries.createGetOperatorQuery(ann.getId()));
        assertEquals("anna", read.name());
        assertEquals("/srv", read.folderLocation());
        assertEquals("192.0.2.51", read.machineIp());
        assertTrue(read.isDefault());

        // Filtering on the name ben must return only ben's id.
        OperatorFilter byName = new OperatorFilter();
        byName.setOperatorNameCondition(eq("ben"));
        assertEquals(List.of(ben.getId().getValue()),
                map(store.execute(queries.createFindOperatorQuery(byName, null)), o -> o.getId().getValue()));

        // Deleting ann by id must leave a later get returning null.
        store.execute(queries.createDeleteOperatorQuery(ann.getId()));
        assertNull(store.execute(queries.createGetOperatorQuery(ann.getId())));
    }

    @Test
    public void configRecords() throws Exception {
        // Config records are added with a null id, so the store assigns one, plus a type and
        // free-text content.
        ConfigDTO syslog = addConfig(null, "syslog", "host=192.0.2.80");
        ConfigDTO snmp = addConfig(null, "snmp", "v2c");

        // Filtering on type snmp returns only its content v2c.
        ConfigFilter byType = new ConfigFilter();
        byType.setConfigTypeCondition(eq("snmp"));
        assertEquals(List.of("v2c"), map(store.execute(queries.createFindConfigQuery(byType, null)), ConfigDTO::content));

        // The update uses a new DTO with snmp's id and type; finding by type must then return the
        // same single id with content v3, so the record changed in place instead of a second one
        // being added.
        ConfigDTO changed = new ConfigDTO(snmp.getId());
        changed.type("snmp");
        changed.content("v3");
        store.execute(queries.createUpdateConfigQuery(changed));
        List<ConfigDTO> found = store.execute(queries.createFindConfigQuery(byType, null));
        assertEquals(List.of(snmp.getId().getValue()), map(found, c -> c.getId().getValue()));
        assertEquals("v3", found.get(0).content());

        // After deleting syslog only the snmp type remains in an unfiltered find.
        store.execute(queries.createDeleteConfigQuery(syslog.getId()));
        assertEquals(List.of("snmp"), map(store.execute(queries.createFindConfigQuery(null, null)), ConfigDTO::type));
    }

    /**
     * Builds a config with the given id, null for a new record, and returns what the add query
     * returns, which callers use for the assigned id.
     */
    private ConfigDTO addConfig(Id<ConfigDTO, Long> id, String type, String content) throws Exception {
        ConfigDTO config = new ConfigDTO(id);
        config.type(type);
        config.content(content);
        return store.execute(queries.createAddConfigQuery(config));
    }

    @Test
    public void endpointDevices() throws Exception {
        // Carol owns the laptop and dave the phone, so the owner filter below can tell them apart.
        UserDTO carol = addUser("carol", "staff");
        UserDTO dave = addUser("dave", "guests");
        EndpointDevice laptop = store.execute(queries.createAddEndpointQuery(
                endpoint(null, carol, "192.0.2.20", "00:1a:2b:3c:4d:5e")));
        // The phone uses an IPv6 address and a MAC written with hyphens and upper-case digits, to
        // exercise other input forms.
        EndpointDevice phone = store.execute(queries.createAddEndpointQuery(
                endpoint(null, dave, "2001:db8::1", "00-1A-2B-3C-4D-5F")));

        // Vendor DELL, class HOST, OS Linux 6.1 and VLAN 10 are not passed here, so this test
        // expects the endpoint helper to set them.
        EndpointDevice read = store.execute(queries.createGetEndpointQuery(laptop.getId()));
        assertEquals("192.0.2.20", read.ip().toString());
        assertEquals("00:1a:2b:3c:4d:5e", read.mac().toString());
        assertEquals(NodeVendor.DELL, read.nodeType().vendor());
        assertEquals(NodeClass.HOST, read.nodeType().nodeClass());
        assertEquals("Linux", read.nodeType().os().name());
        assertEquals("6.1", read.nodeType().os().version());
        // The owner is declared as User; it is cast to UserDTO to read the name, while group is
        // read through User itself.
        assertEquals("carol", ((UserDTO) read.getDeviceOwner()).name());
        assertEquals("staff", read.getDeviceOwner().group());
        assertEquals("10", read.getVlan());

        // The update reuses the laptop's id value with a new IP and VLAN 20; MAC and owner stay
        // the same.
        EndpointDevice moved = endpoint(laptop.getId().getValue(), carol, "192.0.2.21", "00:1a:2b:3c:4d:5e");
        moved.setVlan("20");
        store.execute(queries.createUpdateEndpointQuery(moved));
        read = store.execute(queries.createGetEndpointQuery(laptop.getId()));
        assertEquals("192.0.2.21", read.ip().toString());
        assertEquals("20", read.getVlan());

        EndPointFilter filter = new EndPointFilter();
        // Searching with the lower-case colon form must find the phone added as 00-1A-2B-3C-4D-5F,
        // so the two spellings must match once stored.
        filter.setMacAddressEqualityCondition(eq("00:1a:2b:3c:4d:5f"));
        assertEquals(List.of(phone.getId().getValue()), findEndpoints(filter));
        filter = new EndPointFilter();
        // The IP filter uses the laptop's updated address, so it also checks that the update
        // reached the stored row.
        filter.setIpEqualityCondition(eq("192.0.2.21"));
        assertEquals(List.of(laptop.getId().getValue()), findEndpoints(filter));
        filter = new EndPointFilter();
        // The owner filter takes the stored user entity, not the DTO, hence the extra query for
        // dave's entity.
        filter.setOwnerEqualityCondition(eq(store.execute(queries.getUserEntityQuery(dave.getId()))));
        assertEquals(List.of(phone.getId().getValue()), findEndpoints(filter));

        // After deleting the phone, a find with a null filter lists only the laptop.
        store.execute(queries.createDeleteEndpointQuery(phone.getId()));
        assertNull(store.execute(queries.createGetEndpointQuery(phone.getId())));
        assertEquals(List.of(laptop.getId().getValue()), findEndpoints(null));
    }

    /**
     * Runs a find with the given filter, null meaning none, and returns the matching ids in the
     * order the store returns them.
     */
    private List<Long> findEndpoints(EndPointFilter filter) throws Exception {
        return map(store.execute(queries.createFindEndpointQuery(filter, null)), e -> e.getId().getValue());
    }

    @Test
    public void ldapProfiles() throws Exception {
        // The two profiles differ in name and port only; every other setting comes from the shared
        // builder in profile.
        LdapProfileDTO corp = store.execute(queries.createAddLdapQuery(profile(null, "corp", 389)));
        LdapProfileDTO lab = store.execute(queries.createAddLdapQuery(profile(null, "lab", 636)));

        // Every builder setting must round-trip, and a new profile must read back as not
        // connected.
        LdapProfileDTO read = store.execute(queries.createGetLdapQuery(corp.getId()));
        assertEquals("corp", read.profileName());
        assertEquals(LdapConnectConfig.AuthType.SIMPLE, read.authType());
        assertEquals("binder", read.userName());
        assertEquals("bindpw", read.password());
        assertEquals("192.0.2.30", read.serverAddress().toString());
        assertEquals("example.org", read.domainName());
        assertEquals(389, read.portNumber().toInt());
        assertTrue(read.sslSupported());
        assertEquals(15, read.userCacheRefreshInterval());
        assertEquals(5, read.sessionMonitorInterval());
        assertTrue(read.isUserIpSync());
        assertFalse(read.isConnected());

        // The update rebuilds corp with port 3269 and marks it connected; both must show on the
        // next get.
        LdapProfileDTO changed = profile(corp.getId().getValue(), "corp", 3269);
        changed.connectionState(true);
        store.execute(queries.createUpdateLdapQuery(changed));
        read = store.execute(queries.createGetLdapQuery(corp.getId()));
        assertEquals(3269, read.portNumber().toInt());
        assertTrue(read.isConnected());

        // Filtering on the name lab must return only lab's id.
        LdapProfileFilter byName = new LdapProfileFilter();
        byName.setProfileNameCondition(eq("lab"));
        assertEquals(List.of(lab.getId().getValue()),
                map(store.execute(queries.createFindLdapQuery(byName, null)), p -> p.getId().getValue()));

        // Deleting corp by id must leave a later get returning null.
        store.execute(queries.createDeleteLdapQuery(corp.getId()));
        assertNull(store.execute(queries.createGetLdapQuery(corp.getId())));
    }

    private LdapProfileDTO profile(Long id, String name, int port) {
        return new LdapProfileDTO(Id.valueOf(id), name, new LdapConnectConfig.Builder().user("binder").password("bindpw")
                .serverAddress(IpAddress.valueOf("192.0.2.30")).domain("example.org").port(PortNumber.valueOf(port))
                .authType(LdapConnectConfig.AuthType.SIMPLE).sslSupported(true).userCacheRefreshInterval(15)
                .sessionMonitorInterval(5).setUserIPSync(true).build());
    }
}
