/*
 * Downloads one city's location record from the AccuWeather locations endpoint and stores its
 * names in the local INFOALARM_WEATHER_CITY table, all on a background thread. The constructor
 * opens the shared WorldCityDatabase connection, which the static queryTable and insertRecord
 * calls in run() need. run() first fetches the English record. It stops unless a result came back
 * and no row with the same prefixed key and English name already exists. It then fetches
 * simplified Chinese, traditional Chinese and country-language records and inserts one combined
 * row. Every exception is caught and only printed, so the caller gets no result or error back.
 */
package com.teltario.weathertime.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.teltario.weathertime.accuWeather.address.CityLocation;
import com.teltario.weathertime.accuWeather.address.LocationParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * CityInfoFetchThread - Fetch city information, and insert into database.
 */
public final class CityInfoFetchThread extends Thread {

    private Context context = null;

    /**
     * Shared city database; its static connection must be open before run() queries or inserts.
     */
    private WorldCityDatabase cityDatabase = null;

    /**
     * Location key as the caller passed it, with or without the "cityId:" prefix used in the
     * table's Key column.
     */
    private String cityId = "";

    /**
     * Placeholders in order: location key, API key, language code.
     */
    private String urlTemplate =
            "http://api.accuweather.com/locations/v1/%s.json?apikey=%s&detail=false&language=%s";

