/*
 * Exercises the store's add, get, update, find and delete queries for local controller and
 * mobility master configs, and checks how absent values are stored and read back. The lc and mm
 * helpers build records from a short number string that sets several fields at once, so each find
 * can tell two records apart by a single column. The findLc and findMm helpers let a lambda set
 * conditions on a fresh filter and return the matched ids in result order.
 */
package com.hp.mvisor.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.hp.api.Id;
import com.hp.monitor.dao.model.FiltersFilter;
import com.hp.monitor.dao.model.LocalControllerConfigFilter;
import com.hp.monitor.dao.model.MobilityMasterConfigFilter;
import com.hp.mvisor.misc.config.FiltersDTO;
import com.hp.mvisor.misc.config.LocalControllerConfigDTO;
import com.hp.mvisor.misc.config.MobilityMasterConfigDTO;
import com.hp.util.ip.IpAddress;
import com.hp.util.ip.MacAddress;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

/** Local controller and mobility master configs, and the DAOs' own rules for absent values. */
public class ControllerConfigJobsTest extends StoreTestBase {

    @Test
    public void localControllerConfigs() throws Exception {
        // Two controllers, numbered 60 and 61, so every column holds a different value between
        // them.
        LocalControllerConfigDTO first = store.execute(queries.createAddLcConfigQuery(lc(null, "60", "admin", "pw1")));
        LocalControllerConfigDTO second = store.execute(queries.createAddLcConfigQuery(lc(null, "61", "oper", "pw2")));

        // Each field set by lc must read back as given, with IP and MAC compared through their
        // text form.
        LocalControllerConfigDTO read = store.execute(queries.createGetLcConfigQuery(first.getId()));
        assertEquals("192.0.2.60", read.getlcIp().toString());
        assertEquals("admin", read.getlcUname());
        assertEquals("pw1", read.getlcPswd());
        assertEquals("00:1a:2b:3c:4d:60", read.getMac().toString());
        assertEquals("60", read.getVlan());
        assertEquals("/etc/lc60", read.getConfigPath());
        assertEquals("198.51.100.60", read.getMmIp().toString());

        // The update rebuilds record 60 under its id with a new login name; only that change is
        // checked.
        store.execute(queries.createUpdateLcConfigQuery(lc(first.getId().getValue(), "60", "root", "pw1")));
        assertEquals("root", store.execute(queries.createGetLcConfigQuery(first.getId())).getlcUname());

        List<Long> firstId = List.of(first.getId().getValue());
        List<Long> secondId = List.of(second.getId().getValue());
        // Each lookup sets one condition, alternating between the two records, so a filter bound
        // to the wrong column would return the wrong id or none.
        assertEquals(secondId, findLc(f -> f.setlcIpEqualityCondition(eq("192.0.2.61"))));
        assertEquals(firstId, findLc(f -> f.setlcUnameEqualityCondition(eq("root"))));
        assertEquals(secondId, findLc(f -> f.setlcPswdEqualityCondition(eq("pw2"))));
        assertEquals(firstId, findLc(f -> f.setmacAddressEqualityCondition(eq("00:1a:2b:3c:4d:60"))));
        assertEquals(secondId, findLc(f -> f.setvlanEqualityCondition(eq("61"))));
        assertEquals(firstId, findLc(f -> f.setConfigPathEqualityCondition(eq("/etc/lc60"))));
        assertEquals(secondId, findLc(f -> f.setMmIpEqualityCondition(eq("198.51.100.61"))));

        // After deleting the first record, a filter with no conditions returns only the second.
        store.execute(queries.createDeleteLcConfigQuery(first.getId()));
        assertNull(store.execute(queries.createGetLcConfigQuery(first.getId())));
        assertEquals(secondId, findLc(f -> { }));
    }

    private LocalControllerConfigDTO lc(Long id, String n, String user, String password) {
        LocalControllerConfigDTO lc = new LocalControllerConfigDTO(Id.valueOf(id));
        lc.setlcIp(IpAddress.valueOf("192.0.2." + n));
        lc.setlcUname(user);
        lc.setlcPswd(password);
        lc.setMac(MacAddress.valueOf("00:1a:2b:3c:4d:" + n));
        lc.setVlan(n);
        lc.setConfigPath("/etc/lc" + n);
        lc.setMmIp(IpAddress.valueOf("198.51.100." + n));
        return lc;
    }

