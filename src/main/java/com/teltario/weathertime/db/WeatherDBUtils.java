/*
 * Keeps city weather and home-screen widget settings in a local database by routing each call to
 * one of five table helpers. When a city is saved, its main row is written first, and then its
 * air-quality, hourly and forecast rows are written under the same city id. Full reads attach
 * those child rows back onto the main row, while base reads return only the main row. Deleting a
 * city removes its child rows and, if widgets show it, clears it from widget rows and
 * default-location preferences before broadcasting the removal. New widgets get a city chosen by
 * widget category, and the first widget of each device type is recorded in shared preferences as
 * that type's default.
 */
package com.teltario.weathertime.db;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.StaticMethod;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.data.WidgetCategory;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.db.data.HourlyInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.utils.WidgetDefaultCity;

import java.util.ArrayList;
import java.util.List;

public final class WeatherDBUtils {
    /**
     * Created lazily in getInstance; the Context passed on the first call is kept for the life of
     * the process, and contexts passed later are ignored.
     */
    private static WeatherDBUtils DBUTILS = null;
    private Context mContext = null;

    private TbHourlyInfoUtils tbHourlyInfo = null;
    private TbCityWeatherUtils tbCityWeather = null;
    private TbForecastUtils tbForecast = null;
    private TbAqiInfoUtils tbAqiInfo = null;
    private TbWidgetCityUtils tbWidgetCity = null;
    
    /**
     * Every table helper is built here with the same context, so all of them exist before any
     * public method can run.
     */
    private WeatherDBUtils(Context context){
        mContext = context;
        
        tbForecast = new TbForecastUtils(mContext);
        tbHourlyInfo = new TbHourlyInfoUtils(mContext);
        tbAqiInfo = new TbAqiInfoUtils(mContext);
        
        tbCityWeather = new TbCityWeatherUtils(mContext);
        tbWidgetCity = new TbWidgetCityUtils(mContext);
    }

    /**
     * The outer null check avoids taking the lock once the instance exists; the inner check stops
     * two threads that both saw null from building two instances.
     */
    public static WeatherDBUtils getInstance(Context context){
        if (DBUTILS == null) {
            synchronized (WeatherDBUtils.class) {
                if(DBUTILS == null) {
                    DBUTILS = new WeatherDBUtils(context);
                }
            }
        }
        
        return DBUTILS;
    }
    /**
     * Writes the record twice, in the new format and then in the old one; the returned number id
     * comes only from the new-format save, so it is -1 if that save failed even when the
     * old-format save succeeds.
     */
    public int saveCityWeather(CityWeatherInfo info){
    	NewCityWeatherInfo newInfo = _convertCityWeatherToNew(info);
    	int numberId = saveCityWeather(newInfo);
    	tbCityWeather.saveCityWeatherOld(info);
    	
    	//keep widgets showing the current location in sync with its city id
    	if(info.getmCurrentLocation() == 0 
    			&& !TextUtils.isEmpty(info.getmCityId()))
    		tbWidgetCity.updateWidgetCity(0, info.getmCityId());
    	
    	return numberId;
    }
    /**
     * Returns -1 for null input or when the main-row save throws. If a child-table save throws
     * after the main row is stored, the exception is logged and the main row's number id is still
     * returned, so the child data may be only partly saved.
     */
    public int saveCityWeather(NewCityWeatherInfo info){
        int numberId = -1;
        
        if(info != null){
            try 
            {
                numberId = tbCityWeather.saveCityWeather(info);
                
                String cityId = info.getmCityId();
                // Child rows are keyed by city id, so they are skipped for an empty id and for the
                // literal text "null" in any case, for example "NULL".
                if(!TextUtils.isEmpty(cityId) && !"null".equalsIgnoreCase(cityId)){
                	//save aqi, hourly and forecast data
                	tbAqiInfo.saveAqiInfo(info.getmAqi(), cityId);
                    tbHourlyInfo.saveHourlyInfo(info.getmHourlys(), cityId);
                    tbForecast.saveForecast(info.getmForecasts(), cityId);
                }
                
            } catch (Exception e) {
                Log.e("WeatherDBUtils", "saveCityWeather! Error Type:" + e.getMessage());
            }
        }
        
        return numberId;
    }
    public void saveWidgetCity(int widgetId, WidgetCityInfo widgetInfo){
    	tbWidgetCity.saveWidgetCity(widgetId, widgetInfo);
    }
    
