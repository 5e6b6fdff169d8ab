/*
 * Looks up an encoded city name in the local city table, puts it into a URL pattern, downloads
 * air-quality JSON and turns each element into a ForecastInfo2 kept in a list. All of this runs in
 * the constructor. getRecords is therefore only meaningful after construction, and it returns an
 * empty list when any step fails: an empty URL pattern, a null context, no matching table row, no
 * response, or content that cannot be parsed. The table is read through WorldCityDatabase and the
 * fetch goes through HttpClient. Each JSON object is handed to parseRecord, which reads its fields
 * under result.data.
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;
import com.teltario.weathertime.search.WorldCityDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccuAirQualityParser {
    private String urlTemplate = "";
    private String cityId = "";
    private String cityName = "";
    /**
     * Filled once by the constructor; getRecords returns this same list object, not a copy.
     */
    private List<ForecastInfo2> records = new ArrayList();
    private WorldCityDatabase searchDatabase = null;
    private Cursor cityCursor = null;

    public AccuAirQualityParser(String urlTemplate, String cityId, String cityName, Context context) {
        // Normalises the id so it carries the cityId: prefix that the accucityid column is queried
        // with; an id that already contains the prefix anywhere is left unchanged.
        if (!TextUtils.isEmpty(cityId) && !cityId.contains("cityId:")) {
            cityId = String.format("%s%s", "cityId:", cityId);
        }

        if (urlTemplate.length() > 0) {
            this.urlTemplate = urlTemplate;
            this.cityName = cityName;
            this.cityId = cityId;
            if (context != null) {
                this.searchDatabase = WorldCityDatabase.getInstance(context);
                this.searchDatabase.open2();
                if (TextUtils.isEmpty(cityId)) {
                    Log.e("WeatherTimeErrorCode", "30006");
                    // With no id, the given name is matched against each stored cityname followed
                    // by a wildcard, so this selects rows whose cityname is a prefix of the given
                    // name; for example, a given name of CityA North matches a row named CityA.
                    this.cityCursor = WorldCityDatabase.queryTable(false, "cityid_accu2sinaid", new String[]{"cityname", "sinacityid", "cityurlencode"}, "? like cityname || '%'", new String[]{String.valueOf(cityName)}, (String)null, (String)null, (String)null, (String)null);
                } else {
                    this.cityCursor = WorldCityDatabase.queryTable(false, "cityid_accu2sinaid", new String[]{"cityname", "sinacityid", "cityurlencode"}, "accucityid = ?", new String[]{cityId}, (String)null, (String)null, (String)null, (String)null);
                    if (this.cityCursor == null || this.cityCursor.getCount() <= 0) {
                        if (this.cityCursor != null) {
                            this.cityCursor.close();
                        }

                        // Retry with the part of the id between '-' and '_'
                        int dashIndex = cityId.indexOf("-");
                        int underscoreIndex = cityId.indexOf("_");
                        // Needs a dash after the first character and an underscore after the dash;
                        // for cityId:ab-123_4 the dash is at 9 and the underscore at 13, so the
                        // retry queries cityId:123.
                        if (dashIndex > 0 && underscoreIndex > dashIndex) {
                            String fallbackId = String.format("%s%s", "cityId:", cityId.substring(dashIndex + 1, underscoreIndex));
                            this.cityCursor = WorldCityDatabase.queryTable(false, "cityid_accu2sinaid", new String[]{"cityname", "sinacityid", "cityurlencode"}, "accucityid = ?", new String[]{fallbackId}, (String)null, (String)null, (String)null, (String)null);
                        }
                    }
                }

                String encodedCityName = "";
                // Only the first matching row is used; with no row the encoded name stays empty
                // and no request is made.
                if (this.cityCursor != null && this.cityCursor.getCount() > 0) {
                    this.cityCursor.moveToFirst();
                    encodedCityName = this.cityCursor.getString(this.cityCursor.getColumnIndexOrThrow("cityurlencode"));
                }

                // The cursor is closed and cleared before the network call, so no cursor stays
                // open while the download runs.
                if (this.cityCursor != null) {
                    this.cityCursor.close();
                    this.cityCursor = null;
                }

                if (encodedCityName.length() > 0) {
                    // The pattern's format specifier receives the encoded name, and from here on
                    // the field holds the concrete URL.
                    this.urlTemplate = String.format(this.urlTemplate, encodedCityName);
                    Log.d("WeatherAirParser", this.urlTemplate);
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept-Encoding", "gzip");
                    HttpResponse response = (new HttpClient(context)).fetch(this.urlTemplate, null, headers);

                    if (response != null) {
                        try {
                            String content = response.getContent();
                            // Wrap a single or parenthesized object into a JSON array
                            if (!content.substring(0, 1).equalsIgnoreCase("[")) {
                                if (content.substring(0, 1).equalsIgnoreCase("(")) {
                                    content = content.substring(1);
                                }

                                if (content.substring(content.length() - 1, content.length()).equalsIgnoreCase(")")) {
                                    content = content.substring(0, content.length() - 1);
                                }

                                content = String.format("[%s]", content);
                            }

                            JSONArray array = new JSONArray(content);
                            // Records are added in array order; if reading the array throws, the
                            // loop stops but records already added are kept.
                            for (int index = 0; index < array.length(); ++index) {
                                this.records.add(this.parseRecord(array.getJSONObject(index)));
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Log.e("WeatherAirParser", "Error Type:" + e.getMessage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("WeatherTimeErrorCode", "30005");
                            Log.e("WeatherAirParser", "Error Type:" + e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("WeatherAirParser", "Error Type:" + e.getMessage());
                        }
                    }
                } else {
                    Log.e("WeatherTimeErrorCode", "30007");
                }
            }
        }
    }

    /**
     * Reads the fields in a fixed order and stops at the first missing or mistyped one, so earlier
     * fields keep their values and later ones stay empty. For example, if level is missing, pm25
     * is kept and the rest are empty. A record is returned even when nothing was read.
     */
    private ForecastInfo2 parseRecord(JSONObject record) {
        String cityId = this.cityId;
        String cityName = this.cityName;
        String pm25 = "";
        String level = "";
        String aqi = "";
        String so2 = "";
        String no2 = "";
        String pm10 = "";
        String time = "";
        String description = "";

        try {
            JSONObject data = record.getJSONObject("result").getJSONObject("data");
            pm25 = data.getString("pm25");
            level = data.getString("level");
            description = new String(data.getString("description"));
            aqi = data.getString("aqi");
            so2 = data.getString("so2");
            no2 = data.getString("no2");
            pm10 = data.getString("pm10");
            time = data.getString("time");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherAirParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }

        // The site name is always empty and the country code is fixed to CN for this source.
        return new ForecastInfo2(cityId, cityName, "", "CN", pm25, level, description, aqi, so2, no2, pm10, time);
    }

    public final List<ForecastInfo2> getRecords() {
        return this.records;
    }
}
