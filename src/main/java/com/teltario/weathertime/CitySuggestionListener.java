/*
 * Drives the city search box's suggestions from a world-city table. Each query closes the cursor
 * held in settings.cursor, replaces it, and installs a new SuggestionCursorAdapter on
 * settings.searchView. The adapter is configured with the settings' localized column names,
 * country id, language and the current query text for highlighting. Inputs shorter than two
 * characters, and submitted queries, get a cursor filtered by a CityName equality against a fixed
 * text, which leaves the list empty. Longer inputs get up to ten prefix matches across city,
 * admin-area and country name columns. The database is opened on demand through initWorldCityDb.
 */
package com.teltario.weathertime;

import android.widget.SearchView;

import com.teltario.weathertime.search.SuggestionCursorAdapter;
import com.teltario.weathertime.search.WorldCityDatabase;

final class CitySuggestionListener implements SearchView.OnQueryTextListener {

    final WeatherTimeSettings settings;

    CitySuggestionListener(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Once the search is closed, a text change only switches search mode off and is reported
        // as handled, with no query run.
        if (settings.searchClosed) {
            WeatherTimeSettings.setSearchMode(settings, false);
            return true;
        }
        // Kept for highlighting and reused by onQueryTextSubmit.
        settings.queryText = newText;
        // Empty or one-character input clears the suggestions instead of searching. This branch
        // does nothing if the database has not been opened yet.
        if (newText.length() < 2) {
            if (settings.worldCityDb != null) {
                if (settings.cursor != null) {
                    // The previous cursor is closed before it is replaced so it is not left open.
                    settings.cursor.close();
                    settings.cursor = null;
                }
                // The column list aliases Key as _id because a CursorAdapter needs an _id column.
                settings.cursor = WorldCityDatabase.queryTable(
                        false,
                        "INFOALARM_WEATHER_CITY",
                        new String[]{"Key as _id", "Key", "CountryID", "CityName", "AdminName", "CountryName", settings.cityNameColumn, settings.adminNameColumn, settings.countryNameColumn},
                        "CityName = 'do not exist!!!%'", null, null, null, null, null);
                String[] from = new String[]{"_id",
                        "Key",
                        "CountryID",
                        "CityName",
                        "AdminName",
                        "CountryName",
                        settings.cityNameColumn,
                        settings.adminNameColumn,
                        settings.countryNameColumn,
                };

                // Two target views receive the bound text; how the nine columns feed them is left
                // to SuggestionCursorAdapter.
                int[] to = new int[]{
                        R.id.city_name_suggestion, R.id.city_admincountry_suggestion};
                SuggestionCursorAdapter adapter = new SuggestionCursorAdapter(settings.getBaseContext(),
                        R.layout.search_suggestion, settings.cursor, from,
                        to, 0);
                adapter.setAdminNameColumn(settings.adminNameColumn);
                adapter.setCityNameColumn(settings.cityNameColumn);
                adapter.setCountryNameColumn(settings.countryNameColumn);
                adapter.setHighlightText(settings.queryText);
                adapter.setCountryId(settings.countryId);
                adapter.setLanguage(settings.language);
                settings.searchView.setSuggestionsAdapter(adapter);
            }

        } else {
            // The database is opened lazily, on the first query of two or more characters or on
            // the first submit.
            if (settings.worldCityDb == null) {
                WeatherTimeSettings.initWorldCityDb(settings);
            }

            // Doubles each single quote so the typed text stays inside the SQL string literals
            // below, e.g. o'ha becomes o''ha and the pattern 'o''ha%'.
            newText = newText.replaceAll("'", "''");
            if (settings.cursor != null) {
                settings.cursor.close();
                settings.cursor = null;
            }
            // Every name column (base, local, CN and TW variants) is matched as a prefix. Rows
            // with an empty Key are excluded, results are ordered by Rank ascending, and "0,10"
            // keeps only the first ten.
            settings.cursor = WorldCityDatabase.queryTable(
                    true,
                    "INFOALARM_WEATHER_CITY",
                    new String[]{"Key as _id", "Key", "CountryID", "CityName", "AdminName", "CountryName", settings.cityNameColumn, settings.adminNameColumn, settings.countryNameColumn},
                    "(CityName LIKE '" + newText + "%'"
                            + " or CityNameLocal LIKE '" + newText + "%'"
                            + " or CityNameCN LIKE '" + newText + "%'"
                            + " or CityNameTW LIKE '" + newText + "%'"
                            + " or AdminName LIKE '" + newText + "%'"
                            + " or AdminNameCN LIKE '" + newText + "%'"
                            + " or AdminNameTW LIKE '" + newText + "%'"
                            + " or AdminNameLocal LIKE '" + newText + "%'"
                            + " or CountryName LIKE '" + newText + "%'"
                            + " or CountryNameCN LIKE '" + newText + "%'"
                            + " or CountryNameTW LIKE '" + newText + "%'"
                            + " or CountryNameLocal LIKE '" + newText + "%'"
                            + " ) and " + "Key" + "!=''", null, null, null, "Rank asc", "0,10");
            String[] from = new String[]{"_id",
                    "Key",
                    "CountryID",
                    "CityName",
                    "AdminName",
                    "CountryName",
                    settings.cityNameColumn,
                    settings.adminNameColumn,
                    settings.countryNameColumn,
            };

            int[] to = new int[]{
                    R.id.city_name_suggestion, R.id.city_admincountry_suggestion};
            SuggestionCursorAdapter adapter = new SuggestionCursorAdapter(settings.getBaseContext(),
                    R.layout.search_suggestion, settings.cursor, from,
                    to, 0);
            adapter.setAdminNameColumn(settings.adminNameColumn);
            adapter.setCityNameColumn(settings.cityNameColumn);
            adapter.setCountryNameColumn(settings.countryNameColumn);
            adapter.setHighlightText(settings.queryText);
            adapter.setCountryId(settings.countryId);
            adapter.setLanguage(settings.language);
            settings.searchView.setSuggestionsAdapter(adapter);
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting resets the suggestions to the empty result and reuses the stored query text
        // for highlighting.
        if (settings.cursor != null) {
            settings.cursor.close();
            settings.cursor = null;
        }
        if (settings.worldCityDb == null) {
            WeatherTimeSettings.initWorldCityDb(settings);
        }
        settings.cursor = WorldCityDatabase.queryTable(
                false,
                "INFOALARM_WEATHER_CITY",
                new String[]{"Key as _id", "Key", "CountryID", "CityName", "AdminName", "CountryName", settings.cityNameColumn, settings.adminNameColumn, settings.countryNameColumn},
                "CityName = 'do not exist!!!%'", null, null, null, null, null);
        String[] from = new String[]{"_id",
                "Key",
                "CountryID",
                "CityName",
                "AdminName",
                "CountryName",
                settings.cityNameColumn,
                settings.adminNameColumn,
                settings.countryNameColumn,
        };

        int[] to = new int[]{
                R.id.city_name_suggestion, R.id.city_admincountry_suggestion};
        SuggestionCursorAdapter adapter = new SuggestionCursorAdapter(settings.getBaseContext(),
                R.layout.search_suggestion, settings.cursor, from,
                to, 0);
        adapter.setAdminNameColumn(settings.adminNameColumn);
        adapter.setCityNameColumn(settings.cityNameColumn);
        adapter.setCountryNameColumn(settings.countryNameColumn);
        adapter.setHighlightText(settings.queryText);
        adapter.setCountryId(settings.countryId);
        adapter.setLanguage(settings.language);
        settings.searchView.setSuggestionsAdapter(adapter);
        // Returning false leaves SearchView to perform its default submit action.
        return false;
    }

}
