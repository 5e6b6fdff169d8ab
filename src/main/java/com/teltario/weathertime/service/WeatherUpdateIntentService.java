/*
 * Fetches weather for either the device's current location or a chosen city on the IntentService
 * worker thread, stores it and reports the outcome by broadcast. onHandleIntent copies the request
 * extras into instance fields, builds a CityWeatherInfo request for CitySearcher.updateWeatherInfo
 * and passes the answer to handleParsedWeather. That method may save the answer through
 * WeatherDbManager and picks a result type. sendWeatherBroadcast announces the type on
 * weatherIntentAction, and broadcastResult repeats it to each widget action from
 * WeatherStaticMethod.getSupportedCities. cityId, numberId and radioChoice are fields, so they
 * must be set before the broadcasts that read them.
 */
package com.teltario.weathertime.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.search.CitySearcher;

import java.util.ArrayList;
import java.util.List;

public class WeatherUpdateIntentService extends IntentService {

    Intent currentIntent = null;
    final String TAG = "WeatherIntentService";
    /**
     * Reassigned only on the lookup paths, in handleParsedWeather, so the empty-location and
     * default paths broadcast whatever value it already holds.
     */
    String cityId = "";
    int numberId = -1;
    /**
     * Set from RADIOCHOICE; 0 and 1 pick a lookup path, and any other value, including the
     * missing-extra default -1, ends in a type 3 broadcast.
     */
    int radioChoice = -1;
    /**
     * Set to 0 or 1 by onHandleIntent and passed to the request as its weather icon value.
     */
    int currentLocation = -1;

    public WeatherUpdateIntentService() {
        super("WeatherUpdateService");
    }

    public WeatherUpdateIntentService(String name) {
        super(name);
    }

    /**
     * Sends a result intent to every widget action registered for this city and then to every one
     * registered for "all". Only types 2 and 3 go out, and the success extra is true just for 2. A
     * "cityId:" prefix is stripped first, so "cityId:123" becomes "123". For current-location
     * requests the key is "currentlocation", content is 7 and no cityid extra is attached;
     * otherwise content is 2.
     */
    private void broadcastResult(int mode, String action, String cityId) {
        if (mode != 2 && mode != 3) {
            return;
        }
        int typeMode = 2;
        if (!TextUtils.isEmpty(cityId) && cityId.contains("cityId:")) {
            cityId = cityId.replace("cityId:", "");
        }
        if (radioChoice == 0) {
            cityId = "currentlocation";
            typeMode = 7;
        }
        ArrayList<String> widgetFromCityIdLists = WeatherStaticMethod.getSupportedCities(getApplicationContext(), cityId);
        for (int i = 0; i < widgetFromCityIdLists.size(); i++) {
            if (radioChoice == 0) {
                sendBroadcast(new Intent().setAction(widgetFromCityIdLists.get(i)).putExtra("content", typeMode).putExtra("mode", action).putExtra("success", mode == 2));
            } else {
                sendBroadcast(new Intent().setAction(widgetFromCityIdLists.get(i)).putExtra("content", typeMode).putExtra("mode", action).putExtra("cityid", cityId).putExtra("success", mode == 2));
            }
        }
        ArrayList<String> allWidgetFromCityIdLists = WeatherStaticMethod.getSupportedCities(getApplicationContext(), "all");
        for (int i = 0; i < allWidgetFromCityIdLists.size(); i++) {
            if (radioChoice == 0) {
                sendBroadcast(new Intent().setAction(allWidgetFromCityIdLists.get(i)).putExtra("content", typeMode).putExtra("mode", action).putExtra("success", mode == 2));
            } else {
                sendBroadcast(new Intent().setAction(allWidgetFromCityIdLists.get(i)).putExtra("content", typeMode).putExtra("mode", action).putExtra("cityid", cityId).putExtra("success", mode == 2));
            }
        }
    }

    /**
     * With a non-empty message list the result may be saved, and the first message picks the type:
     * valid gives 3, invalid gives 2. With an empty or null list nothing is saved, and the type is
     * 2 for a current result and 3 otherwise. Any Throwable, such as one from a null result, is
     * logged and reported as type 3.
     */
    private void handleParsedWeather(CityWeatherInfo searchResult, int widgetId, String mode, boolean isUserUpdateMode) {
        int type = 3;
        try {
            List<Message> msgList = searchResult.getMessages();
            if (msgList != null && msgList.size() != 0) {
                this.cityId = searchResult.getCityId();
                WeatherDbManager dbManager = WeatherDbManager.getInstance(this);
                boolean needSaveInfoToDb = true;
                // Saving is skipped only when the result's weather icon value is 0 and stored row
                // 0 has city type 0 and time zone offset 1 but a different city id.
                if (searchResult != null && searchResult.getWeatherIcon() == 0) {
                    NewCityWeatherInfo currentInfo = dbManager.getCityWeather(0);
                    if (currentInfo != null && currentInfo.getCityType() == 0 && currentInfo.getTimeZoneOffset() == 1 && !currentInfo.getCityId().equalsIgnoreCase(searchResult.getCityId())) {
                        needSaveInfoToDb = false;
                    }
                }
                if (needSaveInfoToDb) {
                    dbManager.saveCityWeatherInfo(searchResult);
                }
                Message firstMsg = msgList.get(0);
                if (firstMsg.isValid()) {
                    type = 3;
                } else {
                    type = 2;
                }
                sendWeatherBroadcast(type, mode, isUserUpdateMode);
                return;
            }
            this.cityId = searchResult.getCityId();
            if (searchResult.isCurrent()) {
                type = 2;
            } else {
                type = 3;
            }
            sendWeatherBroadcast(type, mode, isUserUpdateMode);
        } catch (Throwable e) {
            Log.e(TAG, "doParser catch : " + e.getMessage(), e);
            sendWeatherBroadcast(3, mode, isUserUpdateMode);
        }
    }

