/*
 * Downloads an hourly forecast as a JSON array over HTTP and turns each element into an
 * HourlyForecast. The constructor sends the GET request, then calls parserForecast for each
 * element. parserForecast reads the top-level fields and delegates the temperature, real-feel and
 * wind objects to parserMetric and parserWind. Unlike in the daily parser, one missing top-level
 * key drops the whole hour. Parse errors are logged rather than thrown, and getForecasts returns
 * whatever hours were collected.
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

public class HourlyForecastParser {
	/**
	 * Stays empty when the constructor gets a null or empty URL, and the request is still sent
	 * with it.
	 */
	private String mGetForecastURL = "";
	private List<HourlyForecast> mHourlyForecasts = new ArrayList<HourlyForecast>();
	public HourlyForecastParser(String GetForecastURL, Context ctx){
		if(GetForecastURL != null && GetForecastURL.length()>0)
			setGetForecastURL(GetForecastURL);
		HttpResponser response = null;
		Map<String, String> mpHeader = new HashMap<String, String>();
		mpHeader.put("Accept-Encoding", "gzip");
		
		HttpRequester forecastRequester = new HttpRequester(ctx);
		response = forecastRequester.sendGet(mGetForecastURL, null, mpHeader);
		// A null response makes getContent throw NullPointerException, which the final catch logs,
		// leaving the list empty.
		try {
			String json = response.getContent();
			// The hourly response is a bare array rather than an object with a wrapper key.
			JSONArray jsonArray = new JSONArray(json);
			for(int cityindex = 0; cityindex < jsonArray.length(); cityindex++){
				JSONObject item = jsonArray.getJSONObject(cityindex);
				HourlyForecast ccccc = parserForecast(item);
				// Hours missing any required key come back null and are skipped.
				if(ccccc != null){
					mHourlyForecasts.add(ccccc);
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}catch (Exception e){
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
		}		
	}
	
	public void setGetForecastURL(String mGetForecastURL) {
		this.mGetForecastURL = mGetForecastURL;
	}
	/**
	 * Returns the internal list, not a copy.
	 */
	public List<HourlyForecast> getForecasts(){
		return mHourlyForecasts;
	}

	/**
	 * All top-level reads share one try, so a missing DateTime, EpochDateTime, MobileLink,
	 * WeatherIcon, IconPhrase, IsDaylight, UVIndex, UVIndexText, PrecipitationProbability,
	 * Temperature, RealFeelTemperature or Wind logs the error and returns null.
	 */
	private HourlyForecast parserForecast(JSONObject forecastobject){
		HourlyForecast forecast=null;
		
		String DateTime = "";

		String EpochDate = "";
		boolean IsDaylight;

		String WeatherIcon = "";
		String IconPhrase = "";
		String MobileLink = "";
		
		String UVindex = null;
		String UVIndexText = null;
		String PrecipitationProbability = "";

		JSONObject TemperatureJ;
		Metric Temperature = null;
		JSONObject TemperatureREAL;
		Metric RealfeelTemperature = null;
		JSONObject WindJ;
		Wind Wind = null;
		
		
		try {
			// Despite the helper's name, this keeps only the time of day.
			DateTime = getDateFromFormatDataTime(forecastobject.getString("DateTime"));
			EpochDate = forecastobject.getString("EpochDateTime");
			MobileLink = forecastobject.getString("MobileLink");
			WeatherIcon = forecastobject.getString("WeatherIcon");
			IconPhrase = forecastobject.getString("IconPhrase");
			// Android's getString renders a JSON boolean as "true" or "false", so this comparison
			// works whether the value is a boolean or a string. Both branches assign IsDaylight
			// and the catch returns, so it is definitely assigned at the constructor call.
			if(forecastobject.getString("IsDaylight").equalsIgnoreCase("true")){
				IsDaylight = true;
			}else{
				IsDaylight = false;
			}
			UVindex = forecastobject.getString("UVIndex");
			UVIndexText = forecastobject.getString("UVIndexText");
			PrecipitationProbability = forecastobject.getString("PrecipitationProbability");
			
			TemperatureJ = forecastobject.getJSONObject("Temperature");
			Temperature = parserMetric(TemperatureJ);
			TemperatureREAL = forecastobject.getJSONObject("RealFeelTemperature");
			RealfeelTemperature = parserMetric(TemperatureREAL);	
			
			WindJ = forecastobject.getJSONObject("Wind");
			Wind = parserWind(WindJ);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
			return null;
		}
		forecast = new HourlyForecast(DateTime, WeatherIcon, IconPhrase,EpochDate,IsDaylight,Temperature,RealfeelTemperature,Wind,UVindex,UVIndexText,PrecipitationProbability);
        forecast.setMobileLink(MobileLink);
		return forecast;
	}
	// Returns the time part after the 'T' of an ISO date-time, without the zone offset
	private String getDateFromFormatDataTime(String formatDataTime){
		String strReturn = formatDataTime;
		if(!TextUtils.isEmpty(formatDataTime) && strReturn.contains("T")){
			int indexofT = strReturn.indexOf("T");
			strReturn = strReturn.substring(indexofT+1);
			if(!TextUtils.isEmpty(strReturn) && strReturn.contains("-")){
				int indexofT1 = strReturn.indexOf("-");
				strReturn = strReturn.substring(0,indexofT1);
			}else if(!TextUtils.isEmpty(strReturn) && strReturn.contains("+")){
				int indexofT1 = strReturn.indexOf("+");
				strReturn = strReturn.substring(0,indexofT1);
			}
		}
		return strReturn;
	}
	/**
	 * Never returns null; keys after the first missing one stay empty strings.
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
	 * A missing Direction leaves both parts null; a missing Speed keeps the parsed Direction and
	 * leaves Speed null.
	 */
	private Wind parserWind(JSONObject windobject){
		JSONObject DirectionO;
		Direction Direction = null;
		JSONObject SpeedO;
		Speed Speed = null;
		
		try {
			DirectionO = windobject.getJSONObject("Direction");
			Direction = parserDirection(DirectionO);
			SpeedO = windobject.getJSONObject("Speed");
			Speed = parserSpeed(SpeedO);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}
		Wind windReturn = new Wind(Direction, Speed);
		return windReturn;
	}
	private Direction parserDirection(JSONObject directionobject){
		String Degrees = "";
		String English = "";
		String Localized ="";
		try {
			Degrees = directionobject.getString("Degrees");
			English = directionobject.getString("English");
			Localized = directionobject.getString("Localized");
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}
		Direction directionReturn = new Direction(Degrees, English, Localized);
		return directionReturn;
	}

	/**
	 * The speed object itself is read as a metric, so its own Value, Unit and UnitType fill the
	 * Metric, and the imperial part is always null.
	 */
	private Speed parserSpeed(JSONObject speedobject){
		Metric objMetric = null;
		Metric Imperial = null;

		try {
			objMetric = parserMetric(speedobject);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("WeatherForecastParser", "Error Type:" + e.getMessage());
		}
		Speed speedReturn = new Speed(objMetric, Imperial);
		return speedReturn;
	}
}
