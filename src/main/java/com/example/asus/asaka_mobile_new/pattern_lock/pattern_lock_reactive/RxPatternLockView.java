/*
 * Gives static entry points that turn a PatternLockView into RxJava Observables of compound,
 * complete or progress events. Each method rejects a null view through Preconditions and then
 * builds the matching observable class. The one-argument overloads pass false for
 * emitInitialValue, and the two-argument ones pass the caller's value through unchanged.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompleteEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompoundEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockProgressEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.observables.PatternLockViewCompleteObservable;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.observables.PatternLockViewCompoundObservable;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.observables.PatternLockViewProgressObservable;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.utils.Preconditions;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import io.reactivex.Observable;

public class RxPatternLockView {

    @NonNull
    @CheckResult
    public static Observable<PatternLockCompoundEvent> patternChanges(@NonNull PatternLockView view) {
        // A null view is rejected here, with the message "view == null", before any observable is
        // constructed.
        Preconditions.checkNotNull(view, "view == null");
        return new PatternLockViewCompoundObservable(view, false);
    }

    @NonNull
    @CheckResult
    public static Observable<PatternLockCompoundEvent> patternChanges(
            @NonNull PatternLockView view, boolean emitInitialValue) {
        Preconditions.checkNotNull(view, "view == null");
        return new PatternLockViewCompoundObservable(view, emitInitialValue);
    }

    /**
     * Same pattern, with only completed-pattern events, built by
     * PatternLockViewCompleteObservable.
     */
    @NonNull
    @CheckResult
    public static Observable<PatternLockCompleteEvent> patternComplete(@NonNull PatternLockView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new PatternLockViewCompleteObservable(view, false);
    }

    @NonNull
    @CheckResult
    public static Observable<PatternLockCompleteEvent> patternComplete(
            @NonNull PatternLockView view, boolean emitInitialValue) {
        Preconditions.checkNotNull(view, "view == null");
        return new PatternLockViewCompleteObservable(view, emitInitialValue);
    }

    /**
     * Progress events while the pattern is drawn, built by PatternLockViewProgressObservable,
     * again defaulting emitInitialValue to false.
     */
    @NonNull
    @CheckResult
    public static Observable<PatternLockProgressEvent> patternProgress(@NonNull PatternLockView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new PatternLockViewProgressObservable(view, false);
    }

    @NonNull
    @CheckResult
    public static Observable<PatternLockProgressEvent> patternProgress(
            @NonNull PatternLockView view, boolean emitInitialValue) {
        Preconditions.checkNotNull(view, "view == null");
        return new PatternLockViewProgressObservable(view, emitInitialValue);
    }
}