    /**
     * Never returns null: null input yields an empty NewCityWeatherInfo, and an exception part-way
     * through is logged and leaves a partly filled object.
     */
    private NewCityWeatherInfo _convertCityWeatherToNew(CityWeatherInfo info){
    	NewCityWeatherInfo newInfo = new NewCityWeatherInfo();
    	
    	if(info != null){
    		try {
    			newInfo.setmCurrentLocation(info.getmCurrentLocation());
    			newInfo.setmCityId(info.getmCityId());
    			newInfo.setmCityName(info.getmCityName());
    			newInfo.setmAdminArea(info.getmAdminArea());
    			newInfo.setmCountry(info.getmCountry());
    			newInfo.setmLatitude(info.getmLatitude());
    			newInfo.setmLongitude(info.getmLongitude());
    			newInfo.setmFormattedAddress(info.getmFormattedAddress());
    			newInfo.setmHourlys(info.getmHourlyInfo());
    			newInfo.setAirCityName(info.getAirCityName());
    			
    			List<Message> messages = info.getmMessages();
    			// Current conditions, links and the AQI value all come from the first message
    			// only; an empty or null message list leaves these fields and the forecast list
    			// unset.
    			if(messages != null && messages.size() > 0){
        			newInfo.setHourly_forecast_link(messages.get(0).getHourly_forecast_link());
        			newInfo.setDaily_forecast_link(messages.get(0).getDaily_forecast_link());
        			newInfo.setExtended_forecast_link(messages.get(0).getExtended_forecast_link());
    			    
    				newInfo.setmCurrentTime(messages.get(0).getCurrentTime());
    				newInfo.setmTimezone(messages.get(0).getCurrentTimeZone());
    				newInfo.setmObsdate(messages.get(0).getObsDate());
    				newInfo.setmWeatherText(messages.get(0).getWeathertext());
    				newInfo.setmTemperature(messages.get(0).getTemperature());
    				newInfo.setmUrl(messages.get(0).getUrl());
    				newInfo.setmRealfeel(messages.get(0).getRealfeel());
    				newInfo.setmWindspeed(messages.get(0).getWindspeed());
    				newInfo.setmWinddirection(messages.get(0).getWinddirection());
    				newInfo.setmDirection_eng(messages.get(0).getWindDirectionUS());
    				newInfo.setmHumidity(messages.get(0).getHumidity());
    				newInfo.setmWeatherIcon(messages.get(0).getWeathericon());
    				newInfo.setmUrl(messages.get(0).getUrl());
    				newInfo.setmSpeedunits(messages.get(0).getUnits_speed());
    				newInfo.setmUVindex(messages.get(0).getUVIndex());
    				newInfo.setmRain(messages.get(0).getRain());
    				newInfo.setmRain_probability(messages.get(0).getRainProbablity());
    				newInfo.setmAqi(messages.get(0).getAQIInfo());
    				newInfo.setmIsDaytime(messages.get(0).getIsDaytime());
    				
	                List<ForecastInfo> forecasts = new ArrayList<ForecastInfo>();
	    			// Every message, including the first, becomes one forecast row tagged with the
	    			// city id, so three messages give three forecasts.
	    			for (Message temp : messages) {
	    				ForecastInfo ftemp = new ForecastInfo();
	    				ftemp.setmCityId(info.getmCityId());
	    				ftemp.setmDate(temp.getDate());
	    				ftemp.setmDay(temp.getDay());
	    				ftemp.setmSunrise(temp.getSunrise());
	    				ftemp.setmSunset(temp.getSunset());
	    				ftemp.setmHightempDay(temp.getFC_Day_HighTemp());
	    				ftemp.setmLowtempDay(temp.getFC_Day_LowTemp());
	    				ftemp.setmHightempNight(temp.getFC_Night_HighTemp());
	    				ftemp.setmLowtempNight(temp.getFC_Night_LowTemp());
	    				ftemp.setmFeelHightemp(temp.getFC_Feel_HighTemp());
	    				ftemp.setmFeelLowtemp(temp.getFC_Feel_LowTemp());
	    				ftemp.setmIconDay(temp.getFC_Day_WeatherIcon());
	    				ftemp.setmIconNight(temp.getFC_Night_WeatherIcon());
	    				ftemp.setmWeatherText(temp.getFC_Short_WeatherText());
	    				ftemp.setmRainProbality(temp.getRainProbablity());
	    				ftemp.setmForfuture1("");
	    				ftemp.setmForfuture2("");
	    				ftemp.setmNightWeatherText(temp.getFC_Night_Short_WeatherText());
	    				
	    				forecasts.add(ftemp);
	    			}
	    			newInfo.setmForecasts(forecasts);
    			}
    		} catch (Exception e){
    			Log.e("WeatherDBUtils", "_convertCityWeatherToNew! Error Type:" + e.getMessage());
    		}
    	}
    	
    	return newInfo;
    }
    public List<NewCityWeatherInfo> getAllCity(){
    	List<NewCityWeatherInfo> newInfos = tbCityWeather.getAllCity();
    	
    	return newInfos;
    }
    public int getCityCount(){
    	int cityCount = tbCityWeather.getCityCount();
    	
    	return cityCount;
    }
    public NewCityWeatherInfo getHomeCity(){
    	NewCityWeatherInfo newInfo = tbCityWeather.getHomeCity();
    	
    	return newInfo;
    }
    
