/*
 * Turns incoming broadcasts into weather work: support-client refresh and unregister requests, the
 * app's own weather action keyed by its CONTENT extra, connectivity changes, and third-party
 * weather information requests. Each leads to one or more of these: a start of
 * WeatherUpdateIntentService, a location request through LocationHelper, a UI broadcast, or a
 * one-shot AlarmManager alarm per widget. When a location fix is needed, a WeatherSourceItem is
 * queued in the static pendingRequests list and handled later, when a broadcast brings the fix
 * (CONTENT 18) or reports a failure (CONTENT 19). Periodic widget refresh is a chain of alarms:
 * each one broadcasts CONTENT 14, which updates the widget and arms the next alarm. Every instance
 * helper reads the context field that onReceive sets first, so they can only run inside onReceive.
 */
package com.teltario.weathertime.receiver;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherWidgetProviderPhone;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.location.LocationHelper;
import com.teltario.weathertime.service.WeatherTimeService;
import com.teltario.weathertime.service.WeatherUpdateIntentService;
import com.teltario.weathertime.utils.GetLocationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A single receiver for four actions, chosen by the intent action string and then by the integer
 * content extra. The action checks are separate if statements rather than else-if, but each
 * compares against a different literal, so at most one block runs per broadcast.
 */
public class WeatherReceiver extends BroadcastReceiver {

    final String TAG = "WeatherTimeReceiver";

    /**
     * Static, so requests queued by one receiver object are still present when the later location
     * result broadcast reaches another receiver object. Items are added at the tail and served
     * from index 0 in case 18. Cases 19 and 26 clear the whole list.
     */
    static List<WeatherSourceItem> pendingRequests = new ArrayList<WeatherSourceItem>();
    /**
     * Threshold used by CONTENT 140: a reported position farther than this from the stored
     * current-location coordinates triggers a new weather request.
     */
    private final double maxDistanceMeters = 1000.0;

    /**
     * Created lazily by whichever path first needs a location and then shared by all receiver
     * objects in the process.
     */
    static LocationHelper locator = null;

    /**
     * A numberId of 0 means the current-location entry, which needs a location fix first. Any
     * other numberId, including the -1 used by the support path, starts WeatherUpdateIntentService
     * directly for that city. bRefreshImmediate is passed on as the user-update flag and also
     * decides which kind of queued location item is created.
     */
    private void requestUpdate(int numberId, String cityId, boolean bRefreshImmediate) {
        if (numberId == 0) {
            // This is the same list object as pendingRequests, so an item added here is the one
            // that case 18 later serves.
            List<WeatherSourceItem> needLoactionRequest = pendingRequests;
            if (locator == null) {
                locator = LocationHelper.getInstance(context);
            }
            // Only return values 0, 1 and 2 are acted on. Any other value from requestLocation
            // leaves nothing queued and sends nothing.
            int ret = locator.requestLocation(bRefreshImmediate);
            if (ret == 1) {
                WeatherSourceItem item;
                if (bRefreshImmediate) {
                    // Type 3 is served in case 18 with USERUPDATEMODE true, and type 4 with false.
                    // The id is -1 because no widget is involved.
                    item = new WeatherSourceItem(this, 3, -1);
                } else {
                    item = new WeatherSourceItem(this, 4, -1);
                }

                needLoactionRequest.add(item);
            } else if (ret == 0) {
                // Location request failed, report the failure to the UI
                Intent uiIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                uiIntent.putExtra("CONTENT", 3);
                uiIntent.putExtra("SHOWTOAST", false);
                context.sendBroadcast(uiIntent);
            } else if (ret == 2) {
                Intent disableLocationIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                disableLocationIntent.putExtra("CONTENT", 3);
                disableLocationIntent.putExtra("SHOWTOAST", false);
                context.sendBroadcast(disableLocationIntent);

                Intent currentLocationIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                currentLocationIntent.putExtra("CONTENT", 11);
                currentLocationIntent.putExtra("SHOWTOAST", bRefreshImmediate);
                context.sendBroadcast(currentLocationIntent);
            }
        } else {
            // The city id is looked up only when the caller gave none. The support path passes
            // numberId -1 together with an explicit city id, so it skips this lookup. If no row
            // exists for numberId, the error is logged and the service is still started, with the
            // empty or null city id.
            if (TextUtils.isEmpty(cityId)) {
                WeatherDbManager db = WeatherDbManager.getInstance(context);
                NewCityWeatherInfo cityInfo = db.getCityWeather(numberId);
                if (cityInfo != null) {
                    cityId = cityInfo.getCityId();
                } else {
                    Log.e("WeatherTimeErrorCode", "80011");
                }
            }

            // RADIOCHOICE 1 selects a city-based update, and WIDGETID -1 means no widget is
            // targeted.
            Intent serviceIntent = new Intent(context, WeatherUpdateIntentService.class);
            serviceIntent.putExtra("RADIOCHOICE", 1);
            serviceIntent.putExtra("NUMBERID", numberId);
            serviceIntent.putExtra("WIDGETID", -1);
            serviceIntent.putExtra("LOCATIONID", cityId);
            serviceIntent.putExtra("USERUPDATEMODE", bRefreshImmediate);
            context.startService(serviceIntent);
        }
    }

