package com.evrivio.android.more.advertising;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MySnapHelper extends PagerSnapHelper {
    /**
     * Adapter position of the current snap view. Needs a layout manager; returns
     * {@link RecyclerView#NO_POSITION} when no child is laid out.
     */
    public int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = findSnapView(layoutManager);
        if (view == null) {
            return RecyclerView.NO_POSITION;
        }
        return layoutManager.getPosition(view);
    }

}