    /**
     * Returns null when no row has this number id; otherwise the row with AQI, hourly and forecast
     * data attached by _getCityWeather.
     */
    public NewCityWeatherInfo getCityWeather(int numberId){
        NewCityWeatherInfo newCityWeatherInfo = tbCityWeather.getCityWeather(numberId);
        
        return _getCityWeather(newCityWeatherInfo);
    }
    public NewCityWeatherInfo getCityWeather(String cityId){
        NewCityWeatherInfo newCityWeatherInfo = tbCityWeather.getCityWeather(cityId);
        
        return _getCityWeather(newCityWeatherInfo);
    }
    //get only basic information, without hourly, forecast, aqi 
    public NewCityWeatherInfo getBaseCityWeather(int numberId){
        NewCityWeatherInfo newCityWeatherInfo = tbCityWeather.getCityWeather(numberId);
        
        return newCityWeatherInfo;
    }
    public NewCityWeatherInfo getBaseCityWeather(String cityId){
        NewCityWeatherInfo newCityWeatherInfo = tbCityWeather.getCityWeather(cityId);
        
        return newCityWeatherInfo;
    }
    public WidgetCityInfo getWidgetCity(int widgetId){
    	WidgetCityInfo widgetInfo = tbWidgetCity.getWidgetCity(widgetId);
    	
    	return widgetInfo;
    }
    public WidgetCityInfo getWidgetCity(int defaultWidget, String device){
        WidgetCityInfo widgetInfo = tbWidgetCity.getWidgetCity(defaultWidget, device);
        
        return widgetInfo;
    }
    public List<WidgetCityInfo> getAllWidget(){
    	List<WidgetCityInfo> widgetInfos = tbWidgetCity.getAllWidget();
    	
    	return widgetInfos;
    }
    
