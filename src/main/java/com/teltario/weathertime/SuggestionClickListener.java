/*
 * Handles a tap on a city search suggestion. It reads the row from the adapter's cursor into a new
 * CityWeatherInfo and starts a CityLookupThread that reports back through the settings handler. It
 * also marks awaitingCityInfo and shows the progress view until SettingsHandler ends the wait.
 */
package com.teltario.weathertime;

import android.database.sqlite.SQLiteCursor;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.search.CityLookupThread;

final class SuggestionClickListener implements SearchView.OnSuggestionListener {
    final WeatherTimeSettings settings;

    SuggestionClickListener(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onSuggestionClick(int position) {
        SQLiteCursor cursor = (SQLiteCursor)this.settings.searchView.getSuggestionsAdapter().getItem(position);
        this.settings.selectedKey = cursor.getString(cursor.getColumnIndex("Key"));
        CityWeatherInfo info = new CityWeatherInfo();
        info.setWeatherIcon(1);
        // Every "cityId:" occurrence is removed from the key, so "cityId:123" becomes the id
        // "123".
        info.setCityId(this.settings.selectedKey.replaceAll("cityId:", ""));
        // An empty id is only logged; the lookup below still starts with it.
        if(info.getCityId() == null || info.getCityId().length() == 0) {
            Log.e("WeatherTimeErrorCode", "10001");
        }

        String countryId = cursor.getString(cursor.getColumnIndex("CountryID"));
        String cityName;
        String adminName;
        String countryName;
        // The localized column names held in settings are used when the language is zh or the city
        // is in the user's own country. Otherwise the default CityName, AdminName and CountryName
        // columns are used.
        if(!this.settings.language.equalsIgnoreCase("zh") && !this.settings.countryId.equalsIgnoreCase(countryId)) {
            cityName = cursor.getString(cursor.getColumnIndex("CityName"));
            adminName = cursor.getString(cursor.getColumnIndex("AdminName"));
            countryName = cursor.getString(cursor.getColumnIndex("CountryName"));
        } else {
            cityName = cursor.getString(cursor.getColumnIndex(this.settings.cityNameColumn));
            adminName = cursor.getString(cursor.getColumnIndex(this.settings.adminNameColumn));
            countryName = cursor.getString(cursor.getColumnIndex(this.settings.countryNameColumn));
        }

        info.setCityName(cityName);
        info.setAdminArea(adminName);
        info.setCountry(countryName);
        (new CityLookupThread(info, this.settings.handler, this.settings.getApplicationContext())).start();
        this.settings.awaitingCityInfo = true;
        this.settings.searchView.clearFocus();
        this.settings.progressView.setVisibility(View.VISIBLE);
        // The query box always gets the default CityName column, even when a localized name was
        // stored above. An empty name leaves both the query and lastQuery unchanged.
        String query = cursor.getString(cursor.getColumnIndex("CityName"));
        if(query.length() > 0) {
            this.settings.lastQuery = query;
            this.settings.searchView.setQuery(query, false);
        }

        // Returning true tells SearchView that the click is handled, so it skips its own default
        // handling of the suggestion.
        return true;
    }

    @Override
    public final boolean onSuggestionSelect(int position) {
        // Returning false on selection keeps SearchView's default behavior for highlighting a
        // suggestion.
        return false;
    }
}
