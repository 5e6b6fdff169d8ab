/*
 * Receives the codes posted by CitySearchThread on the handler's thread and updates the search
 * screen's list or no-result view.
 */
package com.teltario.weathertime.search;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

final class SearchResultHandler extends Handler {
    final WeatherSearch weatherSearch;

    SearchResultHandler(WeatherSearch weatherSearch) {
        this.weatherSearch = weatherSearch;
    }

    @Override
    public final void handleMessage(Message msg) {
        List list = (List) msg.obj;
        // Every message ends the loading state, including a stale one that immediately starts a
        // new search.
        this.weatherSearch.mIsLoading = false;
        switch (msg.what) {
            case 1:
                // Code 1 marks a stale result: its list is dropped and the pending query is
                // searched again.
                this.weatherSearch.runSearch(this.weatherSearch.mPendingQuery);
                return;
            case 2:
                // Code 2 with a non-empty list shows the list view and appends the cities to the
                // adapter. A null or empty list shows the no-result view and logs error code
                // 20003.
                if (list != null && list.size() != 0) {
                    this.weatherSearch.showVisibility(WeatherSearch.VisibilityType.LISTVIEW);
                    this.weatherSearch.mResultAdapter.addAll(list);
                    this.weatherSearch.mResultAdapter.notifyDataSetChanged();
                    return;
                } else {
                    this.weatherSearch.showVisibility(WeatherSearch.VisibilityType.NORESULT);
                    Log.e("WeatherTimeErrorCode", "20003");
                    return;
                }
            default:
                return;
        }
    }
}