    /**
     * Counts only widget rows stored with the given device string, such as "PHONE" or "PAD" as
     * written by initWidgetInfo.
     */
    public int getWidgetCount(String device){
    	int count = tbWidgetCity.getWidgetCount(device);
    	
    	return count;
    }
    /**
     * Mutates and returns the same object; each child list is looked up by the city id stored in
     * the main row.
     */
    private NewCityWeatherInfo _getCityWeather(NewCityWeatherInfo newCityWeatherInfo){
        if(newCityWeatherInfo != null){
            String cityId = newCityWeatherInfo.getmCityId();
            
            AQIInfo aqiInfo = tbAqiInfo.getAqiInfo(cityId);
            newCityWeatherInfo.setmAqi(aqiInfo);
            
            List<HourlyInfo> hourlys = tbHourlyInfo.getHourlys(cityId);
            newCityWeatherInfo.setmHourlys(hourlys);
            
            List<ForecastInfo> forecasts = tbForecast.getForecasts(cityId);
            newCityWeatherInfo.setmForecasts(forecasts);
        }
        
        return newCityWeatherInfo;
    }
    /**
     * Checks the two stored widget default locations separately, the non-cover one (false) and the
     * cover one (true), and clears only the one that equals the deleted city. An empty city id
     * clears neither.
     */
    private void deleteSharedPreferences(String cityId){
        String cityId_temp = WidgetDefaultCity.getWidgetLocation(mContext, false);
        if(!TextUtils.isEmpty(cityId) && cityId.equals(cityId_temp))
        {
        	WidgetDefaultCity.setWidgetLocation(mContext, "", false);	
        }
        
        cityId_temp = WidgetDefaultCity.getWidgetLocation(mContext, true);

        if(!TextUtils.isEmpty(cityId) && cityId.equals(cityId_temp))
        {
        	 WidgetDefaultCity.setWidgetLocation(mContext, "", true);	
        }
    }
    /**
     * The main-row delete returns the removed city id, which drives every later step. If it is
     * empty, child rows are left alone, but the widget and broadcast steps still run with that id.
     */
    public void deleteCityWeather(int numberId, boolean bPined){
        String cityId = tbCityWeather.deleteCityWeather(numberId);
        if(!TextUtils.isEmpty(cityId)){
            tbAqiInfo.deleteAqiInfo(cityId);
            tbForecast.deleteForecast(cityId);
            tbHourlyInfo.deleteHourlyInfo(cityId);
        }
        
        if(bPined){
           // Only done when the caller says the city is pinned, so widget rows and default
           // locations are untouched for unpinned cities.
           tbWidgetCity.updateWidgetCity(cityId);    
           deleteSharedPreferences(cityId);
        }
        
        // notify registered listeners that the city was removed
        ArrayList<String> arrCare = StaticMethod.getRegisterSupport(mContext, cityId);
        // Each action registered for this city gets a broadcast with content 3, the city id and
        // success true; the registrations are then removed so later deletes do not notify them
        // again.
        for (int iCare = 0; iCare < arrCare.size(); iCare++){
            Intent broadcastintent = new Intent().setAction(arrCare.get(iCare))
                    .putExtra("content", 3).putExtra("cityid", cityId)
                    .putExtra("success", true);
            mContext.sendBroadcast(broadcastintent);
        }
        StaticMethod.unRegisterSupport(mContext, cityId, "");
    }
    public void deleteWidgetCity(int widgetId){
    	tbWidgetCity.deleteWidgetCity(widgetId);
    }
    
