/*
 * Carries the dots touched so far in the current stroke, in order;
 * PatternLockViewProgressObservable emits one each time the view reports progress.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events;

import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import java.util.List;

/** The pattern so far, after a dot was added. */
public class PatternLockProgressEvent {
    private final List<PatternLockView.Dot> pattern;

    public PatternLockProgressEvent(List<PatternLockView.Dot> pattern) {
        this.pattern = pattern;
    }

    public List<PatternLockView.Dot> getPattern() {
        return pattern;
    }
}
