/*
 * Lays out dotCount by dotCount dots in equal cells inside the padding and builds a pattern from
 * touch input. A stroke runs from ACTION_DOWN, which resets the old pattern, through moves that
 * add each dot the finger comes close enough to. ACTION_UP then reports the pattern to the
 * listeners and animates the line's loose end back into the last dot. selected, dotSizes and
 * pattern are shared by touch handling and onDraw and are rebuilt together by resetPattern.
 */
package com.example.asus.asaka_mobile_new.pattern_lock.patternlockview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A square grid of dots joined with one stroke of the finger. The dots touched, in order, are the
 * pattern; each dot counts once. The drawn pattern stays on screen until the next stroke or
 * clearPattern.
 */
public class PatternLockView extends View {
    public static final int VIEW_MODE_CORRECT = 0;
    public static final int VIEW_MODE_WRONG = 1;
    public static final int ASPECT_RATIO_SQUARE = 0;
    public static final int ASPECT_RATIO_WIDTH_BIAS = 1;
    public static final int ASPECT_RATIO_HEIGHT_BIAS = 2;

    private int dotCount;
    /**
     * One flag per dot, indexed row * dotCount + column; in a 3 by 3 grid, row 2 column 1 is 7.
     */
    private boolean[] selected;
    private float[] dotSizes;
    /**
     * Dots in the order touched; no dot appears twice because moveTo skips dots already marked in
     * selected.
     */
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();

    private int dotNormalSize;
    private int dotSelectedSize;
    private int pathWidth;
    private boolean aspectRatioEnabled;
    private int aspectRatio;
    private int viewMode = VIEW_MODE_CORRECT;
    /**
     * Durations are in milliseconds and are read when an animation starts, so changes apply only
     * to later animations.
     */
    private int dotAnimationDuration = 190;
    private int pathEndAnimationDuration = 100;
    private int normalStateColor = Color.GRAY;
    private int correctStateColor = Color.WHITE;
    private int wrongStateColor = Color.RED;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean inputEnabled = true;

    // Where the stroke's loose end is drawn to, while it has one.
    private boolean looseEnd;
    private float endX;
    private float endY;
    /**
     * Kept so the next ACTION_DOWN can cancel a retraction still running, which would otherwise
     * keep moving the end point of the new stroke.
     */
    private ValueAnimator retractAnimator;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** One dot of the grid, by its row and column from the top left. */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels: at density 2 a normal dot is 20 px wide, a
        // selected one 48 px, and the path 6 px.
        dotNormalSize = (int) (10 * density);
        dotSelectedSize = (int) (24 * density);
        pathWidth = (int) (3 * density);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // setDotCount also creates the selected and dotSizes arrays, which onDraw and moveTo need
        // before any touch.
        setDotCount(3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Width bias sizes the height from the width, so a width of 300 with an at-most 500 height
        // gives 300 by 300. Height bias does the reverse. Square takes the smaller side, so 300 by
        // 500 becomes 300 by 300.
        if (aspectRatio == ASPECT_RATIO_WIDTH_BIAS) {
            height = resolveSize(width, heightMeasureSpec);
        } else if (aspectRatio == ASPECT_RATIO_HEIGHT_BIAS) {
            width = resolveSize(height, widthMeasureSpec);
        } else {
            width = height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        // Each dot gets an equal share of the space inside the padding: a 300 px wide view with no
        // padding and 3 dots has cells 100 px wide.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int column) {
        // Dots sit in the middle of their cells, so column 1 of that grid is at x = 150.
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = viewMode == VIEW_MODE_WRONG ? wrongStateColor : correctStateColor;
        if (!inStealthMode && !pattern.isEmpty()) {
            // The line joins the dot centres in touch order and, while the stroke has a loose end,
            // runs on to the finger point or to the retracting end.
            Path path = new Path();
            for (int i = 0; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(dot.column), centerY(dot.row));
                } else {
                    path.lineTo(centerX(dot.column), centerY(dot.row));
                }
            }
            if (looseEnd) {
                path.lineTo(endX, endY);
            }
            pathPaint.setColor(color);
            pathPaint.setStrokeWidth(pathWidth);
            canvas.drawPath(path, pathPaint);
        }
        // Dots are drawn after the line so they sit on top of it. Selected dots take the mode
        // colour and their animated size, but in stealth mode every dot looks unselected.
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                int id = row * dotCount + column;
                boolean shown = selected[id] && !inStealthMode;
                dotPaint.setColor(shown ? color : normalStateColor);
                canvas.drawCircle(centerX(column), centerY(row), (shown ? dotSizes[id] : dotNormalSize) / 2f, dotPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A retraction left over from the last stroke is stopped before the new stroke
                // sets looseEnd and the end point.
                if (retractAnimator != null) {
                    retractAnimator.cancel();
                }
                // The old pattern is dropped without onCleared; listeners see a new stroke only
                // through onStarted when its first dot is added.
                resetPattern();
                looseEnd = true;
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched points between samples are replayed in order, so a quick swipe does not
                // skip dots the finger passed between two events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX(), event.getY());
                retractLooseEnd();
                // A stroke that touched no dot sends no onComplete, and it sent no onStarted or
                // onProgress either.
                if (!pattern.isEmpty()) {
                    List<Dot> complete = getPattern();
                    for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                        listener.onComplete(complete);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                looseEnd = false;
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    /** Follows the finger and adds the dot under it, if any and not yet in the pattern. */
    private void moveTo(float x, float y) {
        endX = x;
        endY = y;
        // A touch counts only within 35% of the smaller cell side from a dot's centre. With 100 px
        // cells the radius is 35, so (160, 140) hits the dot at (150, 150), about 14 px away, but
        // (190, 150), 40 px away, does not.
        float hitRadius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        // The cast truncates toward zero, so a point just left of the padding maps to column 0;
        // the distance check then rejects it, since it lies farther than the hit radius from that
        // dot's centre.
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (row >= 0 && row < dotCount && column >= 0 && column < dotCount && !selected[row * dotCount + column]
                && Math.hypot(x - centerX(column), y - centerY(row)) <= hitRadius) {
            addDot(new Dot(row, column));
        }
        invalidate();
    }

    private void addDot(Dot dot) {
        final int id = dot.row * dotCount + dot.column;
        selected[id] = true;
        pattern.add(dot);
        if (tactileFeedbackEnabled) {
            // FLAG_IGNORE_VIEW_SETTING makes the vibration happen even when the view's haptic
            // setting is off; tactileFeedbackEnabled is the switch that counts here.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        // Each dot gets its own animator, whose updates write into dotSizes and redraw, so the dot
        // grows over dotAnimationDuration.
        ValueAnimator grow = ValueAnimator.ofFloat(dotNormalSize, dotSelectedSize);
        grow.setDuration(dotAnimationDuration);
        grow.addUpdateListener(animation -> {
            dotSizes[id] = (float) animation.getAnimatedValue();
            invalidate();
        });
        grow.start();
        // One copy of the pattern is taken and handed to every listener; onStarted goes only with
        // the first dot, just before that listener's onProgress.
        List<Dot> progress = getPattern();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            if (pattern.size() == 1) {
                listener.onStarted();
            }
            listener.onProgress(progress);
        }
    }

    /** Draws the loose end of the stroke back into its last dot. */
    private void retractLooseEnd() {
        if (pattern.isEmpty()) {
            looseEnd = false;
            invalidate();
            return;
        }
        Dot last = pattern.get(pattern.size() - 1);
        // The end moves in a straight line from the finger to the last dot's centre: going from
        // (250, 40) to (150, 150), it is at (200, 95) halfway.
        final float fromX = endX, fromY = endY, toX = centerX(last.column), toY = centerY(last.row);
        ValueAnimator retract = ValueAnimator.ofFloat(0, 1);
        retractAnimator = retract;
        retract.setDuration(pathEndAnimationDuration);
        retract.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            endX = fromX + (toX - fromX) * f;
            endY = fromY + (toY - fromY) * f;
            looseEnd = f < 1;
            invalidate();
        });
        retract.start();
    }