    /**
     * Lets the caller set conditions on an empty filter; an empty lambda sets none, and the find
     * then returns every record.
     */
    private List<Long> findLc(Consumer<LocalControllerConfigFilter> condition) throws Exception {
        LocalControllerConfigFilter filter = new LocalControllerConfigFilter();
        condition.accept(filter);
        return map(store.execute(queries.createFindLcConfigQuery(filter, null)), c -> c.getId().getValue());
    }

    @Test
    public void mobilityMasterConfigs() throws Exception {
        // Two masters, 70 as a cluster and 71 not, so the cluster flag also separates them.
        MobilityMasterConfigDTO first = store.execute(queries.createAddMmConfigQuery(mm(null, "70", "admin", true)));
        MobilityMasterConfigDTO second = store.execute(queries.createAddMmConfigQuery(mm(null, "71", "oper", false)));

        MobilityMasterConfigDTO read = store.execute(queries.createGetMmConfigQuery(first.getId()));
        assertEquals("192.0.2.70", read.getMmIp().toString());
        assertEquals("admin", read.getMmUname());
        assertEquals("pw70", read.getMmPswd());
        assertEquals("cluster70", read.getClusterName());
        assertEquals("/etc/mm70", read.getConfigPath());
        assertEquals(Boolean.TRUE, read.getIsCluster());

        // The update changes only the login name of record 70.
        store.execute(queries.createUpdateMmConfigQuery(mm(first.getId().getValue(), "70", "root", true)));
        assertEquals("root", store.execute(queries.createGetMmConfigQuery(first.getId())).getMmUname());

        List<Long> firstId = List.of(first.getId().getValue());
        List<Long> secondId = List.of(second.getId().getValue());
        // One condition per lookup; the cluster condition is matched with the text true rather
        // than a Boolean.
        assertEquals(secondId, findMm(f -> f.setMmIpEqualityCondition(eq("192.0.2.71"))));
        assertEquals(firstId, findMm(f -> f.setMmUnameEqualityCondition(eq("root"))));
        assertEquals(secondId, findMm(f -> f.setMmPswdEqualityCondition(eq("pw71"))));
        assertEquals(firstId, findMm(f -> f.setClusterNameEqualityCondition(eq("cluster70"))));
        assertEquals(secondId, findMm(f -> f.setConfigPathEqualityCondition(eq("/etc/mm71"))));
        assertEquals(firstId, findMm(f -> f.setIsClusterEqualityCondition(eq("true"))));

        // After deleting record 70 an empty filter returns only 71.
        store.execute(queries.createDeleteMmConfigQuery(first.getId()));
        assertNull(store.execute(queries.createGetMmConfigQuery(first.getId())));
        assertEquals(secondId, findMm(f -> { }));
    }

    private MobilityMasterConfigDTO mm(Long id, String n, String user, Boolean cluster) {
        MobilityMasterConfigDTO mm = new MobilityMasterConfigDTO(Id.valueOf(id));
        mm.setMmIp(IpAddress.valueOf("192.0.2." + n));
        mm.setMmUname(user);
        mm.setMmPswd("pw" + n);
        mm.setClusterName("cluster" + n);
        mm.setConfigPath("/etc/mm" + n);
        mm.setIsCluster(cluster);
        return mm;
    }

    /**
     * Same pattern as findLc, for mobility master filters.
     */
    private List<Long> findMm(Consumer<MobilityMasterConfigFilter> condition) throws Exception {
        MobilityMasterConfigFilter filter = new MobilityMasterConfigFilter();
        condition.accept(filter);
        return map(store.execute(queries.createFindMmConfigQuery(filter, null)), c -> c.getId().getValue());
    }

