package com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.utils;

import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /**
     * One digit per dot, in the order drawn: row * dot count + column, so on the 3 by 3 grid the
     * dots read 0 to 8 from the top left, row by row. The string is stored, sent as the PIN and
     * digested into the key, so its form must not change.
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder string = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) {
                string.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
            }
        }
        return string.toString();
    }
}
