/*
 * Reacts when a search suggestion is tapped. It reads the tapped row from the suggestions cursor
 * and builds a CityWeatherInfo from its key and names. It then starts a CityLookupThread whose
 * result arrives at the activity's searchHandler. It also shows the progress view, records the
 * query and key on the activity, and puts the city's English name into the search box.
 */
package com.teltario.weathertime.search;

import android.database.sqlite.SQLiteCursor;
import android.util.Log;
import android.widget.SearchView;

import com.teltario.weathertime.data.CityWeatherInfo;

/**
 * SuggestionClickListener - starts the weather lookup for a clicked search
 * suggestion.
 */
final class SuggestionClickListener implements SearchView.OnSuggestionListener {
    final WeatherSearch searchActivity;

    SuggestionClickListener(WeatherSearch weatherSearch) {
        this.searchActivity = weatherSearch;
    }

    @Override
    public boolean onSuggestionSelect(final int position) {
        // Returning false leaves selection, e.g. keyboard focus moves, to the SearchView's default
        // handling.
        return false;
    }

    @Override
    public boolean onSuggestionClick(final int position) {
        // Show progressbar after click items in suggestion list.
        if (!searchActivity.progressShowing) {
            searchActivity.progressShowing = true;
            searchActivity.showVisibility(WeatherSearch.VisibilityType.PROGRESSBAR);
        }
        searchActivity.searchQuery =
                searchActivity.mSearchView.getQuery().toString();
        // getItem moves the suggestion cursor to the tapped row; the cast requires the adapter to
        // be backed by an SQLiteCursor.
        SQLiteCursor cursor = (SQLiteCursor)
                searchActivity.mSearchView.getSuggestionsAdapter().getItem(position);
        searchActivity.mCityId = cursor
                .getString(cursor.getColumnIndex("Key"));

        // Start thread to fill CityWeatherInfo which describes a city.
        CityWeatherInfo cwi = new CityWeatherInfo();
        cwi.setWeatherIcon(1);
        // Strips the stored prefix, e.g. "cityId:12345" gives "12345", the form the lookup
        // expects.
        cwi.setCityId(searchActivity.mCityId.replaceAll("cityId:", ""));
        // An empty key is only logged; the lookup thread is still started.
        if (cwi.getCityId() == null || cwi.getCityId().length() == 0) {
            Log.e("WeatherTimeErrorCode", "10001");
        }
        String countryID = cursor
                .getString(cursor.getColumnIndex("CountryID"));

        String mCityName = "", mCountryName = "", mAdminName = "";
        // Uses the same rule as SuggestionCursorAdapter.bindView, so the names sent to the lookup
        // are the localized ones whenever the list showed localized text.
        if (searchActivity.mLanguage.equalsIgnoreCase("zh") ||
                searchActivity.mCountryId.equalsIgnoreCase(countryID)) {
            mCityName = cursor.getString(cursor.getColumnIndex(searchActivity.mCityNameColumn));
            mAdminName = cursor.getString(cursor.getColumnIndex(searchActivity.mAdminNameColumn));
            mCountryName = cursor.getString(cursor.getColumnIndex(searchActivity.mCountryNameColumn));
        } else {
            mCityName = cursor.getString(cursor.getColumnIndex("CityName"));
            mAdminName = cursor.getString(cursor.getColumnIndex("AdminName"));
            mCountryName = cursor.getString(cursor.getColumnIndex("CountryName"));
        }
        cwi.setCityName(mCityName);
        cwi.setAdminArea(mAdminName);
        cwi.setCountry(mCountryName);

        // Runs the lookup off the UI thread; its result reaches searchHandler as message 1 or 96.
        final CityLookupThread thread = new CityLookupThread(
                cwi, searchActivity.searchHandler,
                searchActivity.getApplicationContext());
        thread.start();

        // Hide the keyboard after an item has been selected.
        searchActivity.mSearchView.clearFocus();
        // Put the selected city name into the search box.
        String cursorCityName = cursor.getString(cursor.getColumnIndex("CityName"));
        if (cursorCityName.length() > 0) {
            searchActivity.mHighlighText = cursorCityName;
            // false sets the text without submitting it; the same text becomes the highlight for
            // suggestions bound later.
            searchActivity.mSearchView.setQuery(cursorCityName, false);
        }
        // true tells the SearchView the click is handled, so it does not apply its own suggestion
        // text.
        return true;
    }
}
