/*
 * Runs a city search off the UI thread and posts the resulting list to the search screen's handler
 * for display.
 */
package com.teltario.weathertime.search;

import com.teltario.weathertime.data.CityWeatherInfo;

import java.util.List;

final class CitySearchThread extends Thread {
    final WeatherSearch weatherSearch;
    String query;

    public CitySearchThread(WeatherSearch weatherSearch, String str) {
        this.weatherSearch = weatherSearch;
        this.query = str;
    }

    @Override
    public final void run() {
        List<CityWeatherInfo> searchCities = new CitySearcher().searchCities(this.query);
        // Code 2 means the query still equals mPendingQuery; a null or outdated query gets code 1,
        // so the handler searches again for the pending text.
        int i = (this.query == null || !this.query.equals(this.weatherSearch.mPendingQuery)) ? 1 : 2;
        this.weatherSearch.mHandler.obtainMessage(i, searchCities).sendToTarget();
    }
}
