package com.hp.mvisor.misc;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logger categories, each named "mvisor." plus the lower-case constant name. */
public enum MvisorLog {
    DEFAULT, ADMIN, MONITOR, DB;

    /**
     * Locale.ROOT stops a Turkish default locale from turning ADMIN into "mvısor.admın".
     */
    private final Logger logger = LoggerFactory.getLogger("mvisor." + name().toLowerCase(Locale.ROOT));

    public Logger getLogger() {
        return logger;
    }
}
