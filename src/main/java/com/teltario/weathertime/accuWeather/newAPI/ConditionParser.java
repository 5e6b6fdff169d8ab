/*
 * Fetches the current weather condition from a URL and turns the first element of the returned
 * JSON array into a Condition, all inside the constructor. The constructor sends one GET request,
 * then hands the first array object to parserCondition, which reads the flat fields and passes
 * nested objects to parserTemperature, parserWind, parserSpeed, parserDirection and parserMetric.
 * Each level catches its own JSONException, so a missing key leaves default values instead of
 * ending the whole parse. Callers read the result through getCondition after construction; it
 * stays null when the request returned nothing or the top-level parse failed.
 */
package com.teltario.weathertime.accuWeather.newAPI;

import android.content.Context;
import android.util.Log;

import com.teltario.weathertime.httprequest.HttpRequester;
import com.teltario.weathertime.httprequest.HttpResponser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The class is weather condition parser
 *
 * public Condition getCondition(): get the parsed condition
 */
public class ConditionParser {
    /**
     * Request target; it stays empty unless the constructor receives a non-empty URL.
     */
    private String mGetConditionURL = "";
    /**
     * Result of the constructor's parse; it stays null unless the first array element was parsed.
     */
    private Condition mCondition = null;
	public ConditionParser(String GetConditionURL,Context ctx)
	{
		// The argument must be non-null, since length() is called on it; an empty string leaves
		// the field at "".
		if(GetConditionURL.length()>0)
			setGetConditionURL(GetConditionURL);
        Map<String, String> mpHeader = new HashMap<>();
        // Asks the server for gzip-compressed content.
        mpHeader.put("Accept-Encoding", "gzip"); 
        HttpRequester httpRequester = new HttpRequester(ctx);
        // Query parameters are passed as null; only the header map goes with the request.
        HttpResponser response = httpRequester.sendGet(mGetConditionURL, null, mpHeader);
        // A null response skips parsing, so getCondition later returns null.
        if(response != null) {
            try {
                String json = response.getContent();
				// The body must be a JSON array whose index 0 holds the condition; an empty array
				// throws JSONException and leaves mCondition null.
				JSONArray dailyconditionarray = new JSONArray(json); 
                JSONObject cnNode = dailyconditionarray.getJSONObject(0);
                mCondition = parserCondition(cnNode);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
                // JSON failures also log the code 30005 under a second tag, next to the message.
                Log.e("WeatherTimeErrorCode","30005");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
            }
        }
	}
	
	public void setGetConditionURL(String GetConditionURL) {
		this.mGetConditionURL = GetConditionURL;
	}
	/**
	 * Returns null when the request or the top-level parse failed, otherwise the Condition built
	 * in the constructor.
	 */
	public Condition getCondition() {
		return mCondition;
	}

    /**
     * Reads Value, Unit and UnitType in that order; a missing key stops the reading, so later
     * fields keep "" while earlier ones keep what was read. A Metric is returned in every case.
     */
    private Metric parserMetric(JSONObject metricobject){
		String Value="";
		String Unit="";
		String UnitType="";

		try
        {
		    // getString gives the text of a numeric entry, e.g. 28.5 becomes "28.5".
		    Value=metricobject.getString("Value");
		    Unit=metricobject.getString("Unit");
		    UnitType=metricobject.getString("UnitType");

		} catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode","30005");
        }

