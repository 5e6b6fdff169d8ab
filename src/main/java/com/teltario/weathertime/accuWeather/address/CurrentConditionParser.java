/*
 * Downloads one current-conditions JSON response and turns it into a WeatherDetail during
 * construction, so the result is ready when the constructor returns and getCondition only reads
 * it. The constructor fetches the URL, takes the first object of the top-level array and hands it
 * to parseCondition. parseCondition reads each field in its own try block and passes nested
 * objects to parseTemperature, parseWind and parseMeasurement, which share the parseValue and
 * parseDirection helpers. A missing key leaves that field at its default of empty text, false or
 * null instead of failing the whole object, while a failure at the top level leaves condition
 * null.
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;

/**
 * This class parses current condition.
 */
public final class CurrentConditionParser {
    /**
     * The url of JSONObject.
     */
    private String           url       = "";
    /**
     * The condition of weather detail.
     */
    private WeatherDetail condition = null;

    /**
     * Constructor that downloads and parses the current condition.
     */
    public CurrentConditionParser(final String location, final Context context) {
        // location must be non-null, since length() is called on it; an empty location keeps url
        // at "" and the fetch below still runs with that value.
        if (location.length() > 0) {
            url = location;
        }

        // Asks the server for a gzip-compressed body; this header map is the only request setting
        // passed, as the second fetch argument is null.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept-Encoding", "gzip");

        HttpClient httpClient = new HttpClient(context);
        HttpResponse response = httpClient.fetch(url, null, headers);

        // A null response skips parsing entirely, so condition stays null and getCondition reports
        // no data.
        if (response != null) {
            try {
                String jsonString = response.getContent();

                // The body is expected to be a JSON array; a body that is a JSON object or not
                // JSON at all throws JSONException here and is logged with code 30005.
                JSONArray array = new JSONArray(jsonString);
                // Only the first element is used; an empty array makes getJSONObject(0) throw,
                // leaving condition null.
                JSONObject object = array.getJSONObject(0);

                // parseCondition returns null when an exception other than JSONException escapes
                // its per-field blocks, so condition can be null even after a successful download.
                condition = parseCondition(object);
            } catch (IllegalStateException e) {
                // The IllegalStateException handler and the generic handler below log only the
                // message, while the JSONException handler also logs error code 30005.
                e.printStackTrace();
                Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
                Log.e("WeatherTimeErrorCode", "30005");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            }
        }
    }

    /**
     * The method of parseMeasurement.
     * @return Measurement.
     */
    private Measurement parseMeasurement(final JSONObject parent,
            final String tag) {
        // Returns null rather than throwing when tag is absent, so callers can still build a
        // metric and imperial pair with one side missing.
        Measurement measurement = null;
        try {
            measurement = parseValue(parent.getJSONObject(tag));
        } catch (JSONException e) {
            Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
        }
        return measurement;
    }

