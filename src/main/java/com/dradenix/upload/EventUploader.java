/*
 * Reports weather-API usage and request results to EventManager. notifyEventId scans the raw
 * weatherData text for each API key and tracks one event per match, then tracks the city name that
 * getCityname pulls from the JSON. Each notifyReq method packs its arguments into a JSON string
 * for a single event. uploadEventLog hands EventLogUploadTask to a new thread.
 */
package com.dradenix.upload;

import androidx.annotation.Keep;
import android.text.TextUtils;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.provider.Weather;
import com.dradenix.mjweather.youmeng.EVENT_TAG;
import com.dradenix.mjweather.youmeng.EventManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计天气接口数据、请求结果等事件
 */

@Keep
public class EventUploader {
    /**
     * Keys are matched as plain substrings anywhere in weatherData, so a key also counts when it
     * appears inside a value or inside a longer name.
     */
    private static final String API_24HOURS = "hourly";           //24小时
    private static final String API_SHORTRAIN = "sfc";            //短时降水
    private static final String API_FORECAST = "forecast";        //预报
    private static final String API_INDEX = "liveIndex";          //生活指数
    private static final String API_AQI = "aqi";                  //AQI
    private static final String API_CURRENT = "condition";        //实况
    private static final String API_WARNING = "alert";            //预警
    private static final String API_TRAFFIC_CONTROLS = "limit";   //限行
    private static final String API_AIR_QUALITY_FORECAST = "aqiForecast";   //空气质量预报
    private static final String API_AIR_QUALITY_RANKING = "aqiRank";   //空气质量排行榜
    private static final String API_AQI_POINT = "aqiPoint";   //污染物浓度接口
    private static final String API_AQI_HISTORY = "aqiHistory";   //历史污染物浓度接口

    /**
     * Returns null when weather or its data is empty, when the text lacks "name", or when parsing
     * fails. Returns "" when the JSON has neither a data nor a city key at the top level.
     */
    private static String getCityname(Weather weather) {
        if (weather != null && !TextUtils.isEmpty(weather.weatherData)) {
            if (weather.weatherData.contains("name")) {
                try {
                    JSONObject result = new JSONObject(weather.weatherData);
                    String cityname = "";
                    // Two layouts are accepted: {"data":{"city":{"name":...}}} and
                    // {"city":{"name":...}}. The data layout is checked first, so a payload with
                    // both keys uses data.
                    if (result.has("data")) {
                        JSONObject data = new JSONObject(result.getString("data"));
                        JSONObject city = new JSONObject(data.getString("city"));
                        cityname = city.getString("name");
                    } else if (result.has("city")) {
                        JSONObject city = new JSONObject(result.getString("city"));
                        cityname = city.getString("name");
                    }
                    return cityname;
                } catch (Exception e) {
                    // A missing city or name key throws JSONException, which leads to the null
                    // return below.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Needs a non-null weather. When weatherData is empty, nothing is tracked, not even the city.
     * Each key is tested separately, so one payload can trigger many events.
     */
    public static void notifyEventId(Weather mMJWeather) {
        MJLogger.info("event", "event notifyEventId ..... ");
        if (!TextUtils.isEmpty(mMJWeather.weatherData)) {
            if (mMJWeather.weatherData.contains(API_SHORTRAIN)) {
                EventManager.getInstance().track(EVENT_TAG.API_SHORTRAIN);
            }
            if (mMJWeather.weatherData.contains(API_FORECAST)) {
                EventManager.getInstance().track(EVENT_TAG.API_FORECAST);
            }
            // "aqi" is also a prefix of aqiForecast, aqiRank, aqiPoint and aqiHistory, so any one
            // of those alone still triggers API_AQI.
            if (mMJWeather.weatherData.contains(API_AQI)) {
                EventManager.getInstance().track(EVENT_TAG.API_AQI);
            }
            if (mMJWeather.weatherData.contains(API_CURRENT)) {
                EventManager.getInstance().track(EVENT_TAG.API_CURRENT);
            }
            if (mMJWeather.weatherData.contains(API_24HOURS)) {
                EventManager.getInstance().track(EVENT_TAG.API_24HOURS);
            }
            if (mMJWeather.weatherData.contains(API_INDEX)) {
                EventManager.getInstance().track(EVENT_TAG.API_INDEX);
            }
            if (mMJWeather.weatherData.contains(API_WARNING)) {
                EventManager.getInstance().track(EVENT_TAG.API_WARNING);
            }
            if (mMJWeather.weatherData.contains(API_TRAFFIC_CONTROLS)) {
                EventManager.getInstance().track(EVENT_TAG.API_TRAFFIC_CONTROLS);
            }
            if (mMJWeather.weatherData.contains(API_AIR_QUALITY_FORECAST)) {
                EventManager.getInstance().track(EVENT_TAG.API_AIR_QUALITY_FORECAST);
            }
            if (mMJWeather.weatherData.contains(API_AIR_QUALITY_RANKING)) {
                EventManager.getInstance().track(EVENT_TAG.API_AIR_QUALITY_RANKING);
            }
            if (mMJWeather.weatherData.contains(API_AQI_POINT)) {
                EventManager.getInstance().track(EVENT_TAG.API_AQI_POINT);
            }
            if (mMJWeather.weatherData.contains(API_AQI_HISTORY)) {
                EventManager.getInstance().track(EVENT_TAG.API_AQI_HISTORY);
            }
            //API城市名称统计
            String cityname = getCityname(mMJWeather);
            // cityname may be null or "", as returned by getCityname, and is passed on unchanged.
            EventManager.getInstance().track(EVENT_TAG.API_CITY, cityname);
        }
    }

    /**
     * Sends one API_REQ_CITYID event whose value is the string
     * {"success":<success>,"cityId":<id>}. A JSONException is only printed, and the event is then
     * not sent.
     */
    public static void notifyReqCityId(String success, int id) {
        try {
            JSONObject reqCityIdResult = new JSONObject();
            reqCityIdResult.put("success", success);
            reqCityIdResult.put("cityId", id);
            EventManager.getInstance().track(EVENT_TAG.API_REQ_CITYID, reqCityIdResult.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same event as notifyReqCityId, but also catches any other Exception thrown while
     * tracking, so none reaches the caller.
     */
    public static void notifyReqCityIdDetail(String success, int id) {
        try {
            notifyReqCityId(success, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one API_REQ_LOCATION event carrying success, lat and lon. JSONObject.put rejects NaN
     * or infinite coordinates with a JSONException, which is printed, and the event is dropped.
     */
    public static void notifyReqLocation(String success, double lat, double lon) {
        try {
            JSONObject reqLocationResult = new JSONObject();
            reqLocationResult.put("success", success);
            reqLocationResult.put("lat", lat);
            reqLocationResult.put("lon", lon);
            EventManager.getInstance().track(EVENT_TAG.API_REQ_LOCATION, reqLocationResult.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps notifyReqLocation so that no Exception escapes to the caller.
     */
    public static void notifyReqLocationDetail(String success, double lat, double lon) {
        try {
            notifyReqLocation(success, lat, lon);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 在新线程中上传事件日志
     */
    public static void uploadEventLog() {
        // Starts a new thread on each call and returns at once; nothing waits for or joins the
        // thread.
        Thread mEventUploadThread = new Thread(new EventLogUploadTask());
        mEventUploadThread.start();
    }

}
