/*
 * Forwards each query change from the custom search view straight to runSearch, so every new text
 * starts a full search.
 */
package com.teltario.weathertime.search;

import com.teltario.weathertime.search.view.SearchQueryListener;

final class SearchTermListener implements SearchQueryListener {
    final WeatherSearch weatherSearch;

    SearchTermListener(WeatherSearch weatherSearch) {
        this.weatherSearch = weatherSearch;
    }

    @Override
    public final void onQueryChanged(String queryText) {
        this.weatherSearch.runSearch(queryText);
    }
}
