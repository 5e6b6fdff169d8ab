/*
 * Looks up a city's air-quality reading in the constructor. It normalizes the city id, maps the id
 * (or, without an id, the city name) to a location key through the cityid_accu2sinaid table, fills
 * that key into the URL template, fetches the response and parses each JSON element into an Air.
 * mAirs starts empty and only grows inside the constructor, so getAirs returns an empty list when
 * the URL is empty, the context is null, no row matches, or the request or parsing fails. The
 * database lookup is finished and its cursor closed before the network call.
 */
package com.teltario.weathertime.accuWeather.newAPI;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.httprequest.HttpRequester;
import com.teltario.weathertime.httprequest.HttpResponser;
import com.teltario.weathertime.search.DBSearchHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirParser {

    /**
     * Created before any check, so getAirs never returns null.
     */
    private List<Air> mAirs = null;
    private String mGetCityURL = "";
    /**
     * Holds the id after prefix normalization but before the '-'/'_' retry rewrite, and is copied
     * into every Air.
     */
    private String mCityId = "";
    private String mCityName = "";
    private DBSearchHelper mDbHelper = null;
    /**
     * Used only inside the constructor; the query result is closed and the field reset to null
     * before the request is sent.
     */
    private Cursor returnCursor = null;

    /**
     * GetCityURL must not be null and must be a format string whose first placeholder takes the
     * location key.
     */
    public AirParser(String GetCityURL, String CityId, String CityName,
                     Context mContext) {
        mAirs = new ArrayList<Air>();

        // Adds the "cityId:" prefix unless the id is empty or already contains it anywhere; for
        // example, "12345" becomes "cityId:12345".
        if (!TextUtils.isEmpty(CityId) && !CityId.contains("cityId:")) {
            CityId = String.format("%s%s", "cityId:", CityId);
        }

        if (GetCityURL.length() > 0) {
            mGetCityURL = GetCityURL;
            mCityName = CityName;
            mCityId = CityId;

            if (mContext != null) {
                mDbHelper = DBSearchHelper.getInstance(mContext);
                mDbHelper.open();
                // The name query puts the given name on the left of LIKE and cityname || '%' on
                // the right. It therefore matches rows whose cityname is a prefix of the given
                // name; for example, "Beijing Shi" matches a row "Beijing".
                if (TextUtils.isEmpty(CityId)) {
                    Log.e("WeatherTimeErrorCode", "30006");
                    // quotes are doubled so the name stays a single SQL literal
                    returnCursor = mDbHelper.findList(false, "cityid_accu2sinaid", new String[] {
                                    "cityname",
                                    "sinacityid",
                                    "cityurlencode"
                            },
                            "'" + String.valueOf(CityName).replace("'", "''")
                                    + "'like cityname || '%'", null, null,
                            null, null, null);

                } else {
                    // Exact match on accucityid using the prefixed id.
                    returnCursor = mDbHelper.findList(false, "cityid_accu2sinaid", new String[] {
                                    "cityname",
                                    "sinacityid",
                                    "cityurlencode"
                            }, "accucityid"
                                    + " = '" + CityId.replace("'", "''") + "'", null, null,
                            null, null, null);
                    if (returnCursor == null || returnCursor.getCount() <= 0) {
                        if (returnCursor != null) {
                            returnCursor.close();
                        }
                        // retry with the part of the id between '-' and '_'
                        int firstPos = CityId.indexOf("-");
                        int lastPos = CityId.indexOf("_");
                        // Needs the first '-' to come after the first character and the first '_'
                        // to come after that '-'. For example, "cityId:x-123_y" is retried as
                        // "cityId:123".
                        if (firstPos > 0 && lastPos > firstPos) {
                            CityId = CityId.substring(firstPos + 1, lastPos);
                            CityId = String.format("%s%s", "cityId:", CityId);

                            returnCursor = mDbHelper.findList(false, "cityid_accu2sinaid", new String[] {
                                            "cityname",
                                            "sinacityid",
                                            "cityurlencode"
                                    }, "accucityid" + " = '" + CityId.replace("'", "''") + "'",
                                    null, null, null, null, null);
                        }
                    }
                }

                String locationKey = "";
                // Only the first row's cityurlencode value becomes the location key, even when the
                // name query matches several rows.
                if (returnCursor != null && returnCursor.getCount() > 0) {
                    returnCursor.moveToFirst();
                    int columnIndex = returnCursor
                            .getColumnIndexOrThrow("cityurlencode");
                    String cityID = returnCursor.getString(columnIndex);
                    locationKey = cityID;
                }

                if (returnCursor != null) {
                    returnCursor.close();
                    returnCursor = null;
                }

                // An empty key skips the request and logs error code 30007 instead.
                if (locationKey.length() > 0) {
                    // Fills the key into the template's first placeholder.
                    mGetCityURL = String.format(mGetCityURL, locationKey);
                    Log.d("WeatherAirParser", mGetCityURL);

                    Map<String, String> mpHeader = new HashMap<String, String>();
                    mpHeader.put("Accept-Encoding", "gzip");

                    HttpRequester request = new HttpRequester(mContext);
                    HttpResponser response = request.sendGetOneTime(mGetCityURL, null,
                            mpHeader);
                    if (response != null) {
                        try {
                            String json = response.getContent();
                            // Accepts either a JSON array or a single object, which may be wrapped
                            // in parentheses: "({...})" and "{...}" both become "[{...}]", while
                            // "[...]" is parsed as is. An empty body makes substring throw, which
                            // the generic catch below handles.
                            if (!json.substring(0, 1).equalsIgnoreCase("[")) {
                                if (json.substring(0, 1).equalsIgnoreCase("(")) {
                                    json = json.substring(1);
                                }
                                if (json.substring(json.length() - 1, json.length()).equalsIgnoreCase(")")) {
                                    json = json.substring(0, json.length() - 1);
                                }

                                json = String.format("[%s]", json);
                            }
                            JSONArray airArray = new JSONArray(json);
                            for (int cityindex = 0; cityindex < airArray.length(); cityindex++) {
                                JSONObject immediateobject = airArray
                                        .getJSONObject(cityindex);
                                // Each element is appended even if parserAir hits a JSONException,
                                // so the list can hold entries with empty readings. An element
                                // that is not an object ends the loop, and earlier entries are
                                // kept.
                                Air ccccc = parserAir(immediateobject);
                                mAirs.add(ccccc);

                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Log.e("WeatherAirParser", "Error Type:"
                                    + e.getMessage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("WeatherTimeErrorCode", "30005");
                            Log.e("WeatherAirParser", "Error Type:"
                                    + e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("WeatherAirParser", "Error Type:"
                                    + e.getMessage());
                        }
                    }
                } else {
                    Log.e("WeatherTimeErrorCode", "30007");
                }

            }
        }
    }

    /**
     * Reads result.data from one element and maps pm25, level, description, aqi, so2, no2, pm10
     * and time into an Air, with Language fixed as "CN" and no localized name. Keys are read in
     * that order, so on a missing key the earlier values are kept and the rest stay empty; the Air
     * is returned in either case.
     */
    private Air parserAir(JSONObject immdeObject) {
        String CityId = mCityId;
        String CityName = mCityName;
        String CityLocalizedName = "";
        String Language = "CN";
        String PM25 = "";
        String Level = "";
        String Descripition = "";
        String AQI = "";
        String So2 = "";
        String No2 = "";
        String PM10 = "";
        String UpdatedTime = "";

        try {
            JSONObject resultobject = immdeObject.getJSONObject("result");
            JSONObject dataobject = resultobject.getJSONObject("data");
            PM25 = dataobject.getString("pm25");
            Level = dataobject.getString("level");
            Descripition = new String(dataobject.getString("description"));
            AQI = dataobject.getString("aqi");
            So2 = dataobject.getString("so2");
            No2 = dataobject.getString("no2");
            PM10 = dataobject.getString("pm10");
            UpdatedTime = dataobject.getString("time");

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherAirParser", "Error Type:"
                    + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }

        return new Air(CityId, CityName, CityLocalizedName, Language,
                PM25, Level,
                Descripition, AQI, So2, No2, PM10, UpdatedTime);
    }

    /**
     * Returns the list field itself, as filled by the constructor.
     */
    public List<Air> getAirs() {
        return mAirs;
    }

}