    /**
     * The method of parseValue.
     * @return Measurement.
     */
    private static Measurement parseValue(final JSONObject object) {
        // Fields are read in the order Value, Unit, UnitType, and the first missing key stops the
        // reading, so later fields stay empty: {"Value":"21.5","Unit":"C"} gives
        // Measurement("21.5", "C", ""). A Measurement is returned even when every key is missing.
        String val = "";
        String unit = "";
        String unitType = "";
        try {
            val = object.getString("Value");
            unit = object.getString("Unit");
            unitType = object.getString("UnitType");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new Measurement(val, unit, unitType);
    }

    /**
     * The method of parseDirection.
     * @return Direction.
     */
    private static Direction parseDirection(final JSONObject object) {
        // Same partial-read rule as parseValue: if "English" is absent, both names stay empty
        // while the degrees already read are kept.
        String degrees = "";
        String localized = "";
        String english = "";
        try {
            degrees = object.getString("Degrees");
            english = object.getString("English");
            localized = object.getString("Localized");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new Direction(degrees, english, localized);
    }

    /**
     * The method of parseSpeed.
     * @return GeoPairHolder.
     */
    private GeoPairHolder parseSpeed(final JSONObject object) {
        // If "Metric" is absent neither side is read and both are null; if only "Imperial" is
        // absent the metric Measurement is kept. A GeoPairHolder is returned in every case.
        Measurement metric = null;
        Measurement imperial = null;
        try {
            metric = parseValue(object.getJSONObject("Metric"));
            imperial = parseValue(object.getJSONObject("Imperial"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new GeoPairHolder(metric, imperial);
    }

    /**
     * The method of parseTemperature.
     * @return GeoRouteHolder.
     */
    private GeoRouteHolder parseTemperature(final JSONObject object) {
        // Same rule as parseSpeed, with the pair wrapped in a GeoRouteHolder; parseCondition uses
        // it for both the Temperature and RealFeelTemperature objects.
        Measurement metric = null;
        Measurement imperial = null;
        try {
            metric = parseValue(object.getJSONObject("Metric"));
            imperial = parseValue(object.getJSONObject("Imperial"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new GeoRouteHolder(metric, imperial);
    }

    /**
     * The method of parseWind.
     * @return WeatherSiteHolder.
     */
    private WeatherSiteHolder parseWind(final JSONObject object) {
        // Direction is read before Speed, so a missing "Direction" object also leaves speed null,
        // while a missing "Speed" keeps the parsed direction.
        Direction direction = null;
        GeoPairHolder speed = null;
        try {
            direction = parseDirection(object.getJSONObject("Direction"));
            speed = parseSpeed(object.getJSONObject("Speed"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new WeatherSiteHolder(direction, speed);
    }

    /**
     * The method of parseCondition.
     * @return WeatherDetail.
     */
    private WeatherDetail parseCondition(final JSONObject item) {
        // These defaults are what WeatherDetail receives for any key the response lacks: empty
        // text, false for daytime and null for nested objects.
        String observationTime = "";
        String epochTime = "";
        String phrase = "";
        String icon = "";
        String relhum = "";
        boolean daytime = false;
        // Holds the response's MobileLink and shadows the url field that holds the request
        // address; setURL below receives this link, not the request URL.
        String url = "";
        GeoRouteHolder temperature = null;
        GeoRouteHolder realFeel = null;
        WeatherSiteHolder wind = null;
        NamedValue temperature2 = null;
        GeoPairThree wind2 = null;
        GeoPairTwo precipitation = null;
        GeoPairOne humidity = null;
        try {
            // Each key has its own try, so one missing key loses only that value; only a non-JSON
            // exception reaches the outer catch and discards the whole object.
            try {
                observationTime = item.getString("LocalObservationDateTime");
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "LocalObservationDateTime parse JSONException!");
            }
            try {
                epochTime = item.getString("EpochTime");
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "EpochTime parse JSONException!");
            }

            try {
                phrase = item.getString("WeatherText");
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "WeatherText parse JSONException!");
            }
            try {
                icon = item.getString("WeatherIcon");
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "WeatherIcon parse JSONException!");
            }
            try {
                relhum = item.getString("RelativeHumidity");
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "RelativeHumidity parse JSONException!");
            }
            try {
                // Any text other than "true" in any letter case, such as "false" or "1", gives
                // false.
                daytime = item.getString("IsDayTime").equalsIgnoreCase("true");
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "IsDayTime parse JSONException!");
            }
            try {
                url = item.getString("MobileLink");
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "MobileLink parse JSONException!");
            }
            try {
                temperature = parseTemperature(item.getJSONObject("Temperature"));
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "Temperature parse JSONException!");
            }

            try {
                realFeel = parseTemperature(item.getJSONObject("RealFeelTemperature"));
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "RealFeelTemperature parse JSONException!");
            }

            try {
                wind = parseWind(item.getJSONObject("Wind"));
            } catch (JSONException e1) {
                Log.e("WeatherConditionParser", "Wind parse JSONException!");
            }

            // Both UVIndex and UVIndexText must be present; the index becomes the first and third
            // NamedValue arguments and the index text the second.
            try {
                String temperaturevalue = item.getString("UVIndex");
                String temperatureunit = item.getString("UVIndexText");
                temperature2 = new NamedValue(temperaturevalue, temperatureunit, temperaturevalue);
            } catch (JSONException e) {
                Log.e("WeatherConditionParser", "Wind parse JSONException!");
            }
            try {
                // Only a missing "Visibility" object reaches this catch; a missing Metric or
                // Imperial inside it becomes a null entry because parseMeasurement handles that
                // error itself.
                JSONObject vjson = item.getJSONObject("Visibility");
                Measurement vmetric = this.parseMeasurement(vjson, "Metric");
                Measurement vimperial = this.parseMeasurement(vjson, "Imperial");
                wind2 = new GeoPairThree(vmetric, vimperial);
            } catch (JSONException e) {
                Log.e("WeatherConditionParser", "Visibility parse JSONException!");
            }
            try {
                JSONObject pjson = item.getJSONObject("Pressure");
                Measurement pmetric = this.parseMeasurement(pjson, "Metric");
                Measurement pimperial = this.parseMeasurement(pjson, "Imperial");
                precipitation = new GeoPairTwo(pmetric, pimperial);
            } catch (JSONException e) {
                Log.e("WeatherConditionParser", "Pressure parse JSONException!");
            }

            // The Precip1hr pair is kept in the variable named humidity and handed to setHumidity,
            // just as Pressure above goes to setPrecipitation and Visibility to setWind.
            try {
                JSONObject hjson = item.getJSONObject("Precip1hr");
                Measurement hmetric = this.parseMeasurement(hjson, "Metric");
                Measurement himperial = this.parseMeasurement(hjson, "Imperial");
                humidity = new GeoPairOne(hmetric, himperial);
            } catch (JSONException e) {
                Log.e("WeatherConditionParser", "PrecipOneHour parse JSONException!");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WeatherConditionParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
            // This is the only path on which parseCondition yields null; the constructor stores
            // the null as it is.
            return null;
        }

        // The constructor takes the core fields; the values read afterwards (mobile link, UV
        // index, visibility, pressure, one-hour precipitation) are attached by the setters that
        // follow.
        WeatherDetail condition = new WeatherDetail(observationTime, epochTime, phrase, icon,
                relhum, daytime, temperature, realFeel, wind);
        condition.setURL(url);
        condition.setTemperature(temperature2);
        condition.setWind(wind2);
        condition.setPrecipitation(precipitation);
        condition.setHumidity(humidity);

        return condition;
    }

    /**
     * The getter of condition.
     * @return WeatherDetail.
     */
    public WeatherDetail getCondition() {
        // Null when the fetch returned nothing or the response could not be parsed, so callers
        // must check before use.
        return condition;
    }
}
