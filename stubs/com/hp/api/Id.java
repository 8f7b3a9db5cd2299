package com.hp.api;

/**
 * Stand-in for the platform's typed identifier: wraps the key value of a transportable of type T.
 */
public final class Id<T, I> {

    private final I value;

    private Id(I value) {
        this.value = value;
    }

    public static <T, I> Id<T, I> valueOf(I value) {
        return new Id<T, I>(value);
    }

    public I getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
