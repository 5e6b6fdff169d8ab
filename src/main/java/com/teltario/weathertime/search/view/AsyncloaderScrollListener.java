/*
 * Reports scroll state changes to the list view. Idle means not scrolling, and any other state
 * means scrolling, which pauses background loading.
 */
package com.teltario.weathertime.search.view;

import android.widget.AbsListView;

final class AsyncloaderScrollListener implements AbsListView.OnScrollListener {
    final AsyncloaderListView listView;

    AsyncloaderScrollListener(AsyncloaderListView asyncLoaderListView) {
        this.listView = asyncLoaderListView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean z = true;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            z = false;
        }
        this.listView.setScrolling(z);
    }

    /**
     * Position changes are ignored; only state changes affect loading.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