    /**
     * Resolves the number id to a city id first; returns false when no row has that number id.
     */
    public boolean bCityPined(int numberId){
    	boolean bPined = false;
    	NewCityWeatherInfo newInfo = tbCityWeather.getCityWeather(numberId);
    	if(newInfo != null){
    		bPined = bCityPined(newInfo.getmCityId());	
    	}
    	
    	return bPined;
    }
    /**
     * Delegates the pinned check to the widget table helper, keyed by the city id alone.
     */
    public boolean bCityPined(String cityId){
        boolean bPined = tbWidgetCity.bCityPined(cityId);
        
        return bPined;
    }
    public void updateCityWeatherNumberId(int numberId, int newNumberId){
    	// The guard passes when either id is non-negative, so (-1, 2) is forwarded and only a pair
    	// where both are negative is dropped.
    	if(numberId >= 0 || newNumberId >= 0){
    		tbCityWeather.updateNumberId(numberId, newNumberId);
    	}
    }
    public void updateCityWeatherHomeCity(int home_city, int numberId){
    	// A number id of 0 is rejected here, whereas updateCityWeatherUpdatingNow accepts 0.
    	if(numberId > 0){
    		tbCityWeather.updateHomeCity(home_city, numberId);
    	}
    }
    public void updateCityWeatherUpdatingNow(String updating_type, int numberId){
    	if(numberId >= 0){
    		tbCityWeather.updateUpdatingNow(updating_type, numberId);
    	}
    }
    /**
     * Does nothing when the number id has no row. An existing widget row gets only the city id and
     * location flag replaced, while a missing one is built fully through initWidgetInfo and then
     * inserted.
     */
    public void updateWidgetCity(int widgetId, int numberId){    	
    	NewCityWeatherInfo newInfo = tbCityWeather.getCityWeather(numberId);
    	WidgetCityInfo widgetInfo = tbWidgetCity.getWidgetCity(widgetId);
    	if(newInfo != null){
    		if(widgetInfo != null){
    			widgetInfo.setmCityId(newInfo.getmCityId());
    			widgetInfo.setmCurrentLocation(newInfo.getmCurrentLocation());
    			
    			tbWidgetCity.updateWidgetCity(widgetId, widgetInfo);
    		}
    		else{
    			WidgetCityInfo info = new WidgetCityInfo();
    			info.setmCityId(newInfo.getmCityId());
    			info.setmCurrentLocation(newInfo.getmCurrentLocation());
    			initWidgetInfo(info, widgetId);
    			tbWidgetCity.saveWidgetCity(widgetId, info);
    		}
    	}
    }
    public void updateWidgetCity(int widgetId, WidgetCityInfo info){    	
    	tbWidgetCity.updateWidgetCity(widgetId, info);
    }
    public void updateWidgetCity(WidgetCityInfo info){
    	tbWidgetCity.updateWidgetCity(info);
    }
    /**
     * Returns true when the widget was filled from scratch, and false when it copied the other
     * device type's default widget. Update frequency and units are set at the end in both cases.
     */
    private boolean initWidgetInfo(WidgetCityInfo info, int appWidgetId){
    	boolean bInitByEmpty = true;
    	
    	//check whether a default widget was already created for this device type
    	SharedPreferences settings = mContext.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_PRIVATE);
        // A stored value of 0 means no default widget has yet been created for this device type,
        // so this widget becomes the default.
        int defaultWidget = 0;
        
        if(StaticMethod.isPhoneMode(mContext)){
            defaultWidget = settings.getInt("WEATHERTIME_DEFAULT_PHONE", 0);
        } else{
            defaultWidget = settings.getInt("WEATHERTIME_DEFAULT_PAD", 0);
        }
        
        
        if (defaultWidget == 0)
        {
        	info.setmDeafaultWidget(1);
        	
        	// When the other device type has a default widget, its city id and location flag
        	// replace the ones the caller already put on info.
        	bInitByEmpty = SetPadDefaultWidgetDataByPadDefaultWidget(mContext, appWidgetId, info);
        	
        	if(StaticMethod.isPhoneMode(mContext)){
            	// The flag is written right after the first default widget, so every later widget
            	// of this device type gets default flag 0.
            	settings.edit().putInt("WEATHERTIME_DEFAULT_PHONE", 1).commit();
    		}
    		else{
    			settings.edit().putInt("WEATHERTIME_DEFAULT_PAD", 1).commit();
    		}
        }
        else
        {
        	info.setmDeafaultWidget(0);
        }
        
        // Availability, widget id and device are only filled here when nothing was copied; the
        // copy path sets widget id and device itself.
        if (bInitByEmpty)
    	{
	        info.setmAvailable(0);
	        info.setmWidgetid(appWidgetId);
	        if (StaticMethod.isPhoneMode(mContext))
				info.setmDevice("PHONE");
			else
				info.setmDevice("PAD");
    	}
        // These run on both paths, so units copied from the other device's widget are overwritten
        // with the current settings.
        info.setmUpdateFreq(StaticMethod.getUpdateFreq(mContext));
        info.setmTempunits(StaticMethod.getTemperatureUnit(mContext));
        info.setmWindSpeedUnit(StaticMethod.getWindSpeedUnit(mContext));
        
