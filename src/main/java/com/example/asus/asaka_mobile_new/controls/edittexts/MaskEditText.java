/*
 * Reformats its own text on every change: the mask's literal characters are stripped, the rest is
 * cut to maxLength and laid into the mask's '#' slots, and the cursor goes to the end. setMask and
 * setMaxLength run the same pass over the current text. The formatting flag keeps the rewrite from
 * formatting itself again through the watcher. A finger lifted over a compound drawable goes to
 * the DrawableClickListener instead of the field.
 */
package com.example.asus.asaka_mobile_new.controls.edittexts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.DrawableClickListener;

/**
 * EditText that lays its input out by a mask (setMask or the XML attribute app:mask): each '#'
 * of the mask takes one typed character, the view puts in every other character of the mask.
 * getRawText is the text without those characters, except '+': with "+### ## ### ## ##" the
 * text "+998 90 123 45 67" reads "+998901234567". Without a mask the text is kept as typed.
 */
public class MaskEditText extends AppCompatEditText {
    private String mask;
    /**
     * Counts typed characters only, so there is no limit until setMaxLength is called.
     */
    private int maxLength = Integer.MAX_VALUE;
    /**
     * True while format writes its result back, so the afterTextChanged that this write triggers
     * returns at once.
     */
    private boolean formatting;
    private DrawableClickListener drawableClickListener;

    public MaskEditText(Context context) {
        super(context);
        init(null);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaskEditText);
        String xmlMask = a.getString(R.styleable.MaskEditText_mask);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
        // The watcher is added before the mask is set, so later edits are formatted, and setMask
        // then formats any text already there.
        setMask(xmlMask);
    }

    public void setMask(String mask) {
        this.mask = mask;
        format(getText());
    }

    /** The most characters that can be typed; the mask's own characters don't count. */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        format(getText());
    }

    public void setDrawableClickListener(DrawableClickListener drawableClickListener) {
        this.drawableClickListener = drawableClickListener;
    }

    public String getRawText() {
        StringBuilder raw = new StringBuilder();
        for (char c : String.valueOf(getText()).toCharArray()) {
            // A '+' is kept even when the mask has it as a literal, so a leading plus survives;
            // every other literal is dropped.
            if (c == '+' || !isMaskCharacter(c)) {
                raw.append(c);
            }
        }
        return raw.toString();
    }

    private boolean isMaskCharacter(char c) {
        // '#' marks a slot and is never a literal; with no mask nothing counts as a literal, so
        // format only truncates.
        return mask != null && c != '#' && mask.indexOf(c) >= 0;
    }

    private void format(Editable s) {
        if (formatting || s == null) {
            return;
        }
        StringBuilder input = new StringBuilder();
        for (char c : s.toString().toCharArray()) {
            // A typed character that also appears in the mask as a literal is dropped as well,
            // such as a typed space under "## ##".
            if (!isMaskCharacter(c)) {
                input.append(c);
            }
        }
        // The cut happens before masking, so the limit counts typed characters only.
        if (input.length() > maxLength) {
            input.setLength(maxLength);
        }
        String text = input.toString();
        if (mask != null) {
            StringBuilder masked = new StringBuilder();
            // A mask character is put in only when a typed character follows it.
            for (int i = 0, next = 0; i < mask.length() && next < input.length(); i++) {
                // With "## ##", the input "123" gives "12 3", while "12" stays "12" with no
                // trailing space; typed characters beyond the mask's last slot are dropped.
                masked.append(mask.charAt(i) == '#' ? input.charAt(next++) : mask.charAt(i));
            }
            text = masked.toString();
        }
        // The text is written back only when it differs, so text that already fits causes no
        // further edit.
        if (!text.contentEquals(s)) {
            formatting = true;
            // The mask's characters are the view's own: a digits-only input type must not drop them.
            InputFilter[] filters = s.getFilters();
            s.setFilters(new InputFilter[0]);
            s.replace(0, s.length(), text);
            s.setFilters(filters);
            // The cursor always ends at the end of the text, even after an edit in the middle.
            Selection.setSelection(s, s.length());
            formatting = false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lifting of the finger is checked; returning true consumes it, so the field
        // neither moves the cursor nor runs its own click handling.
        if (drawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            DrawableClickListener.DrawablePosition target = touchedDrawable(event.getX(), event.getY());
            if (target != null) {
                drawableClickListener.onClick(target);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private DrawableClickListener.DrawablePosition touchedDrawable(float x, float y) {
        // getCompoundDrawables: left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        // Compound padding includes the drawable and its gap, so the test covers the icon's strip;
        // left and right are tried before top and bottom, so a corner touch counts as left or
        // right.
        if (drawables[0] != null && x < getCompoundPaddingLeft()) {
            return DrawableClickListener.DrawablePosition.LEFT;
        }
        if (drawables[2] != null && x > getWidth() - getCompoundPaddingRight()) {
            return DrawableClickListener.DrawablePosition.RIGHT;
        }
        if (drawables[1] != null && y < getCompoundPaddingTop()) {
            return DrawableClickListener.DrawablePosition.TOP;
        }
        if (drawables[3] != null && y > getHeight() - getCompoundPaddingBottom()) {
            return DrawableClickListener.DrawablePosition.BOTTOM;
        }
        return null;
    }
}
