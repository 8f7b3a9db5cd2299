package com.hp.sdn.adm.app;

import com.hp.sdn.app.Application;

/**
 * Stand-in for the host controller's application service, which the host hands to the bundle.
 */
public interface AppService {

    Application.State state(String appId);
}
