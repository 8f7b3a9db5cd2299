package com.hp.util.filter;

/**
 * Stand-in for the utility library's interval condition: a closed range [from, to] to match
 * inside or outside of.
 */
public class IntervalCondition<T extends Comparable<? super T>> {

    public enum Mode {
        IN, NOT_IN
    }

    private final T from;
    private final T to;
    private final Mode mode;

    public IntervalCondition(T from, T to, Mode mode) {
        this.from = from;
        this.to = to;
        this.mode = mode;
    }

    public T getFrom() {
        return from;
    }

    public T getTo() {
        return to;
    }

    public Mode getMode() {
        return mode;
    }
}
