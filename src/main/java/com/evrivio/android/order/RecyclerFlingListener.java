/*
 * Detects horizontal swipes over a RecyclerView by comparing the touch-down point, kept in fields,
 * with the release point, and reports leftward ones to the subclass through onSwipeLeft.
 */
package com.evrivio.android.order;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView onItemTouchListener отслеживающий фиксацию конкретных свайпов
 */

public abstract class RecyclerFlingListener implements RecyclerView.OnItemTouchListener {
    public abstract void onSwipeLeft();

    private float lastX;
    private float lastY;
    private static final int SWIPE_THRESHOLD = 200;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        try {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    lastX = e.getX();
                    lastY = e.getY();
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    float diffX = e.getX() - lastX;
                    float diffY = e.getY() - lastY;
                    // A swipe needs more than 200 px of horizontal travel and more horizontal than
                    // vertical travel: down at x=500 and up at x=250 with 40 px vertical drift
                    // gives diffX=-250, which counts as a left swipe.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(diffX) > Math.abs(diffY)) {
                        if (diffX > 0) {
                            // Returning true intercepts the release so child views do not receive
                            // it; rightward swipes are consumed without any callback.
                            return true;
                        } else {
                            onSwipeLeft();
                            return true;
                        }
                    }
                    lastX = 0;
                    return false;
                }
                default: {
                    return false;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
