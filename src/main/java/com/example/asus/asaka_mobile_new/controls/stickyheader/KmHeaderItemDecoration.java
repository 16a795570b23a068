/*
 * Paints a sticky header over a RecyclerView on every frame. The adapter position of the first
 * child picks a header position through KmStickyListener, and one reused header view is inflated,
 * bound, measured and laid out for it. When the child just below the top edge, within the header's
 * height, is itself a header, the drawing shifts up so that the incoming header appears to push
 * the old one off.
 */
package com.example.asus.asaka_mobile_new.controls.stickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.interfaces.KmStickyListener;

/**
 * Draws the header of the topmost visible item over the top of the list. The next header pushes
 * it up as it reaches it.
 */
public class KmHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final KmStickyListener listener;
    /**
     * The one header view kept between frames; it is inflated again only when the layout id
     * changes.
     */
    private View header;
    private int headerLayout;

    public KmHeaderItemDecoration(KmStickyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        View top = parent.getChildAt(0);
        // With no child, or a first child without an adapter position, nothing is drawn this
        // frame.
        int topPosition = top == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(top);
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View current = headerFor(parent, listener.getHeaderPositionForItem(topPosition));
        // save and restore keep the push-up translation from shifting anything drawn later on this
        // canvas.
        canvas.save();
        View next = childAt(parent, current.getHeight());
        if (next != null) {
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition != RecyclerView.NO_POSITION && listener.isHeader(nextPosition)) {
                // The offset is the next header's top minus the header height, never above zero:
                // with height 48 and next top 30 it is -18, so the drawn header ends at 30.
                canvas.translate(0, next.getTop() - current.getHeight());
            }
        }
        current.draw(canvas);
        canvas.restore();
    }

    private View headerFor(RecyclerView parent, int headerPosition) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        // The width is exactly the list's width less its horizontal padding, and the height comes
        // from the header's own layout params.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        header.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), params.height));
        // Laid out at the origin because it is drawn straight onto the canvas and never added to
        // the list.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /** The child whose top lies below the list's top edge and at or above y. */
    private View childAt(RecyclerView parent, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // top > 0 skips the child under the top edge, which the sticky header already covers;
            // the first match in child order is returned.
            if (child.getTop() > 0 && child.getTop() <= y) {
                return child;
            }
        }
        return null;
    }
}
