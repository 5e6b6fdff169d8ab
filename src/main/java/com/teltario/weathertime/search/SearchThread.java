/*
 * Fetches weather for one city on a background thread and hands the result to a Handler. The
 * message's what is 1 on success, or 96 when the request throws or the returned info reports an
 * error. Its obj carries the info, and it is sent after a 20 ms delay.
 */
package com.teltario.weathertime.search;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.teltario.weathertime.data.CityWeatherInfo;

import org.json.JSONException;

public class SearchThread extends Thread{
    private CityWeatherInfo mCityWeatherInfo = null;
    private Handler loadHnadler = null;
    private Context mContext = null;
    public SearchThread(CityWeatherInfo cityWeatherInfo, Handler handler, Context context){
        mCityWeatherInfo = cityWeatherInfo;
        loadHnadler = handler;
        mContext = context;
    }

    public void run(){
        super.run();

        try {
            post();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void post() throws JSONException{
        int msgwhat = 1;
        try {
            mCityWeatherInfo = new SearchCity(mContext).requestWeatherInfo(mCityWeatherInfo);
        } catch (Exception e) {
            // When the request throws, mCityWeatherInfo keeps the object passed in, so the error
            // check below and the message both use it.
            msgwhat = 96;
        }
        if(mCityWeatherInfo.getmGetMessagesError())
        	msgwhat = 96;
        Message msg = loadHnadler.obtainMessage(msgwhat,mCityWeatherInfo);
        loadHnadler.sendMessageDelayed(msg, 20);

    }
}