    /**
     * The type becomes CONTENT and bShowToast becomes SHOWTOAST; the same type and the current
     * cityId are then passed on to broadcastResult. For current-location requests numberId is
     * forced to 0 before it is put in NUMBERID.
     */
    private void sendWeatherBroadcast(int type, String mode, boolean bShowToast) {
        if (radioChoice == 0) {
            numberId = 0;
        }
        Intent weatherIconUpdateIntent = new Intent()
                .setAction("com.teltario.weathertime.weatherIntentAction")
                .putExtra("CONTENT", type)
                .putExtra("MODE", mode)
                .putExtra("NUMBERID", numberId)
                .putExtra("CITYID", cityId);
        if (bShowToast) {
            weatherIconUpdateIntent.putExtra("SHOWTOAST", true);
        } else {
            weatherIconUpdateIntent.putExtra("SHOWTOAST", false);
        }
        sendBroadcast(weatherIconUpdateIntent);
        broadcastResult(type, mode, cityId);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        currentIntent = intent;
        radioChoice = currentIntent.getIntExtra("RADIOCHOICE", -1);
        int widgetId = currentIntent.getIntExtra("WIDGETID", 0);
        String strLocationId = currentIntent.getStringExtra("LOCATIONID");
        String modeForShowTime = currentIntent.getStringExtra("MODE");
        boolean isUserUpdateMode = currentIntent.getBooleanExtra("USERUPDATEMODE", false);

        this.numberId = currentIntent.getIntExtra("NUMBERID", -1);

        this.currentLocation = currentIntent.getIntExtra("CURRENTLOCATION", -1);

        switch (radioChoice) {
            case 0:// current location
                double latitude = currentIntent.getDoubleExtra("LATITUDE", 0.0);
                double longitude = currentIntent.getDoubleExtra("LONGITUDE", 0.0);
                int homeCity = currentIntent.getIntExtra("HOME_CITY", -2);
                currentLocation = 0;
                String findCityId = currentIntent.getStringExtra("LOCATIONCITYID");
                // Coordinates are used when LOCATIONCITYID is missing, empty or the text "null",
                // or HOME_CITY is not 1. Because HOME_CITY defaults to -2, a request without it
                // always goes by coordinates. Latitude and longitude travel as text in the
                // postal-code and location-key fields, defaulting to 0.0.
                if (TextUtils.isEmpty(findCityId) || "null".equals(findCityId) || homeCity != 1) {
                    //post geocoding
                    CityWeatherInfo changeCityInfo = new CityWeatherInfo();
                    changeCityInfo.setPostalCode(Double.toString(latitude));
                    changeCityInfo.setLocationKey(Double.toString(longitude));
                    changeCityInfo.setWeatherIcon(currentLocation);
                    CitySearcher finder = new CitySearcher(getApplicationContext());
                    CityWeatherInfo weatherResult = finder.updateWeatherInfo(changeCityInfo);
                    handleParsedWeather(weatherResult, widgetId, modeForShowTime, isUserUpdateMode);
                    break;
                } else {
                    //update by cityId
                    CityWeatherInfo changeCityInfo = new CityWeatherInfo();
                    changeCityInfo.setCityId(findCityId);
                    changeCityInfo.setWeatherIcon(currentLocation);
                    CitySearcher finder = new CitySearcher(getApplicationContext());
                    CityWeatherInfo weatherResult = finder.updateWeatherInfo(changeCityInfo);
                    handleParsedWeather(weatherResult, widgetId, modeForShowTime, isUserUpdateMode);
                    break;
                }
            case 1:// user city
                currentLocation = 1;
                if (WeatherTimeConstants.launcherFound) {
                    Log.v(TAG, "LocationId = " + strLocationId + " currentLocation = " + currentLocation);
                }
                // A missing location id, or the literal "cityId:null", reports type 2 without any
                // lookup.
                if (TextUtils.isEmpty(strLocationId) || strLocationId.equals("cityId:null")) {
                    if (WeatherTimeConstants.launcherFound) {
                        Log.v(TAG, "strLocationId = cityId:null");
                    }
                    sendWeatherBroadcast(2, modeForShowTime, isUserUpdateMode);

                    break;
                }else{
                    // The prefix is stripped before lookup, so "cityId:42" is looked up as "42".
                    if (!TextUtils.isEmpty(strLocationId))
                        strLocationId = strLocationId.replace("cityId:","");
                    CityWeatherInfo changeCityInfo = new CityWeatherInfo();
                    changeCityInfo.setCityId(strLocationId);
                    changeCityInfo.setWeatherIcon(currentLocation);
                    CitySearcher finder = new CitySearcher(getApplicationContext());
                    CityWeatherInfo weatherResult = finder.updateWeatherInfo(changeCityInfo);
                    handleParsedWeather(weatherResult, widgetId, modeForShowTime, isUserUpdateMode);
                    break;
                }
            // Any other choice reports type 3 without a lookup.
            default:
                sendWeatherBroadcast(3, modeForShowTime, isUserUpdateMode);
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
