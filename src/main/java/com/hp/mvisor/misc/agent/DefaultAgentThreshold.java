package com.hp.mvisor.misc.agent;

import java.io.Serializable;

/** Agent thresholds; holds no settings yet. */
public class DefaultAgentThreshold implements Serializable {
    /**
     * Fixed at 1L so serialized forms stay readable across rebuilds. Change it only when the
     * serialized fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    public DefaultAgentThreshold() {
    }
}
