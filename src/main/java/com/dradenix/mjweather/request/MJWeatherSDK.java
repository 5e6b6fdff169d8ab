/*
 * Fetches weather by coordinates, from either a local or a global endpoint, or by city id. Each
 * public getter checks the listener and the network, then submits a task to MJPools. That task
 * queries the local provider first. Only when the lookup fails or the record is five or more
 * minutes old does it call back into a checkUserIdAnd method. That method starts device
 * registration if needed and sends a signed GET request. On a network success the result goes to
 * the listener, is written to the provider by update and then insert, and is reported through
 * EventUploader. Failures are reported and passed to the listener.
 */
package com.dradenix.mjweather.request;

import android.content.Context;
import android.text.TextUtils;

import com.dradenix.mjweather.callback.RegisterCallback;
import com.dradenix.mjweather.callback.RequestCallback;
import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.manager.RegisterManager;
import com.dradenix.mjweather.provider.Weather;
import com.dradenix.mjweather.provider.WeatherOperate;
import com.dradenix.mjweather.tool.DeviceTool;
import com.dradenix.mjweather.tool.HttpUtil;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.mjweather.tool.Util;
import com.dradenix.thread.MJPools;
import com.dradenix.tool.AppDelegate;
import com.dradenix.upload.EventUploader;

public class MJWeatherSDK{
    private static final String TAG = "PartnerAAR";
    private static final String BASE_SHORT_URL =
            "http://api.weather.example/whapi/json/lbsweather?timestamp=";
    private static final String BASE_GLOBLE_URL =
            "http://api.weather.example/whapi/json/global?timestamp=";
    private static final String BASE_WEATHER_URL_CITYID =
            "http://api.weather.example/whapi/json/weather?timestamp=";
    private static final int EXPIRE_SHORT_TIME = 5;

    public static String APP_VERSION = "1002010000";
    public static final String CHANNEL = "4047";
    public static final String PACKAGE_NAME = "com.dradenix.mjweather.provider";
    /**
     * Appended to every request URL built here; masked only in UserLog output.
     */
    private String mToken;
    /**
     * Never placed in a URL; it serves only as the secret input to Util.md5Key for each request's
     * key.
     */
    private String mPassword;

