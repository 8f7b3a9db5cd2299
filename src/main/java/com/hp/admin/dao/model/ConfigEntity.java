/*
 * Maps a configuration row in mv_configuration to a type label and a text body, with a
 * database-assigned id and JPA's default constructor.
 */
package com.hp.admin.dao.model;

import com.hp.util.dao.Storable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Typed configuration document. */
@Entity
@Table(name = "mv_configuration")
public class ConfigEntity implements Storable<Long> {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * ConfigFilter's type condition and ConfigSortKey.TYPE refer to this value.
     */
    private String type;
    /**
     * The declared length of 65535 characters applies where the schema is generated from this
     * mapping.
     */
    @Column(length = 65535)
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
