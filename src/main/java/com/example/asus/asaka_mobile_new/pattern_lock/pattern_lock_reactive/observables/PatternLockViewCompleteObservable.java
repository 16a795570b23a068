/*
 * Turns a PatternLockView into a stream of finished patterns. It subscribes a fresh compound
 * stream per observer, keeps only complete events and wraps their dots.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.observables;

import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompleteEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompoundEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The view's finished patterns. With emitInitialValue the current pattern comes first.
 */
public class PatternLockViewCompleteObservable extends Observable<PatternLockCompleteEvent> {
    private final PatternLockView view;
    private final boolean emitInitialValue;

    public PatternLockViewCompleteObservable(PatternLockView view, boolean emitInitialValue) {
        this.view = view;
        this.emitInitialValue = emitInitialValue;
    }

    @Override
    protected void subscribeActual(Observer<? super PatternLockCompleteEvent> observer) {
        // Each subscriber gets its own compound stream, and so its own listener on the view, which
        // disposing removes. The compound stream's initial value is off, so this class alone
        // decides what comes first.
        Observable<PatternLockCompleteEvent> events = new PatternLockViewCompoundObservable(view, false)
                .filter(event -> event.getEventType() == PatternLockCompoundEvent.PATTERN_COMPLETE)
                .map(event -> new PatternLockCompleteEvent(event.getPattern()));
        if (emitInitialValue) {
            // The current pattern is read at subscription time and is sent even when it is empty.
            events = events.startWith(new PatternLockCompleteEvent(view.getPattern()));
        }
        events.subscribe(observer);
    }
}
