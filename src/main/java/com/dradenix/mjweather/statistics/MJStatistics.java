/*
 * Entry point for app usage statistics: it initialises the event pipeline, records how and when
 * the user entered the main screen, and reports startup duration and device properties. init must
 * run first, because it sets the application context that every later call reaches through
 * AppDelegate and EventManager. mainEntryEvent stamps the entry time in ActivityLifePrefer.
 * onAppBackground later turns that time into a duration through reportStartUpTime, then uploads
 * the event log.
 */
package com.dradenix.mjweather.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.dradenix.mjweather.callback.RegisterCallback;
import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.manager.RegisterManager;
import com.dradenix.mjweather.request.MJWeatherSDK;
import com.dradenix.mjweather.tool.DeviceTool;
import com.dradenix.mjweather.tool.ProcessPrefer;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.mjweather.youmeng.EVENT_TAG;
import com.dradenix.mjweather.youmeng.EventManager;
import com.dradenix.mjweather.youmeng.EventParams;
import com.dradenix.tool.AppDelegate;
import com.dradenix.upload.EventUploader;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class MJStatistics {
    /**
     * Filled lazily by getLifePrefer and shared by all the static methods.
     */
    private static ActivityLifePrefer lifePrefer;

    public static void init(final Context context, final String appVersion) {
        // Must come first, because EventManager and the MSA library below are given
        // AppDelegate.getAppContext().
        AppDelegate.initContext(context);
        UserLog.init();
        // A null or empty version keeps the existing MJWeatherSDK.APP_VERSION.
        if (!TextUtils.isEmpty(appVersion)) {
            MJWeatherSDK.APP_VERSION = appVersion;
        }
        EventManager.getInstance().init(AppDelegate.getAppContext(), "4047");
        uploadStaleEvents();
        // Activity callbacks can only be registered on an Application, so any other Context skips
        // foreground/background detection.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new MJLifecycleHandler());
        }

        // The MSA library is initialised only on API 26 and above. Catching Throwable means any
        // failure there, errors included, is logged and init still completes.
        if (Build.VERSION.SDK_INT >= 26) {
            // MSA
            try {
                JLibrary.InitEntry(AppDelegate.getAppContext());
                MJLogger.debug("MJStatistics", "msa InitEntry");
            } catch (Throwable e) {
                MJLogger.error("MJStatistics", e);
            }
        }
    }

    /**
     * Records the background event, closes the MobclickAgent session and sends the startup-time
     * event before uploading the event log, so the duration event is queued before the upload
     * runs.
     */
    public static void onAppBackground(final Context context) {
        MJLogger.debug("MJStatistics", "MJLifecycleHandler onApp2Background ");

        EventManager.getInstance().track(EVENT_TAG.MAIN_APP_DEVICE_TOBACKG_ST);

        MobclickAgent.onPause(context);
        reportStartUpTime();
        EventUploader.uploadEventLog();
    }

    /**
     * The entry time is stamped before registration and again at the end, so the later stamp is
     * the one reportStartUpTime measures from.
     */
    public static void mainEntryEvent(final String entryFrom, final Context context) {
        MobclickAgent.onResume(context);
        EventManager.getInstance().track(EVENT_TAG.ENTRY_TIMES);
        getLifePrefer().setIntoAppTime(System.currentTimeMillis());
        // Unregistered devices register first. The entry source is reported on both outcomes, but
        // the common device values are sent only after success.
        if (!RegisterManager.isUserRegistered()) {
            MJLogger.info("jdoe", "mainEntryEvent checkUserIdInValid true");
            UserLog.info("MJStatistics", "mainEntryEvent checkUserIdInValid true");
            RegisterManager.registerDevice(new RegisterCallback() {
                @Override
                public void onSuccess(String userId) {
                    MJLogger.info("jdoe", "entrysuccess");
                    reportEntryFrom(entryFrom);
                    reportCommonValue();
                }

                @Override
                public void onFailure(String userId, String error) {
                    MJLogger.info("jdoe", "entryfail");
                    reportEntryFrom(entryFrom);
                }
            });
        } else {
            MJLogger.info("jdoe", "entryold");
            reportEntryFrom(entryFrom);
            reportCommonValue();
        }
        getLifePrefer().setIntoAppTime(System.currentTimeMillis());
    }

    /**
     * Sends device properties at most once per day of month. Only the day number is stored and
     * compared: with 5 stored, a call on the 5th skips, while a call on the 6th records 6 and
     * sends. Each call builds a new ProcessPrefer over the same stored setting.
     */
    public static void reportCommonValue() {
        ProcessPrefer processPrefer = new ProcessPrefer();
        if (getDayOfMonth() != processPrefer.getSettingRecordTime()) {
            processPrefer.setSettingRecordTime(getDayOfMonth());
            String enabled = DeviceTool.isCommonValueEnabled() ? "1" : "0";
            EventManager.getInstance().trackWithJson(EVENT_TAG.COMMON_VALUE, enabled,
                    EventParams.getProperty(DeviceTool.getScreenWidth(), DeviceTool.getScreenHeight(),
                            processPrefer.getLanguageName(), Build.MODEL, String.valueOf(Build.VERSION.SDK_INT)));

        }
    }

    /**
     * Uses the default time zone of Calendar and returns a value from 1 to 31.
     */
    public static int getDayOfMonth() {
        long time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Maps the launch source to the MAIN_ENTRY_FROM value. "icon" becomes "screen_icon" and
     * "easy_widget" becomes "widget_5x1". Five known names pass through unchanged. Any other
     * source is reported as "callup" with the raw source attached as a JSON property.
     */
    private static void reportEntryFrom(final String source) {
        String eventValue = "callup";
        // A String switch on null throws NullPointerException, so source must not be null.
        switch (source) {
            case "icon":
                eventValue = "screen_icon";
                break;
            case "easy_widget":
                eventValue = "widget_5x1";
                break;
            case "weather_and_time":
                eventValue = source;
                break;
            case "weather_and_search":
                eventValue = source;
                break;
            case "weather_no_search":
                eventValue = source;
                break;
            case "only_weather":
                eventValue = source;
                break;
            case "reboot_or_from_bg":
                eventValue = source;
                break;
            default:
                eventValue = "callup";
                break;

        }
        if ("callup".equals(eventValue)) {
            EventManager.getInstance().trackWithJson(EVENT_TAG.MAIN_ENTRY_FROM, eventValue, EventParams.getProperty(source));
            UserLog.debug("jdoe", "entrysuccess" + source + ":" + eventValue + EventParams.getProperty(source));
        } else {
            EventManager.getInstance().track(EVENT_TAG.MAIN_ENTRY_FROM, eventValue);
            UserLog.debug("jdoe", "entrysuccess" + source + ":" + eventValue);
        }

    }

    /**
     * Reports the milliseconds since the stored entry time; for example, an entry at 1000 and a
     * background at 4000 gives 3000. The time is then reset to 0, so a second background without a
     * new entry reports -1.
     */
    public static void reportStartUpTime() {
        long time = getLifePrefer().getIntoAppTime();
        if (time != 0) {
            long spacingtime = System.currentTimeMillis() - time;
            EventManager.getInstance().trackWithDuration(EVENT_TAG.START_UP_TIME, "", spacingtime);
            getLifePrefer().setIntoAppTime(0L);
            MJLogger.debug("MJStatistics", "in time" + time + ", use time:" + spacingtime);
            UserLog.debug("jdoe", "eventstarttime in time" + time + ", use time:" + spacingtime);
        } else {
            EventManager.getInstance().trackWithDuration(EVENT_TAG.START_UP_TIME, "", -1L);
            MJLogger.debug("MJStatistics", "in time" + time + ", use time:" + -1);
            UserLog.debug("jdoe", "eventstarttime in time" + time + ", use time:" + -1);
        }
    }

    private static ActivityLifePrefer getLifePrefer() {
        if (lifePrefer == null) {
            lifePrefer = ActivityLifePrefer.getInstance();
        }
        return lifePrefer;
    }

    private static void uploadStaleEvents() {
        ProcessPrefer processPrefer = new ProcessPrefer();
        final long lastUploadTime = processPrefer.getLastEventUploadTime();
        // Elapsed milliseconds are compared with 24 * 60 * 60 * 1000 = 86,400,000, so any gap
        // longer than one day forces an upload.
        if ((System.currentTimeMillis() - lastUploadTime) > 24 * 60 * 60 * 1000L) {
            //超过24小时没有事件上传的，强制上传一次
            EventUploader.uploadEventLog();
            MJLogger.debug("checkEventUpload", "force upload event, last upload over 24h");
        }
    }


}
