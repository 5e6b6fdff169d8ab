/*
 * A Runnable that MJWeatherSDK submits to query the provider by location. ShortDataQueryListener
 * then chooses between the stored record and the network, reusing this task's fields as its
 * inputs.
 */
package com.dradenix.mjweather.request;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.provider.WeatherOperate;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.upload.EventUploader;

/**
 ** 类说明：***处理短天气数据请求的任务类***
 */
class ShortDataTask implements Runnable {
    final MJWeatherSDK sdk;
    final double lat;
    final double lon;
    final String baseUrl;
    final  DataListener listener;
    ShortDataTask(MJWeatherSDK sdk, double lat, double lon, String baseUrl, DataListener listener){
        this.sdk=sdk;
        this.lat=lat;
        this.lon=lon;
        this.baseUrl=baseUrl;
        this.listener=listener;
    }

    @Override
    public void run() {
        try {
            // If the query throws, the catch block reports "-2" and falls back to the network
            // directly with the same listener.
            WeatherOperate.queryWeatherByLocation(lat, lon, new ShortDataQueryListener(this));
            MJLogger.info("PartnerAAR", "get Data end:");
        } catch (Exception e) {
            e.printStackTrace();
            EventUploader.notifyReqLocationDetail("-2", lat, lon);
            sdk.checkUserIdAndGetShortFromURL(baseUrl, lat, lon, listener);
            UserLog.info("VendorAar", "MJWeatherSDK requestShortDataFromService exception = " + e.toString());
        }
    }
}
