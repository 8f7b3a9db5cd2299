package com.hp.sdn.app;

/**
 * Stand-in for the host controller's application; only its life-cycle states are used here.
 */
public interface Application {

    enum State {
        ACTIVE, UNINSTALLING
    }
}
