/*
 * Closes the search activity when the search menu item's action view collapses.
 */
package com.teltario.weathertime.search;

import android.view.MenuItem;

final class SearchMenuExpandListener implements MenuItem.OnActionExpandListener {
    final WeatherSearch weatherSearch;

    SearchMenuExpandListener(WeatherSearch weatherSearch) {
        this.weatherSearch = weatherSearch;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        this.weatherSearch.finish();
        // Returning false asks the framework to suppress the collapse, and the activity finishes
        // anyway.
        return false;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return false;
    }
}