    @TargetApi(19)
    private void registerAlarm(Context context, long Period, int WidgetID, long DelayTime) {
        AlarmManager mAlarmManager;
        PendingIntent pi;

        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Replaces the widget id with its alarm id, which may be another widget's id or 0. From
        // this point every use, including the request code, is the mapped id.
        WidgetID = getWidgetAlarmId(WidgetID);

        if (WidgetID != 0) {
            if (mAlarmManager != null) {
                Log.i(TAG, "register alarm");
                Intent pi_Intent = new Intent("com.teltario.weathertime.weatherIntentAction")
                        .putExtra("CONTENT", 14)
                        .putExtra("CHECKNETWORK", false)
                        .putExtra("WidgetID", WidgetID)
                        .putExtra("UpdateByAlarm", true)
                        .putExtra("Period", Period);

                // The request code is the alarm id, so each id owns a single PendingIntent.
                // FLAG_UPDATE_CURRENT replaces the extras of an existing one, so registering again
                // changes Period rather than adding a second alarm. FLAG_IMMUTABLE satisfies the
                // mutability flag that newer Android versions require.
                pi = PendingIntent.getBroadcast(context, WidgetID, pi_Intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // From API 19 onward, set() may be deferred and batched by the system, while
                // setExact() keeps the requested time. ELAPSED_REALTIME counts from boot and does
                // not wake the device, so an alarm due while the device sleeps is delivered when
                // it wakes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    mAlarmManager.set(AlarmManager.ELAPSED_REALTIME, (SystemClock.elapsedRealtime() + DelayTime), pi);
                } else {
                    mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME, (SystemClock.elapsedRealtime() + DelayTime), pi);
                }
                Log.i(TAG, "WidgetID" + WidgetID + "at context" + context.toString() + "Set Period" + Period);
            } else {
                Log.i(TAG, "Alarm manager has error");
            }
        } else {
            Log.v(TAG, "register(), Default pad widget : Don`t need register alarm");
        }
    }

    /**
     * Tells a support client that its request was refused. It broadcasts to the client's own
     * action string with content 2 and success false, and does nothing when no action string is
     * given.
     */
    private static void sendSupportFailure(Context context, String supportAction, int content) {

        if (supportAction != null && supportAction.length() != 0) {
            Log.v("WeatherTimeReceiver", "support send back can not service to paakage: " + supportAction + " content: 2");
            Intent backintent = new Intent();
            backintent.setAction(supportAction)
                    .putExtra("content", 2)
                    .putExtra("success", false);
            context.sendBroadcast(backintent);
        }
    }

    /**
     * Set at the start of every onReceive call and read by all instance helpers. It is not static,
     * so it is only valid on the receiver object that is currently handling a broadcast.
     */
    Context context;

    @TargetApi(19)
    @Override
    public void onReceive(Context context, Intent action) {
        // Must be the first step, because every helper called below reads this field instead of
        // taking a context parameter.
        this.context = context;
        PowerManager powerManager;
        boolean needUpdate;

        String actionName = action.getAction();

        // Requests from support clients. The content extra selects 2 (refresh cities), 6
        // (unregister a city) or 7 (refresh current location). Any other value is ignored.
        if (actionName.equals("com.teltario.weathertime.support.INTENT_ACTION")) {

            switch (action.getIntExtra("content", -1)) {

                case 2: {
                    powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

                    boolean doRefresh = false;
                    // A missing refreshnow extra defaults to 1, so only an explicit 0 makes the
                    // request "not now".
                    boolean isNow = action.getIntExtra("refreshnow", 1) == 0 ? false : true;

                    // A "not now" request only records the client's registration below, so it
                    // skips the screen and network checks. An immediate refresh needs the screen
                    // on and a network available.
                    if (!isNow || (powerManager != null && powerManager.isScreenOn() && WeatherStaticMethod.isNetworkAvailable(context))) {
                        doRefresh = true;
                    }

                    if (doRefresh) {

                        String extraCityId = action.getStringExtra("cityid");

                        // Several city ids may be joined with '|'.
                        String[] splitId = extraCityId != null ? extraCityId.split("\\|") : new String[0];

                        String supportPackageAction = action.getStringExtra("supportaction");
                        if (supportPackageAction != null && supportPackageAction.length() > 0) {
                            Log.v("WeatherTimeReceiver", String.format("support refresh weather cityid: %s supportAction: %s", extraCityId, supportPackageAction));
                            for (int index = 0; index < splitId.length; index++) {
                                String cityId = splitId[index];
                                if (cityId.contains("cityId:")) {
                                    cityId = cityId.replace("cityId:", "");
                                }

                                // The client is registered for every id, including "all" and ids
                                // whose refresh is not done now, so later updates can be routed to
                                // it.
                                WeatherStaticMethod.saveSupportedApi(context, cityId, supportPackageAction);

                                // "all" refreshes every stored city through refreshCityList with
                                // no toast and no language change, but only if the client is
                                // registered for "all".
                                if (cityId.equals("all") && isNow) {
                                    if (WeatherStaticMethod.checkApiSupport(context, supportPackageAction, "all")) {
                                        boolean toastMessage = false;
                                        boolean bLanguageChanged = false;
                                        refreshCityList(toastMessage, bLanguageChanged);
                                    } else {
                                        sendSupportFailure(context, supportPackageAction, 2);
                                    }
                                } else if (cityId.length() > 0) {
                                    if (isNow) {

                                        // "currentlocation" is matched without regard to case and
                                        // maps to numberId 0, which starts a location request
                                        // through requestUpdate.
                                        if (cityId.equalsIgnoreCase("currentlocation")) {
                                            if (WeatherStaticMethod.checkApiSupport(context, supportPackageAction, cityId)) {
                                                int numberId = 0; //for current-location immediately refresh.
                                                requestUpdate(numberId, "", false);
                                            } else {
                                                sendSupportFailure(context, supportPackageAction, 2);
                                            }
                                        } else {
                                            if (WeatherStaticMethod.checkApiSupport(context, supportPackageAction, cityId)) {
                                                // A nonzero numberId sends requestUpdate down its
                                                // city branch. Because cityId is given, the database
                                                // lookup there is skipped and -1 is passed to the
                                                // service as NUMBERID.
                                                int numberId = -1; //for city immediately refresh.
                                                requestUpdate(numberId, cityId, false);
                                            } else {
                                                sendSupportFailure(context, supportPackageAction, 2);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Log.e("WeatherTimeErrorCode", "60002");
                        }
                    } else {
                        // Only a screen-off refusal is logged. When the screen was on, the refusal
                        // came from the network check and nothing is logged.
                        if (!powerManager.isScreenOn()) {
                            Log.e("WeatherTimeErrorCode", "60001");
                        }
                    }
                    break;
                }
                case 6: {
                    String extraCityId = action.getStringExtra("cityid");
                    // A missing or empty city id unregisters the client from the current location.
                    if (extraCityId == null || extraCityId.length() == 0) {
                        extraCityId = "currentlocation";
                    }
                    String supportPackageAction = action.getStringExtra("supportaction");
                    // Unlike content 2, the id is not split on '|', and replace removes every
                    // "cityId:" occurrence in the whole string.
                    if (extraCityId.contains("cityId:")) {
                        extraCityId = extraCityId.replace("cityId:", "");
                    }
                    if (supportPackageAction != null && supportPackageAction.length() > 0) {
                        Log.v("WeatherTimeReceiver", String.format("support unregister cityid: %s supportAction: %s", extraCityId, supportPackageAction));
                        // The "commonsupport" registration is never removed here. Requests without
                        // a supportaction extra are ignored.
                        if (null != extraCityId
                                && !extraCityId.equals("commonsupport")
                                && supportPackageAction != null
                                && supportPackageAction.length() > 0) {
                            WeatherStaticMethod.removeSupportCity(context, extraCityId, supportPackageAction);
                        }
                    }
                    break;
                }
                case 7: {
                    powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

                    boolean isNow = action.getIntExtra("refreshnow", 1) == 0 ? false : true;
                    boolean doRefresh = false;
                    // Same gate as content 2, plus GetLocationInfo.isLoctionCanBeRefresh, which
                    // must also allow a location refresh before an immediate request proceeds.
                    if (!isNow || (powerManager != null && powerManager.isScreenOn() && WeatherStaticMethod.isNetworkAvailable(context) && GetLocationInfo.isLoctionCanBeRefresh(context))) {
                        doRefresh = true;
                    }
                    if (doRefresh) {
                        int numberId;

                        String supportPackageAction = action.getStringExtra("supportaction");
                        if (supportPackageAction != null && supportPackageAction.length() > 0) {
                            // The client is registered for "currentlocation" even when isNow is
                            // false and no refresh follows.
                            WeatherStaticMethod.saveSupportedApi(context, "currentlocation", supportPackageAction);

                            if (isNow) {
                                if (WeatherStaticMethod.checkApiSupport(context, supportPackageAction, "currentlocation")) {
                                    Log.v("WeatherTimeReceiver", String.format("support refrsh location supportAction: %s", supportPackageAction));
                                    numberId = 0; //for current-location immediately refresh.
                                    requestUpdate(numberId, "", false);
                                } else {
                                    sendSupportFailure(context, supportPackageAction, 2);
                                }
                            }
                        } else {
                            Log.e("WeatherTimeErrorCode", "60005");
                        }
                    } else {
                        // Screen-off is checked first, so it is the error reported when several
                        // conditions fail. A refusal caused only by the network check is not
                        // logged.
                        if (!powerManager.isScreenOn()) {
                            Log.e("WeatherTimeErrorCode", "60003");
                        } else if (!GetLocationInfo.isLoctionCanBeRefresh(context)) {
                            Log.e("WeatherTimeErrorCode", "60004");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // The app's own action, handled by the CONTENT extra. A missing CONTENT gives -1, which
        // falls to the default case and does nothing.
        if (actionName.equals("com.teltario.weathertime.weatherIntentAction")) {

            int deleteCityNumberId = -1;
            String deleteCityId = null;

            switch (action.getIntExtra("CONTENT", -1)) {
                case 1: {
                    // The update goes ahead without a network when CHECKNETWORK is true. When it
                    // is false or missing, an unavailable network stops the update.
                    needUpdate = action.getBooleanExtra("CHECKNETWORK", false);

                    Log.i(TAG, "P.UPDATE_REQUEST:Receive");

                    if (!needUpdate &&
                            !WeatherStaticMethod.isNetworkAvailable(context)) {
                        Log.e("WeatherTimeErrorCode", "80003");
                        break;
                    }
                    handleRadioUpdate();
                    break;
                }

                case 2:
                case 3: {
                    // Contents 2 and 3 are handled the same way: the city is dropped from
                    // updateCityList so that the next list refresh requests it again.
                    deleteCityNumberId = action.getIntExtra("NUMBERID", -1);
                    deleteCityId = action.getStringExtra("CITYID");

                    removeCityFromList(deleteCityNumberId, deleteCityId);
                    break;
                }
                case 4: {
                    Log.i(TAG, "Alarmmanager");
                    // The widget id is mapped to its alarm id before anything else. An id of 0,
                    // whether missing, unknown or unmapped, skips both the cancel and the new
                    // alarm.
                    int widgetId = getWidgetAlarmId(action.getIntExtra("WidgetID", 0));

                    // The existing alarm is cancelled first so that the alarm set below, with its
                    // new delay, is the only one pending for this id.
                    if (widgetId != 0) {
                        cancelAlarm(widgetId);
                    }

                    // PERIOD defaults to one hour (3,600,000 ms) and is stored in the alarm for
                    // later re-arming. FIRSTUPDATETIME is only the delay before the first firing,
                    // and defaults to 0, which means fire as soon as possible.
                    long Period = action.getLongExtra("PERIOD", 3600000L);
                    long Time = action
                            .getLongExtra("FIRSTUPDATETIME", 0);

                    if (widgetId != 0) {
                        AlarmManager mAlarmManager = (AlarmManager) context
                                .getSystemService(Context.ALARM_SERVICE);
                        if (mAlarmManager != null) {
                            // Uses the same action, extras and request code as registerAlarm and
                            // cancelAlarm, so all three refer to the same alarm for a given id.
                            Intent alarmIntent = new Intent("com.teltario.weathertime.weatherIntentAction")
                                    .putExtra("CONTENT", 14)
                                    .putExtra("CHECKNETWORK", false)
                                    .putExtra("WidgetID", widgetId)
                                    .putExtra("UpdateByAlarm", true)
                                    .putExtra("Period", Period);
                            PendingIntent pi = PendingIntent.getBroadcast(context, widgetId,
                                    alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                mAlarmManager.set(AlarmManager.ELAPSED_REALTIME,
                                        (SystemClock.elapsedRealtime() + Time), pi);
                            } else {
                                mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME,
                                        (SystemClock.elapsedRealtime() + Time), pi);
                            }
                        } else {
                            Log.e("WeatherTimeErrorCode", "80001");
                            Log.i(TAG, "ALARMMANAGER_REGISTER_REQUEST:Alarm manager has error");
                        }
                    } else {
                        Log.e("WeatherTimeErrorCode", "80002");
                        Log.v(TAG, "ALARMMANAGER_REGISTER_REQUEST, Default pad widget : Don`t need register alarm");
                    }
                    break;
                }
                // Refreshes every widget row stored in the database. The network check is repeated
                // for each widget, so without a network and without CHECKNETWORK every widget is
                // skipped, but the loop still runs to the end.
                case 13: {
                    needUpdate = action.getBooleanExtra("CHECKNETWORK", false);

                    WeatherDbManager db = WeatherDbManager.getInstance(context);
                    List<WidgetCityInfo> widgetCityList = db.getAllWidgetCities();
                    if (widgetCityList != null && widgetCityList.size() > 0) {
                        for (WidgetCityInfo widgetCity : widgetCityList) {

                            int widgetId = widgetCity.getWidgetId();

                            Log.i(TAG, "P.UPDATE_ALL_WIDGET:Receive, id = " + widgetId);

                            if (!needUpdate && !WeatherStaticMethod.isNetworkAvailable(context)) {
                                Log.v(TAG, "Network is not available.");
                                continue;
                            }
                            updateWidget(widgetId);
                        }
                    } else {
                        Log.e("WeatherTimeErrorCode", "80007");
                    }
                    break;
                }

                // Fired by the alarm chain or sent directly. The widget is refreshed only while
                // the screen is on. In either case a following alarm may be armed below, so the
                // chain continues even when this firing does no work.
                case 14: {
                    needUpdate = action.getBooleanExtra("CHECKNETWORK", false);
                    int widgetId = action.getIntExtra("WidgetID", 0);

                    if (widgetId != 0) {
                        Log.i(TAG, "P.UPDATE_WIDGET_PERIOD:Receive, widgetId = " + widgetId);
                        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        // With the screen off, the widget is handed to WeatherTimeService as
                        // unrefreshed rather than updated now, and the network is not checked.
                        if (powerManager != null && powerManager.isScreenOn()) {
                            if (!needUpdate &&
                                    !WeatherStaticMethod.isNetworkAvailable(context)) {
                                Log.i(TAG, "Network is not available.");
                            } else {
                                updateWidget(widgetId);
                            }
                        } else {
                            Log.e("WeatherTimeErrorCode", "80009");
                            WeatherTimeService.addUnrefreshedWidget(widgetId);
                        }
                        // An alarm-triggered broadcast always re-arms itself, because set and
                        // setExact alarms fire only once. Without this step the periodic refresh
                        // would stop after one firing.
                        boolean updateByAlarm = action.getBooleanExtra("UpdateByAlarm", false);
                        if (updateByAlarm) {

                            long period = action.getLongExtra("Period", 3600000L);
                            // Periods under one hour are raised to one hour. For example, a Period
                            // of 1,800,000 gives a next firing 3,600,000 ms from now.
                            if (period < 3600000L) {
                                period = 3600000L;
                            }
                            AlarmManager mAlarmManager = (AlarmManager) context
                                    .getSystemService(Context.ALARM_SERVICE);
                            if (mAlarmManager != null) {
                                Log.v(TAG, "Update period = " + period);
                                Intent alarmIntent = new Intent("com.teltario.weathertime.weatherIntentAction")
                                        .putExtra("CONTENT", 14)
                                        .putExtra("CHECKNETWORK", false)
                                        .putExtra("WidgetID", widgetId)
                                        .putExtra("UpdateByAlarm", true)
                                        .putExtra("Period", period);
                                // The widget id is used exactly as received, without mapping
                                // through getWidgetAlarmId, and the request code matches so the
                                // pending alarm is replaced.
                                PendingIntent pi = PendingIntent.getBroadcast(context, widgetId,
                                        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    mAlarmManager.set(AlarmManager.ELAPSED_REALTIME,
                                            (SystemClock.elapsedRealtime() + period), pi);
                                } else {
                                    mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME,
                                            (SystemClock.elapsedRealtime() + period), pi);
                                }
                            }
                        } else {
                            // A broadcast that came neither from an alarm nor from a manual
                            // request starts the chain, using the frequency saved in settings. A
                            // manual request never arms an alarm here.
                            boolean updateByManual = action.getBooleanExtra("UpdateByManual", false);

                            if (!updateByManual) {
                                int updateFrequency = WeatherStaticMethod.getUpdateFrequency(context);
                                // No alarm is armed when the saved frequency equals the sixth
                                // entry of refreshIntervals.
                                if (updateFrequency != WeatherTimeConstants.refreshIntervals[5]) {
                                    // The frequency is in hours and becomes milliseconds. For
                                    // example, 3 gives 3 × 60 × 60 × 1000 = 10,800,000. The first
                                    // two products are int, and the 1000L makes the last one long.
                                    long period = updateFrequency * 60 * 60 * 1000L;

                                    if (period < 3600000L) {
                                        period = 3600000L;
                                    }

                                    AlarmManager mAlarmManager = (AlarmManager) context
                                            .getSystemService(Context.ALARM_SERVICE);
                                    if (mAlarmManager != null) {
                                        Log.v(TAG, "Update period = " + period);
                                        Intent alarmIntent = new Intent("com.teltario.weathertime.weatherIntentAction")
                                                .putExtra("CONTENT", 14)
                                                .putExtra("CHECKNETWORK", false)
                                                .putExtra("WidgetID", widgetId)
                                                .putExtra("UpdateByAlarm", true)
                                                .putExtra("Period", period);
                                        PendingIntent pi = PendingIntent.getBroadcast(context, widgetId,
                                                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                            mAlarmManager.set(AlarmManager.ELAPSED_REALTIME,
                                                    (SystemClock.elapsedRealtime() + period), pi);
                                        } else {
                                            mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME,
                                                    (SystemClock.elapsedRealtime() + period), pi);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Log.e("WeatherTimeErrorCode", "80008");
                    }
                    break;
                }

                case 15: {
                    // The extra name is read exactly as written. When it is true, the given id is
                    // cancelled as-is. Otherwise the id is mapped through getWidgetAlarmId first,
                    // and a result of 0 cancels nothing.
                    boolean deleteSelf = action.getBooleanExtra("DELETE_SLEF", false);
                    int deleteWidgetId = action.getIntExtra("WIDGETID", 0);
                    int deleteChooseWidgetId = deleteSelf ? deleteWidgetId
                            : getWidgetAlarmId(deleteWidgetId);
                    if (deleteChooseWidgetId != 0) {
                        cancelAlarm(deleteChooseWidgetId);
                    }
                    break;
                }

                // A location fix has arrived. Every queued request is served with these
                // coordinates in queue order, and the queue ends up empty.
                case 18: {
                    double lat, lon;
                    lat = action.getDoubleExtra("LATITUDE", 0);
                    lon = action.getDoubleExtra("LONGITUDE", 0);
                    if (WeatherTimeConstants.launcherFound) {
                        // The coordinates are logged only when launcherFound is set, and only
                        // after passing through xorChars.
                        Log.v(TAG, "weather widget info " + xorChars(lat + "" + lon));
                    }
                    // Limits the batch to one current-location request carrying CURRENTLOCATION.
                    // For example, with a queue of widget 5 (location type 0), widget 7 (location
                    // type 0) and widget 9 (a city), the service is started for 5 and 9, and 7 is
                    // dropped.
                    boolean hasSendAgps = false;
                    // Always takes index 0 and removes it at the end of each pass, so items are
                    // handled first in, first out until the list is empty.
                    while (pendingRequests.size() > 0) {
                        WeatherSourceItem item = pendingRequests.get(0);
                        if (item.getType() == 0) {//for manual
                            Log.v(TAG, "UPDATE_TYPE_IMMEDIATE");
                            SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME",
                                    Context.MODE_MULTI_PROCESS);
                            Intent getIntent = new Intent(context, WeatherUpdateIntentService.class);
                            // The preferences are read again for each manual item, so the widget
                            // id and manual location reflect the latest saved choice.
                            int userChoice = pref.getInt("Radiochoice", -1);
                            int widgetId = pref.getInt("Manual_current_widget_id", -1);

                            // A manual item whose saved choice is not 0 always gets a request. One
                            // with choice 0 gets a request only if no current-location request has
                            // yet been sent in this batch.
                            if (!hasSendAgps || userChoice != 0) {
                                getIntent.putExtra("RADIOCHOICE", 0);
                                getIntent.putExtra("WIDGETID", widgetId);
                                getIntent.putExtra("LOCATIONID", pref.getString("Manual_location", ""));
                                getIntent.putExtra("LATITUDE", lat);
                                getIntent.putExtra("LONGITUDE", lon);
                                getIntent.putExtra("MODE", item.getMode());
                                getIntent.putExtra("USERUPDATEMODE", true);
                                if (userChoice == 0) {
                                    getIntent.putExtra("CURRENTLOCATION", userChoice);
                                    hasSendAgps = true;
                                }
                                context.startService(getIntent);
                            }
                        } else if (item.getType() == 1) {//for widget
                            Log.v(TAG, "UPDATE_TYPE_PERIOD");
                            int id = item.getId();

                            WidgetCityInfo widgetCity = WeatherDbManager.getInstance(context).getWidgetCity(id);
                            if (widgetCity != null) {
                                // The refresh counter is reset to 0 for every widget item whose
                                // row still exists, before the request is sent.
                                WeatherTimeService.resetRefreshTimes(0);
                                int widgetType = widgetCity.getLocationType();
                                String widgetId = widgetCity.getCityId();

                                if (!TextUtils.isEmpty(widgetId)) {
                                    // Stored city ids are sent to the service with a "cityId:"
                                    // prefix. An empty id is sent as it is.
                                    widgetId = "cityId:" + widgetId;
                                }

                                if (!hasSendAgps || widgetType != 0) {  // type=0, Current Location page
                                    Intent getIntent = new Intent(context, WeatherUpdateIntentService.class);
                                    getIntent.putExtra("RADIOCHOICE", 0);
                                    getIntent.putExtra("WIDGETID", id);
                                    getIntent.putExtra("LOCATIONID", widgetId);
                                    getIntent.putExtra("LATITUDE", lat);
                                    getIntent.putExtra("LONGITUDE", lon);
                                    getIntent.putExtra("MODE", item.getMode());
                                    getIntent.putExtra("USERUPDATEMODE", false);
                                    if (widgetType == 0) {
                                        getIntent.putExtra("CURRENTLOCATION", widgetType);
                                        hasSendAgps = true;
                                    }
                                    context.startService(getIntent);
                                }
                            }
                        } else if (item.getType() == 3) {//for location change UI

                            // Location items from requestUpdate are not tied to a widget or city.
                            // Type 3 sends USERUPDATEMODE true and type 4 sends false, and neither
                            // is limited by hasSendAgps.
                            Intent getIntent = new Intent(context, WeatherUpdateIntentService.class);
                            getIntent.putExtra("RADIOCHOICE", 0);
                            getIntent.putExtra("WIDGETID", -1);
                            getIntent.putExtra("LOCATIONID", "");
                            getIntent.putExtra("LATITUDE", lat);
                            getIntent.putExtra("LONGITUDE", lon);
                            getIntent.putExtra("USERUPDATEMODE", true);
                            context.startService(getIntent);
                        } else if (item.getType() == 4) {//for location

                            Intent getIntent = new Intent(context, WeatherUpdateIntentService.class);
                            getIntent.putExtra("RADIOCHOICE", 0);
                            getIntent.putExtra("WIDGETID", -1);
                            getIntent.putExtra("LOCATIONID", "");
                            getIntent.putExtra("LATITUDE", lat);
                            getIntent.putExtra("LONGITUDE", lon);
                            getIntent.putExtra("USERUPDATEMODE", false);
                            context.startService(getIntent);
                        }
                        // Each item is removed after its branch runs, whatever its type.
                        pendingRequests.remove(0);
                    }
                    break;
                }

                // The location request has failed. The listener is removed, the UI is told, every
                // queued request is dropped, and the stored current-location coordinates are used
                // instead.
                case 19: {
                    Log.e("WeatherTimeErrorCode", "80010");
                    Log.v(TAG, "LOCATION FAIL");
                    if (locator == null) {
                        locator = LocationHelper.getInstance(context);
                    }
                    locator.removeLocationListener();
                    boolean needRecordTime = action.getBooleanExtra("NEEDRECORDTIME", false);
                    if (needRecordTime) {
                        locator.recordLocationTime();
                    }
                    boolean sendLocationTime = false;
                    // Every item is inspected without removal, and the flag takes the value set by
                    // the last item that sets it. For example, a queue of a type 3 item followed
                    // by a widget item ends with false.
                    for (int i = 0; i < pendingRequests.size(); i++) {
                        WeatherSourceItem item = pendingRequests.get(i);
                        if (item.getType() == 2) {//for 3rd party
                            String packageName = item.getAppName();
                            Log.i(TAG, "SEARCH_CURRENT_LOCATION_FAIL. send com.teltario.weathertime.weatherinformation.reply to fail");
                            Intent backintent = new Intent();
                            backintent.setAction(
                                    "com.teltario.weathertime.weatherInformation.reply").putExtra(
                                    "RESULT", "Fail").putExtra("APPNAME", packageName);
                            context.sendBroadcast(backintent);

                        } else if (item.getType() == 0) {//for manual
                            String settingMode = item.getMode();
                            // A manual item sets the flag only when its mode matches the screen
                            // kind: an empty mode on a non-phone screen, or "PHONE" on a phone
                            // screen.
                            if ((!WeatherStaticMethod.isPhoneScreen(context) && settingMode.equals("")) ||
                                    (WeatherStaticMethod.isPhoneScreen(context) && settingMode.equals("PHONE"))) {
                                sendLocationTime = true;
                            }
                        } else if (item.getType() == 1) {//for widget
                            Log.i(TAG, "Get Location error widget id is " + item.getId());
                            int reason = action.getIntExtra("REASON", 0);
                            // A widget is marked unrefreshed only when the reason is not 17 and
                            // WeatherTimeService reports a refresh count of 0.
                            if (reason != 17 && WeatherTimeService.getRefreshTimes() == 0) {
                                WeatherTimeService.addUnrefreshedWidget(item.getId());
                            }
                            sendLocationTime = false;
                        } else if (item.getType() == 3) {
                            sendLocationTime = true;
                        }
                    }
                    if (sendLocationTime) {
                        int reason = action.getIntExtra("REASON", 0);
                        Intent uiIntent;
                        // Reason 17 sends a LOCATIONFAILED notice plus a CONTENT 17 broadcast. Any
                        // other reason sends GPSFAILED.
                        if (reason == 17) {
                            uiIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                            uiIntent.putExtra("CONTENT", 3);
                            uiIntent.putExtra("LOCATIONFAILED", true);
                            uiIntent.putExtra("SHOWTOAST", false);
                            context.sendBroadcast(uiIntent);

                            Intent locationIconIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                            locationIconIntent.putExtra("CONTENT", 17);
                            context.sendBroadcast(locationIconIntent);
                        } else {
                            uiIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                            uiIntent.putExtra("CONTENT", 3);
                            uiIntent.putExtra("GPSFAILED", true);
                            context.sendBroadcast(uiIntent);
                        }
                    } else {
                        Intent uiIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                        uiIntent.putExtra("CONTENT", 3);
                        uiIntent.putExtra("SHOWTOAST", false);
                        if (action.getIntExtra("REASON", 0) == 17) {
                            uiIntent.putExtra("LOCATIONFAILED", true);
                        }
                        context.sendBroadcast(uiIntent);
                    }
                    // The queue is cleared before the fallback runs. If there is no stored
                    // current-location city, the fallback sends nothing.
                    pendingRequests.clear();
                    requestCurrentLocationUpdate();
                    break;
                }

                case 20: {
                    // A missing NUMBERID defaults to 0, which takes the location path. Content 20
                    // refreshes immediately, while content 131 below passes false.
                    int numberId = action.getIntExtra("NUMBERID", 0);
                    requestUpdate(numberId, "", true);
                    break;
                }
                case 25: {
                    boolean toastMessage = action.getBooleanExtra("SHOWTOAST", false);
                    boolean bLanguageChanged = action.getBooleanExtra("LANGUAGECHANGED", false);
                    // The toast and language flags come from the broadcast. A language change
                    // makes every stored city be requested again.
                    refreshCityList(toastMessage, bLanguageChanged);
                    break;
                }

                case 26: {
                    Log.v(TAG, "get intent SCREENOFF_GETLOCTION_CANCELED");
                    Log.i(TAG, "Update list size" + pendingRequests.size());
                    // Queued items are marked unrefreshed only while Wi-Fi is enabled. Location
                    // items of type 3 and 4 carry id -1, so -1 is marked for them too. The queue
                    // is cleared either way.
                    if (GetLocationInfo.isWiFiEnabled(context)) {
                        for (int i = 0; i < pendingRequests.size(); i++) {
                            WeatherSourceItem item = pendingRequests.get(i);
                            WeatherTimeService.addUnrefreshedWidget(item.getId());
                            Log.v(TAG, "Screenoff get location canceled,wdiget id:" + item.getId());
                        }
                    }
                    pendingRequests.clear();
                    // When no city id is stored at all, the location-requested flag on the phone
                    // widget provider is reset and CONTENT 130 is broadcast.
                    if (!WeatherStaticMethod.hasCityId(context)) {
                        WeatherWidgetProviderPhone.locationRequested = false;
                        Intent location_updateIntent = new Intent();
                        location_updateIntent.setAction("com.teltario.weathertime.weatherIntentAction");
                        location_updateIntent.putExtra("CONTENT", 130);
                        context.sendBroadcast(location_updateIntent);
                    }
                    break;
                }

                case 72: {
                    // Repeats requestCurrentLocationUpdate, adding the stored city id as
                    // LOCATIONCITYID and the value from getTimeZoneOffset as HOME_CITY.
                    WeatherDbManager db = WeatherDbManager.getInstance(this.context);
                    NewCityWeatherInfo cityInfo = db.getCityWeather(0);

                    if (cityInfo != null) {
                        String currentLocationCityId = cityInfo.getCityId();

                        if (!TextUtils.isEmpty(currentLocationCityId) && !"null".equals(currentLocationCityId)) {
                            double currentLatitude = WeatherStaticMethod.toDouble(cityInfo.getTemperatureLow());
                            double currentLongitude = WeatherStaticMethod.toDouble(cityInfo.getHumidity());
                            int homeCity = cityInfo.getTimeZoneOffset();

                            Intent serviceIntent = new Intent(this.context, WeatherUpdateIntentService.class);
                            serviceIntent.putExtra("RADIOCHOICE", 0);
                            serviceIntent.putExtra("WIDGETID", -1);
                            serviceIntent.putExtra("LOCATIONID", "");
                            serviceIntent.putExtra("LATITUDE", currentLatitude);
                            serviceIntent.putExtra("LONGITUDE", currentLongitude);
                            serviceIntent.putExtra("USERUPDATEMODE", false);
                            serviceIntent.putExtra("LOCATIONCITYID", currentLocationCityId);
                            serviceIntent.putExtra("HOME_CITY", homeCity);
                            this.context.startService(serviceIntent);
                        }
                    }
                    break;
                }

                case 131: {
                    int numberId = action.getIntExtra("NUMBERID", 0);
                    requestUpdate(numberId, "", false);
                    break;
                }

                case 140: {
                    double lastLat, lastLon;
                    // Without a stored current-location row, the distance is measured from (0, 0),
                    // so any real position far from there triggers a request.
                    lastLat = lastLon = 0;
                    double lat = action.getDoubleExtra("LATITUDE", 0);
                    double lon = action.getDoubleExtra("LONGITUDE", 0);

                    WeatherDbManager db = WeatherDbManager.getInstance(this.context);
                    NewCityWeatherInfo cityWeatherInfo = db.getCityWeather(0);
                    if (cityWeatherInfo != null) {
                        lastLat = WeatherStaticMethod.toDouble(cityWeatherInfo.getTemperatureLow());
                        lastLon = WeatherStaticMethod.toDouble(cityWeatherInfo.getHumidity());
                    }

                    // The compare is strict. For example, a distance of 1,500 m starts a request,
                    // while 800 m or exactly 1,000 m does nothing.
                    double distance = GetLocationInfo.getDistanceByLatLon(lastLat, lastLon, lat, lon);

                    if (distance > maxDistanceMeters) {
                        Log.v("WeatherTimeReceiver", "request weather when distance more than 1000m");
                        String cityId = "";
                        boolean isUserUpdate = false;

                        Intent serviceIntent = new Intent(this.context, WeatherUpdateIntentService.class);
                        serviceIntent.putExtra("RADIOCHOICE", 0);
                        serviceIntent.putExtra("LOCATIONID", cityId);
                        serviceIntent.putExtra("LATITUDE", lat);
                        serviceIntent.putExtra("LONGITUDE", lon);
                        serviceIntent.putExtra("USERUPDATEMODE", isUserUpdate);
                        this.context.startService(serviceIntent);
                    }

                    break;
                }
                default:
                    break;
            }
        }

        if (actionName.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            // Saves the device-provisioned setting with commit, which writes synchronously before
            // the connectivity handling below.
            int device_provisioned = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0);
            SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("DEVICE_PROVISIONED", device_provisioned);
            editor.commit();

            Log.i(TAG, "Connectivity is changed!");
            boolean noConnectivity = action.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            NetworkInfo networkinfo = (NetworkInfo) action.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            int type = networkinfo.getType();
            Log.v(TAG, "Network Type = " + networkinfo.getTypeName());
            // Only Wi-Fi and mobile changes affect alarms. With no connectivity, all widget alarms
            // are cancelled. When the network is available again, they are rebuilt.
            if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE) {
                if (noConnectivity) {
                    Log.i(TAG, "Cancel alarm manager!");
                    cancelAllAlarms();
                } else if (networkinfo.isAvailable()) {
                    Log.i(TAG, "Register alarm manager again!");
                    // Cancelling first and then registering recomputes every widget's delay from
                    // its last weather timestamp. Widgets whose frequency setting skips alarms end
                    // up with no alarm.
                    cancelAllAlarms();
                    registerAllAlarms();
                }
            }
        }
        // Another app asks for weather. It gets a "Fail" reply at once if there is no network or
        // the location request is refused. Otherwise its request is queued until the location
        // result arrives.
        if (actionName.equals("com.teltario.weathertime.weatherInformation.request")) {
            String packageName = action.getStringExtra("APPNAME");
            action.getStringExtra("TEMPUNIT");
            // When SETLOCATION is true, nothing is done here.
            Boolean setLocation = action.getBooleanExtra("SETLOCATION", false);
            Log.i(TAG, "com.teltario.weathertime.weatherInformation.request, appName = " + packageName);
            if (!WeatherStaticMethod.isNetworkAvailable(context)) {
                Log.i(TAG,
                        "Network is not available. send com.teltario.weathertime.weatherinformation.reply to fail");
                Intent backintent = new Intent();
                backintent.setAction("com.teltario.weathertime.weatherInformation.reply").putExtra(
                        "RESULT", "Fail").putExtra("APPNAME", packageName);
                context.sendBroadcast(backintent);
            } else {
                if (!setLocation) {
                    if (locator == null) {
                        locator = LocationHelper.getInstance(context);
                    }
                    int ret = locator.requestLocation(false);
                    if (ret == 1) {
                        // The item is keyed by the caller's package name. If the location request
                        // then fails, case 19 sends that package a "Fail" reply.
                        WeatherSourceItem item = new WeatherSourceItem(this, 2, packageName);
                        pendingRequests.add(item);
                    } else {
                        Log.i(TAG, "Network is not available. send com.teltario.weathertime.weatherinformation.reply to fail");
                        Intent backintent = new Intent();
                        backintent.setAction("com.teltario.weathertime.weatherInformation.reply").putExtra("RESULT", "Fail").putExtra("APPNAME", packageName);
                        context.sendBroadcast(backintent);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the alarm for every widget row. A widget whose weather is older than its period,
     * has auto update 0, or is a current-location widget whose stored zone differs from the
     * device's fires at once. Any other widget fires when its period since the last weather
     * timestamp runs out.
     */
    private void registerAllAlarms() {
        WeatherDbManager db = WeatherDbManager.getInstance(context);
        List<WidgetCityInfo> widgetCityList = db.getAllWidgetCities();

        if (widgetCityList != null && widgetCityList.size() > 0) {

            for (WidgetCityInfo widgetCity : widgetCityList) {

                int widgetId = widgetCity.getWidgetId();

                // The update frequency comes from the global setting, so every widget gets the
                // same period. It is read once per widget.
                long updateFrequency = WeatherStaticMethod.getUpdateFrequency(context);
                long lengthOfTime = 0L;
                boolean needTriggeredAlarmManager = false;

                if (updateFrequency != WeatherTimeConstants.refreshIntervals[5]) {

                    // updateFrequency is a long, so the product is computed in long. For example,
                    // 2 gives 7,200,000.
                    long period = updateFrequency * 60 * 60 * 1000;

                    int widgetType = widgetCity.getLocationType();
                    String widgetCityId = widgetCity.getCityId();

                    NewCityWeatherInfo cityWeather = null;
                    // Current-location widgets (location type 0) read the current-location row.
                    // Other widgets look up their city by id.
                    if (widgetType == 0) {
                        cityWeather = db.getCityWeather(0);
                    } else {
                        cityWeather = db.getCityWeatherById(widgetCityId);
                    }

                    // With no weather row, timestamp stays 0, so the elapsed time is larger than
                    // any period and the alarm fires immediately.
                    long timestamp = 0;
                    int iWidgetTimeZone = 0;
                    if (cityWeather != null) {
                        timestamp = cityWeather.getTimestamp();
                        // The zone saved for the city is read from the condition-icon field and
                        // converted with toInt. Without a row it stays 0.
                        iWidgetTimeZone = WeatherStaticMethod.toInt(cityWeather.getConditionIcon());
                    }

                    int autoUpdateTime = widgetCity.getAutoUpdate();
                    long currentTime = System.currentTimeMillis();

                    // Only the current location widget is checked against the device time zone
                    boolean equal = true;
                    int iCurrentTimeZone = 0;

                    if (widgetType == 0) {
                        TimeZone tz = TimeZone.getDefault();
                        boolean daylight = tz.inDaylightTime(new Date());
                        int iUTCOffset = tz.getRawOffset();
                        if (daylight) {
                            iUTCOffset += tz.getDSTSavings();
                        }
                        // The offset becomes whole hours by integer division, so a fractional zone
                        // loses its minutes. For example, +5:30 is 19,800,000 ms, which gives 5. A
                        // +1 zone during DST is 7,200,000 ms, which gives 2.
                        iCurrentTimeZone = iUTCOffset / 1000 / 60 / 60;
                        equal = iWidgetTimeZone == iCurrentTimeZone ? true : false;
                        Log.v("WeatherTimeReceiver", "iWidgetTimeZone = " + iWidgetTimeZone + ";iCurrentTimeZone = " + iCurrentTimeZone + "; equal = " + equal);
                    }

                    // For example, with a 3-hour period and weather fetched 1 hour ago, the delay
                    // is 10,800,000 − 3,600,000 = 7,200,000 ms. With weather fetched 4 hours ago,
                    // the delay is 0.
                    if ((currentTime - timestamp) > period || autoUpdateTime == 0 || !equal) {
                        needTriggeredAlarmManager = true;
                    } else {
                        lengthOfTime = period - (currentTime - timestamp);
                    }

                    if (needTriggeredAlarmManager) {
                        registerAlarm(context, period, widgetId, 0L);
                    } else {
                        registerAlarm(context, period, widgetId, lengthOfTime);
                    }
                }
            }
        }
    }

    /**
     * Cancels the alarm of every widget row. Each id is mapped through getWidgetAlarmId the same
     * way registerAlarm maps it, and rows that map to 0 are skipped.
     */
    private void cancelAllAlarms() {
        WeatherDbManager db = WeatherDbManager.getInstance(context);
        List<WidgetCityInfo> widgetCityList = db.getAllWidgetCities();

        if (widgetCityList != null && widgetCityList.size() > 0) {
            for (WidgetCityInfo widgetCity : widgetCityList) {
                int widgetId = widgetCity.getWidgetId();
                widgetId = getWidgetAlarmId(widgetId);
                if (widgetId != 0) {
                    cancelAlarm(widgetId);
                }
            }
        }

    }

    private void cancelAlarm(int WidgetID) {
        PendingIntent pi;
        // Matching a PendingIntent ignores extras and uses the action and request code, so this
        // intent finds the alarm registered with the extra UpdateByAlarm and Period values.
        Intent pi_Intent = new Intent("com.teltario.weathertime.weatherIntentAction")
                .putExtra("CONTENT", 14)
                .putExtra("CHECKNETWORK", false)
                .putExtra("WidgetID", WidgetID);
        pi = PendingIntent.getBroadcast(context, WidgetID, pi_Intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager mAlarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (mAlarmManager != null) {
            mAlarmManager.cancel(pi);
            Log.i(TAG, "Alarm manager is canceled successfully!");
        }
    }

    /**
     * Gives the id under which a widget's alarm is kept. Widgets with no row get 0. A row with
     * widget type 1 and an empty mode borrows the id of the row that getWidgetCityByPosition
     * returns for that type, or 0 if there is none. Every other row keeps its own id.
     */
    private int getWidgetAlarmId(int WidgetId) {
        WeatherDbManager db = WeatherDbManager.getInstance(context);
        WidgetCityInfo widgetCityInfo = db.getWidgetCity(WidgetId);

        int WidgetAlarmId = WidgetId;

        if (widgetCityInfo != null) {
            int type = widgetCityInfo.getWidgetType();

            if (type == 1) {
                String id = widgetCityInfo.getMode();
                if (id.equals("")) {
                    WidgetCityInfo widgetCityInfo1 = db.getWidgetCityByPosition(type, id);

                    if (widgetCityInfo1 != null) {
                        WidgetAlarmId = widgetCityInfo1.getWidgetId();
                    } else {
                        WidgetAlarmId = 0;
                    }
                }
            }
        } else {
            WidgetAlarmId = 0;
        }
        return WidgetAlarmId;
    }

    /**
     * Refreshes one widget. A current-location widget queues a location request that case 18
     * serves. A city widget starts the service directly, unless a manual request for the same id
     * is already queued.
     */
    private void updateWidget(int widgetId) {

        WeatherDbManager db = WeatherDbManager.getInstance(context);
        WidgetCityInfo widgetCityInfo = db.getWidgetCity(widgetId);
        boolean needRequest = false;

        if (widgetCityInfo != null) {

            int widgetType = widgetCityInfo.getLocationType();
            String cityId = widgetCityInfo.getCityId();
            String widgetName = widgetCityInfo.getMode();

            // For location type 0, the return values are handled as in requestUpdate, with the
            // widget's mode added to the UI broadcasts.
            if (widgetType == 0) {
                if (locator == null) {
                    locator = LocationHelper.getInstance(context);
                }
                int ret = locator.requestLocation(false);
                if (ret == 1) {
                    // Type 1 marks a widget request, and the widget's mode is kept on the item so
                    // case 18 can pass it to the service.
                    WeatherSourceItem item = new WeatherSourceItem(this, 1, widgetId);
                    item.setMode(widgetName);
                    pendingRequests.add(item);
                } else if (ret == 0) {
                    Intent uiIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    uiIntent.putExtra("CONTENT", 3);
                    uiIntent.putExtra("SHOWTOAST", false);
                    uiIntent.putExtra("MODE", widgetName);
                    context.sendBroadcast(uiIntent);
                } else if (ret == 2) {

                    Intent disableLocationIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    disableLocationIntent.putExtra("CONTENT", 3);
                    disableLocationIntent.putExtra("SHOWTOAST", false);
                    context.sendBroadcast(disableLocationIntent);

                    Intent currentLocationIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    currentLocationIntent.putExtra("CONTENT", 11);
                    currentLocationIntent.putExtra("MODE", widgetName);
                    currentLocationIntent.putExtra("SHOWTOAST", false);
                    context.sendBroadcast(currentLocationIntent);
                }
            } else {
                // An already queued manual item (type 0) for this widget id means the update will
                // come from that request, so no second request is sent.
                for (int index = 0; index < pendingRequests.size(); index++) {
                    WeatherSourceItem item = pendingRequests.get(index);
                    if (item.getId() == widgetId && item.getType() == 0) {
                        needRequest = true;
                        break;
                    }
                }

                if (!needRequest && !TextUtils.isEmpty(cityId)) {
                    NewCityWeatherInfo cityinfo = db.getCityWeatherById(cityId);
                    // A city missing from the weather table is sent with NUMBERID 0.
                    int numberId = cityinfo != null ? cityinfo.getNumberId() : 0;
                    Intent intent = new Intent(context, WeatherUpdateIntentService.class);
                    intent.putExtra("RADIOCHOICE", 1);
                    intent.putExtra("WIDGETID", widgetId);
                    intent.putExtra("NUMBERID", numberId);
                    intent.putExtra("LOCATIONID", cityId);
                    intent.putExtra("MODE", widgetName);
                    intent.putExtra("USERUPDATEMODE", false);
                    context.startService(intent);
                }
            }
        }
    }

    /**
     * Runs the refresh saved as the user's choice in preferences. Choice 0 follows the current
     * location through a queued location request. Any other choice refreshes the saved manual
     * city.
     */
    private void handleRadioUpdate() {
        Intent intent;
        boolean needRequest = false;
        SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME",
                Context.MODE_MULTI_PROCESS);
        int userChoice = pref.getInt("Radiochoice", -1);
        Log.v(TAG, "radioChoice = " + userChoice);
        int widgetId = pref.getInt("Manual_current_widget_id", -1);
        String modeName = "";
        boolean isPhone = WeatherStaticMethod.isPhoneScreen(context);
        // The mode is "PHONE" on a phone screen and empty otherwise. It is the same test that case
        // 19 uses to match manual items.
        if (isPhone) {
            modeName = "PHONE";
        }
        if (userChoice == 0) {
            if (locator == null) {
                locator = LocationHelper.getInstance(context);
            }
            // Any listener still active is removed before a new location request, so two requests
            // are not outstanding at once.
            locator.removeLocationListener();
            int ret = locator.requestLocation(false);
            if (ret == 1) {
                WeatherSourceItem item = new WeatherSourceItem(this, 0, widgetId);
                item.setMode(modeName);
                pendingRequests.add(item);
            } else if (ret == 0) {
                intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 3);
                intent.putExtra("SHOWTOAST", false);
                intent.putExtra("MODE", modeName);
                context.sendBroadcast(intent);
            } else if (ret == 2) {
                Intent uiIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                uiIntent.putExtra("CONTENT", 3);
                uiIntent.putExtra("SHOWTOAST", false);
                context.sendBroadcast(uiIntent);

                Intent intent2 = new Intent(
                        "com.teltario.weathertime.weatherIntentAction");
                intent2.putExtra("CONTENT", 11);
                intent2.putExtra("MODE", modeName);
                intent2.putExtra("SHOWTOAST",
                        false);
                context.sendBroadcast(intent2);
            } else if (ret == 3) {
                // Return value 3 is only logged. Nothing is queued or broadcast.
                Log.v(TAG, "location request return result:REQUEST_FOLLOWLOCATION_DISABLED");
            }
        } else {
            // Nothing is sent when no manual city is saved, or when a manual item for the same
            // widget id is already queued.
            String cityId = pref.getString("Manual_location", "");

            for (int index = 0; index < pendingRequests.size(); index++) {
                WeatherSourceItem item = pendingRequests.get(index);
                if (item.getId() == widgetId && item.getType() == 0) {
                    needRequest = true;
                    break;
                }
            }

            if (!needRequest && !TextUtils.isEmpty(cityId)) {
                WeatherDbManager db = WeatherDbManager.getInstance(context);
                NewCityWeatherInfo cityinfo = db.getCityWeatherById(cityId);
                int numberId = cityinfo != null ? cityinfo.getNumberId() : 0;
                Intent getIntent = new Intent(context, WeatherUpdateIntentService.class);
                // The saved choice itself is passed as RADIOCHOICE, unlike the city path in
                // requestUpdate, which always sends 1.
                getIntent.putExtra("RADIOCHOICE", userChoice);
                getIntent.putExtra("WIDGETID", widgetId);
                getIntent.putExtra("LOCATIONID", cityId);
                getIntent.putExtra("MODE", modeName);
                getIntent.putExtra("USERUPDATEMODE", false);
                context.startService(getIntent);
            }
        }
    }

    /**
     * Replaces each character with its value XORed with 0x14, keeping the length. Applying it
     * twice gives back the input.
     */
    private static String xorChars(String in_pString) {
        char[] chars = in_pString.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 0x14;
        }
        return new String(chars);
    }

    /**
     * Requests weather for each stored city not yet recorded in updateCityList, and records it.
     * For example, with the list holding "0" and "A" and stored cities 0, A and B, only B is
     * requested. A language change clears the list first, so every city is requested.
     */
    private void refreshCityList(boolean toastMessage, boolean bLanguageChanged) {

        Log.v(TAG, "update_city_list.size():" + updateCityList.size());

        if (bLanguageChanged) {
            updateCityList.clear();
        }

        WeatherDbManager db = WeatherDbManager.getInstance(context);
        List<NewCityWeatherInfo> allCityWeather = db.getAllCityWeather();

        if (allCityWeather != null && allCityWeather.size() > 0) {
            for (NewCityWeatherInfo cityInfo : allCityWeather) {
                int numberId = cityInfo.getNumberId();
                String cityId = cityInfo.getCityId();
                boolean isInCityList = false;
                // The membership test runs on a copy of the list taken before this city's key is
                // added.
                List<String> deepCopy = new ArrayList<String>();
                deepCopy.addAll(updateCityList);
                // The current location is tracked as "0" in the list
                String listKey = cityId;
                // The current-location entry (numberId 0) is keyed as "0" instead of its city id,
                // the same key that removeCityFromList uses.
                if (numberId == 0) {
                    listKey = Integer.toString(numberId);
                }

                for (int index = 0; index < deepCopy.size(); index++) {
                    if (listKey.equals(deepCopy.get(index))) {
                        isInCityList = true;
                        break;
                    }
                }
                if (!isInCityList) {
                    updateCityList.add(listKey);

                    // After a language change, a current-location entry that has a real city id is
                    // refreshed from its stored coordinates rather than by a new location fix. It
                    // is still recorded in the list.
                    if (bLanguageChanged
                            && (numberId == 0)
                            && !TextUtils.isEmpty(cityId)
                            && !"null".equalsIgnoreCase(cityId)) {
                        requestCurrentLocationUpdate();
                        continue;
                    }

                    requestUpdate(numberId, cityId, toastMessage);
                }
            }
        } else {
            Log.e("WeatherTimeErrorCode", "80006");
        }
    }

    /**
     * Static, so the set of already requested cities lasts across broadcasts until an entry is
     * removed by CONTENT 2 or 3 or the list is cleared by a language change.
     */
    static List<String> updateCityList = new ArrayList<String>();

    /**
     * Lets a city be requested again by a later list refresh. numberId 0 or -1 always targets the
     * "0" current-location key, whatever cityId is given. Only the first matching entry is
     * removed, and an empty city id removes nothing.
     */
    private static void removeCityFromList(int numberId, String cityId) {
        if (numberId == 0 || numberId == -1) {
            cityId = Integer.toString(0);
        }

        if (!TextUtils.isEmpty(cityId)) {
            int index = -1;

            for (int cityIndex = 0; cityIndex < updateCityList.size(); cityIndex++) {
                if (cityId.equals(updateCityList.get(cityIndex))) {
                    index = cityIndex;
                    break;
                }
            }

            if (index >= 0) {
                updateCityList.remove(index);
            }
        }
    }

    /**
     * Requests weather for the stored current-location coordinates without a new fix. It does
     * nothing when there is no row, or when the row's city id is empty or the text "null".
     */
    private void requestCurrentLocationUpdate() {
        WeatherDbManager db = WeatherDbManager.getInstance(context);
        NewCityWeatherInfo cityInfo = db.getCityWeather(0);

        if (cityInfo != null) {
            String currentLocationCityId = cityInfo.getCityId();

            if (!TextUtils.isEmpty(currentLocationCityId) && !"null".equals(currentLocationCityId)) {
                double currentLatitude = WeatherStaticMethod.toDouble(cityInfo.getTemperatureLow());
                double currentLongitude = WeatherStaticMethod.toDouble(cityInfo.getHumidity());

                Intent serviceIntent = new Intent(context, WeatherUpdateIntentService.class);
                serviceIntent.putExtra("RADIOCHOICE", 0);
                serviceIntent.putExtra("WIDGETID", -1);
                serviceIntent.putExtra("LOCATIONID", "");
                serviceIntent.putExtra("LATITUDE", currentLatitude);
                serviceIntent.putExtra("LONGITUDE", currentLongitude);
                serviceIntent.putExtra("USERUPDATEMODE", false);
                context.startService(serviceIntent);
            }
        }
    }

}