    /**
     * Throws when either credential is null or empty, before the context or credentials are
     * stored.
     */
    public MJWeatherSDK(Context context, String token, String password) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(password)) {
            UserLog.info(TAG, "MJWeatherSDK token or password is null");
            throw new RuntimeException("token or password is null");
        }
        AppDelegate.initContext(context);
        mToken = token;
        mPassword = password;
    }

    /**
     * Registration is started with no callback and its outcome is not checked; the request below
     * is sent in either case.
     */
    final void checkUserIdAndGetShortFromURL(String baseUrl, double lat, double lon, DataListener listener){
        if (!RegisterManager.isUserRegistered()){
            UserLog.info(TAG, "request checkUserIdAndGetShortFromURLcheckUserIdInValid true");
            RegisterManager.registerDevice((RegisterCallback) null);
        }else{
            UserLog.info(TAG, "checkUserIdAndGetShortFromURL checkUserIdInValid false");
        }

        getShortFromURL(baseUrl, lat, lon, listener);
    }

    /**
     * Same registration step as above, without logging, followed by the city-id request.
     */
    final void checkUserIdAndGetWeatherDataFromURL(int cityId, DataListener listener){
        if (!RegisterManager.isUserRegistered()){
            RegisterManager.registerDevice((RegisterCallback) null);
        }
        getWeatherDataFromURL(cityId, listener);
    }

    private void getShortFromURL(String baseUrl, final double lat, final double lon, final DataListener listener){
        UserLog.info(TAG, "MJWeatherSDK getShortFromURL request lat = " + lat + ",lon = " + lon);
        String timeStamp = Util.currentTimestamp();
        // The key is derived from the password, this timestamp and the coordinates, and the URL
        // carries that same timestamp beside it.
        String key = Util.md5Key(mPassword, timeStamp, lat, lon);
        MJLogger.info(TAG, "key" + key);
        // Coordinates are appended through Double.toString. For example, 39.9 stays 39.9 but
        // 0.0001 becomes 1.0E-4.
        final String url = baseUrl + timeStamp + "&token=" + mToken + "&key="
                + key + "&lat=" + lat + "&lon=" + lon;
        // replace masks every occurrence of the token in the logged URL.
        UserLog.info(TAG, "MJWeatherSDK getShortFromURL request url = " + url.replace(mToken, "***"));
        HttpUtil.sendGetRequest(url, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                MJLogger.info(TAG, "net back  data:" + result);
                Weather weather = new Weather();
                weather.weatherData = result;
                weather.latitude = String.valueOf(lat);
                weather.lonitude = String.valueOf(lon);
                long current = System.currentTimeMillis();
                // expireTime holds the fetch time in milliseconds; the query listeners pass it to
                // Util.elapsedMinutes and refetch at 5 or more.
                weather.expireTime = String.valueOf(current);
                MJLogger.info(TAG, "MJWeatherSDK getShortFromURL request success");
                // The listener is notified before the provider write, so the reported status below
                // reflects only the storage outcome, not delivery.
                listener.success(weather);
                // A return of 0 means no row matched, so an insert follows. A return of -1 is
                // treated as a data error. Any other value counts as a successful update.
                int updateCode = WeatherOperate.updateWeatherByLocation(weather);
                MJLogger.info(TAG, "updateCode  data:" + updateCode);
                UserLog.info(TAG, "MJWeatherSDK getShortFromURL request success updateCode = " + updateCode);
                if (updateCode == 0) {
                    int insertCode = WeatherOperate.insertWeather(weather);
                    MJLogger.info(TAG, "insertCode :" + insertCode);
                    UserLog.info(TAG, "MJWeatherSDK getShortFromURL insert provider insertCode = " + insertCode);
                    // insertWeather signals failure with -1; both storage failure branches report
                    // "-5".
                    if (insertCode != -1) {
                        MJLogger.info(TAG, "final insert  data :" + insertCode);
                        UserLog.debug(TAG, "final insert  data :" + insertCode);
                        //上报短数据本次网络请求信息
                        EventUploader.notifyReqLocationDetail("0", lat, lon);
                    } else {
                        //上报短数据本次网络请求信息
                        EventUploader.notifyReqLocationDetail("-5", lat, lon);
                        UserLog.debug(TAG, "insert  data fail");
                    }
                } else if (updateCode == -1) {
                    //DATA EXCEPTION
                    MJLogger.info(TAG, " data DATA EXCEPTION:");
                    UserLog.debug(TAG, " data DATA EXCEPTION:");
                    //上报短数据本次网络请求信息
                    EventUploader.notifyReqLocationDetail("-5", lat, lon);
                } else {
                    //上报短数据本次网络请求信息
                    EventUploader.notifyReqLocationDetail("0", lat, lon);
                    MJLogger.info(TAG, "final update data success :");
                    UserLog.debug(TAG, "final update data success :");
                }
                // Sent on every success path, whatever the storage outcome.
                EventUploader.notifyEventId(weather);
            }

            @Override
            public void onFailure(String code, String message) {
                UserLog.info(TAG, "getShortFromURL onError code = " + code + ",message = " + message);
                //上报短数据本次网络请求信息
                EventUploader.notifyReqLocationDetail(code, lat, lon);
                listener.fail(message);
            }
        });
    }

    /**
     * Same sequence as getShortFromURL, keyed by city id. The key signs cityId instead of
     * coordinates, and the provider row is matched with updateWeatherByCityId.
     */
    private void getWeatherDataFromURL(final int cityId, final DataListener listener){
        String timeStamp = Util.currentTimestamp();
        String key = Util.md5Key(mPassword, timeStamp, cityId);
        MJLogger.info(TAG, "key" + key);
        final String url = BASE_WEATHER_URL_CITYID + timeStamp + "&token=" + mToken + "&key="
                + key + "&cityId=" + cityId;
        UserLog.info(TAG, "getWeatherDataFromURL request url " +" "+ url.replace(mToken, "***"));
        HttpUtil.sendGetRequest(url, new RequestCallback() {

            @Override
            public void onSuccess(String result) {
                MJLogger.info(TAG, "net back data:" + result);
                Weather db = new Weather();
                db.weatherData = result;
                // No coordinates are set; this record is identified by cityId alone.
                db.cityId = String.valueOf(cityId);
                long current = System.currentTimeMillis();
                db.expireTime = String.valueOf(current);
                MJLogger.info(TAG, "MJWeatherSDK getWeatherDataFromURL request success");
                listener.success(db);
                int updateCode = WeatherOperate.updateWeatherByCityId(db);
                MJLogger.info(TAG, "updateCode :" + updateCode);
                UserLog.info(TAG, "getWeatherDataFromURL request success" +
                        " updateCode =  " + updateCode);
                if (updateCode == 0) {
                    int insertCode = WeatherOperate.insertWeather(db);
                    MJLogger.info(TAG, "insertCode :" + insertCode);
                    UserLog.info(TAG, "getWeatherDataFromURL insert provider" +
                            " insertCode  " + insertCode);
                    if (insertCode != -1) {
                        MJLogger.info(TAG, "final insert data :" + insertCode);
                        //对CityWeather数据统计上报
                        EventUploader.notifyReqCityIdDetail("0", cityId);
                    } else {
                        EventUploader.notifyReqCityIdDetail("-5", cityId);
                    }
                } else if (updateCode == -1) {
                    //DATA EXCEPTION
                    MJLogger.info(TAG, "DATA EXCEPTION:");
                    EventUploader.notifyReqCityIdDetail("-5", cityId);
                } else {
                    //对CityWeather数据统计上报
                    EventUploader.notifyReqCityIdDetail("0", cityId);
                    MJLogger.info(TAG, "final update data success :");
                }
                EventUploader.notifyEventId(db);
            }

            @Override
            public void onFailure(String code, String message) {
                UserLog.info(TAG, "getWeatherDataFromURL onError code = " + code
                        + ",message = " + message);
                EventUploader.notifyReqCityIdDetail(code, cityId);
                listener.fail(message);
            }
        });
    }


    /**
     * 请求短数据
     *
     * @param lat
     * @param lon
     * @param listener
     */
    private void requestShortDataFromService(final String baseUrl, final double lat, final double lon, final DataListener listener) {
        // Hands the work to ShortDataTask through MJPools; the provider lookup and any network
        // fallback happen in that task.
        ShortDataTask task = new ShortDataTask(this,lat,lon,baseUrl,listener);
        MJPools.submitTask(task);
    }

    /**
     * 请求weather数据
     */
    private void requestWeatherDataFromService(final int cityId, final DataListener listener){
        WeatherDataTask task=new WeatherDataTask(this,cityId,listener);
        MJPools.submitTask(task);
    }

    /**
     * 全球实时天气根据经纬度请求天气
     *
     * @param lat
     * @param lon
     * @param listener
     */
    public void getGlobalData(double lat, double lon, DataListener listener) {
        MJLogger.info(TAG, "getGlobalData start:");
        UserLog.info(TAG, "MJWeatherSDK getGlobalData lat : " +
                lat + ",lon = " +lon+",imei = " +DeviceTool.getImei());
        // A null listener throws. A missing network is reported through listener.fail with "net
        // not connect", and no task is submitted.
        if (listener == null) {
            throw new RuntimeException("getGlobalData listener null");
        }
        if (!DeviceTool.isNetworkConnected()) {
            listener.fail("net not connect");
            return;
        }
        // Same flow as the coordinate overload of getWeatherData; only the endpoint differs.
        requestShortDataFromService(BASE_GLOBLE_URL, lat, lon, listener);
    }

    /**
     * 根据经纬度请求天气
     *
     * @param lat
     * @param lon
     * @param listener
     */
    public void getWeatherData(double lat, double lon, DataListener listener) {
        MJLogger.info(TAG, "getShortData start:");
        UserLog.info(TAG, "MJWeatherSDK getWeatherData lat : " +
                lat + ",lon = " +lon+",imei = " +DeviceTool.getImei());
        if (listener == null) {
            throw new RuntimeException("getShortData listener null");
        }
        if (!DeviceTool.isNetworkConnected()) {
            listener.fail("net not connect");
            return;
        }
        requestShortDataFromService(BASE_SHORT_URL, lat, lon, listener);
    }

    /**
     * An int argument selects this city-id overload over the double lat/lon one.
     */
    public void getWeatherData(final int cityId, final DataListener listener) {
        MJLogger.info(TAG, "getWeatherData start:");
        UserLog.info(TAG, "getWeatherData start "+ "cityId" + " = " + cityId+",imei = " +DeviceTool.getImei());
        if (listener == null) {
            throw new RuntimeException("get WeathertData listener null");
        }
        if (!DeviceTool.isNetworkConnected()) {
            listener.fail("net not connect");
            return;
        }
        requestWeatherDataFromService(cityId, listener);
    }

}
