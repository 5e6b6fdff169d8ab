/*
 * Drives the SearchView used to look up cities. As the text changes, it queries the local
 * INFOALARM_WEATHER_CITY table for prefix matches and attaches a fresh SuggestionCursorAdapter.
 * Short text, or a set search task, instead attaches an adapter over a query that compares
 * CityName with a fixed literal. On submit, external select mode or key 30 runs the full search
 * through runSearch. Otherwise suggestions are reset the same way and the SearchView's default
 * submit handling proceeds. The cursor in mGeoCursor is closed before every new query so only the
 * current one stays open.
 */
package com.teltario.weathertime.search;

import android.widget.SearchView;

import com.teltario.weathertime.R;

final class WeatherSearchQueryListener implements SearchView.OnQueryTextListener {
    final WeatherSearch weatherSearch;

    WeatherSearchQueryListener(WeatherSearch weatherSearch) {
        this.weatherSearch = weatherSearch;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // One change can be skipped: with mSkipQueryChange set, the text is ignored and the flag
        // is cleared, so the next change is handled normally.
        if (this.weatherSearch.mSkipQueryChange) {
            WeatherSearch.setSkipQueryChange(this.weatherSearch, false);
        } else {
            this.weatherSearch.mHighlighText = newText;
            // Text of fewer than two characters, such as S, or a set search task resets the
            // suggestions. Text of two or more, such as St, runs the prefix query.
            if (newText.length() < 2 || this.weatherSearch.mSearchTask != null) {
                if (this.weatherSearch.mGeoCursor != null) {
                    this.weatherSearch.mGeoCursor.close();
                    this.weatherSearch.mGeoCursor = null;
                }
                WorldCityDatabase database = this.weatherSearch.mDbHelper;
                // CityName is compared with = rather than LIKE, so the % is literal and the
                // adapter gets the nine columns with no rows unless a city has exactly that name.
                this.weatherSearch.mGeoCursor = database.queryTable(false, "INFOALARM_WEATHER_CITY", new String[]{"Key as _id", "Key", "CountryID", "CityName", "AdminName", "CountryName", this.weatherSearch.mCityNameColumn, this.weatherSearch.mAdminNameColumn, this.weatherSearch.mCountryNameColumn}, "CityName = 'do not exist!!!%'", null, null, null, null, null);
                // Adapter column names mirror the query's, with _id supplied by the Key as _id
                // alias, which a CursorAdapter needs.
                String[] columns = new String[]{"_id", "Key", "CountryID", "CityName", "AdminName", "CountryName", this.weatherSearch.mCityNameColumn, this.weatherSearch.mAdminNameColumn, this.weatherSearch.mCountryNameColumn};
                int[] viewIds = new int[]{R.id.city_name_suggestion, R.id.city_admincountry_suggestion};
                SuggestionCursorAdapter suggestionCursorAdapter = new SuggestionCursorAdapter(this.weatherSearch.getBaseContext(), R.layout.search_suggestion, this.weatherSearch.mGeoCursor, columns, viewIds, 0);
                // The column names, highlight text, country id and language are handed over before
                // the adapter is attached to the SearchView.
                suggestionCursorAdapter.setAdminNameColumn(this.weatherSearch.mAdminNameColumn);
                suggestionCursorAdapter.setCityNameColumn(this.weatherSearch.mCityNameColumn);
                suggestionCursorAdapter.setCountryNameColumn(this.weatherSearch.mCountryNameColumn);
                suggestionCursorAdapter.setHighlightText(this.weatherSearch.mHighlighText);
                suggestionCursorAdapter.setCountryId(this.weatherSearch.mCountryId);
                suggestionCursorAdapter.setLanguage(this.weatherSearch.mLanguage);
                this.weatherSearch.mSearchView.setSuggestionsAdapter(suggestionCursorAdapter);
                // Clearing the search task here lets the next change of two or more characters run
                // the prefix query again.
                WeatherSearch.setSearchTask(this.weatherSearch, null);
            } else {
                // Single quotes are doubled so the text can sit inside the SQL string literals
                String escapedText = newText.replaceAll("'", "''");
                if (this.weatherSearch.mGeoCursor != null) {
                    this.weatherSearch.mGeoCursor.close();
                    this.weatherSearch.mGeoCursor = null;
                }
                WorldCityDatabase database = this.weatherSearch.mDbHelper;
                String[] queryColumns = new String[]{"Key as _id", "Key", "CountryID", "CityName", "AdminName", "CountryName", this.weatherSearch.mCityNameColumn, this.weatherSearch.mAdminNameColumn, this.weatherSearch.mCountryNameColumn};
                // All twelve name columns are matched as prefixes: city, admin area and country,
                // each in base, Local, CN and TW forms. For St each reads LIKE 'St%'. The trailing
                // arguments carry the order text Rank asc and the limit text 0,10, which in SQLite
                // mean at most ten rows from offset 0, lowest Rank first.
                this.weatherSearch.mGeoCursor = database.queryTable(true, "INFOALARM_WEATHER_CITY", queryColumns, "(CityName LIKE '" + escapedText + "%' or CityNameLocal LIKE '" + escapedText + "%' or CityNameCN LIKE '" + escapedText + "%' or CityNameTW LIKE '" + escapedText + "%' or AdminName LIKE '" + escapedText + "%' or AdminNameCN LIKE '" + escapedText + "%' or AdminNameTW LIKE '" + escapedText + "%' or AdminNameLocal LIKE '" + escapedText + "%' or CountryName LIKE '" + escapedText + "%' or CountryNameCN LIKE '" + escapedText + "%' or CountryNameTW LIKE '" + escapedText + "%' or CountryNameLocal LIKE '" + escapedText + "%' ) and Key!=''", null, null, null, "Rank asc", "0,10");
                String[] columns = new String[]{"_id", "Key", "CountryID", "CityName", "AdminName", "CountryName", this.weatherSearch.mCityNameColumn, this.weatherSearch.mAdminNameColumn, this.weatherSearch.mCountryNameColumn};
                int[] viewIds = new int[]{R.id.city_name_suggestion, R.id.city_admincountry_suggestion};
                SuggestionCursorAdapter suggestionCursorAdapter = new SuggestionCursorAdapter(this.weatherSearch.getBaseContext(), R.layout.search_suggestion, this.weatherSearch.mGeoCursor, columns, viewIds, 0);
                suggestionCursorAdapter.setAdminNameColumn(this.weatherSearch.mAdminNameColumn);
                suggestionCursorAdapter.setCityNameColumn(this.weatherSearch.mCityNameColumn);
                suggestionCursorAdapter.setCountryNameColumn(this.weatherSearch.mCountryNameColumn);
                suggestionCursorAdapter.setHighlightText(this.weatherSearch.mHighlighText);
                suggestionCursorAdapter.setCountryId(this.weatherSearch.mCountryId);
                suggestionCursorAdapter.setLanguage(this.weatherSearch.mLanguage);
                this.weatherSearch.mSearchView.setSuggestionsAdapter(suggestionCursorAdapter);
            }
        }
        // Returning true tells the SearchView the change was handled by this listener.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // External select mode or key 30 runs the full search right away, drops focus and returns
        // true, so the SearchView takes no default action.
        if ((this.weatherSearch.mFromExternal && this.weatherSearch.mSelectMode) || 30 == this.weatherSearch.key) {
            this.weatherSearch.runSearch(query);
            this.weatherSearch.mSearchView.clearFocus();
            return true;
        }
        // Other modes reset the suggestions with the same fixed-literal query used for short text.
        if (this.weatherSearch.mGeoCursor != null) {
            this.weatherSearch.mGeoCursor.close();
            this.weatherSearch.mGeoCursor = null;
        }
        WorldCityDatabase database = this.weatherSearch.mDbHelper;
        this.weatherSearch.mGeoCursor = database.queryTable(false, "INFOALARM_WEATHER_CITY", new String[]{"Key as _id", "Key", "CountryID", "CityName", "AdminName", "CountryName", this.weatherSearch.mCityNameColumn, this.weatherSearch.mAdminNameColumn, this.weatherSearch.mCountryNameColumn}, "CityName = 'do not exist!!!%'", null, null, null, null, null);
        String[] columns = new String[]{"_id", "Key", "CountryID", "CityName", "AdminName", "CountryName", this.weatherSearch.mCityNameColumn, this.weatherSearch.mAdminNameColumn, this.weatherSearch.mCountryNameColumn};
        int[] viewIds = new int[]{R.id.city_name_suggestion, R.id.city_admincountry_suggestion};
        SuggestionCursorAdapter suggestionCursorAdapter = new SuggestionCursorAdapter(this.weatherSearch.getBaseContext(), R.layout.search_suggestion, this.weatherSearch.mGeoCursor, columns, viewIds, 0);
        suggestionCursorAdapter.setAdminNameColumn(this.weatherSearch.mAdminNameColumn);
        suggestionCursorAdapter.setCityNameColumn(this.weatherSearch.mCityNameColumn);
        suggestionCursorAdapter.setCountryNameColumn(this.weatherSearch.mCountryNameColumn);
        suggestionCursorAdapter.setHighlightText(this.weatherSearch.mHighlighText);
        suggestionCursorAdapter.setCountryId(this.weatherSearch.mCountryId);
        suggestionCursorAdapter.setLanguage(this.weatherSearch.mLanguage);
        this.weatherSearch.mSearchView.setSuggestionsAdapter(suggestionCursorAdapter);
        // Returning false leaves the submit to the SearchView's default action.
        return false;
    }
}
