/*
 * Turns a PatternLockView into a stream of in-progress patterns by keeping only the progress
 * events of a per-subscriber compound stream.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.observables;

import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompoundEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockProgressEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Each step of the pattern being drawn. With emitInitialValue the current pattern comes first.
 */
public class PatternLockViewProgressObservable extends Observable<PatternLockProgressEvent> {
    private final PatternLockView view;
    private final boolean emitInitialValue;

    public PatternLockViewProgressObservable(PatternLockView view, boolean emitInitialValue) {
        this.view = view;
        this.emitInitialValue = emitInitialValue;
    }

    @Override
    protected void subscribeActual(Observer<? super PatternLockProgressEvent> observer) {
        // Started, complete and cleared events are dropped, so a stroke that touches no dot emits
        // nothing here; disposing the subscription removes the underlying view listener.
        Observable<PatternLockProgressEvent> events = new PatternLockViewCompoundObservable(view, false)
                .filter(event -> event.getEventType() == PatternLockCompoundEvent.PATTERN_PROGRESS)
                .map(event -> new PatternLockProgressEvent(event.getPattern()));
        if (emitInitialValue) {
            // The initial value is the pattern at subscription time, possibly empty, and it is
            // sent as a progress event even if that pattern was already finished.
            events = events.startWith(new PatternLockProgressEvent(view.getPattern()));
        }
        events.subscribe(observer);
    }
}
