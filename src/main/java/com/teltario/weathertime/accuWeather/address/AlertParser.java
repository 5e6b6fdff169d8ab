/*
 * Downloads alert JSON from the given URL with a gzip Accept-Encoding header and turns each alert
 * object into an AirQualityLevel. All the work runs in the constructor, so a caller creates the
 * parser and then reads getAlerts(). The constructor normalises the body into a JSON array and
 * hands each element to parseAlert. parseAlert reads every field in its own try block, so a
 * missing field leaves that value as an empty string instead of dropping the alert.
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

public final class AlertParser {
	private String url;
	/**
	 * Filled only by the constructor; it stays empty when the fetch returns null or the body
	 * cannot be parsed.
	 */
	private List<AirQualityLevel> alerts = new ArrayList<AirQualityLevel>();

	public final List<AirQualityLevel> getAlerts() {
		return alerts;
	}

	/**
	 * A null url throws on length(); an empty url is kept as "" and still passed to fetch.
	 */
	public AlertParser(String url, Context context) {
		this.url = "";
		if (url.length() > 0) {
			this.url = url;
		}
		Map<String, String> mapHttpHeader = new HashMap<String, String>();
		mapHttpHeader.put("Accept-Encoding", "gzip");

		HttpClient client = new HttpClient(context);
		HttpResponse response = client.fetch(this.url, null, mapHttpHeader);

		// A null response skips parsing entirely, so getAlerts() returns the empty list.
		if (response != null) {
			try {
				JSONArray jsonArr;
				String jsonStr = response.getContent();

				// a single object is wrapped so it can be read as an array
				if (!jsonStr.substring(0, 1).equalsIgnoreCase("[")) {
					jsonStr = String.format("[%s]", jsonStr);
				}

				// An empty body makes substring(0, 1) throw, and the last catch logs it, leaving
				// the list empty.
				jsonArr = new JSONArray(jsonStr);
				for (int i = 0; i < jsonArr.length(); i++) {

					AirQualityLevel item = parseAlert(jsonArr.getJSONObject(i));
					// If parsing stops partway through the array, the alerts added before the
					// failure stay in the list.
					if (item != null) alerts.add(item);
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				Log.e("WeatherAlertParser", "Error Type:" + e.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("WeatherAlertParser", "Error Type:" + e.getMessage());
				Log.e("WeatherTimeErrorCode","30005");
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("WeatherAlertParser", "Error Type:" + e.getMessage());
			}
		}
	}

	/**
	 * Returns null only if something other than a JSONException escapes the per-field blocks;
	 * missing keys just leave their fields as "".
	 */
	private static AirQualityLevel parseAlert(JSONObject j) {

        String AlertID = "";
        String Hex = "";
        String StartTime = "";
        String EpochStartTime = "";
        String EndTime = "";
        String EpochEndTime = "";
        String Summary = "";
        String Text = "";
        String English = "";
        String Localized = "";
        String Source = "";
        String CountryCode = "";
        String MobileLink = "";
        String Category = "";


		try {
			try {
				AlertID = j.getString("AlertID");
			} catch (JSONException ex) {
				Log.e("WeatherAlertParser", "AlertID parse JSONException!");
			}

            try {
                Category = j.getString("Category");
            } catch (JSONException ex) {
                Log.e("WeatherAlertParser", "Category parse JSONException!");
            }

            try {
                JSONObject ColorObj = j.getJSONObject("Color");
                if (ColorObj != null){
                    Hex = ColorObj.getString("Hex");
                }else{
                    Log.e("WeatherAlertParser", "Color parse null point Exception!");
                }
            } catch (JSONException ex) {
                Log.e("WeatherAlertParser", "Color parse JSONException!");
            }

            // Only the first Area entry is read, and its six string fields share one try block.
            // For example, if "Text" is missing, Summary keeps its value, but the end and start
            // times and Localized stay "".
            try {
                JSONArray AreaObjArr = j.getJSONArray("Area");
                if (AreaObjArr != null && AreaObjArr.length() > 0){
                    JSONObject AreaObj = AreaObjArr.getJSONObject(0);
                    if (AreaObj != null){
                        Summary = AreaObj.getString("Summary");
                        Text = AreaObj.getString("Text");
                        EndTime = AreaObj.getString("EndTime");
                        EpochEndTime = AreaObj.getString("EpochEndTime");
                        StartTime = AreaObj.getString("StartTime");
                        EpochStartTime = AreaObj.getString("EpochStartTime");

                        // getJSONObject throws when "LastAction" is absent, so Localized stays ""
                        // and the English fallback below is not reached.
                        JSONObject LastActionObj = AreaObj.getJSONObject("LastAction");
                        if (LastActionObj != null){
                            Localized = LastActionObj.getString("Localized");
                            // The "English" value is used only when "Localized" is present but
                            // empty; a missing "Localized" key throws first.
                            if (TextUtils.isEmpty(Localized)){
                                Localized = LastActionObj.getString("English");
                            }
                        }else{
                            Log.e("WeatherAlertParser", "LastActionObj parse null point Exception!");
                        }
                    }else{
                        Log.e("WeatherAlertParser", "AreaObj parse null point Exception!");
                    }
                }else{
                    Log.e("WeatherAlertParser", "AreaObjArr parse null point Exception!");
                }
            } catch (JSONException ex) {
                Log.e("WeatherAlertParser", "Area parse JSONException!");
            }

            try {
                JSONObject DescriptionObj = j.getJSONObject("Description");
                if (DescriptionObj != null){
                    // The Description's "Localized" text is stored in English, and its "English"
                    // text is used only when that value is empty.
                    English = DescriptionObj.getString("Localized");
                    if (TextUtils.isEmpty(English)){
                        English = DescriptionObj.getString("English");
                    }
                }else{
                    Log.e("WeatherAlertParser", "Descripition parse null point Exception!");
                }
            } catch (JSONException ex) {
                Log.e("WeatherAlertParser", "Descripition parse JSONException!");
            }

            try {
                Source = j.getString("Source");
            } catch (JSONException ex) {
                Log.e("WeatherAlertParser", "Source parse JSONException!");
            }

            try {
                MobileLink = j.getString("MobileLink");
            } catch (JSONException ex) {
                Log.e("WeatherAlertParser", "MobileLink parse JSONException!");
            }

            try {
                CountryCode = j.getString("CountryCode");
            } catch (JSONException ex) {
                Log.e("WeatherAlertParser", "CountryCode parse JSONException!");
            }

            // Fields that could not be read are passed as empty strings, in the order this
            // constructor expects.
            AirQualityLevel airQualityLevel = new AirQualityLevel(AlertID,Category,Hex,Summary,CountryCode,MobileLink,English,Source,Text,EndTime,EpochEndTime,StartTime,EpochStartTime,Localized);
            return airQualityLevel;

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("WeatherAlertParser", "Error Type:" + e.getMessage());
		}

		return null;
	}

}
