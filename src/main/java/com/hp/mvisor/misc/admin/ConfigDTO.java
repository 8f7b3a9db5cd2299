/*
 * Carries one stored configuration, made of a type string and a content string, under a fixed Long
 * id. The same name is used for reading and writing each value: type() returns the value, and
 * type(String) replaces it. Both values are null until set.
 */
package com.hp.mvisor.misc.admin;

import com.hp.api.Id;
import com.hp.api.Transportable;

/** A stored configuration: its type and content. */
public class ConfigDTO implements Transportable<ConfigDTO, Long> {
    private final Id<ConfigDTO, Long> id;
    private String type;
    private String content;

    public ConfigDTO(Id<ConfigDTO, Long> id) {
        this.id = id;
    }

    @Override
    public Id<ConfigDTO, Long> getId() {
        return id;
    }

    public String type() {
        return type;
    }

    public void type(String type) {
        this.type = type;
    }

    public String content() {
        return content;
    }

    public void content(String content) {
        this.content = content;
    }
}
