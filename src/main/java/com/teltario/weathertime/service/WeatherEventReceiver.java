/*
 * Turns system time, date and screen broadcasts into the app's own weatherIntentAction broadcasts,
 * told apart by their CONTENT code and sent through the owning service's context. Time and date
 * changes are forwarded only while the screen is on. On screen-on it drains the static
 * WeatherTimeService.unrefreshedWidgetIds list, asking for a manual refresh of each widget. On
 * screen-off it hands control to LocationHelper.
 */
package com.teltario.weathertime.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.teltario.weathertime.location.LocationHelper;

public final class WeatherEventReceiver extends BroadcastReceiver
{

    final WeatherTimeService service;

    public WeatherEventReceiver(WeatherTimeService srv)
    {
        super();
        service = srv;

    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        Log.i("WeatherTimeService", "Action is: " + action);
        // The time and date checks nest under this screen test with no braces, so those two
        // actions are dropped while the screen is off; the action chain below runs whatever the
        // screen state.
        if (((PowerManager) context.getSystemService("power")).isScreenOn())
            if (action.equalsIgnoreCase("android.intent.action.TIME_SET"))
            {
                Intent i = (new Intent("com.teltario.weathertime.weatherIntentAction"));
                i.putExtra("CONTENT", 2);
                service.context.sendBroadcast(i);
            } else if (action.equalsIgnoreCase("android.intent.action.DATE_CHANGED"))
            {
                Intent i = (new Intent("com.teltario.weathertime.weatherIntentAction"));
                i.putExtra("CONTENT", 2);
                service.context.sendBroadcast(i);
            }

        if (action.equalsIgnoreCase("android.intent.action.CONFIGURATION_CHANGED"))
        {
            // configuration changes need no handling here
        } else if (action.equalsIgnoreCase("android.intent.action.SCREEN_ON"))
        {
            Log.v("WeatherTimeService", "Screen On current time: " + System.currentTimeMillis());


            // CONTENT 130 goes out on every screen-on, whether or not any widgets are pending.
            Intent i = (new Intent("com.teltario.weathertime.weatherIntentAction"));
            i.putExtra("CONTENT", 130);
            service.context.sendBroadcast(i);

            Log.i("WeatherTimeService", "Screen on, un refresh widget id count:" + WeatherTimeService.unrefreshedWidgetIds.size());
            // Each pending id above zero gets its own CONTENT 14 request carrying the id,
            // CHECKNETWORK false and UpdateByManual true. Ids of zero or below are skipped but
            // still removed by the clear, and the refresh state becomes 1 only when the list was
            // non-empty. Example: pending [5, 0, 8] sends requests for 5 and 8, then empties the
            // list.
            if (WeatherTimeService.unrefreshedWidgetIds.size() != 0)
            {
                // refresh the widgets that were skipped while the screen was off
                for (int j = 0; j < WeatherTimeService.unrefreshedWidgetIds.size(); j++)
                {
                    int i1 = WeatherTimeService.unrefreshedWidgetIds.get(j).intValue();
                    if(i1 > 0) {
                        Intent intent1 = (new Intent("com.teltario.weathertime.weatherIntentAction"));
                        intent1.putExtra("CONTENT", 14);
                        intent1.putExtra("CHECKNETWORK", false);
                        intent1.putExtra("WidgetID", i1);
                        intent1.putExtra("UpdateByManual", true);
                        service.context.sendBroadcast(intent1);
                    }
                }
                WeatherTimeService.unrefreshedWidgetIds.clear();

                WeatherTimeService.updateRefreshState(1);
            }
        } else if (action.equalsIgnoreCase("android.intent.action.SCREEN_OFF"))
        {
            Log.v("WeatherTimeService", "get intent Screen off");
            LocationHelper locHelper = LocationHelper.getInstance(context);
            locHelper.onScreenOff();
        }
    }

}
