package com.hp.util.filter;

/**
 * Stand-in for the utility library's comparable condition: a value and how to compare with it.
 */
public class ComparableCondition<T extends Comparable<? super T>> {

    public enum Mode {
        LESS_THAN, LESS_THAN_OR_EQUAL_TO, EQUAL, GREATER_THAN_OR_EQUAL_TO, GREATER_THAN
    }

    private final T value;
    private final Mode mode;

    public ComparableCondition(T value, Mode mode) {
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
