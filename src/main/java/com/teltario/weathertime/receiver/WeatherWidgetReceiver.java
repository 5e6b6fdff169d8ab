/*
 * Handles the widget's broadcasts, dispatching on the action string. Weather intents with certain
 * CONTENT codes start WeatherAppIconService unless memory is low. Date-update alarms, time changes
 * and time-zone changes cancel and re-arm a one-shot alarm for the next local midnight. Clock
 * intents open the DeskClock activity on the clock or alarm tab and log an analytics event, while
 * theme and festival intents write shared preferences. Several branches end by broadcasting
 * weatherIntentAction with CONTENT 130 or 131 so listening components refresh.
 */
package com.teltario.weathertime.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.themesdk.ThemeManager;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.teltario.weathertime.service.WeatherAppIconService;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class WeatherWidgetReceiver extends BroadcastReceiver {
    final String TAG = "WeatherWidgetReceiver";
    
    /**
     * Broadcasts weatherIntentAction with CONTENT 130; used after theme, festival and next-alarm
     * changes.
     */
    private static void sendRefreshBroadcast(Context context){
        Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
        intent.putExtra("CONTENT", 130);
        context.sendBroadcast(intent);
    }
    
    private static void scheduleDateUpdate(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Clearing hour, minute and second moves to today's local midnight (milliseconds are left
        // as they were), and adding 24 hours gives the next one. Example: at 15:30:20.250 on day D
        // the trigger is 00:00:00.250 on day D+1.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long millis = calendar.getTimeInMillis() + 24 * 60 * 60 * 1000;
        calendar.setTimeInMillis(millis);

        long triggerTime = calendar.getTimeInMillis();
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = new Intent(
                    "com.teltario.weathertime.updateDateAction");
            intent.putExtra("CONTENT",
                    53);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // set arms a one-shot alarm, so it is re-armed each time it fires through the case 53
            // branch of onReceive.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            Log.i("WeatherWidgetReceiver", "alarmManager set for update date after triggerTime"
                    + triggerTime);
            Log.i("WeatherWidgetReceiver", "currentTimeMillis" + System.currentTimeMillis());
        } else {
            Log.i("WeatherWidgetReceiver", "alarmManager is null! ");
        }
    }
    
    private static void cancelDateUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // create new intent
            Intent intent = new Intent(
                    "com.teltario.weathertime.updateDateAction");
            intent.putExtra("CONTENT",
                    53);
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Log.d("WeatherWidgetReceiver", "alarmManager for update date is canceled");
        } else {
            Log.d("WeatherWidgetReceiver", "alarmManager is null! ");
        }
    }
    
    /**
     * Sends a widget/lunch/clock event with no numeric value and the user label
     * "Weathertime_User".
     */
    private static void sendClockAnalytics(Context context){        
        Long eventList = null;        
        String category = "widget";        
        String action = "lunch";        
        String label = "clock";        
        String userValue = "Weathertime_User"; 
        AnalyticsTracker.sendEvent(context, category, action, label, eventList, userValue);
    }
    
    /**
     * Passes the flag to WeatherAppIconService as the ANIMATED extra; callers pass true only for
     * CONTENT 150.
     */
    private static void startIconService(Context context,  boolean isEnglish){
        Intent intent = new Intent(context, WeatherAppIconService.class);
        intent.putExtra("ANIMATED",  isEnglish);
        context.startService(intent);
    }
    
    public void onReceive(Context context, Intent intent) {
        // The intent must carry an action, since calling equals on a null action throws
        // NullPointerException.
        String action = intent.getAction();

        if (action.equals("com.teltario.weathertime.weatherIntentAction")) {
            int content = intent
                    .getIntExtra("CONTENT", -1);
            int numberId = intent.getIntExtra("NUMBERID", 0);
            // CONTENT 17 only logs error code 50007. CONTENT 2 starts the icon service with
            // ANIMATED false, but only when NUMBERID is 0. CONTENT 150 starts it with ANIMATED
            // true and 10100 with ANIMATED false. Each start is skipped when isLowMemory is true,
            // and other codes are ignored.
            if (content == 17){
                Log.e("WeatherTimeErrorCode", "50007");
            } else if (content == 2) {
                if(numberId == 0){
                    if (!WeatherStaticMethod.isLowMemory()) {
                        startIconService(context, false);
                    }
                }

            } else if(content == 150) {
                if (!WeatherStaticMethod.isLowMemory()) {
                     startIconService(context, true);
                }
            } else if (content == 10100) {
                if (!WeatherStaticMethod.isLowMemory()) {
                    startIconService(context, false);
                }
            } 
            
        } else if (action.equals("com.teltario.weathertime.updateDateAction")) {
            int content = intent
                    .getIntExtra("CONTENT", -1);
            switch (content){
            case 53:
                Log.d(TAG, "alarmManager received, so to update" +
                        "widget for update date! ");
                // Cancelling before scheduling leaves a single date alarm, set for the midnight
                // after now.
                cancelDateUpdate(context);
                scheduleDateUpdate(context);
                break;
            default:
                break;
            }
        }  else  if  (action.equals("com.teltario.weathertime.weatherClockAction"))  {
            int  content  =  intent
                    .getIntExtra("CONTENT", -1); 
            switch  (content)  {
            case  54:
                Log.v(TAG,  "enter clock!!!");
                // Targets the DeskClock activity by explicit package and class; the
                // deskclock.select.tab extra picks tab 0 here and tab 1 in the alarm case.
                Intent clockIntent  =  new  Intent();
                clockIntent.setClassName("com.teltario.deskclock",  "com.teltario.deskclock.DeskClock");
                clockIntent.putExtra("deskclock.select.tab", 0);
                // NEW_TASK is required because a receiver's Context is not an Activity.
                clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try{
                    context.startActivity(clockIntent);
                }catch(ActivityNotFoundException e){
                    Log.e(TAG, "start clock activity exception");
                    e.printStackTrace();
                }
                sendClockAnalytics(context);
                break;
            case  55:
                Log.v(TAG,  "enter alarm!!!");
                Intent alarmIntent  =  new  Intent();
                alarmIntent.setClassName("com.teltario.deskclock",  "com.teltario.deskclock.DeskClock");
                alarmIntent.putExtra("deskclock.select.tab", 1);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try{
                    context.startActivity(alarmIntent);
                }catch(ActivityNotFoundException e){
                    Log.e(TAG, "start clock activity exception");
                    e.printStackTrace();
                }
                sendClockAnalytics(context);
                break;
            default:
                break;
            }       
        }else if(action.equalsIgnoreCase(Intent.ACTION_TIME_CHANGED)){
            cancelDateUpdate(context);
            scheduleDateUpdate(context);
        }else if (action.equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED)) {
            cancelDateUpdate(context);
            scheduleDateUpdate(context);
            Intent tzUpdateIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
            tzUpdateIntent.putExtra("CONTENT",
                    131);
            tzUpdateIntent.putExtra("NUMBERID", 0);
            context.sendBroadcast(tzUpdateIntent);
        } else if (TextUtils.equals("asus.intent.action.THEME_CHANGE", action)) {
            // The returned ThemeManager is not used here.
            ThemeManager.getInstance(context);
            int status = intent.getIntExtra("theme_status", 0);
            Log.v(TAG, "APK theme: theme_status = " + status);
            // Status 0 or 2 clears the stored ZIP theme by setting type, package and key to empty
            // strings, then refreshes. Any other status changes nothing, and pkgName is only
            // logged.
            if (status == 0 || status == 2) {
                String pkgName = intent.getStringExtra("package_name");
                // MODE_MULTI_PROCESS has other processes reload this file, and commit writes
                // synchronously, so the values are stored before the refresh broadcast goes out.
                SharedPreferences.Editor editor = context.getSharedPreferences("PREF_WEATHERTIME_THEME", 
                        Context.MODE_MULTI_PROCESS).edit();
                //Delete ZIP info 
                editor.putString("THEME_TYPE", "");
                editor.putString("THEME_PACKAGE_NAME", "");
                editor.putString("THEME_PUBLIC_KEY", "");                    
                editor.commit();
                Log.v(TAG, "APK theme: pkgName = " + pkgName);
                sendRefreshBroadcast(context);
            }
        } else if (TextUtils.equals("com.teltario.themeapp.THEME_CHANGE", action)) {
            ThemeManager.getInstance(context);
            String pkgName = intent.getStringExtra("com.teltario.themeapp.extra.PACKAGE_NAME");
            String key = intent.getStringExtra("com.teltario.themeapp.extra.PUBLIC_KEY");
            // A missing extra arrives as null, and putString with a null value removes that key.
            SharedPreferences.Editor editor = context.getSharedPreferences("PREF_WEATHERTIME_THEME", 
                    Context.MODE_MULTI_PROCESS).edit();
            //Update Zip info and save
            editor.putString("THEME_TYPE", "ZIP");
            editor.putString("THEME_PACKAGE_NAME", pkgName);
            editor.putString("THEME_PUBLIC_KEY", key);                
            editor.commit();
            Log.v(TAG, "ZIP theme: pkgName = " + pkgName + ", key = " + key);
            sendRefreshBroadcast(context);
        } else if(TextUtils.equals("com.teltario.weathertime.weatherFestivalAction", action)){
            Log.v(TAG, "Festival picture click");
            // Stores today's month, which is 0-based, and its day, so 25 December is saved as
            // month 11, day 25.
            Calendar  calendar  =  new  GregorianCalendar();
            int month = calendar.get(Calendar.MONTH);
            int day  =  calendar.get(Calendar. DAY_OF_MONTH);
            SharedPreferences.Editor editor = context.getSharedPreferences("PREF_WEATHERTIME",
                    Context.MODE_MULTI_PROCESS).edit();
            editor.putInt("FESTIVAL_MONTH", month);
            editor.putInt("FESTIVAL_DAY", day);
            editor.commit();
            sendRefreshBroadcast(context);
        }else if (action.equalsIgnoreCase("android.app.action.NEXT_ALARM_CLOCK_CHANGED")) {
            sendRefreshBroadcast(context);
        } 
        
        
    }
}
