/*
 * Runs weather fetches on the IntentService worker thread, one start intent at a time.
 * onHandleIntent stores the intent, initValue reads its extras, and checkLocation uses RADIOCHOICE
 * to choose a fetch by coordinates (0) or by city id (1); any other value only reports failure for
 * user updates. SearchCity performs the fetch. doParser saves results that carry messages through
 * WeatherDBUtils and picks a CONTENT code, which broadcastIntentAction sends on the app action and
 * on the registered per-city and "all" support actions. The fields carry state between these
 * steps.
 */
package com.teltario.weathertime;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDBUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherUpdateIntentService extends IntentService {
	Intent serviceIntent = null;
	/**
	 * Set only in parseData when data is saved, and read by every broadcast. It is not reset per
	 * intent, so a failure broadcast carries the id from the last save, or "" if none.
	 */
	String m_cityId = "";
	
	/**
	 * Copied from the NUMBERID extra, but broadcastIntentAction forces it to 0 for coordinate
	 * fetches.
	 */
	int numberId = -1;
	int radioChoice = -1;
	/**
	 * Set to 0 or 1 by checkLocation and passed into the request through setmCurrentLocation.
	 */
	int currentLocation = -1;
	final String TAG = "WeatherTimeUpdateService";
    /**
     * Constructor
     */
    public WeatherUpdateIntentService() {
        super("WeatherUpdateService");
    }
    public WeatherUpdateIntentService(String name) {
        super(name);
    }
    /* (non-Javadoc)
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * 
     * @see android.app.IntentService#onHandleIntent(android.content.Intent)
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Stored in a field because initValue and checkLocation read their extras from it later;
        // IntentService calls this sequentially, once per queued intent.
        this.serviceIntent = intent;
        _getWeatherUpdate();
    }
    
    /* (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /* (non-Javadoc)
     * @see android.app.Service#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void _getWeatherUpdate() {
		// get weather info
        initValue();
    }
    
    /**
     * initialize parameter
     */
    private void initValue() {
		// A missing RADIOCHOICE defaults to -1, which lands in the default branch of
		// checkLocation; NUMBERID and CURRENTLOCATION also default to -1.
		radioChoice = serviceIntent.getIntExtra("RADIOCHOICE", -1);
		int iWidgetId = serviceIntent.getIntExtra("WIDGETID", 0);
		String locationId = serviceIntent.getStringExtra("LOCATIONID");
		String mode = serviceIntent.getStringExtra("MODE");
		boolean bUserUpdateMode = serviceIntent.getBooleanExtra("USERUPDATEMODE", false);
		numberId = serviceIntent.getIntExtra("NUMBERID", -1);
		currentLocation = serviceIntent.getIntExtra("CURRENTLOCATION", -1);
		
    	checkLocation(locationId, iWidgetId, mode, bUserUpdateMode);
    }
    /**
     * check the  location
     */
    private void checkLocation(String LocationId, int iWidgetId,  String mode, boolean bUserUpdateMode) {
    	switch (radioChoice){
    		case 0:
    				// Missing coordinates default to 0.0.
    				double dGeoLatitude = serviceIntent.getDoubleExtra("LATITUDE", 0);
    				double dGeoLongitude = serviceIntent.getDoubleExtra("LONGITUDE", 0);
    				currentLocation = 0;
    				loadFeed(dGeoLatitude, dGeoLongitude, iWidgetId,mode, bUserUpdateMode);
    				break;
    		case 1:
				currentLocation = 1;
				if(P.bDebug)Log.v(TAG, "LocationId = "+LocationId+" currentLocation = "+currentLocation);
				loadFeed(LocationId, iWidgetId, mode, bUserUpdateMode);
				break;
    		
    		default:
			   		// Outside user-requested updates, an unknown choice sends nothing at all.
			   		if (bUserUpdateMode) {
			   			broadcastIntentAction(3, mode);
			   		}
    				break;
    	}
    }
    /**
     * get feed by location
     * @param Lat
     * @param Long
     * @param iWidgetId 
     * @param mode
     * @param bUserUpdateMode
     */
    private void loadFeed(double Lat, double Long, int iWidgetId, String mode, boolean bUserUpdateMode) {
		// Coordinates go in as decimal strings, so 25.03 becomes "25.03". The info object returned
		// by SearchCity replaces the local one before parsing.
		CityWeatherInfo cityWeatherInfo = new CityWeatherInfo(); 		
		cityWeatherInfo.setmLatitude(Double.toString(Lat));	 
		cityWeatherInfo.setmLongitude(Double.toString(Long));
		cityWeatherInfo.setmCurrentLocation(currentLocation);
		SearchCity searchCity = new SearchCity(getApplicationContext());        
		cityWeatherInfo = searchCity.requestWeatherInfo(cityWeatherInfo);
		doParser(cityWeatherInfo, iWidgetId, mode, bUserUpdateMode);
    }
    
   
    /**
     * get feed by location id
     * @param strLocationId
     * @param iWidgetId
     * @param mode
     * @param bUserUpdateMode
     */
    private void loadFeed(String strLocationId, int iWidgetId, String mode, boolean bUserUpdateMode) {
		// The literal "cityId:null" reports CONTENT 2 without any fetch. Otherwise the "cityId:"
		// prefix is stripped, so "cityId:123" becomes "123", and an empty id is passed unchanged.
		if (strLocationId.equals("cityId:null")){
			if(P.bDebug)Log.v(TAG, "strLocationId = "+"cityId:null");
			broadcastIntentAction(2, mode);
		}else{
			CityWeatherInfo cityWeatherInfo = new CityWeatherInfo();		
			cityWeatherInfo.setmCityId(!TextUtils.isEmpty(strLocationId)?strLocationId.replace("cityId:", ""):strLocationId);
			cityWeatherInfo.setmCurrentLocation(currentLocation);
			SearchCity searchCity = new SearchCity(getApplicationContext());        
			cityWeatherInfo = searchCity.requestWeatherInfo(cityWeatherInfo);
			doParser(cityWeatherInfo, iWidgetId, mode, bUserUpdateMode);
		}
    }
    /**
     * doParser 
     * @param cityWeatherInfo
     * @param iWidgetId
     * @param mode
     * @param bUserUpdateMode
     */
    private void doParser(CityWeatherInfo cityWeatherInfo, int iWidgetId, String mode, boolean bUserUpdateMode) {
    	try{
	    	List<Message> messages = cityWeatherInfo.getmMessages();
	    	// With no messages, the request's no-request flag gives CONTENT 2, a user update gives
	    	// 3, and anything else gives 150. With messages, the data is saved and 2 is sent.
	    	if(messages == null || messages.size() == 0){
				if(cityWeatherInfo.isbNoRequestWeather()){
					broadcastIntentAction(2,mode);
				}else if(bUserUpdateMode){
					broadcastIntentAction(3, mode);
				}else{
					broadcastIntentAction(150,mode);
				}
			}else{
				parseData(cityWeatherInfo, iWidgetId);
				broadcastIntentAction(2, mode);
			}
    	}catch(Throwable t){
    		// Any Throwable is logged, including one raised while saving. Only user updates get a
    		// CONTENT 3 reply; other failures send no broadcast.
    		Log.e(TAG, "doParser catch : "+t.getMessage(),t);
    		if(bUserUpdateMode){
    			broadcastIntentAction(3, mode);
    		}
    	}
    }
    /**
     * parse Data
     * @param cityWeatherInfo
     * @param iWidgetId
     */
    public void parseData(CityWeatherInfo cityWeatherInfo,int iWidgetId){
    	// Records the city id before saving, so the success broadcast that follows carries it.
    	m_cityId = cityWeatherInfo.getmCityId();
		_parserCityWeatherData(cityWeatherInfo);
    }
    
    // save the weather data to the database
    private void _parserCityWeatherData(CityWeatherInfo cityWeatherInfo) {
    	WeatherDBUtils weatherDBUtils = WeatherDBUtils.getInstance(this);
    	weatherDBUtils.saveCityWeather(cityWeatherInfo);
    }
    /**
     * broadcast message
     * @param iMsg
     * @param mode
     */
    private void broadcastIntentAction(int iMsg, String mode) {
    	// Coordinate fetches always report NUMBERID 0, whatever the start intent carried.
    	if(radioChoice == 0) numberId = 0;
        Intent broadcastintent = (new Intent()).setAction("com.teltario.weathertime.weatherIntentAction").putExtra("CONTENT", iMsg).putExtra("MODE", mode).putExtra("NUMBERID",numberId).putExtra("CITYID", m_cityId);
        sendBroadcast(broadcastintent);
        broadcastIntentActionSupport(iMsg,mode,m_cityId);
    }
    
    /**
     * broadcast support.
     * @param iMsg
     * @param mode
     * @param cityId
     */
	private void broadcastIntentActionSupport(int iMsg, String mode, String cityId) {
        // Support broadcasts go out only for codes 2 and 3, and their success extra is true only
        // for 2.
        if (iMsg == 2 || iMsg == 3) {
        	int iContent = 2;
        	if (!TextUtils.isEmpty(cityId) && cityId.contains("cityId:"))
				cityId = cityId.replace("cityId:", "");
        	// Coordinate fetches use content 7, look up receivers under "currentlocation" and omit
        	// the cityid extra. City-id fetches use content 2 and the prefix-stripped id.
        	if (radioChoice == 0) {
        		iContent = 7;
        		cityId = "currentlocation";
        	}
        	// Each action registered for this city gets one broadcast.
        	ArrayList<String> arrT = StaticMethod.getRegisterSupport(getApplicationContext(),cityId);
        	for(int iArrT = 0; iArrT < arrT.size(); iArrT ++){
        		Intent broadcastintent;
        		if(radioChoice == 0){
        			broadcastintent = (new Intent())
        					.setAction(arrT.get(iArrT))
        					.putExtra("content", iContent)
        					.putExtra("mode", mode)
        					.putExtra("success", iMsg == 2);
        		}else{
        			broadcastintent = (new Intent())
        					.setAction(arrT.get(iArrT))
        					.putExtra("content", iContent)
        					.putExtra("mode", mode)
        					.putExtra("cityid", cityId)
        					.putExtra("success", iMsg == 2);
        		}
        		sendBroadcast(broadcastintent);
        	}

        	// Every action registered under "all" then gets the same payload, so an action
        	// registered both ways receives it twice.
        	ArrayList<String> arrTall = StaticMethod.getRegisterSupport(getApplicationContext(),"all");
        	for(int iArrTall = 0; iArrTall < arrTall.size(); iArrTall ++){
        		Intent broadcastintent;
        		if(radioChoice == 0){
        			broadcastintent = (new Intent())
        					.setAction(arrTall.get(iArrTall))
        					.putExtra("content", iContent)
        					.putExtra("mode", mode)
        					.putExtra("success", iMsg == 2);
        		}else{
        			broadcastintent = (new Intent())
        					.setAction(arrTall.get(iArrTall))
        					.putExtra("content", iContent)
        					.putExtra("mode", mode)
        					.putExtra("cityid", cityId)
        					.putExtra("success", iMsg == 2);
        		}
        		sendBroadcast(broadcastintent);
        	}
        } // end success or failure
	}
    
}
