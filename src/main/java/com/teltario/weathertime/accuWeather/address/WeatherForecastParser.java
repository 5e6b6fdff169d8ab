/*
 * Downloads a JSON array of forecast entries in the constructor and turns each element into a
 * WeatherForecast, which getForecasts then returns. All work happens during construction, so the
 * list is final once the object exists. Any failure is logged and leaves the list empty or partly
 * filled. The nested helpers for measurements, directions, speed and wind fall back to empty
 * strings or nulls when keys are missing, while parseForecast drops a whole entry if any top-level
 * key or nested object is absent.
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherForecastParser {
    private String baseUrl;
    private List<WeatherForecast> forecasts;

    /**
     * A null or empty url leaves baseUrl as the empty string, and that empty string is still
     * passed to fetch.
     */
    public WeatherForecastParser(String url, Context context) {
        this.baseUrl = "";
        this.forecasts = new ArrayList();
        if (url != null && url.length() > 0) {
            this.baseUrl = url;
        }
        Map<String, String> headers = new HashMap();
        headers.put("Accept-Encoding", "gzip");
        HttpResponse getResult = new HttpClient(context).fetch(this.baseUrl, null, headers);
        try {
            // The body must be a top-level JSON array; an object or any other text raises
            // JSONException, which is caught below and leaves forecasts empty.
            JSONArray results = new JSONArray(getResult.getContent());
            for (int i = 0; i < results.length(); i++) {
                JSONObject forecastValue = results.getJSONObject(i);
                WeatherForecast forecast = parseForecast(forecastValue);
                // Entries missing a required field come back as null and are skipped, so the list
                // keeps the server order but can be shorter than the array.
                if (forecast != null) {
                    this.forecasts.add(forecast);
                }
            }
        } catch (IllegalStateException illE) {
            illE.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + illE.getMessage());
        } catch (JSONException je) {
            je.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + je.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
        }
    }

    /**
     * Keys are read in the order Value, Unit, UnitType, so the first missing key leaves that field
     * and every later one as an empty string; for example, an object with Value and UnitType but
     * no Unit yields a value with an empty unit and an empty unit type.
     */
    private static Measurement parseMeasurement(JSONObject obj) {
        String value = "";
        String unitType = "";
        String unit = "";
        try {
            value = obj.getString("Value");
            unit = obj.getString("Unit");
            unitType = obj.getString("UnitType");
        } catch (JSONException je) {
            je.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + je.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new Measurement(value, unit, unitType);
    }

    /**
     * Reads Degrees, English, then Localized; as with measurements, the first missing key leaves
     * it and every later field empty.
     */
    private static Direction parseDirection(JSONObject obj) {
        String Degrees = "";
        String Localized = "";
        String English = "";
        try {
            Degrees = obj.getString("Degrees");
            English = obj.getString("English");
            Localized = obj.getString("Localized");
        } catch (JSONException je) {
            je.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + je.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new Direction(Degrees, English, Localized);
    }

    /**
     * parseMeasurement already catches missing keys itself, so this catch only sees other runtime
     * failures, such as a null argument. The speed is stored as the first slot of the holder, with
     * null in the second.
     */
    private GeoPairHolder parseSpeed(JSONObject speedobj) {
        Measurement Metric = null;
        try {
            Metric = parseMeasurement(speedobj);
        } catch (Exception je) {
            je.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + je.getMessage());
        }
        return new GeoPairHolder(Metric, null);
    }

    /**
     * Direction is parsed before Speed, so a missing Direction object leaves both null, while a
     * missing Speed object keeps the parsed direction and leaves speed null.
     */
    private WeatherSiteHolder parseWind(JSONObject windobj) {
        Direction Direction = null;
        GeoPairHolder Speed = null;
        try {
            Direction = parseDirection(windobj.getJSONObject("Direction"));
            Speed = parseSpeed(windobj.getJSONObject("Speed"));
        } catch (JSONException je) {
            je.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + je.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        return new WeatherSiteHolder(Direction, Speed);
    }

    /**
     * Any missing top-level key or nested object throws JSONException out of the try block, and
     * the whole entry is reported as null.
     */
    private WeatherForecast parseForecast(JSONObject forecastValue) {
        try {
            String dateTime = forecastValue.getString("DateTime");
            // Keep only the time part, without the zone offset
            if (!TextUtils.isEmpty(dateTime) && dateTime.contains("T")) {
                // The cut at T happens first, so hyphens in the date part are never seen; for text
                // ending in T07:00:00-05:00 this leaves 07:00:00-05:00, and the cut below gives
                // 07:00:00. Text with no T, or with neither sign after it, stays as it is.
                dateTime = dateTime.substring(dateTime.indexOf("T") + 1);
                if (!TextUtils.isEmpty(dateTime) && dateTime.contains("-")) {
                    dateTime = dateTime.substring(0, dateTime.indexOf("-"));
                } else if (!TextUtils.isEmpty(dateTime) && dateTime.contains("+")) {
                    dateTime = dateTime.substring(0, dateTime.indexOf("+"));
                }
            }
            String epochDateTime = forecastValue.getString("EpochDateTime");
            String mobileLink = forecastValue.getString("MobileLink");
            String weatherIcon = forecastValue.getString("WeatherIcon");
            String iconPhrase = forecastValue.getString("IconPhrase");
            // Only the text true, in any letter case, sets daylight; every other value gives
            // false.
            boolean isDaylight = forecastValue.getString("IsDaylight").equalsIgnoreCase("true");
            String UVIndex = forecastValue.getString("UVIndex");
            String UVIndexText = forecastValue.getString("UVIndexText");
            String PrecipitationProbability = forecastValue.getString("PrecipitationProbability");
            Measurement Temperature = parseMeasurement(forecastValue.getJSONObject("Temperature"));
            Measurement RealFeelTemperature = parseMeasurement(forecastValue.getJSONObject("RealFeelTemperature"));
            WeatherSiteHolder Wind = parseWind(forecastValue.getJSONObject("Wind"));
            // Only the amount is kept for ice, rain and snow; their units are dropped.
            String Ice = parseMeasurement(forecastValue.getJSONObject("Ice")).getValue();
            String IceProbability = forecastValue.getString("IceProbability");
            String Rain = parseMeasurement(forecastValue.getJSONObject("Rain")).getValue();
            String RainProbability = forecastValue.getString("RainProbability");
            String Snow = parseMeasurement(forecastValue.getJSONObject("Snow")).getValue();
            String SnowProbability = forecastValue.getString("SnowProbability");
            WeatherForecast forecast = new WeatherForecast(dateTime, weatherIcon, iconPhrase, epochDateTime, isDaylight, Temperature, RealFeelTemperature, Wind, UVIndex, UVIndexText, PrecipitationProbability);
            forecast.setMobileLink(mobileLink);
            // The six text slots are filled in a fixed order (rain amount, rain probability, snow
            // amount, snow probability, ice amount, ice probability), and readers must use that
            // same slot order.
            forecast.setFirstText(Rain);
            forecast.setSecondText(RainProbability);
            forecast.setThirdText(Snow);
            forecast.setFourthText(SnowProbability);
            forecast.setFifthText(Ice);
            forecast.setSixthText(IceProbability);
            return forecast;
        } catch (JSONException je) {
            je.printStackTrace();
            Log.e("WeatherForecastParser", "Error Type:" + je.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
            return null;
        }
    }

    /**
     * Returns the same list instance the constructor filled, so changes a caller makes to it also
     * change this parser's contents.
     */
    public final List<WeatherForecast> getForecasts() {
        return this.forecasts;
    }
}
