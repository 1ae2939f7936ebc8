package com.telretix.app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last item of a list laid out by a LinearLayoutManager is
 * visible, unless a page is loading, the last page was reached, or the current page is already
 * the total page count.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private RecyclerView.LayoutManager layoutManager;

    public PaginationScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        if (isLoading() || isLastPage() || getCurrentPage() >= getTotalPageCount()) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (itemCount > 0 && lastVisible == itemCount - 1) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract int getCurrentPage();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
