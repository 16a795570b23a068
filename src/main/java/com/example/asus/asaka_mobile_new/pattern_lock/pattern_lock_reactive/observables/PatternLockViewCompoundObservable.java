/*
 * Bridges PatternLockView's listener calls into an RxJava stream. Each subscriber gets its own
 * listener, which turns started, progress, complete and cleared calls into
 * PatternLockCompoundEvents. The stream only emits onNext; it never completes or errors and ends
 * only when it is disposed.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.observables;

import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompoundEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.listener.PatternLockViewListener;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Every listener call of the view as a PatternLockCompoundEvent. With emitInitialValue the
 * current pattern comes first: as complete, or as cleared when nothing is drawn. Disposing
 * removes the listener.
 */
public class PatternLockViewCompoundObservable extends Observable<PatternLockCompoundEvent> {
    private final PatternLockView view;
    private final boolean emitInitialValue;

    public PatternLockViewCompoundObservable(PatternLockView view, boolean emitInitialValue) {
        this.view = view;
        this.emitInitialValue = emitInitialValue;
    }

    @Override
    protected void subscribeActual(final Observer<? super PatternLockCompoundEvent> observer) {
        // Progress and complete pass on the list the view handed to the listener, a copy the view
        // shares among all listeners of that call.
        final PatternLockViewListener listener = new PatternLockViewListener() {
            @Override
            public void onStarted() {
                observer.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.PATTERN_STARTED,
                        Collections.<PatternLockView.Dot>emptyList()));
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                observer.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.PATTERN_PROGRESS, progressPattern));
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                observer.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.PATTERN_COMPLETE, pattern));
            }

            @Override
            public void onCleared() {
                observer.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.PATTERN_CLEARED,
                        Collections.<PatternLockView.Dot>emptyList()));
            }
        };
        // onSubscribe comes before the listener is added, so the observer holds its disposable
        // before any event can reach it; disposing removes exactly this listener from the view.
        observer.onSubscribe(Disposables.fromAction(() -> view.removePatternLockListener(listener)));
        view.addPatternLockListener(listener);
        // The initial event is sent after the listener is added. Two dots drawn give COMPLETE with
        // those two dots; nothing drawn gives CLEARED with an empty list.
        if (emitInitialValue) {
            List<PatternLockView.Dot> pattern = view.getPattern();
            observer.onNext(new PatternLockCompoundEvent(pattern.isEmpty()
                    ? PatternLockCompoundEvent.PATTERN_CLEARED : PatternLockCompoundEvent.PATTERN_COMPLETE, pattern));
        }
    }
}
