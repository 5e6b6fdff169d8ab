/*
 * Receives the local provider result for a ShortDataTask and decides whether the stored record can
 * be returned. A failed lookup, or a record five or more minutes old, goes back to the task's SDK
 * for a network fetch with the same URL, coordinates and listener. A fresh record is reported and
 * handed straight to the listener.
 */
package com.dradenix.mjweather.request;

import com.dradenix.mjweather.callback.QueryDataListener;
import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.provider.Weather;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.mjweather.tool.Util;
import com.dradenix.upload.EventUploader;

/**
 ** 类说明：***查询本地短数据的监听器，数据缺失或过期时改从网络获取***
 */
class ShortDataQueryListener implements QueryDataListener {
    /**
     * Supplies sdk, baseUrl, lat, lon and listener to both branches.
     */
    final ShortDataTask task;

    ShortDataQueryListener(ShortDataTask task){
        this.task=task;
    }
    @Override
    public void success(Weather t) {
        MJLogger.info("PartnerAAR", "query success :" + t);
        UserLog.info("PartnerAAR", "MJWeatherSDK requestShortDataFromService " + "query provider success : " + t);
        long exceed = Util.elapsedMinutes(t.expireTime);
        // Example: a record fetched 4 minutes ago is served from the provider, while one fetched 5
        // minutes ago is fetched again.
        if (exceed >= 5) {
            MJLogger.info("PartnerAAR", "dataExpire :");
            UserLog.info("PartnerAAR", "MJWeatherSDK requestShortDataFromService " + "query provider success short expire! get short data from network");
            task.sdk.checkUserIdAndGetShortFromURL(task.baseUrl, task.lat, task.lon, task.listener);
        } else {
            EventUploader.notifyEventId(t);
        /*用本地返回的数据直接回调，同时上报请求统计*/
            EventUploader.notifyReqLocationDetail("0", task.lat, task.lon);
            MJLogger.info("PartnerAAR", "data not Expire :");
            UserLog.info("PartnerAAR", "MJWeatherSDK requestShortDataFromService " + "query provider success short not expire! return provider short data");
            // The cached path reports code "0" before this call, just as a network success does.
            task.listener.success(t);
        }
    }

    @Override
    public void fail(String reason) {
        MJLogger.info("PartnerAAR", "query  data fail, begin get data from net :");
        UserLog.info("PartnerAAR", "MJWeatherSDK requestShortDataFromService " + "query provider short fail! get short data from network");
        task.sdk.checkUserIdAndGetShortFromURL(task.baseUrl, task.lat, task.lon, task.listener);
    }
}
