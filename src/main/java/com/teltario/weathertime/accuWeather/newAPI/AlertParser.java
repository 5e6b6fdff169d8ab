/*
 * Downloads weather alerts from a URL and turns the JSON reply into a list of Alert objects, doing
 * all the network and parsing work inside the constructor. The constructor sends a GET that
 * accepts gzip through HttpRequester, makes sure the body is a JSON array, and passes each element
 * to parserAlert. parserAlert reads each field in its own guard, so one missing key empties only
 * that field. Callers construct the parser and then read getmAlerts. Failures are logged and leave
 * the list empty, or holding only the alerts parsed before the failure.
 */
package com.teltario.weathertime.accuWeather.newAPI;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.httprequest.HttpRequester;
import com.teltario.weathertime.httprequest.HttpResponser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertParser {
	private String mGetCityURL = "";
	/**
	 * Starts empty and only the constructor appends to it. A failed request or parse therefore
	 * looks the same as a reply with no alerts.
	 */
	private List<Alert> mAlerts = new ArrayList<Alert>();
	public AlertParser(String GetCityURL, Context ctx) {
		// A null URL throws here, outside the try block, so the exception reaches the caller. An
		// empty URL keeps the default empty string.
		if(GetCityURL.length() > 0)
			mGetCityURL = GetCityURL;
		
		HashMap<String, String> mpHeader = new HashMap<String, String>();
		mpHeader.put("Accept-Encoding", "gzip");
		
		HttpRequester hr = new HttpRequester(ctx);
		HttpResponser response = hr.sendGet(mGetCityURL, null, mpHeader);
		
		if(response != null){
			try {
				// a single alert object is wrapped into an array
				String json = response.getContent();
				// Only the first character is checked, so a body with leading whitespace is
				// treated as an object and wrapped. An empty body throws
				// StringIndexOutOfBoundsException, which the generic handler below catches. For
				// example, {"AlertID":...} becomes [{"AlertID":...}].
				if (!json.substring(0,1).equalsIgnoreCase("[")){
					json = String.format("[%s]",json);
				}
				
				JSONArray jsonArray = new JSONArray(json);
				
				for(int cityindex=0; cityindex<jsonArray.length(); cityindex++){
					JSONObject item = jsonArray.getJSONObject(cityindex);
						
					// An element that is not a JSON object throws at getJSONObject and ends the
					// loop, but the alerts already added stay in the list.
					Alert eachAlertItem = parserAlert(item);
					if(eachAlertItem != null){
						mAlerts.add(eachAlertItem);
					}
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
	
	public List<Alert> getmAlerts() {
		return mAlerts;
	}
	
	/**
	 * Returns null only when something other than a JSONException escapes the field blocks; the
	 * constructor skips null results.
	 */
	private Alert parserAlert(JSONObject item){
		String AlertId = "";
		String Category = "";
		String Color = "";
		String Summary = "";
		String CountryCode = "";
		String MobileLink = "";
		String Descripition = "";
		String Source = "";
		String Text = "";
		String EndTime = "";
		String EpochEndTime = "";
		String StartTime = "";
		String EpochStartTime = "";
		String LastAction = "";
		
		try{
			try{
				AlertId = item.getString("AlertID");
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "AlertID parse JSONException!");
			}
			
			try{
				Category = item.getString("Category");
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "Category parse JSONException!");
			}
			
			try{
				JSONObject ColorObj = item.getJSONObject("Color");
				if(null != ColorObj){
					Color = ColorObj.getString("Hex");
				}else{
					Log.e("WeatherAlertParser", "Color parse null point Exception!");
				}
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "Color parse JSONException!");
			}
			
			try{
				// Only the first Area entry is read. Its keys are read in sequence inside one try,
				// so the first missing key abandons the rest. For example, if EndTime is absent,
				// Summary and Text are kept, but EndTime, both epochs, StartTime and LastAction
				// stay empty.
				JSONArray AreaObjArr = item.getJSONArray("Area");
				if((null != AreaObjArr) && (AreaObjArr.length() >= 1)){
					JSONObject AreaObj = AreaObjArr.getJSONObject(0);
					if(null != AreaObj){
						Summary = AreaObj.getString("Summary");
						Text = AreaObj.getString("Text");
						EndTime = AreaObj.getString("EndTime");
						EpochEndTime = AreaObj.getString("EpochEndTime");
						StartTime = AreaObj.getString("StartTime");
						EpochStartTime = AreaObj.getString("EpochStartTime");
						JSONObject LastActionObj = AreaObj.getJSONObject("LastAction");
						if(null != LastActionObj){
							// The English text is used only when Localized is present but empty.
							// If Localized is missing, getString throws and LastAction stays
							// empty.
							LastAction = LastActionObj.getString("Localized");
							if (TextUtils.isEmpty(LastAction)) {
								LastAction = LastActionObj.getString("English");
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
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "Area parse JSONException!");
			}
			
			try{
				JSONObject DescripitionObj = item.getJSONObject("Description");
				if(null != DescripitionObj){
					// Follows the same Localized-then-English rule as LastAction, but a failure
					// here empties only Descripition.
					Descripition = DescripitionObj.getString("Localized");
					if (TextUtils.isEmpty(Descripition)) {
						Descripition = DescripitionObj.getString("English");
					}
				}else{
					Log.e("WeatherAlertParser", "Descripition parse null point Exception!");
				}
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "Descripition parse JSONException!");
			}
			
			try{
				Source = item.getString("Source");
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "Source parse JSONException!");
			}
			
			try{
				MobileLink = item.getString("MobileLink");
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "MobileLink parse JSONException!");
			}
			
			try{
				CountryCode = item.getString("CountryCode");
			}catch(JSONException e){
				Log.e("WeatherAlertParser", "CountryCode parse JSONException!");
			}
			
		}catch(Exception e){
			e.printStackTrace();
			Log.e("WeatherAlertParser", "Error Type:" + e.getMessage());
			return null;
		}
		
		return new Alert(AlertId, Category, Color, Summary, CountryCode, MobileLink, Descripition, Source, Text, 
						 EndTime, EpochEndTime, StartTime, EpochStartTime, LastAction);
	}
}
