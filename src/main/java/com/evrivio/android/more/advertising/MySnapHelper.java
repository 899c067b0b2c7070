package com.evrivio.android.more.advertising;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MySnapHelper extends PagerSnapHelper {
    /**
     * Adapter position of the current snap view. Needs a layout manager with at least one laid-out
     * child.
     */
    public int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = findSnapView(layoutManager);
        return layoutManager.getPosition(view);
    }

}
