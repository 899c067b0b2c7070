/*
 * Watches a RecyclerView's scrolling and tells an IOnSnapPositionChangeListener when the page
 * chosen by MySnapHelper changes, either on every scroll step or only once scrolling stops,
 * depending on Behavior.
 */
package com.evrivio.android.more.advertising;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SnapOnScrollListener extends RecyclerView.OnScrollListener {
    MySnapHelper snapHelper;
    Behavior behavior;
    IOnSnapPositionChangeListener listener;
    /**
     * Starts at NO_POSITION so the first laid-out page counts as a change and is reported.
     */
    private int snapPosition = RecyclerView.NO_POSITION;
    public SnapOnScrollListener(MySnapHelper snapHelper, Behavior behavior, IOnSnapPositionChangeListener listener){
        this.snapHelper = snapHelper;
        this.behavior = behavior;
        this.listener = listener;
    }
    private void maybeNotifySnapPositionChange(RecyclerView recyclerView){
        int snapPosition = snapHelper.getSnapPosition(recyclerView);
        boolean snapPositionChange = (this.snapPosition != snapPosition);
        // The stored position is updated only on change, so repeated scroll events over the same
        // page notify once; with a null listener the position is still tracked.
        if(snapPositionChange){
            if(listener != null){
                listener.onSnapPositionChange(snapPosition);
            }
            this.snapPosition = snapPosition;
        }
    }
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if(behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE){
            maybeNotifySnapPositionChange(recyclerView);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if(behavior == Behavior.NOTIFY_ON_SCROLL){
            maybeNotifySnapPositionChange(recyclerView);
        }
    }
    public enum Behavior{
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
