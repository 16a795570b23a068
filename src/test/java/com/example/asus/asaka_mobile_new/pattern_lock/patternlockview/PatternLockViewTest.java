/*
 * Checks PatternLockView's touch handling on a 3×3 grid laid out at 300×300 px, so each dot sits
 * at the centre of a 100 px cell. setUp registers a listener whose onComplete records the pattern
 * string. It also subscribes to the RxPatternLockView compound stream, recording each event's type
 * and, for complete events, the string as well. stroke turns (row, column) pairs into one touch
 * gesture. The tests compare both records against what was drawn.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.patternlockview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.RxPatternLockView;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompoundEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.listener.PatternLockViewListener;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.utils.PatternLockUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(standin.host.DeviceRunner.class)
public class PatternLockViewTest {

    private PatternLockView view;
    private final List<String> completed = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PatternLockView(activity);
        // The view must be measured and laid out before any touch, so that the dots have positions
        // to hit.
        view.setDotCount(3);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        // As PatternLockFragment listens: a listener, and the compound stream whose complete
        // events are turned into the stored string.
        view.addPatternLockListener(new PatternLockViewListener() {
            public void onStarted() {
            }

            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            public void onComplete(List<PatternLockView.Dot> pattern) {
                completed.add(PatternLockUtils.patternToString(view, pattern));
            }

            public void onCleared() {
            }
        });
        // Each event is recorded as its numeric type, and a complete event gets ":" plus the
        // pattern string, as in "2:0142".
        RxPatternLockView.patternChanges(view).subscribe(event -> events.add(event.getEventType()
                + (event.getEventType() == PatternLockCompoundEvent.PATTERN_COMPLETE
                ? ":" + PatternLockUtils.patternToString(view, event.getPattern()) : "")));
    }

    /** A stroke through the given cells (row, column, row, column, ...) of the 100 px grid. */
    private void stroke(float... cells) {
        // Every event of a stroke shares one down time; the event time grows by the pair's index.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i += 2) {
            // The first pair is ACTION_DOWN, the last ACTION_UP and any between ACTION_MOVE; a
            // stroke of one pair would send only a down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == cells.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The column gives x and the row gives y, both at the cell's centre: cell (1, 2) gives
            // x = 250, y = 150.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, action,
                    50 + 100 * cells[i + 1], 50 + 100 * cells[i], 0));
        }
    }

    @Test
    public void aDrawnPatternIsOneDigitPerDotInTheOrderDrawn() {
        // Top left, top middle, the cell corner between dots, centre, back over the top middle,
        // top right.
        stroke(0, 0, 0, 1, 0.5f, 1.5f, 1, 1, 0, 1, 0, 2);

        assertEquals(List.of("0142"), completed);
        assertEquals(List.of("0", "1", "1", "1", "1", "2:0142"), events);
    }

    @Test
    public void aClearedPatternIsForgottenAndStrokesAreIgnoredWhileInputIsOff() {
        // Bottom right, bottom middle, bottom left, then middle left: dots 8, 7, 6, 3, giving
        // "8763".
        stroke(2, 2, 2, 1, 2, 0, 1, 0);
        view.clearPattern();
        view.setInputEnabled(false);
        // While input is off, this stroke records nothing, so only two patterns end up in
        // completed.
        stroke(0, 0, 0, 1, 0, 2);
        view.setInputEnabled(true);
        // The diagonal from top left to bottom right: dots 0, 4, 8, giving "048".
        stroke(0, 0, 1, 1, 2, 2);

        assertEquals(List.of("8763", "048"), completed);
        // The seventh recorded event is expected to be of type 3, after the events of the first
        // stroke.
        assertEquals("3", events.get(6));
    }
}
