/*
 * Draws a copy of a section header on top of a RecyclerView. onDrawOver finds the section of the
 * first visible row through StickyHeaderInterface, then inflates and caches a header view for that
 * layout, binds and measures it, and draws it at the top. The header is shifted up when the next
 * header row reaches it. The cached view and its layout ID persist between draws.
 */
package com.evrivio.android.performances;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list over the rows; the next section's
 * header pushes it up as it arrives.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderInterface listener;
    /**
     * Cached header view, reused across frames while the header layout stays the same;
     * headerLayout records which layout it was inflated from.
     */
    private View header;
    private int headerLayout;

    public StickHeaderItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        if (!listener.isHeader(headerPosition)) return;

        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || headerLayout != layout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        // Measured and laid out by hand because the header is never added to the RecyclerView, so
        // it has no size until fixLayoutSize runs.
        fixLayoutSize(parent, header);

        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Finds the row straddling the header's bottom edge. If that row is the next section's
            // header, offset goes negative: a 40px header with the next header's top at 25 gives
            // -15, pushing the sticky header up.
            if (child.getBottom() > header.getHeight() && child.getTop() <= header.getHeight()) {
                if (position != RecyclerView.NO_POSITION && position != headerPosition
                        && listener.isHeader(position)) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restore();
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Width is the parent's exact width and height is unconstrained; getChildMeasureSpec then
        // subtracts the padding and applies the header's own layout params.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {
        /**
         * Position of the header of the section the item belongs to.
         */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }
}
