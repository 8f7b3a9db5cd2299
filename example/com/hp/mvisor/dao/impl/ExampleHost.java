package com.hp.mvisor.dao.impl;

import com.hp.mvisor.misc.admin.UserDTO;
import com.hp.sdn.app.Application;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Stand-in for the host controller's part of the start, and no more: it binds the factory of the
 * unit magnavisor and an AppService (a plain stand-in that answers ACTIVE) into the data store,
 * activates it, stores each user named on the command line, prints the users found, and
 * deactivates.
 */
public class ExampleHost {

    public static void main(String[] args) throws Exception {
        // The unit name must match a persistence unit known to the JPA provider, or
        // createEntityManagerFactory throws.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("magnavisor");
        MvDataStoreManager store = new MvDataStoreManager();
        store.bindEmf(emf);
        // Both bindings come before activate(); the lambda reports every application id as ACTIVE.
        store.bindAppService(appId -> Application.State.ACTIVE);
        store.activate();

        MvQueryManager queries = new MvQueryManager();
        for (String name : args) {
            UserDTO user = new UserDTO(null);
            user.name(name);
            store.execute(queries.createAddUserQuery(user));
        }
        for (UserDTO user : store.execute(queries.createFindUserQuery(null, null))) {
            System.out.println(user.getId() + " " + user.name());
        }

        // The store is deactivated before the factory it was bound to is closed.
        store.deactivate();
        emf.close();
    }
}
