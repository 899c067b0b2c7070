/*
 * Scroll listener that asks its subclass for the next page once the last item is on screen. It
 * does so only while the subclass reports no load in progress, no error and no last page, and only
 * when the list holds at least one full page of items.
 */
package com.evrivio.android.message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {

    @NonNull
    private LinearLayoutManager layoutManager;
    private int pageSize;

    PaginationListener(@NonNull LinearLayoutManager layoutManager, int pageSize) {
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
    }

    protected abstract void loadNextPage();


    public abstract boolean isError();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage() && !isError()) {
            // Example: 6 visible rows from position 4 reach 10 items, and 10 ≥ 10 triggers a load.
            // The first visible position is -1 when no row is shown. The size check keeps a list
            // shorter than a page, such as four placeholders with a page size of 10, from
            // paginating.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0 && totalItemCount >= pageSize) {
                loadNextPage();
            }
        }
    }

}