		return bInitByEmpty;
    }
    /**
     * Keyguard widgets start from the non-cover default location, cover-type widgets start from
     * the cover one, and every other category starts with no city. An empty result falls back to
     * the row with number id 0 and location flag 0; otherwise the flag is 1.
     */
    public boolean insertDatabaseRow(AppWidgetManager manager, int appWidgetId)
    {
    	WidgetCityInfo widgetInfo = new WidgetCityInfo();
        Log.v("WeatherDBUtils", "insert appWidgetId = " + appWidgetId);
        
    	WidgetCategory category = StaticMethod.getWidgetCategory(manager, appWidgetId);
        String mCityId = "";
        if(WidgetCategory.KEYGUARD == category)
        {
        	mCityId = WidgetDefaultCity.getWidgetLocation(mContext, false);
        }
        else if(WidgetCategory.TRANSCOVER == category 
        		|| WidgetCategory.FLIPCOVER == category 
        		|| WidgetCategory.FLIPCOVERFORECAST == category)
        {
        	mCityId = WidgetDefaultCity.getWidgetLocation(mContext, true);
        }
        
        if(TextUtils.isEmpty(mCityId)){
        	// If no row has number id 0, the city id stays empty and is saved that way.
        	NewCityWeatherInfo newInfo = getBaseCityWeather(0);
            if(newInfo != null)
            	mCityId = newInfo.getmCityId();
            
            widgetInfo.setmCityId(mCityId);
            widgetInfo.setmCurrentLocation(0);
        }
        else{
        	widgetInfo.setmCityId(mCityId);
        	widgetInfo.setmCurrentLocation(1);
        }
        
		// Must run before saving, because it fills the widget id, device and units that the stored
		// row needs.
		boolean bInitByEmpty = initWidgetInfo(widgetInfo, appWidgetId);
		saveWidgetCity(appWidgetId, widgetInfo);
		
		return bInitByEmpty;
    }
    /**
     * Looks for the default widget (flag 1) stored for the opposite device type. getInstance
     * returns this same instance, so the lookup goes through this object's widget table helper.
     */
    private boolean SetPadDefaultWidgetDataByPadDefaultWidget(Context context, int appWidgetId, WidgetCityInfo widgetInfo){
    	boolean bRes = true;
    	    	
    	WeatherDBUtils dbUtils = WeatherDBUtils.getInstance(context);
    	WidgetCityInfo tempInfo;
    	if(StaticMethod.isPhoneMode(context))
    		tempInfo = dbUtils.getWidgetCity(1, "PAD");
    	else
    		tempInfo = dbUtils.getWidgetCity(1, "PHONE");
    	
    	if(tempInfo != null){
    		//need to update if you want to add filed to database
    		widgetInfo.setmAvailable(tempInfo.getmAvailable());
    		widgetInfo.setmWidgetid(appWidgetId);
    		widgetInfo.setmCurrentLocation(tempInfo.getmCurrentLocation());
    		widgetInfo.setmUpdateFreq(StaticMethod.getUpdateFreq(context));
    		if (StaticMethod.isPhoneMode(context))
    			widgetInfo.setmDevice("PHONE");
    		else
    			widgetInfo.setmDevice("PAD");
    		widgetInfo.setmCityId(tempInfo.getmCityId());
    		widgetInfo.setmTempunits(StaticMethod.getTemperatureUnit(context));
    		
    		// false tells initWidgetInfo that the fields were copied, so it does not overwrite
    		// them with empty-state values.
    		bRes = false;
    	}
    	
    	return bRes;
    }
    /**
     * Hands the city id, alert type and time straight to the city weather table helper.
     */
    public void updatePSIUVAlertNotifyTypeTime(String cityId, PSIUVAlertNotifyType type, long time){
    	tbCityWeather.updatePSIUVAlertNotifyTypeTime(cityId, type, time);
    }
}
