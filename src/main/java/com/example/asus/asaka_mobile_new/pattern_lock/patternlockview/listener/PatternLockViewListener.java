package com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.listener;

import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import java.util.List;

/**
 * What a PatternLockView tells about the stroke being drawn. The lists are copies.
 */
public interface PatternLockViewListener {

    /** The first dot of a stroke was touched. */
    void onStarted();

    /** A dot was added; the list is the pattern so far. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The finger was lifted with at least one dot drawn. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The pattern was cleared. */
    void onCleared();
}
