/*
 * Downloads a daily-forecast JSON response and, during construction, converts each entry of its
 * DailyForecasts array into a DailyForecast, collecting them in array order in the list that
 * getForecasts returns. The constructor first reads the headline's mobile link into a field and
 * then calls parseDailyForecast for each entry; that method copies the field into every forecast,
 * so the headline must be read before the loop. parseDailyForecast reads each part of an entry in
 * its own try block, uses parseValue, parseTemperatureRange, parseDayPart and parseAirQuality for
 * nested objects, and cuts timestamp text with extractDate and extractTime. The dayProbabilities
 * field selects whether the rain, snow and ice probabilities come from the Day part or the Night
 * part.
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;

/**
 * This class is a parser of daily forecast.
 */
public final class DailyForecastParser {
    /**
     * The url of JSONObject.
     */
    private String url = "";
    /**
     * The list of daily forecast.
     */
    private List<DailyForecast> forecasts = new ArrayList<DailyForecast>();
    /**
     * Whether probabilities are read from the day part instead of the night part.
     */
    private boolean dayProbabilities = true;
    /**
     * The headlineLink of DailyForecastParser.
     */
    private String headlineLink = "";

    /**
     * The constructor that downloads and parses the daily forecasts.
     */
    public DailyForecastParser(final String location, final Context context) {
        // location must be non-null; an empty location leaves url as "" and the fetch still runs.
        if (location.length() > 0) {
            url = location;
        }

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept-Encoding", "gzip");

        HttpClient httpClient = new HttpClient(context);
        HttpResponse response = httpClient.fetch(url, null, headers);

        // A null response leaves forecasts empty, and no error is logged in that case.
        if (response != null) {
            try {

                String jsonString = response.getContent();

                JSONObject jsonRoot = new JSONObject(jsonString);
                // getJSONObject throws when "Headline" is absent, which jumps to the JSONException
                // handler before the loop and leaves the list empty.
                JSONObject headlineRoot = jsonRoot.getJSONObject("Headline");
                if (headlineRoot != null) {
                    try {
                        // Only a missing MobileLink is tolerated here; headlineLink then stays ""
                        // for every forecast.
                        headlineLink = headlineRoot.getString("MobileLink");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
                        Log.e("WeatherTimeErrorCode", "30005");
                    }
                }

                // Entries are parsed in array order and null results are skipped; a non-object
                // entry throws out of the loop, keeping the forecasts already added.
                JSONArray jsonArray = jsonRoot.getJSONArray("DailyForecasts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    DailyForecast forecast = parseDailyForecast(json);
                    if (forecast != null) {
                        forecasts.add(forecast);
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
                Log.e("WeatherTimeErrorCode", "30005");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
            }
        }
    }

    /**
     * The method of extractTime.
     * @return String.
     */
    private static String extractTime(final String str) {
        // Returns the five characters after the first "T", the hour and minute: "dayT07:12:00"
        // gives "07:12". Text with no T, empty text or null comes back unchanged, and fewer than
        // five characters after the T throws StringIndexOutOfBoundsException.
        String time = str;
        if (!TextUtils.isEmpty(time)) {
            if (time.contains("T")) {
                int i = time.indexOf("T");
                time = time.substring(i + 1, i + 6);
            }
        }
        return time;
    }

    /**
     * The method of extractDate.
     * @return String.
     */
    private static String extractDate(final String str) {
        // Keeps everything before the first "T": "dayT07:12:00" gives "day". Text without a T,
        // empty text or null comes back unchanged.
        String date = str;
        if (!TextUtils.isEmpty(date)) {
            if (date.contains("T")) {
                int i = date.indexOf("T");
                date = date.substring(0, i);
            }
        }
        return date;
    }

    /**
     * The method of parseValue.
     * @return Measurement.
     */
    private static Measurement parseValue(final JSONObject object) {
        // Reading stops at the first missing key, leaving that field and the later ones empty, and
        // a Measurement is returned even if all three keys are missing.
        String val = "";
        String unit = "";
        String unitType = "";
        try {
            val = object.getString("Value");
            unit = object.getString("Unit");
            unitType = object.getString("UnitType");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new Measurement(val, unit, unitType);
    }

    /**
     * The method of parseTemperatureRange.
     * @return GeoRouteHolder.
     */
    private GeoRouteHolder parseTemperatureRange(final JSONObject object) {
        // If "Minimum" is absent neither bound is read; if only "Maximum" is absent the minimum is
        // kept. The minimum is the first GeoRouteHolder argument and the maximum the second.
        Measurement min = null;
        Measurement max = null;
        try {
            min = parseValue(object.getJSONObject("Minimum"));
            max = parseValue(object.getJSONObject("Maximum"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new GeoRouteHolder(min, max);
    }

    /**
     * The method of parseAirQuality.
     * @return NamedValue.
     */
    private static NamedValue parseAirQuality(final JSONObject object) {
        // Same partial-read rule as parseValue: Value, Category and CategoryValue are read in
        // order, and reading stops at the first missing key.
        String value = "";
        String category = "";
        String categoryValue = "";
        try {
            value = object.getString("Value");
            category = object.getString("Category");
            categoryValue =  object.getString("CategoryValue");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new NamedValue(value, category, categoryValue);
    }

    /**
     * The method of parseDayPart.
     * @return NamedValue2.
     */
    private static NamedValue2 parseDayPart(final JSONObject object) {
        // A missing IconPhrase keeps the icon already read; a missing Icon leaves both values
        // empty.
        String icon = "";
        String iconPhrase = "";
        try {
            icon = object.getString("Icon");
            iconPhrase = object.getString("IconPhrase");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new NamedValue2(icon, iconPhrase);
    }

    /**
     * The method of parseDailyForecast.
     * @return DailyForecast.
     */
    private DailyForecast parseDailyForecast(final JSONObject item) {
        // These defaults reach the DailyForecast for any part the entry lacks.
        String date = "";
        String epochDate = "";
        String mobileLink = "";
        String snowProbability = "";
        String iceProbability = "";
        String sunrise = "";
        String sunset = "";

        GeoRouteHolder temperature = null;
        GeoRouteHolder realFeelTemperature = null;
        NamedValue airQuality = null;
        Measurement rain = null;

        NamedValue2 dayForecast = null;
        NamedValue2 nightForecast = null;
        String rainProbability = "";
        try {
            // Each part has its own try, so a missing key loses only that value; an exception
            // other than JSONException reaches the outer catch, which drops the whole entry by
            // returning null.
            try {
                date = extractDate(item.getString("Date"));
            } catch (JSONException e1) {
                Log.e("WeatherForecastParser", "Date parse JSONException!");
            }
            try {
                // EpochDate and MobileLink also pass through extractDate, so each is cut at its
                // first uppercase T if it has one and is otherwise kept whole.
                epochDate = extractDate(item.getString("EpochDate"));
            } catch (JSONException e1) {
                Log.e("WeatherForecastParser", "EpochDate parse JSONException!");
            }
            try {
                mobileLink = extractDate(item.getString("MobileLink"));
            } catch (JSONException e1) {
                Log.e("WeatherForecastParser", "EpochDate parse JSONException!");
            }
            try {
                JSONObject sun = item.getJSONObject("Sun");
                if (!sun.equals(null)) {
                    // Sunrise and sunset become date, space and time, for example "day 07:12" from
                    // "dayT07:12:00"; a time part shorter than five characters throws a non-JSON
                    // exception, which drops the entry.
                    String rise = sun.getString("Rise");
                    if (!TextUtils.isEmpty(rise)) {
                        sunrise = extractDate(rise) + " " + extractTime(rise);
                    }
                    String set = sun.getString("Set");
                    if (!TextUtils.isEmpty(set)) {
                        sunset = extractDate(set) + " " + extractTime(set);
                    }
                }
            } catch (JSONException e1) {
                // Only sunset is cleared here, so when "Set" is missing a sunrise already built is
                // kept.
                sunset = "";
                Log.e("WeatherForecastParser", "Sun parse JSONException!");
            }
            try {
                temperature = parseTemperatureRange(item
                        .getJSONObject("Temperature"));
            } catch (JSONException e1) {
                Log.e("WeatherForecastParser", "Temperature parse JSONException!");
            }

            try {
                realFeelTemperature = parseTemperatureRange(item
                        .getJSONObject("RealFeelTemperature"));
            } catch (JSONException e1) {
                Log.e("WeatherForecastParser", "RealFeelTemperature parse JSONException!");
            }

            // Day<Object>/ Icon,IconPhrase, && Night<Object>/
            // Icon,IconPhrase
            try {
                JSONObject obj = item.getJSONObject("Day");
                dayForecast = parseDayPart(obj);
                // Read after parseDayPart, so a missing "Rain" keeps dayForecast but leaves rain
                // null and skips the probabilities, which then stay "".
                rain = parseValue(obj.getJSONObject("Rain"));
                // dayProbabilities starts true and nothing in this class changes it, so the Day
                // part supplies the probabilities and the Night block skips them.
                if (dayProbabilities) {
                    rainProbability = obj.getString("RainProbability");
                    snowProbability = obj.getString("SnowProbability");
                    iceProbability = obj.getString("IceProbability");
                }
            } catch (JSONException e1) {
                Log.e("WeatherForecastParser", "Day parse JSONException!");
            }

            // Air quality is the sixth entry of AirAndPollen.
            try {
                JSONArray airarr = item.getJSONArray("AirAndPollen");
                airQuality = parseAirQuality(airarr.getJSONObject(5));
            } catch (JSONException e1) {

                // Also covers AirAndPollen arrays with fewer than six entries, giving an empty
                // NamedValue instead of null.
                airQuality = new NamedValue("", "", "");
            }

            try {
                // A missing Night object leaves nightForecast null; the probabilities are read
                // here only when dayProbabilities is false, so only one of the two blocks fills
                // them.
                JSONObject obj = item.getJSONObject("Night");
                nightForecast = parseDayPart(obj);
                if (!dayProbabilities) {
                    rainProbability = obj.getString("RainProbability");
                    snowProbability = obj.getString("SnowProbability");
                    iceProbability = obj.getString("IceProbability");

                }
            } catch (JSONException e1) {
                Log.e("WeatherForecastParser", "Night parse JSONException!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
            // A null return makes the constructor skip this entry.
            return null;
        }

        // rainProbability goes through the constructor, while the snow and ice probabilities and
        // both links are set afterwards; headlineLink is the same value for every entry.
        DailyForecast forecast = new DailyForecast(date, epochDate, temperature,
                realFeelTemperature, dayForecast, nightForecast,
                sunrise, sunset, airQuality, rain, rainProbability);
        forecast.setMobileLink(mobileLink);
        forecast.setHeadlineLink(headlineLink);
        forecast.setSnowProbability(snowProbability);
        forecast.setIceProbability(iceProbability);
        return forecast;
    }

    /**
     * The getter of forecasts.
     * @return List of forecasts.
     */
    public List<DailyForecast> getForecasts() {
        // Returns the field itself rather than a copy, so changes made by the caller affect this
        // parser's list; it is empty when nothing could be parsed.
        return forecasts;
    }
}
