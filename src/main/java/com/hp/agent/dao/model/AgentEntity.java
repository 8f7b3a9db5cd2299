/*
 * Maps a capture agent row in mv_agent: name, address, a flag, a status text, login fields and a
 * threshold object kept whole in one column. JPA reads the fields directly, so accessor names such
 * as getAgentIp need not match the field names.
 */
package com.hp.agent.dao.model;

import com.hp.mvisor.misc.agent.DefaultAgentThreshold;
import com.hp.util.dao.Storable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/** Capture agent. */
@Entity
@Table(name = "mv_agent")
public class AgentEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String agentName;
    /**
     * Exposed as getAgentIp and setAgentIp; AgentFilter's IP condition and AgentSortKey.IP refer
     * to this value.
     */
    private String ipAddress;
    /**
     * Primitive, so it starts false; its getter uses the get prefix, getAgentFlag, rather than is.
     */
    private boolean agentFlag;
    private String agentStatus;
    /**
     * The threshold object is stored whole in a single large-object column, not as a related
     * entity with columns of its own.
     */
    @Lob
    private DefaultAgentThreshold agentThreshold;
    private String username;
    private String password;

    public AgentEntity() {
    }

    /**
     * Sets only the name; every other field stays null or false until set.
     */
    public AgentEntity(String agentName) {
        this.agentName = agentName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentIp() {
        return ipAddress;
    }

    public void setAgentIp(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean getAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public DefaultAgentThreshold getAgentThreshold() {
        return agentThreshold;
    }

    public void setAgentThreshold(DefaultAgentThreshold agentThreshold) {
        this.agentThreshold = agentThreshold;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
