/*
 * A Runnable that MJWeatherSDK submits to query the provider by city id. WeatherDataQueryListener
 * then chooses between the stored record and a network fetch, using the sdk, cityId and listener
 * held here.
 */
package com.dradenix.mjweather.request;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.provider.WeatherOperate;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.upload.EventUploader;

/**
 ** 类说明：***处理cityId天气数据请求的任务类***
 */
class WeatherDataTask implements Runnable {
    final MJWeatherSDK sdk;
    final int cityId;
    final DataListener listener;

    WeatherDataTask(MJWeatherSDK sdk, int cityId, DataListener listener){
        this.sdk=sdk;
        this.cityId=cityId;
        this.listener=listener;
    }

    @Override
    public void run() {
        try {
            // If the query throws, the catch block reports "-2" and sends the request to the
            // network directly with the same listener.
            WeatherOperate.queryWeatherByCityId(cityId, new WeatherDataQueryListener(this));
            MJLogger.info("PartnerAAR", "getWeatherData end:");
        } catch (Exception e) {
            e.printStackTrace();
            UserLog.info("PartnerAAR", "requestWeatherDataFromService exception " + e.toString());
            EventUploader.notifyReqCityIdDetail("-2", cityId);
            sdk.checkUserIdAndGetWeatherDataFromURL(cityId, listener);
        }
    }
}
