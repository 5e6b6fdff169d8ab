/*
 * Handles a tap on a search result, branching on mSelectMode. In select mode the city is saved
 * here and its index (returned value plus one) goes to onCityAdded. The city then goes back to an
 * external caller as a result intent, or the settings screen opens, and the activity finishes. In
 * browse mode the city is handed to WeatherPreviewPage instead of being saved here. Both paths
 * first start a CityInfoFetchThread for the prefixed city id.
 */
package com.teltario.weathertime.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.search.view.WeatherPreviewPage;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final WeatherSearch weatherSearch;

    SearchResultClickListener(WeatherSearch weatherSearch) {
        this.weatherSearch = weatherSearch;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CityWeatherInfo cityWeatherInfo = this.weatherSearch.mResultAdapter.getItem(position);
        if (this.weatherSearch.mSelectMode) {
            if (cityWeatherInfo != null && cityWeatherInfo.getMessages() != null) {
                // Only results with non-null messages are acted on, and the id is kept on the
                // activity in mCityId.
                this.weatherSearch.mCityId = cityWeatherInfo.getCityId();
                if (this.weatherSearch.mCityId != null && this.weatherSearch.mCityId.length() >= 0) {
                    // The prefix is added once: an id of 12345 becomes cityId:12345, while an id
                    // already containing cityId: is left unchanged.
                    if (!this.weatherSearch.mCityId.contains("cityId:")) {
                        this.weatherSearch.mCityId = String.format("%s%s", new Object[]{"cityId:", this.weatherSearch.mCityId});
                    }
                    new CityInfoFetchThread(this.weatherSearch.getApplicationContext(), this.weatherSearch.mDbHelper, this.weatherSearch.mCityId).start();
                }
                // The stored position is shifted by one before use, so a return of 2 gives
                // onCityAdded and NUMBERID the value 3.
                int saveCityWeatherInfo = WeatherDbManager.getInstance(this.weatherSearch.getApplicationContext()).saveCityWeatherInfo(cityWeatherInfo);
                int i = saveCityWeatherInfo + 1;
                this.weatherSearch.onCityAdded(i);
                if (this.weatherSearch.mFromExternal) {
                    // An external caller gets a result intent. Its lat and lon are parsed from
                    // getPostalCode and getLocationKey, a missing country becomes empty text, and
                    // timezone is fixed at 0.
                    WeatherStaticMethod.saveSupportedApi(this.weatherSearch.getApplicationContext(), cityWeatherInfo.getCityId(), this.weatherSearch.mIntentAction);
                    Intent intent = new Intent(this.weatherSearch.mIntentAction);
                    intent.putExtra("content", 1);
                    intent.putExtra("cityname", cityWeatherInfo.getCityName());
                    intent.putExtra("issucceed", true);
                    intent.putExtra("cityid", cityWeatherInfo.getCityId());
                    intent.putExtra("country", cityWeatherInfo.getCountry() != null ? cityWeatherInfo.getCountry() : "");
                    intent.putExtra("lat", WeatherStaticMethod.toDouble(cityWeatherInfo.getPostalCode()));
                    intent.putExtra("lon", WeatherStaticMethod.toDouble(cityWeatherInfo.getLocationKey()));
                    intent.putExtra("timezone", 0);
                    this.weatherSearch.setResult(1, intent);
                } else if (30 != this.weatherSearch.key) {
                    Intent intent = new Intent(this.weatherSearch, WeatherTimeSettings.class);
                    intent.putExtra("SEARCHBACK", true);
                    intent.putExtra("CITYNAME", cityWeatherInfo.getCityName());
                    intent.putExtra("NUMBERID", i);
                    this.weatherSearch.startActivity(intent);
                }
                this.weatherSearch.finish();
            }
            // A result without messages but with isDaytime true closes the screen without saving
            // anything.
            if (cityWeatherInfo.getMessages() == null && cityWeatherInfo.isDaytime()) {
                this.weatherSearch.finish();
                return;
            }
            return;
        }
        if (cityWeatherInfo != null && cityWeatherInfo.getMessages() != null) {
            this.weatherSearch.mCityId = cityWeatherInfo.getCityId();
            if (this.weatherSearch.mCityId != null && this.weatherSearch.mCityId.length() >= 0) {
                if (!this.weatherSearch.mCityId.contains("cityId:")) {
                    this.weatherSearch.mCityId = String.format("%s%s", new Object[]{"cityId:", this.weatherSearch.mCityId});
                }
                new CityInfoFetchThread(this.weatherSearch.getApplicationContext(), this.weatherSearch.mDbHelper, this.weatherSearch.mCityId).start();
            }
            // Browse mode opens the preview with the parcelled city and the select-home flag.
            // WeatherPreviewPage reads both keys back in onCreate.
            Intent intent = new Intent(this.weatherSearch, WeatherPreviewPage.class);
            intent.putExtra("CITYWEATHERINFO", cityWeatherInfo);
            intent.putExtra("SELECTHOME", this.weatherSearch.mSelectHome);
            this.weatherSearch.startActivity(intent);
        }
        // Same closing rule as in select mode for a result with no messages.
        if (cityWeatherInfo.getMessages() == null && cityWeatherInfo.isDaytime()) {
            this.weatherSearch.finish();
        }
    }
}
