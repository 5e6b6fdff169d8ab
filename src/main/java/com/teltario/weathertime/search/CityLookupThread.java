/*
 * Runs CitySearcher.updateWeatherInfo off the calling thread and posts the outcome to the supplied
 * handler. A success is posted as message code 1 with the updated CityWeatherInfo. A failure is
 * posted as code 96 with the object that was passed in. In both cases the message is delayed by 20
 * ms.
 */
package com.teltario.weathertime.search;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.teltario.weathertime.data.CityWeatherInfo;


/**
 * CityLookupThread - This thread will fetch city weather information, and
 * notify searchHandler to handle it.
 */
public final class CityLookupThread extends Thread {

    private CityWeatherInfo cityWeatherInfo = null;

    private Handler handler = null;

    private Context mContext = null;

    public CityLookupThread(final CityWeatherInfo cityWeatherInfo,
            final Handler handler, final Context c) {
        this.cityWeatherInfo = cityWeatherInfo;
        this.handler = handler;
        this.mContext = c;
    }

    @Override
    public void run() {
        super.run();
        try {
            int nHandler = 1;
            boolean canFetchData = true;
            try {
                CitySearcher citySearcher = new CitySearcher(mContext);
                // If updateWeatherInfo throws, the field keeps the object passed in, and that
                // object travels with the failure message.
                cityWeatherInfo = citySearcher.updateWeatherInfo(cityWeatherInfo);
            } catch (final Exception e) {
                canFetchData = false;
            }

            // 1 reports success, 96 reports failure
            nHandler = canFetchData ? 1 : 96;
            final Message message = handler.obtainMessage(nHandler, cityWeatherInfo);
            // The message is handled on the handler's own thread after at least 20 ms.
            handler.sendMessageDelayed(message, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
