package com.hp.util.filter;

/**
 * Stand-in for the utility library's string condition: text to equal, start with or contain.
 */
public class StringCondition {

    public enum Mode {
        EQUAL, STARTS_WITH, CONTAINS
    }

    private final String value;
    private final Mode mode;

    public StringCondition(String value, Mode mode) {
        this.value = value;
        this.mode = mode;
    }

    public String getValue() {
        return value;
    }

    public Mode getMode() {
        return mode;
    }
}