    private void resetPattern() {
        pattern.clear();
        selected = new boolean[dotCount * dotCount];
        dotSizes = new float[dotCount * dotCount];
        invalidate();
    }

    /** Removes the drawn pattern and tells the listeners. */
    public void clearPattern() {
        resetPattern();
        // Iterating over a copy lets a listener remove itself during the call, as a disposed
        // observable does, without breaking the loop.
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onCleared();
        }
    }

    /** The pattern drawn so far, as a copy. */
    public List<Dot> getPattern() {
        // A copy, so callers and listeners cannot change the view's pattern, and a stored list
        // keeps its dots after the next stroke.
        return new ArrayList<>(pattern);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    public int getDotCount() {
        return dotCount;
    }

    /** Dots per row and per column; clears the pattern. */
    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        resetPattern();
        requestLayout();
    }

    public void setDotNormalSize(int dotNormalSize) {
        this.dotNormalSize = dotNormalSize;
        invalidate();
    }

    public void setDotSelectedSize(int dotSelectedSize) {
        this.dotSelectedSize = dotSelectedSize;
        invalidate();
    }

    public void setPathWidth(int pathWidth) {
        this.pathWidth = pathWidth;
        invalidate();
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    /** ASPECT_RATIO_SQUARE, ASPECT_RATIO_WIDTH_BIAS or ASPECT_RATIO_HEIGHT_BIAS. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    /** VIEW_MODE_CORRECT or VIEW_MODE_WRONG: the colour of the drawn pattern. */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void setDotAnimationDuration(int dotAnimationDuration) {
        this.dotAnimationDuration = dotAnimationDuration;
    }

    public void setPathEndAnimationDuration(int pathEndAnimationDuration) {
        this.pathEndAnimationDuration = pathEndAnimationDuration;
    }

    public void setCorrectStateColor(int correctStateColor) {
        this.correctStateColor = correctStateColor;
        invalidate();
    }

    public int getWrongStateColor() {
        return wrongStateColor;
    }

    /** In stealth mode the pattern is taken but not shown. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }
}
