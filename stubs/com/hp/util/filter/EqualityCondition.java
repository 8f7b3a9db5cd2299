package com.hp.util.filter;

/**
 * Stand-in for the utility library's equality condition: a value and whether to match it or not.
 */
public class EqualityCondition<T> {

    public enum Mode {
        EQUAL, UNEQUAL
    }

    private final T value;
    private final Mode mode;

    public EqualityCondition(T value, Mode mode) {
        this.value = value;
        this.mode = mode;
    }

    public T getValue() {
        return value;
    }

    public Mode getMode() {
        return mode;
    }
}
