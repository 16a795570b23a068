package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.utils;

public class Preconditions {

    /** Returns value, or throws a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
