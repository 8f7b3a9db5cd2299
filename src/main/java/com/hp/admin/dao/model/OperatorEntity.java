/*
 * Maps an operator row in mv_operator holding a name, a folder location, a machine address and a
 * default flag, with a database-assigned id.
 */
package com.hp.admin.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Operator account. */
@Entity
@Table(name = "mv_operator")
public class OperatorEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Exposed as getName and setName; OperatorFilter's name condition and OperatorSortKey.NAME
     * refer to this value.
     */
    private String operatorName;
    private String folderlocation;
    private String machineIp;
    /**
     * Primitive, so it starts false; it is read through isDefault and written through
     * setIsDefault.
     */
    private boolean isDefault;

    /**
     * JPA needs this constructor to create instances when loading rows.
     */
    public OperatorEntity() {
    }

    /**
     * Sets only the name; id stays null until insert and isDefault stays false.
     */
    public OperatorEntity(String name) {
        operatorName = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return operatorName;
    }

    public void setName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getFolderlocation() {
        return folderlocation;
    }

    public void setFolderlocation(String folderlocation) {
        this.folderlocation = folderlocation;
    }

    public String getMachineIp() {
        return machineIp;
    }

    public void setMachineIp(String machineIp) {
        this.machineIp = machineIp;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
