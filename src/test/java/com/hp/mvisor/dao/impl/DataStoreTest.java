/*
 * Checks the store against the database behind url. Users and agents are written through
 * store.execute, while count reads tables over its own JDBC connection, so the assertions see what
 * the database holds. The tests cover deactivation in a normal and an uninstalling state, swapping
 * the bound factory, and rejected writes leaving nothing behind.
 */
package com.hp.mvisor.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.agent.dao.model.AgentFilter;
import com.hp.api.Id;
import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.mvisor.misc.agent.DefaultAgent;
import com.hp.sdn.app.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.persistence.EntityManagerFactory;

import org.junit.Test;

/**
 * The data store: reads and writes through it, what a failed write leaves, a factory rebound while
 * active, and deactivation.
 */
public class DataStoreTest extends StoreTestBase {

    @Test
    public void deactivateKeepsTheTablesUnlessTheApplicationIsUninstalling() throws Exception {
        addUser("alice", "staff");
        addUser("bob", "staff");
        assertEquals(List.of("alice", "bob"), map(store.execute(queries.createFindUserQuery(null, null)), UserDTO::name));

        // With the application not uninstalling, deactivation leaves the factory open and all 14
        // MV_ tables in place, rows included.
        store.deactivate();
        assertTrue(emf.isOpen());
        // The backslash escapes the underscore, so LIKE matches a literal underscore after MV
        // rather than any one character.
        assertEquals(14, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME LIKE ?", "MV\\_%"));
        assertEquals(2, count("SELECT COUNT(*) FROM mv_user WHERE userGroup = ?", "staff"));

        // The store is reactivated first, so the second deactivation starts from an active store.
        // With appState UNINSTALLING, it closes the factory and drops every MV_ table.
        store.activate();
        appState = Application.State.UNINSTALLING;
        store.deactivate();
        assertFalse(emf.isOpen());
        assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME LIKE ?", "MV\\_%"));
    }

    @Test
    public void aFactoryReboundWhileActiveServesTheQueries() throws Exception {
        addUser("alice", "staff");
        EntityManagerFactory first = emf;
        // Replacing test in the URL points the new factory at another database, so alice stays
        // behind in the first.
        emf = factory(url.replace("test", "rebound"));
        store.bindEmf(emf);
        // The new factory is bound before the old one is unbound and closed, so the find below can
        // only succeed through the rebound factory.
        store.unbindEmf(first);
        first.close();
        addUser("bob", "staff");
        assertEquals(List.of("bob"), map(store.execute(queries.createFindUserQuery(null, null)), UserDTO::name));
    }

    /**
     * Binds value to the single placeholder and returns the first column of the first row; each
     * query passed in is a COUNT, which yields exactly one row.
     */
    private int count(String sql, String value) throws Exception {
        try (Connection connection = DriverManager.getConnection(url, "sa", "");
                PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, value);
            try (ResultSet result = statement.executeQuery()) {
                result.next();
                return result.getInt(1);
            }
        }
    }

    @Test
    public void aFailedWriteLeavesTheStoreAsItWas() throws Exception {
        UserDTO alice = addUser("alice", "staff");
        // An id 100 above alice's matches no row, since she is the only user; if alice got 1,
        // ghost asks for 101.
        UserDTO ghost = new UserDTO(Id.valueOf(alice.getId().getValue() + 100));
        ghost.name("ghost");
        try {
            store.execute(queries.createUpdateUserQuery(ghost));
            fail("an unknown id was updated");
        } catch (IllegalArgumentException expected) {
            // no row has that id
        }
        // of two agents at one address, the second is still used by a monitor config
        addAgent("free", "192.0.2.10");
        addMonitorConfig("s1");
        AgentFilter byIp = new AgentFilter();
        byIp.setAgentIpCondition(eq("192.0.2.10"));
        try {
            // The filter matches both agents at that address, so the failure must also undo
            // deleting free, which the last assertion checks.
            store.execute(queries.createDeleteAgentQuery(byIp));
            fail("an agent in use was deleted");
        } catch (RuntimeException expected) {
            // the monitor config still refers to it
        }
        assertEquals(List.of("alice"), map(store.execute(queries.createFindUserQuery(null, null)), UserDTO::name));
        assertEquals(List.of("free", "agent-s1"), map(store.execute(queries.createFindAgentQuery(byIp, null)), DefaultAgent::name));
    }
}
