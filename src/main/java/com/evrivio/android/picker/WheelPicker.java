/*
 * Draws a list of strings as a vertical wheel and keeps the selection as one scroll offset in
 * pixels. While dragging, the gesture listener changes offset directly. Flings, taps and releases
 * start the Scroller instead, and computeScroll copies each of its steps back into offset on every
 * frame. Fling and tap targets are multiples of itemHeight, and a release with no animation
 * running starts a short scroll to the nearest item. getCurrentItemPosition rounds offset to an
 * index, and onDraw uses that index to colour the middle item.
 */
package com.evrivio.android.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical wheel of strings: the item in the middle is the selected one. Drag or fling to turn
 * it, tap an item to bring it to the middle; it always comes to rest on an item.
 */
public class WheelPicker extends View {
    /**
     * Used only for the measured height; onDraw fills whatever height the view actually gets.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    /**
     * At rest, offset is always a whole multiple of this pixel height.
     */
    private final int itemHeight;
    /**
     * One blank item until setData: callers read getData().get(getCurrentItemPosition()) at any time.
     */
    private List<String> data = new ArrayList<>(Collections.singletonList(""));
    /**
     * Scroll position in px; item i is in the middle when offset is i * itemHeight.
     */
    private int offset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping the Scroller lets the finger take over from the current offset, and the
                // request keeps a scrolling parent from stealing the drag.
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so dragging upward makes it
                // positive and brings later items toward the middle.
                offset = clamp(offset + (int) distanceY, 0, maxOffset());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // velocityY is negated because an upward fling has negative velocity but must
                // raise offset.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                // Rounding the end point makes the fling stop on an item, e.g. with itemHeight 132
                // an end of 300 gives 300/132 ≈ 2.27, so 2 and 264; maxOffset is itself a
                // multiple, so the result stays in range.
                scroller.setFinalY(Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Turns the tap's y into wheel coordinates, e.g. itemHeight 100, height 500,
                // offset 200, tap at 380: (200 + 380 − 250) / 100 = 3.3, giving item 3.
                int tapped = Math.round((offset + e.getY() - getHeight() / 2f) / itemHeight);
                // A tap above the first item or below the last one selects that end item.
                scrollToItem(clamp(tapped, 0, data.size() - 1));
                return true;
            }
        });
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
        scroller.forceFinished(true);
        // Keeps the same index selected when the new list is long enough, otherwise moves to its
        // last item.
        offset = clamp(offset, 0, maxOffset());
        invalidate();
    }

    public int getCurrentItemPosition() {
        // Halfway between two items rounds up, e.g. offset 150 with itemHeight 100 gives 1.5, so
        // item 2.
        return clamp(Math.round((float) offset / itemHeight), 0, data.size() - 1);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        scroller.forceFinished(true);
        position = clamp(position, 0, data.size() - 1);
        if (animated) {
            scrollToItem(position);
        } else {
            offset = position * itemHeight;
            invalidate();
        }
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    private void scrollToItem(int position) {
        // Covers the distance to the target in 250 ms; computeScroll applies each step.
        scroller.startScroll(0, offset, 0, position * itemHeight - offset, 250);
        invalidate();
    }

    private int maxOffset() {
        // max(0, …) keeps the limit at 0 rather than negative for a list with no items.
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Runs after the detector, so a fling or a tap has already started the Scroller and is not
        // overridden; only a plain drag release snaps here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            scrollToItem(getCurrentItemPosition());
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            // Asks for another frame so computeScroll keeps running until the Scroller finishes.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets the parent's height spec limit or replace this preferred height.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);

        int current = getCurrentItemPosition();
        // Only items within half the view's height of offset can show; the +1 on last includes the
        // partly visible item below.
        int first = Math.max(0, (int) ((offset - centerY) / itemHeight));
        int last = Math.min(data.size() - 1, (int) ((offset + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            // Alpha falls linearly from full in the middle to 0.2 at the edges and never below it.
            float fade = Math.max(0.2f, 1 - Math.abs(y - centerY) / centerY);
            paint.setColor(i == current ? Color.BLACK : Color.DKGRAY);
            paint.setAlpha((int) (255 * fade));
            // ascent is negative and descent positive, so this baseline puts the text's vertical
            // centre on y.
            canvas.drawText(data.get(i), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
