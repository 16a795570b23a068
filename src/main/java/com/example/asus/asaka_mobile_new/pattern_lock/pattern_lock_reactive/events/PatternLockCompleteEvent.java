/*
 * Carries the dots of a finished pattern in the order they were touched;
 * PatternLockViewCompleteObservable emits one for each complete call.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events;

import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import java.util.List;

/** A finished pattern. */
public class PatternLockCompleteEvent {
    private final List<PatternLockView.Dot> pattern;

    public PatternLockCompleteEvent(List<PatternLockView.Dot> pattern) {
        this.pattern = pattern;
    }

    public List<PatternLockView.Dot> getPattern() {
        return pattern;
    }
}
