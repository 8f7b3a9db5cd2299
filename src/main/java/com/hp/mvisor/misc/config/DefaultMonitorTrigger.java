/*
 * Holds a trigger under a fixed Long id. Its definition is kept as unparsed text, along with the
 * monitor session configuration it belongs to. Both values are null until written through their
 * same-named overloads.
 */
package com.hp.mvisor.misc.config;

import com.hp.api.Id;
import com.hp.api.Transportable;

/** A trigger that starts a monitor session; the raw config is kept as text. */
public class DefaultMonitorTrigger implements Transportable<DefaultMonitorTrigger, Long> {
    private final Id<DefaultMonitorTrigger, Long> id;
    /**
     * Kept as raw text; nothing here parses or checks it.
     */
    private String rawConfig;
    private DefaultMonitorConfig monitorConfig;

    public DefaultMonitorTrigger(Id<DefaultMonitorTrigger, Long> id) {
        this.id = id;
    }

    @Override
    public Id<DefaultMonitorTrigger, Long> getId() {
        return id;
    }

    public String rawConfig() {
        return rawConfig;
    }

    public void rawConfig(String rawConfig) {
        this.rawConfig = rawConfig;
    }

    public DefaultMonitorConfig monitorConfig() {
        return monitorConfig;
    }

    public void monitorConfig(DefaultMonitorConfig monitorConfig) {
        this.monitorConfig = monitorConfig;
    }
}
