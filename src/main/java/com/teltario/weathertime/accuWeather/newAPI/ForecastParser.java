/*
 * Downloads a daily forecast JSON document over HTTP and turns it into a list of Forecast objects.
 * All the work happens in the constructor. It sends a GET request and reads the Headline object
 * first, so the headline link is stored before any day is parsed. It then walks the DailyForecasts
 * array and hands each entry to parserForecast, which builds a Forecast using small helpers for
 * temperatures, metrics, icon phrases and the UV quality entry. Parse failures are logged rather
 * than thrown, so getForecasts returns whatever days were parsed before a failure, possibly none.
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForecastParser {
	/**
	 * Stays empty when the constructor gets an empty URL, and the request is still sent with it.
	 */
	private String mGetForecastURL = "";
	private List<Forecast> mForecasts = new ArrayList<Forecast>();
	/**
	 * No code in this class assigns it, so it stays true and parserForecast takes the rain
	 * probability from the Day section rather than Night.
	 */
	private boolean mBIsDayTime = true;
	/**
	 * Filled from Headline.MobileLink before the daily entries are parsed, then copied into every
	 * Forecast; stays empty when that key is missing.
	 */
	private String mHeadlineMobileLink = "";
	public ForecastParser(String GetForecastURL, Context ctx){
		if(GetForecastURL.length()>0)
			setGetForecastURL(GetForecastURL);
		HttpResponser response = null;
		Map<String, String> mpHeader = new HashMap<String, String>();
		mpHeader.put("Accept-Encoding", "gzip");
		
		HttpRequester forecastRequester = new HttpRequester(ctx);
		// The call is made inside the constructor, so constructing the parser does not return
		// until sendGet returns.
		response = forecastRequester.sendGet(mGetForecastURL, null, mpHeader);
		// A null response skips parsing entirely and leaves the list empty.
		if(response != null){
			try {
				String json = response.getContent();
				JSONObject jsonObject = new JSONObject(json);
				// getJSONObject throws when Headline is missing, which jumps to the JSONException
				// handler and skips all the daily entries as well.
				JSONObject headline = jsonObject.getJSONObject("Headline");
				// Must run before the loop, because parserForecast copies mHeadlineMobileLink into
				// each Forecast it builds.
				parserHeadlineMobileLink(headline);
				JSONArray jsonArray = jsonObject.getJSONArray("DailyForecasts");
				for(int cityindex = 0; cityindex < jsonArray.length(); cityindex++){
					JSONObject item = jsonArray.getJSONObject(cityindex);
					Forecast ccccc = parserForecast(item);
					// parserForecast returns null when an entry hits a non-JSON exception; such
					// days are dropped, so list positions need not match array indices.
					if(ccccc != null){
						mForecasts.add(ccccc);
					}
				}
			}catch (IllegalStateException e) {
				e.printStackTrace();
				Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			}catch (JSONException e) {
				e.printStackTrace();
				Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
				Log.e("WeatherTimeErrorCode","30005");
			}catch (Exception e){
				e.printStackTrace();
				Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			}
		}
	}

	/**
	 * Returns the internal list itself, so changes made by the caller affect this parser's result.
	 */
	public List<Forecast> getForecasts(){
		return mForecasts;
	}

	public void setGetForecastURL(String mGetForecastURL) {
		this.mGetForecastURL = mGetForecastURL;
	}
	private void parserHeadlineMobileLink(JSONObject headline){
		if(headline != null){
			try {
				mHeadlineMobileLink = headline.getString("MobileLink");
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
				Log.e("WeatherTimeErrorCode","30005");
			}
		}
	}
	/**
	 * Always returns a Quality. If a key is missing, that field and every later one stay empty
	 * strings while earlier ones keep their values; for example, a missing Category leaves Value
	 * set but Category and CategoryValue empty.
	 */
	private Quality parserQuality(JSONObject qualityobject){
		String Value = "";
		String Category = "";
		String CategoryValue = "";
		
		try {
			Value = qualityobject.getString("Value");
			Category = qualityobject.getString("Category");
			CategoryValue = qualityobject.getString("CategoryValue");
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}
		Quality qualityReturn = new Quality(Value, Category, CategoryValue);
		return qualityReturn;
	}
	/**
	 * Same pattern as parserQuality: reads Value, Unit and UnitType as strings, stops at the first
	 * missing key, leaves the rest empty and never returns null.
	 */
	private Metric parserMetric(JSONObject metricobject){
		String Value = "";
		String Unit = "";
		String UnitType = "";
		try {
			Value = metricobject.getString("Value");
			Unit = metricobject.getString("Unit");
			UnitType = metricobject.getString("UnitType");
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}
		Metric metricReturn = new Metric(Value, Unit, UnitType);
		return metricReturn;
	}
	/**
	 * Returns a Temperature even when parsing fails. A missing Minimum leaves both metrics null,
	 * while a missing Maximum keeps the parsed Minimum and leaves only Maximum null.
	 */
	private Temperature parserTemperature(JSONObject temperatureobject){
		JSONObject MinimumO;
		Metric Minimum = null;
		JSONObject MaximumO;
		Metric Maximum = null;
		
		try {
			MinimumO = temperatureobject.getJSONObject("Minimum");
			Minimum = parserMetric(MinimumO);
			MaximumO = temperatureobject.getJSONObject("Maximum");
			Maximum = parserMetric(MaximumO);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}
		Temperature temperatureReturn = new Temperature(Minimum, Maximum);
		return temperatureReturn;
	}
	/**
	 * A missing Icon leaves both strings empty, because IconPhrase is read after it.
	 */
	private IconPhrase parserIconPhrase(JSONObject parserIconobject){
		String Icon = "";
		String IconPhrase1 ="";
		try {
			Icon = parserIconobject.getString("Icon");
			IconPhrase1 = parserIconobject.getString("IconPhrase");
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}
		IconPhrase iconPhrasereReturn = new IconPhrase(Icon, IconPhrase1);
		return iconPhrasereReturn;
	}
	// Returns the "HH:mm" part following the 'T' of an ISO date-time
	private String getTimeFromFormatDataTime(String formatDataTime){
		// Example: for "YYYY-MM-DDT06:12:00+02:00" the T is at index 10, so substring(11, 16)
		// gives "06:12". Null, empty or T-less input is returned unchanged. Fewer than five
		// characters after the T make substring throw, and parserForecast's outer catch then drops
		// the day.
		String strReturn = formatDataTime;
		if(!TextUtils.isEmpty(formatDataTime) && strReturn.contains("T")){
			int indexofT = strReturn.indexOf("T");
			strReturn = strReturn.substring(indexofT+1,indexofT+6);
		}
		return strReturn;
	}
	// Returns the part before the 'T' of an ISO date-time
	private String getDateFromFormatDataTime(String formatDataTime){
		// For "YYYY-MM-DDT06:12:00+02:00" this returns "YYYY-MM-DD".
		String strReturn = formatDataTime;
		if(!TextUtils.isEmpty(formatDataTime) && strReturn.contains("T")){
			int indexofT = strReturn.indexOf("T");
			strReturn = strReturn.substring(0,indexofT);
		}
		return strReturn;
	}
	/**
	 * Builds one Forecast from a DailyForecasts entry. Each section sits in its own try, so a
	 * missing key only leaves that section's default (empty string or null) and parsing continues.
	 * Only exceptions other than JSONException, such as a failing substring, reach the outer catch
	 * and make the method return null.
	 */
	private Forecast parserForecast(JSONObject forecastobject){
		Forecast forecast=null;
		String Date = "";
		String EpochDate = "";
		JSONObject Sun;
		String SunRise = "";
		String SunSet = "";
		JSONObject Temperature;
		Temperature temperature = null;
		JSONObject TemperatureREAL;
		Temperature realfeeltemperature = null;
		JSONObject Day;
		IconPhrase iconPhraseD = null;
		JSONObject Night;
		IconPhrase iconPhraseN = null;
		JSONObject MetricRain;
		Metric Rain = null;
		JSONArray AirAndPollen;
		JSONObject QualityUVindex;
		Quality UVindex;
		String RainProbablity = "";
		String MobileLink = "";

		try {
			try{
				Date = getDateFromFormatDataTime(forecastobject.getString("Date"));
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","Date parse JSONException!");
			}
			
			try{
				// A numeric epoch value has no T, so it is kept as getString returns it.
				EpochDate = getDateFromFormatDataTime(forecastobject.getString("EpochDate"));
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","EpochDate parse JSONException!");
			}
			try{
				MobileLink = getDateFromFormatDataTime(forecastobject.getString("MobileLink"));
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","EpochDate parse JSONException!");
			}
			try{
				Sun = forecastobject.getJSONObject("Sun");
				if (!Sun.equals(null)){
					String sunRise = Sun.getString("Rise");
					if(!TextUtils.isEmpty(sunRise))
						SunRise = getDateFromFormatDataTime(sunRise) + " " +getTimeFromFormatDataTime(sunRise);
					String sunSet = Sun.getString("Set");
					if(!TextUtils.isEmpty(sunSet))
						SunSet = getDateFromFormatDataTime(sunSet) + " " +getTimeFromFormatDataTime(sunSet);

				}
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","Sun parse JSONException!");
			}
			
			try{
				Temperature = forecastobject.getJSONObject("Temperature");
				temperature = parserTemperature(Temperature);
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","Temperature parse JSONException!");
			}
			try{
				TemperatureREAL = forecastobject.getJSONObject("RealFeelTemperature");
				realfeeltemperature = parserTemperature(TemperatureREAL);
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","RealFeelTemperature parse JSONException!");
			}
			
			try{
				Day = forecastobject.getJSONObject("Day");
				iconPhraseD = parserIconPhrase(Day);
				// The day icon is already stored before Rain is read, so a missing Rain keeps
				// iconPhraseD but leaves Rain null and the probability empty.
				MetricRain = Day.getJSONObject("Rain");
				
				Rain = parserMetric(MetricRain);
				// The Night block checks the opposite condition, so only one of the two blocks
				// sets RainProbablity.
				if(mBIsDayTime){
					RainProbablity = Day.getString("RainProbability");
				}
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","Day parse JSONException!");
			}
			
			try{
				AirAndPollen = forecastobject.getJSONArray("AirAndPollen");
				// the UV index is taken from the sixth AirAndPollen entry
				QualityUVindex = AirAndPollen.getJSONObject(5);
				UVindex = parserQuality(QualityUVindex);
			}catch (JSONException e) {
				// Both paths must assign UVindex, which has no initial value. A missing array, or
				// one with fewer than six entries, yields an all-empty Quality instead of null.
				UVindex = new Quality("","","");
			}
			try{
				Night = forecastobject.getJSONObject("Night");
				iconPhraseN = parserIconPhrase(Night);
				if(!mBIsDayTime){
					RainProbablity = Night.getString("RainProbability");
				}
			}catch (JSONException e) {
				Log.e("WeatherForecastParser","Night parse JSONException!");
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
			return null;
		}
		// Sections that failed arrive here as null (temperatures, icon phrases, Rain) or as empty
		// strings.
		forecast = new Forecast(Date, EpochDate, temperature, realfeeltemperature, iconPhraseD, iconPhraseN, SunRise, SunSet, UVindex, Rain,RainProbablity);
        forecast.setMobileLink(MobileLink);
        // Every day carries the same headline link, taken from the response's Headline object.
        forecast.setHeadlineMobileLink(mHeadlineMobileLink);
		return forecast;
	}
}
