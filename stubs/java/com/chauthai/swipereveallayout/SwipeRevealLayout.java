// Stand-in for SwipeRevealLayout (com.chauthai swipe-reveal-layout, which no registry here serves):
// the front view (last child) slides left, by a drag or open(..), to show the view behind it
// (first child), which sits at the right edge.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    interface OpenListener {
        void onOpenChanged(boolean opened);
    }

    private final int touchSlop;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;
    private OpenListener openListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to FrameLayout and no drag edge or mode is read from them. The
     * library sets the drag edge by attribute, but here the back view always sits at the right and
     * the front always slides left.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private View front() {
        return getChildAt(getChildCount() - 1);
    }

    private View behind() {
        return getChildAt(0);
    }

    private void moveTo(boolean open, boolean animation) {
        opened = open;
        View front = front();
        if (getChildCount() > 1) {
            float x = open ? -behind().getWidth() : 0;
            front.animate().cancel();
            if (animation) front.animate().translationX(x); else front.setTranslationX(x);
        }
        if (openListener != null) openListener.onOpenChanged(open);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View behind = behind();
        int width = right - left;
        behind.layout(width - behind.getMeasuredWidth(), behind.getTop(), width, behind.getBottom());
        if (!dragging) front().setTranslationX(opened ? -behind.getWidth() : 0);
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && getChildCount() > 1 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            if (front() != null) startTranslation = front().getTranslationX();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    float x = startTranslation + ev.getX() - downX;
                    front().setTranslationX(Math.max(-behind().getWidth(), Math.min(0, x)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveTo(front().getTranslationX() < -behind().getWidth() / 2f, true);
                }
                break;
        }
        return true;
    }
}