    public CityInfoFetchThread(Context context, WorldCityDatabase cityDatabase, String cityId) {
        this.context = context;
        this.cityDatabase = cityDatabase;
        // A null database argument falls back to the process-wide singleton.
        if (this.cityDatabase == null) {
            this.cityDatabase = WorldCityDatabase.getInstance(context);
        }
        // Opened here, on the creating thread, so the static database handle is set before run()
        // uses it.
        this.cityDatabase.open2();
        this.cityId = cityId;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Strips the stored-key prefix for the URL, e.g. "cityId:12345" becomes "12345"; it is
            // added back for the lookup and the insert.
            if (cityId.contains("cityId:")) {
                cityId = cityId.replace("cityId:", "");
            }

            // Fetch the English names
            String fetch_en_URL = String.format(urlTemplate,
                    cityId, "YOUR_ACCUWEATHER_API_KEY", "en");
            LocationParser locationParser = new LocationParser(fetch_en_URL, context);
            List<CityLocation> cityLocation_en = locationParser.getLocations();
            String englishName, administrativeArea, country, countryID;
            // Only the first location is used; an empty English result ends run() without touching
            // the database.
            if (cityLocation_en.size() > 0) {
                englishName = cityLocation_en.get(0).getEnglishName();
                // AdminName and CountryName receive the getType() values of the English record's
                // administrative area and country, not their localized names.
                administrativeArea = cityLocation_en.get(0).getAdministrativeArea().getType();
                country = cityLocation_en.get(0).getCountry().getType();
                countryID = cityLocation_en.get(0).getCountry().getID();

                boolean exist = false;
                if (cityId != null && cityId.length() != 0) {
                    String queryExist = cityId;
                    if (!queryExist.contains("cityId:")) {
                        queryExist = String.format("%s%s", "cityId:", cityId);
                    }
                    String[] investigate = {
                            "CityName"
                    };
                    Cursor cursor = WorldCityDatabase.queryTable(
                            false,
                            "INFOALARM_WEATHER_CITY",
                            investigate,
                            "Key = " + DatabaseUtils.sqlEscapeString(queryExist),
                            null,
                            null,
                            null,
                            null,
                            null);
                    // A row counts as existing only if its key matches and its CityName equals the
                    // English name exactly, case-sensitive; a key match with another name still
                    // leads to an insert.
                    exist = cursor != null && cursor.moveToNext() &&
                            cursor.getString(cursor.getColumnIndexOrThrow("CityName")).equals(englishName);
                    // Closed on every path where a cursor was returned, including when no row
                    // matched.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (!exist) {
                    String fetch_cn_URL = String.format(urlTemplate,
                            cityId, "YOUR_ACCUWEATHER_API_KEY", "zh-cn");
                    String fetch_tw_URL = String.format(urlTemplate,
                            cityId, "YOUR_ACCUWEATHER_API_KEY", "zh-tw");

                    Map<String, String> languageIds = new HashMap<>();
                    languageIds.clear();
                    languageIds.put("en", "1");
                    languageIds.put("en_UK", "28");
                    languageIds.put("fr", "3");
                    languageIds.put("it", "8");
                    languageIds.put("de", "9");
                    languageIds.put("zh_TW", "14");
                    languageIds.put("zh_CN", "13");
                    languageIds.put("ru", "25");
                    languageIds.put("es", "2");
                    languageIds.put("nl", "6");
                    languageIds.put("pt", "5");
                    languageIds.put("sk", "19");
                    languageIds.put("sv", "10");
                    languageIds.put("no", "7");
                    languageIds.put("da", "4");
                    languageIds.put("pl", "21");
                    languageIds.put("ja", "29");
                    languageIds.put("hu", "20");
                    languageIds.put("sk", "17");
                    languageIds.put("iw", "33");
                    languageIds.put("tr", "31");
                    languageIds.put("ar", "26");
                    languageIds.put("el", "27");
                    languageIds.put("fi", "11");

                    // Look up the language of the city's country, "1" if none is found
                    Cursor languageCursor = WorldCityDatabase.queryTable(
                            false,
                            "language_id",
                            new String[] {
                                    "LanguageID"
                            },
                            "CountryID = " + DatabaseUtils.sqlEscapeString(String.valueOf(countryID)),
                            null,
                            null,
                            null,
                            null,
                            null);
                    String languageId;
                    // Only the first matching row is read; with no row, or a failed query
                    // returning null, the language falls back to "1".
                    if (languageCursor != null && languageCursor.moveToNext()) {
                        languageId = languageCursor.getString(languageCursor.getColumnIndexOrThrow("LanguageID"));
                    } else {
                        languageId = "1";
                    }
                    if (languageCursor != null) {
                        languageCursor.close();
                    }
                    // Turns a stored code into the hyphenated form the URL takes, e.g. "zh_TW"
                    // becomes "zh-TW".
                    if (languageId.contains("_")) {
                        languageId = languageId.replace("_", "-");
                    }
                    String fetchURL = String.format(urlTemplate,
                            cityId, "YOUR_ACCUWEATHER_API_KEY", languageId);
                    LocationParser locationParser_cn = new LocationParser(fetch_cn_URL, context);
                    LocationParser locationParser_tw = new LocationParser(fetch_tw_URL, context);
                    LocationParser locationParser_default = new LocationParser(fetchURL, context);

                    String cn_result = "";
                    String tw_result = "";
                    String default_result = "";
                    // The three requests run one after another on this thread, each before any
                    // result is parsed.
                    List<CityLocation> cityLocation_cn = locationParser_cn.getLocations();
                    List<CityLocation> cityLocation_tw = locationParser_tw.getLocations();
                    List<CityLocation> cityLocation_default = locationParser_default.getLocations();
                    // One exception here skips the remaining formats, e.g. a failure on the CN
                    // record leaves the TW and default strings empty.
                    try {
                        if (cityLocation_cn.size() > 0) {
                            // City, area and country names are packed into one underscore-joined
                            // string, e.g. "A_B_C", and split apart again below.
                            cn_result = String.format(
                                    "%s_%s_%s",
                                    cityLocation_cn.get(0).getLocalizedName(),
                                    cityLocation_cn.get(0).getAdministrativeArea().getLocalizedName(),
                                    cityLocation_cn.get(0).getCountry().getLocalizedName());
                        }
                        if (cityLocation_tw.size() > 0) {
                            tw_result = String.format(
                                    "%s_%s_%s",
                                    cityLocation_tw.get(0).getLocalizedName(),
                                    cityLocation_tw.get(0).getAdministrativeArea().getLocalizedName(),
                                    cityLocation_tw.get(0).getCountry().getLocalizedName());
                        }
                        if (cityLocation_default.size() > 0) {
                            default_result = String.format(
                                    "%s_%s_%s",
                                    cityLocation_default.get(0).getLocalizedName(),
                                    cityLocation_default.get(0).getAdministrativeArea().getLocalizedName(),
                                    cityLocation_default.get(0).getCountry().getLocalizedName());
                        }
                    } catch (Exception e) {
                        Log.v("WeatherSearchThread", "Error Type:" + e.getMessage());
                    }

                    // Inserts only if at least one localized lookup produced text; otherwise no
                    // row is written and a later run repeats the fetch.
                    if (cn_result.length() != 0 || tw_result.length() != 0 || default_result.length() != 0) {
                        String cityName_cn = "";
                        String adminName_cn = "";
                        String countryName_cn = "";
                        String[] spliter_cn = cn_result.split("_");
                        // An empty result splits to a single empty element, so every part of it,
                        // including the city name, ends up as "".
                        cityName_cn = spliter_cn.length <= 0 ? "" : spliter_cn[0];
                        adminName_cn = spliter_cn.length <= 1 ? "" : spliter_cn[1];
                        countryName_cn = spliter_cn.length <= 2 ? "" : spliter_cn[2];
                        String cityName_tw = "";
                        String adminName_tw = "";
                        String countryName_tw = "";
                        String[] spliter_tw = tw_result.split("_");
                        cityName_tw = spliter_tw.length <= 0 ? "" : spliter_tw[0];
                        adminName_tw = spliter_tw.length <= 1 ? "" : spliter_tw[1];
                        countryName_tw = spliter_tw.length <= 2 ? "" : spliter_tw[2];
                        String cityName_default = "";
                        String adminName_default = "";
                        String countryName_default = "";
                        String[] spliter_default = default_result.split("_");
                        cityName_default = spliter_default.length <= 0 ? "" : spliter_default[0];
                        adminName_default = spliter_default.length <= 1 ? "" : spliter_default[1];
                        countryName_default = spliter_default.length <= 2 ? "" : spliter_default[2];

                        // Restores the prefix so the inserted Key has the same form the existence
                        // check queried.
                        String stitchedCityId = cityId;
                        if (!stitchedCityId.contains("cityId:")) {
                            stitchedCityId = String.format("%s%s", "cityId:", cityId);
                        }

                        ContentValues cv = new ContentValues();
                        cv.put("Key", stitchedCityId);
                        cv.put("CityName", englishName);
                        cv.put("AdminName", administrativeArea);
                        cv.put("CountryID", countryID);
                        cv.put("CountryName", country);
                        cv.put("CityNameLocal", cityName_default);
                        cv.put("AdminNameLocal", adminName_default);
                        cv.put("CountryNameLocal", countryName_default);
                        cv.put("CityNameTW", cityName_tw);
                        cv.put("AdminNameTW", adminName_tw);
                        cv.put("CountryNameTW", countryName_tw);
                        cv.put("CityNameCN", cityName_cn);
                        cv.put("AdminNameCN", adminName_cn);
                        cv.put("CountryNameCN", countryName_cn);
                        // The returned row id, -1 on failure, is not checked.
                        WorldCityDatabase.insertRecord("INFOALARM_WEATHER_CITY", cv);
                    }
                }
            }
        } catch (Exception e) {
            // Network, parsing and database errors all end here and are only printed.
            e.printStackTrace();
        }
    }
}
