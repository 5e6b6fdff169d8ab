/*
 * City-id counterpart of the location query listener. It judges the provider record for a
 * WeatherDataTask and either returns it or asks the SDK to fetch by cityId. Failed lookups and
 * records five or more minutes old go to the network; fresh ones are reported with code "0" and
 * passed to the listener.
 */
package com.dradenix.mjweather.request;

import com.dradenix.mjweather.callback.QueryDataListener;
import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.provider.Weather;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.mjweather.tool.Util;
import com.dradenix.upload.EventUploader;

/**
 ** 类说明：***查询本地cityId天气数据的监听器，数据缺失或过期时改从网络获取***
 */
class WeatherDataQueryListener implements QueryDataListener {
    final WeatherDataTask task;
    WeatherDataQueryListener(WeatherDataTask task){
        this.task=task;
    }
    @Override
    public void success(Weather db) {
        MJLogger.info("PartnerAAR", "query success weather data bbb:" + db);
        UserLog.info("PartnerAAR", "requestWeatherDataFromService " +"query provider success weather "+ db);
        long exceed = Util.elapsedMinutes(db.expireTime);
        // Same threshold as the location path. For example, a record fetched 7 minutes ago
        // triggers checkUserIdAndGetWeatherDataFromURL.
        if (exceed >= 5) {
            MJLogger.info("PartnerAAR", "dataExpire :");
            UserLog.info("PartnerAAR", "requestWeatherDataFromService " + "query provider success weather expired! " +
                    "get weather from network ");
            task.sdk.checkUserIdAndGetWeatherDataFromURL(task.cityId, task.listener);
        } else {
            MJLogger.info("PartnerAAR", " weather data not Expire :");
            UserLog.info("PartnerAAR", "requestWeatherDataFromService "+ "success not expired" +
                    " return provider weather ");
            // As in the location listener, the statistics are sent before the listener is called.
            EventUploader.notifyEventId(db);
            EventUploader.notifyReqCityIdDetail("0", task.cityId);
            task.listener.success(db);
        }
    }

    @Override
    public void fail(String reason) {
        MJLogger.info("PartnerAAR", "query fail, begin get weather data from net :");
        UserLog.info("PartnerAAR", "requestWeatherDataFromService "+ "query provider fail ");
        // The reason is ignored; every lookup failure leads to the network fetch.
        task.sdk.checkUserIdAndGetWeatherDataFromURL(task.cityId, task.listener);
    }
}
