/*
 * Represents an mvisor operator with a fixed name, default flag and id. Its folder location and
 * machine IP stay null until set. It implements the Operator marker, so it can be placed in
 * DefaultMonitorConfig's mvUser field.
 */
package com.hp.mvisor.misc.admin;

import com.hp.api.Id;
import com.hp.api.Transportable;
import com.hp.mvisor.common.admin.Operator;

/** An mvisor operator. */
public class OperatorDTO implements Operator, Transportable<OperatorDTO, Long> {
    private final Id<OperatorDTO, Long> id;
    private final String name;
    /**
     * Final, so default status is set once in the constructor.
     */
    private final boolean isDefault;
    private String folderLocation;
    private String machineIp;

    /**
     * The arguments come in the order name, isDefault, id.
     */
    public OperatorDTO(String name, boolean isDefault, Id<OperatorDTO, Long> id) {
        this.name = name;
        this.isDefault = isDefault;
        this.id = id;
    }

    @Override
    public Id<OperatorDTO, Long> getId() {
        return id;
    }

    public String name() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String folderLocation() {
        return folderLocation;
    }

    public void folderLocation(String folderLocation) {
        this.folderLocation = folderLocation;
    }

    public String machineIp() {
        return machineIp;
    }

    public void machineIp(String machineIp) {
        this.machineIp = machineIp;
    }
}