    @Test
    public void absentValuesAreStoredAsTheDaosDefaultsAndReadBack() throws Exception {
        // Controller 62 has no login, password, MAC, VLAN or path: all read back null except the
        // VLAN, which the DAO stores as 1 and which a find on 1 then matches.
        LocalControllerConfigDTO lc = lc(null, "62", null, null);
        lc.setMac(null);
        lc.setVlan(null);
        lc.setConfigPath(null);
        lc = store.execute(queries.createAddLcConfigQuery(lc));
        LocalControllerConfigDTO lcRead = store.execute(queries.createGetLcConfigQuery(lc.getId()));
        assertNull(lcRead.getlcUname());
        assertNull(lcRead.getlcPswd());
        assertNull(lcRead.getMac());
        assertEquals("1", lcRead.getVlan());
        assertNull(lcRead.getConfigPath());
        assertEquals(List.of(lc.getId().getValue()), findLc(f -> f.setvlanEqualityCondition(eq("1"))));
        // Only this record may exist, so this test expects the store to be empty when each test
        // starts.
        assertEquals(1, store.execute(queries.createFindLcConfigQuery(null, null)).size());

        // Master 72 has no name, password, cluster flag or path; the flag reads back false and
        // matches the text false.
        MobilityMasterConfigDTO mm = mm(null, "72", null, null);
        mm.setMmPswd(null);
        mm.setConfigPath(null);
        mm = store.execute(queries.createAddMmConfigQuery(mm));
        MobilityMasterConfigDTO mmRead = store.execute(queries.createGetMmConfigQuery(mm.getId()));
        assertNull(mmRead.getMmUname());
        assertNull(mmRead.getMmPswd());
        assertFalse(mmRead.getIsCluster());
        assertNull(mmRead.getConfigPath());
        assertEquals(List.of(mm.getId().getValue()), findMm(f -> f.setIsClusterEqualityCondition(eq("false"))));

        // Master 73 keeps its cluster flag but has no IP; the test expects the name, password,
        // cluster name and path it was given to read back null too, while the flag stays true.
        MobilityMasterConfigDTO noIp = mm(null, "73", "admin", true);
        noIp.setMmIp(null);
        noIp = store.execute(queries.createAddMmConfigQuery(noIp));
        mmRead = store.execute(queries.createGetMmConfigQuery(noIp.getId()));
        assertNull(mmRead.getMmIp());
        assertNull(mmRead.getMmUname());
        assertNull(mmRead.getMmPswd());
        assertNull(mmRead.getClusterName());
        assertNull(mmRead.getConfigPath());
        assertEquals(Boolean.TRUE, mmRead.getIsCluster());
        // An unfiltered find lists 72 then 73, in the order they were added.
        assertEquals(List.of(mm.getId().getValue(), noIp.getId().getValue()),
                map(store.execute(queries.createFindMmConfigQuery(null, null)), c -> c.getId().getValue()));

        // A filters record with only its tap config set: IP, MAC, key and port fields read back
        // null, while Ethernet type and timestamp read back as empty strings.
        FiltersDTO sparse = new FiltersDTO(null);
        sparse.setTapConfig(addMonitorConfig("s1"));
        sparse = store.execute(queries.createAddFiltersQuery(sparse));
        FiltersDTO read = store.execute(queries.createGetFiltersQuery(sparse.getId()));
        assertNull(read.getDstIp());
        assertNull(read.getSrcIp());
        assertNull(read.getTargetSwitch());
        assertNull(read.getDstMac());
        assertNull(read.getSrcMac());
        assertNull(read.getMacKey());
        assertNull(read.getDstPort());
        assertNull(read.getSrcPort());
        assertNull(read.getInPort());
        assertNull(read.getDstIpMask());
        assertEquals("", read.getEthType());
        assertEquals("", read.getTimeStamp());
        // Although the destination MAC reads back null, an equality condition on the empty string
        // finds the record, so the DAO stores an absent MAC as an empty string.
        FiltersFilter noMac = new FiltersFilter();
        noMac.setDstMacAddressEqualityCondition(eq(""));
        assertEquals(List.of(sparse.getId().getValue()),
                map(store.execute(queries.createFindFiltersQuery(noMac, null)), f -> f.getId().getValue()));
    }
}