		Metric metricReturn=new Metric(Value,Unit,UnitType);
		return metricReturn;

	}
    /**
     * Follows the same pattern as parserMetric for Degrees, English and Localized; a missing key
     * leaves it and any later ones as "".
     */
    private Direction parserDirection(JSONObject directionobject){
		String Degrees="";
		String English="";
		String Localized="";

		try
        {
			Degrees=directionobject.getString("Degrees");
			English=directionobject.getString("English");
			Localized=directionobject.getString("Localized");

		} catch (JSONException e) {
            e.printStackTrace();
			Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode","30005");
        }

		Direction directionReturn=new Direction(Degrees,English,Localized);
		return directionReturn;

	}
    /**
     * Metric is read before Imperial, so a missing Imperial block still yields a Speed with the
     * metric part set and the imperial part null; a missing Metric block leaves both null.
     */
    private Speed parserSpeed(JSONObject speedobject){
		Metric objMetric= null;
		Metric Imperial= null;

		try
        {
			JSONObject MetricO = speedobject.getJSONObject("Metric");
			objMetric =	parserMetric(MetricO);

			JSONObject ImperialO = speedobject.getJSONObject("Imperial");
			Imperial = parserMetric(ImperialO);

		} catch (JSONException e) {
            e.printStackTrace();
			Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode","30005");
        }

		Speed speedReturn=new Speed(objMetric,Imperial);
		return speedReturn;

	}
    /**
     * Keeps the same order and failure rule as parserSpeed and builds a Temperature with true as
     * its third constructor argument.
     */
    private Temperature parserTemperature(JSONObject temperatureobject){
		Metric objMetric= null;
		Metric Imperial= null;

		try
        {
			JSONObject MetricO = temperatureobject.getJSONObject("Metric");
			objMetric =	parserMetric(MetricO);

			JSONObject ImperialO = temperatureobject.getJSONObject("Imperial");
			Imperial = parserMetric(ImperialO);

		} catch (JSONException e) {
            e.printStackTrace();
			Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode","30005");
        }

		Temperature temperatureReturn=new Temperature(objMetric,Imperial,true);
		return temperatureReturn;

	}
    /**
     * Direction is parsed before Speed; if Direction is missing, both stay null and the Wind holds
     * two nulls.
     */
    private Wind parserWind(JSONObject windobject){
		Direction direction=null;
		Speed speed=null;
		try
    	{
			JSONObject DirectionO = windobject.getJSONObject("Direction");
		    direction =	parserDirection(DirectionO);

			JSONObject SpeedO = windobject.getJSONObject("Speed");
			speed =	parserSpeed(SpeedO);

		} catch (JSONException e) {
            e.printStackTrace();
			Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode","30005");
        }

		Wind windReturn=new Wind(direction,speed);
		return windReturn;

	}
    /**
     * Each key sits in its own try block, so a missing or mistyped key only leaves that field at
     * its default ("" for strings, false for IsDayTime, null for objects) while the others are
     * still read.
     */
    private Condition parserCondition(JSONObject conditionobject){
    	String LocalObservationDateTime="";
	    String EpochDate="";
	    String WeatherText="";
	    String WeatherIcon="";
	    String RelativeHumidity="";
	    boolean IsDayTime=false;
	    Temperature temperature=null;
	    Temperature RealFeelTemperature=null;
	    Wind wind=null;
	    String URL = "";
	    Quality UVindex = null;
		try
        {
		
			try {
				LocalObservationDateTime = conditionobject.getString("LocalObservationDateTime");
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","LocalObservationDateTime parse JSONException!");			
			}

			try {
				EpochDate = conditionobject.getString("EpochTime");
			
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","EpochTime parse JSONException!");			
			}

			try {
				WeatherText = conditionobject.getString("WeatherText");
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","WeatherText parse JSONException!");			
			}
			
			try {
				WeatherIcon = conditionobject.getString("WeatherIcon");
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","WeatherIcon parse JSONException!");			
			}
			
			try {
				RelativeHumidity = conditionobject.getString("RelativeHumidity");
			
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","RelativeHumidity parse JSONException!");			
			}
			
			try {
				// Any text other than "true", in any letter case, gives false; a JSON boolean true
				// reads as "true".
				String temp = conditionobject.getString("IsDayTime");
				if (temp.equalsIgnoreCase("true")){
					IsDayTime = true;
				}else{
					IsDayTime = false;
				}
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","IsDayTime parse JSONException!");			
			}
			
			try {
				// MobileLink is stored as the Condition's URL after construction, since the
				// constructor takes no URL.
				URL = conditionobject.getString("MobileLink");
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","MobileLink parse JSONException!");			
			}
             
			try {
				JSONObject Temperature = conditionobject.getJSONObject("Temperature");
				temperature =	parserTemperature(Temperature);
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","Temperature parse JSONException!");			
			}
             
			try {
				JSONObject RealFeelTempera = conditionobject.getJSONObject("RealFeelTemperature");
				RealFeelTemperature =	parserTemperature(RealFeelTempera);
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","RealFeelTemperature parse JSONException!");			
			}

			try {
				JSONObject Wind = conditionobject.getJSONObject("Wind");
				wind =	parserWind(Wind);
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","Wind parse JSONException!");			
			}
			
			try {
				// UVIndex and UVIndexText must both be present; if either is missing, UVindex
				// stays null.
				String uvValue = conditionobject.getString("UVIndex");
				String uvCategory = conditionobject.getString("UVIndexText");
				UVindex = new Quality(uvValue, uvCategory, uvValue);
				
			} catch (JSONException e) {
				Log.e("WeatherConditionParser","Wind parse JSONException!");			
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("WeatherConditionParser","Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
			return null;
		}
		
		Condition conditionReturn=new Condition(LocalObservationDateTime,
				EpochDate,
				WeatherText,
				WeatherIcon,
				RelativeHumidity,
				IsDayTime,
				temperature,
				RealFeelTemperature,
				wind);
		
		// URL and UVindex go through setters because the Condition constructor has no parameters
		// for them.
		conditionReturn.setURL(URL);
		conditionReturn.setUVindex(UVindex);
		
		return conditionReturn;

	}

}
