package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events;

import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import java.util.List;

/**
 * One listener call of a PatternLockView: its type and the pattern it carried (empty for started
 * and cleared).
 */
public class PatternLockCompoundEvent {
    public static final int PATTERN_STARTED = 0;
    public static final int PATTERN_PROGRESS = 1;
    public static final int PATTERN_COMPLETE = 2;
    public static final int PATTERN_CLEARED = 3;

    private final int eventType;
    private final List<PatternLockView.Dot> pattern;

    public PatternLockCompoundEvent(int eventType, List<PatternLockView.Dot> pattern) {
        this.eventType = eventType;
        this.pattern = pattern;
    }

    public int getEventType() {
        return eventType;
    }

    public List<PatternLockView.Dot> getPattern() {
        return pattern;
    }
}
