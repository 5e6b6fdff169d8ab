/*
 * Static helpers for the weather app: locale and setting lookups, lenient text-to-number parsing,
 * notification ids and posting, widget and screen queries, and caches kept on disk. Several
 * methods share state through preference files. "PREF_WEATHERTIME" holds the refresh frequency and
 * units. "PREF_WEATHERTIME_SUPPORT" holds the slash-separated API lists written by
 * saveSupportedApi and removeSupportCity, read by getSupportedCities, and the per-key call times
 * used by checkApiSupport. "PREF_WEATHERTIME_AQI_1" holds the remembered air site per city and the
 * hour and day of the last PSI store. storePsiCache must run before getPsiCache can return cached
 * text, since the stored hour and day are what decide the cache's age.
 */
package com.teltario.weathertime;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.widget.TextView;

import com.teltario.weathertime.accuWeather.address.MonitorSite;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.data.WidgetCategory;
import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.search.WorldCityDatabase;
import com.teltario.weathertime.theme.AsusThemeInfo;
import com.teltario.weathertime.utils.GetLocationInfo;
import com.teltario.weathertime.util.WeatherPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields. The shared state lives in preference files, the weather database and a cache file
 * under the app's files directory.
 */
public final class WeatherStaticMethod {

    /**
     * Reads key "updatefreq" from "PREF_WEATHERTIME". checkApiSupport treats a value of 1000 as
     * manual refresh and refuses calls when it is set.
     */
    public static int getUpdateFrequency(Context context) {
        // The first entry of the refresh interval table is returned both when the key is absent
        // and when reading the preferences throws.
        int n = WeatherTimeConstants.refreshIntervals[0];
        try {
            // MODE_MULTI_PROCESS makes the file be reread, so a value written by another process
            // of the app is seen.
            final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
            if (sharedPreferences != null) {
                return sharedPreferences.getInt("updatefreq", n);
            }
        } catch (Exception ex) {
        }
        return n;
    }

    /**
     * Resolves the theme's action bar size attribute to its dimension resource and returns it in
     * whole pixels. The theme must define that attribute for a resource to be found.
     */
    public static int getActionBarHeight(Context context) {
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        return context.getResources().getDimensionPixelSize(typedValue.resourceId);
    }

    /**
     * A null context gives false without reading any setting.
     */
    public static boolean isGpsOn(final Context context) {
        boolean b = false;
        if (context != null) {
            // The secure setting lists the enabled location providers as text. Any non-empty value
            // counts as on, whichever providers it names.
            final String string = Settings.Secure.getString(context.getContentResolver(), "location_providers_allowed");
            if (string == null || string.length() == 0) {
                Log.v("WeatherStaticMethod", "GPS is off gpsState:" + string);
                b = false;
            } else {
                b = true;
                Log.v("WeatherStaticMethod", "GPS is on gpsState:" + string);
            }
        }
        return b;
    }

    /**
     * Looks only at the city in row 0 of the weather database. hasSavedCity makes the same check
     * but first requires a non-zero city count.
     */
    public static boolean hasCityId(final Context context) {
        boolean b = false;
        final NewCityWeatherInfo cityWeather = WeatherDbManager.getInstance(context).getCityWeather(0);
        if (cityWeather != null) {
            final String cityId = cityWeather.getCityId();
            Log.v("WeatherStaticMethod", "city id = " + cityId);
            // A city id stored as the literal text "null" is treated like a missing one.
            if (!TextUtils.isEmpty(cityId) && !cityId.equals("null")) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Before API 23 permissions are granted at install time, so the runtime check is skipped and
     * true is returned.
     */
    @TargetApi(23)
    public static boolean hasLocationPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The framework attribute is looked up by name. getIdentifier returns 0 when no such attribute
     * exists, and that gives false.
     */
    public static boolean isStatusBarTranslucent(final Context context) {
        final int identifier = context.getResources().getIdentifier("windowTranslucentStatus", "attr", "android");
        if (identifier <= 0) {
            return false;
        }
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(identifier, typedValue, true);
        // A boolean theme attribute resolves to non-zero data when it is true.
        return typedValue.data != 0;
    }

    public static boolean hasSavedCity(final Context context) {
        final WeatherDbManager instance = WeatherDbManager.getInstance(context);
        // Checking the count first means row 0 is only requested when the table has at least one
        // city.
        if (instance.getCityCount() > 0) {
            final NewCityWeatherInfo cityWeather = instance.getCityWeather(0);
            if (cityWeather != null) {
                final String cityId = cityWeather.getCityId();
                if (!TextUtils.isEmpty(cityId) && !"null".equals(cityId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the framework status bar height only for the default display (id 0) or when no
     * display is reported. A secondary display, or a missing dimen resource, gives 0.
     */
    public static int getStatusBarHeight(final Activity activity) {
        final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        if (defaultDisplay == null || defaultDisplay.getDisplayId() == 0) {
            final int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                return activity.getResources().getDimensionPixelSize(identifier);
            }
        }
        return 0;
    }

    /**
     * Looks up a drawable by name in the theme's own resources and package. Returns 0 when the
     * theme has no resources or when the name is not found there.
     */
    public static int getDrawableIdByName(final AsusThemeInfo resourceHolder, final String s) {
        final Resources resources = resourceHolder.getThemeResource();
        final String tag = resourceHolder.getThemeResourcePackage();
        if (resources != null) {
            return resources.getIdentifier(s, "drawable", tag);
        }
        return 0;
    }

    /**
     * Maps a weather code string to an entry of one of two tables. The code is parsed with toInt,
     * so "7.9" counts as 7. Only codes 1 to 45 are looked up, at index code - 1. Any other code,
     * including empty or unparseable text, returns defaultValue.
     */
    public static int getAqiIconRes(final String s, final String isDay, final int defaultValue) {
        int n = defaultValue;
        final int code = toInt(s);
        if (code > 0 && code <= 45) {
            // Only the exact text "false", in any case, selects conditionCategories. Null, empty
            // or any other text selects conditionIconIndexes. Example: code "12" with "false"
            // returns conditionCategories[11].
            if (!TextUtils.isEmpty(isDay) && "false".equalsIgnoreCase(isDay)) {
                return WeatherTimeConstants.conditionCategories[code - 1];
            }
            n = WeatherTimeConstants.conditionIconIndexes[code - 1];
        }
        return n;
    }

    /**
     * The value from getAqiIconRes is used as an index into listIcons, and 0 is used when the info
     * is null or the code is out of range. listIcons must therefore hold an entry for every value
     * that the two tables contain.
     */
    public static Drawable getWeatherIcon(final CityWeatherInfo cityWeatherInfo, final Context context) {
        int aqiIconRes = 0;
        if (cityWeatherInfo != null) {
            aqiIconRes = getAqiIconRes(cityWeatherInfo.getUpdateTime(), cityWeatherInfo.getSummary(), 0);
        }
        return context.getResources().getDrawable(WeatherTimeConstants.listIcons[aqiIconRes]);
    }

    /**
     * Same lookup as the overload above, fed by the weather code field. A null info gives
     * listIcons[0].
     */
    public static Drawable getWeatherIcon(final NewCityWeatherInfo newCityWeatherInfo, final Context context) {
        int aqiIconRes = 0;
        if (newCityWeatherInfo != null) {
            aqiIconRes = getAqiIconRes(newCityWeatherInfo.getWeatherCode(), newCityWeatherInfo.getCityLocalName(), 0);
        }
        return context.getResources().getDrawable(WeatherTimeConstants.listIcons[aqiIconRes]);
    }

    public static WidgetCategory getWidgetCategory(final AppWidgetManager appWidgetManager, final int n) {
        // The category comes from the widget's option bundle, and -1 stands in when the key is
        // absent.
        final int category = appWidgetManager.getAppWidgetOptions(n).getInt("appWidgetCategory", -1);
        Log.v("WeatherStaticMethod", "category = " + category);
        // Unlisted values, including the -1 fallback, are treated as KEYGUARD, the same as 2.
        switch (category) {
            default:
                return WidgetCategory.KEYGUARD;
            case 1:
                return WidgetCategory.HOMESCREEN;
            case 2:
                return WidgetCategory.KEYGUARD;
            case 10016:
                return WidgetCategory.FLIPCOVER;
            case 10018:
                return WidgetCategory.FLIPCOVERFORECAST;
            case 10019:
                return WidgetCategory.FLIPCOVERTHREEMAIN;
            case 3:
                return WidgetCategory.TRANSCOVER;
        }
    }

    /**
     * Sets a description and an implications string on the info from its PM2.5 value, then returns
     * the same object. Given null, it sets nothing and returns null.
     */
    public static AQIInfo fillAqiDescription(final AQIInfo aqiInfo, final Context context) {
        int pm25 = -1;
        if (aqiInfo != null) {
            // toInt truncates, so "35.9" becomes 35 and stays in level 1. Empty or unparseable
            // text becomes 0, which is also level 1; only a negative value such as "-1" counts as
            // no reading.
            pm25 = toInt(aqiInfo.getPm25Value());
        }
        int level = 0;
        // Bands: below 0 is level 0, 0 to 35 is level 1, 36 to 49 is level 2, 50 to 53 is level 3,
        // 54 to 70 is level 4, and 71 and up is level 5. Example: "52" gives level 3 and
        // descriptions[2].
        if (pm25 < 0) {
            level = 0;
        } else if (pm25 <= 35) {
            level = 1;
        } else if (pm25 <= 49) {
            level = 2;
        } else if (pm25 < 54) {
            level = 3;
        } else if (pm25 < 71) {
            level = 4;
        } else if (pm25 >= 71) {
            level = 5;
        }
        final int[] descriptions = { R.string.aqi_description_tw_1, R.string.aqi_description_tw_2,
                R.string.aqi_description_tw_3, R.string.aqi_description_tw_4, R.string.aqi_description_tw_5 };
        final int[] implications = { R.string.pm25_implications_1, R.string.pm25_implications_2,
                R.string.pm25_implications_3, R.string.pm25_implications_4, R.string.pm25_implications_5 };
        // Without a valid reading, the lowest level's implications are shown with an empty description
        boolean noReading;
        if (level <= 0) {
            level = 1;
            noReading = true;
        }
        else {
            noReading = false;
        }
        int index;
        // index stays within 1 to 5, so index - 1 is always a valid position in both five-entry
        // arrays.
        if (level <= 5) {
            index = level;
        }
        else {
            index = 5;
        }
        if (aqiInfo != null) {
            if (!noReading) {
                aqiInfo.setAqiDescription(context.getString(descriptions[index - 1]));
            }
            else {
                aqiInfo.setAqiDescription("");
            }
            aqiInfo.setAqiImplications(context.getString(implications[index - 1]));
        }
        return aqiInfo;
    }

    /**
     * Passes the update-time text size, read in pixels, and white to setTextAndColor. That method
     * does nothing when the text or the view is null.
     */
    public static void setUpdateTimeText(final Context context, final TextView textView, final String s) {
        setTextAndColor(textView, s, context.getResources().getDimension(R.dimen.pager_textsize_updatetime_text), context.getResources().getColor(R.color.white));
    }

    /**
     * Cancels the notification whose id is built from the given city text plus a type digit. The
     * digit is 1 for either UV type, 2 for weather alerts and 0 otherwise.
     */
    public static void clearNotification(final Context context, final PSIUVAlertNotifyType psiuvAlertNotifyType, final String s) {
        final NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
        int n;
        if (psiuvAlertNotifyType == PSIUVAlertNotifyType.UVALERT || psiuvAlertNotifyType == PSIUVAlertNotifyType.UVNOTIFY) {
            n = 1;
        }
        else if (psiuvAlertNotifyType == PSIUVAlertNotifyType.ALERTNOTIFY) {
            n = 2;
        }
        else {
            n = 0;
        }
        // Example: "cityId:123" with a UV type forms "cityId:1231", which toCityNotifyId turns
        // into 1231. The cancel only matches a notification posted under that same id.
        final int cityNotifyId = toCityNotifyId(String.format("%s%s", s, n + ""));
        notificationManager.cancel(cityNotifyId);
        Log.d("WeatherStaticMethod", String.format("clear notification of cityid: %s", cityNotifyId));
    }

    /**
     * Posts a notification that opens the settings screen for the city when tapped and sends a
     * clear broadcast when dismissed.
     */
    public static void showNotification(final Context context, final boolean b, final PSIUVAlertNotifyType psiuvAlertNotifyType, final String s, final int n, final String title, final String text) {
        String notifyId;
        int notifyType;
        // Uses the same type digit as clearNotification: 1 for UV types, 2 for weather alerts, 0
        // for others. The digit goes into both the tap intent and the delete broadcast.
        if (psiuvAlertNotifyType == PSIUVAlertNotifyType.UVALERT || psiuvAlertNotifyType == PSIUVAlertNotifyType.UVNOTIFY) {
            notifyType = 1;
            notifyId = "1";
        }
        else if (psiuvAlertNotifyType == PSIUVAlertNotifyType.ALERTNOTIFY) {
            notifyType = 2;
            notifyId = "2";
        }
        else {
            notifyId = "0";
            notifyType = 0;
        }
        final NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
        // The request code comes from the current time. Calls made at different milliseconds
        // therefore create separate pending intents instead of matching an earlier one that holds
        // old extras.
        final PendingIntent activity = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), new Intent(context, WeatherTimeSettings.class).putExtra("KEY_CITYID", "" + s).putExtra("IS_NOTIFY", true).putExtra("NOTIFY_TYPE", notifyType), PendingIntent.FLAG_IMMUTABLE);
        final Intent intent = new Intent("com.teltario.weathertime.clearNotification");
        intent.putExtra("CONTENT", 56);
        intent.putExtra("KEY_CITYID", s);
        intent.putExtra("IS_CURRENTLOCATION", true);
        intent.putExtra("NOTIFY_ID", notifyId);
        // The id is built from "currentlocation" plus the type digit. Only the digit survives
        // toCityNotifyId, so the id is 0, 1 or 2 whatever the city, and a new notification of the
        // same type replaces the earlier one.
        final int cityNotifyId = toCityNotifyId(String.format("%s%s", "currentlocation", notifyId));
        // The notification id doubles as the request code. FLAG_UPDATE_CURRENT then refreshes the
        // extras of an existing broadcast intent that has this code.
        final PendingIntent broadcast = PendingIntent.getBroadcast(context, cityNotifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            // From Android 8 a notification is only shown in a channel.
            notificationManager.createNotificationChannel(new NotificationChannel("weather_alert",
                    context.getString(R.string.weather_alert), NotificationManager.IMPORTANCE_DEFAULT));
            // The builder is recreated bound to the channel id, so the notification is posted in
            // that channel.
            builder = new Notification.Builder(context, "weather_alert");
        }
        // Auto-cancel removes the notification when it is tapped. The delete intent fires when the
        // user dismisses it.
        notificationManager.notify(cityNotifyId, builder.setAutoCancel(true).setSmallIcon(R.drawable.asus_weathertime_notification_icon).setContentTitle(title).setTicker(text).setContentText(text).setContentIntent(activity).setDeleteIntent(broadcast).getNotification());
    }

    /**
     * A null text or a null view leaves the view unchanged.
     */
    public static void setTextAndColor(final TextView textView, final String text, final float textSize, final int textColor) {
        if (text != null && textView != null) {
            textView.setText(text);
            // The unit is raw pixels, which matches getDimension returning pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);
        }
    }

    /**
     * Decides whether an alert of this type may be shown now. The matching user preference must be
     * on. PSI, UV and any other type are also limited to one alert per calendar day, judged from
     * timeInMillis.
     */
    public static boolean shouldNotify(final Context context, final PSIUVAlertNotifyType psiuvAlertNotifyType, final long timeInMillis) {
        boolean b;
        switch (psiuvAlertNotifyType) {
            default:
                b = true;
                break;
            case PSIALERT:
            case PSINOTIFY:
                b = WeatherPreferences.isNotifyPsi(context);
                break;
            case UVALERT:
            case UVNOTIFY:
                b = WeatherPreferences.isNotifyUv(context);
                break;
            // Weather alerts return the preference directly and skip the once-a-day check.
            case ALERTNOTIFY:
                return WeatherPreferences.isNotifyWeather(context);
        }
        if (!b) {
            return false;
        }
        final long now = System.currentTimeMillis();
        // A last time of 0 means nothing was shown yet, so the alert is allowed.
        if (timeInMillis != 0L) {
            // At most one notification per calendar day
            final Calendar today = Calendar.getInstance();
            today.setTimeInMillis(now);
            // The month is zero-based. Two times on the
            // same month and day of different years compare as equal.
            final String format = String.format("%s/%s", today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            final Calendar lastTime = Calendar.getInstance();
            lastTime.setTimeInMillis(timeInMillis);
            return !format.equalsIgnoreCase(String.format("%s/%s", lastTime.get(Calendar.MONTH), lastTime.get(Calendar.DAY_OF_MONTH)));
        }
        return true;
    }

    /**
     * Returns whether enough time has passed since n: 12 hours for UV types and 24 hours
     * otherwise. An n of 0 returns false, whereas shouldNotify allows the alert when given 0.
     */
    public static boolean isNotifyIntervalElapsed(final PSIUVAlertNotifyType psiuvAlertNotifyType, final long n) {
        if (n == 0L) {
            return false;
        }
        long interval;
        if (psiuvAlertNotifyType == PSIUVAlertNotifyType.UVALERT || psiuvAlertNotifyType == PSIUVAlertNotifyType.UVNOTIFY) {
            interval = 43200000L;
        }
        else {
            interval = 86400000L;
        }
        // The absolute difference means a time stamp in the future also counts once it is far
        // enough away. Example: a UV stamp 13 hours old gives 46,800,000 ms, which is at least
        // 43,200,000, so the result is true.
        return Math.abs(System.currentTimeMillis() - n) >= interval;
    }

    /**
     * Returns the ids of every widget instance bound to the given provider class in this app's
     * package.
     */
    public static int[] getWidgetIds(final Context context, final Class<?> clazz) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, clazz));
    }

    // Builds a notification id from the last nine digits found in the text
    private static int toCityNotifyId(String text) {
        int notifyId = 0;
        if (!TextUtils.isEmpty(text) && text.contains("cityId:")) {
            text = text.replace("cityId:", "");
        }
        String digits = "";
        // Every digit is kept in its original order and every other character is dropped. Text
        // with no digits gives 0.
        for (char c : text.toCharArray()) {
            if (c >= '0' && c <= '9') {
                digits = String.format("%s%s", digits, c);
            }
        }
        if (digits.length() > 0) {
            // Keeping at most nine digits keeps the value below Integer.MAX_VALUE, so parsing
            // cannot overflow. Example: "cityId:12345678901232" yields digits "12345678901232" and
            // the id 678901232.
            if (digits.length() > 9) {
                digits = digits.substring(digits.length() - 9);
            }
            notifyId = parseIntSafe(digits);
        }
        return notifyId;
    }

    /**
     * Same guards as toInt, but it uses Integer.parseInt, so fractional text such as "1.5" fails
     * and returns 0.
     */
    private static int parseIntSafe(final String s) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                value = Integer.parseInt(s);
            }
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + ex.getMessage());
            return 0;
        }
        return value;
    }

    /**
     * Returns the file's lines joined with no separator between them. A missing file is created
     * empty and "" is returned.
     */
    private static String readFileText(final String pathname) {
        String content = "";
        final File file = new File(pathname);
        if (!file.exists()) {
            try {
                file.createNewFile();
            }
            catch (IOException ex) {
                Log.v("WeatherStaticMethod", ex.toString());
            }
        }
        else {
            try {
                final FileReader fileReader = new FileReader(pathname);
                final BufferedReader bufferedReader = new BufferedReader(fileReader);
                // If a read error occurs, the text gathered up to that point is returned.
                for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    content = String.format("%s%s", content, line);
                }
                bufferedReader.close();
                fileReader.close();
            }
            catch (IOException ex) {
                Log.v("WeatherStaticMethod", ex.toString());
            }
        }
        return content;
    }

    public static boolean isValidUrl(final String spec) {
        boolean b = false;
        if (!TextUtils.isEmpty(spec)) {
            URL url = null;
            try {
                url = new URL(spec);
            }
            catch (MalformedURLException ex) {}
            if (url != null) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Deletes every character in the listed set of ASCII and full-width punctuation. Hyphens,
     * underscores, spaces, quotes and apostrophes are kept. Example: "St. John's" becomes "St
     * John's".
     */
    public static String filterSpecialChars(String s) {
        try {
            final Pattern compile = Pattern.compile("[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            final Matcher matcher = compile.matcher(s);
            return matcher.replaceAll("");
        }
        catch (Exception ex) {
            Log.v("WeatherStaticMethod", "stringFilter Error Type:" + ex.getMessage());
            Log.e("WeatherTimeErrorCode", "20002");
            return s;
        }
    }

    public static float toFloat(final String s) {
        float value = 0.0f;
        try {
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                value = Float.parseFloat(s);
            }
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + ex.getMessage());
            return 0.0f;
        }
        return value;
    }

    /**
     * Parsing as a float and then casting truncates toward zero. "3.9" gives 3, "-2.7" gives -2,
     * and "1e3" gives 1000.
     */
    public static int toInt(final String s) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                value = (int)Float.parseFloat(s);
            }
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + ex.getMessage());
            return 0;
        }
        return value;
    }

    /**
     * Accepts anything Double.parseDouble accepts, such as "25.03" or "-1e-3". Any failure gives
     * 0.0, which findNearestAirSite then uses as a coordinate.
     */
    public static double toDouble(final String s) {
        double value = 0.0;
        try {
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                value = Double.parseDouble(s);
            }
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "convertStringToDouble Error Type:" + ex.getMessage());
            return 0.0;
        }
        return value;
    }

    /**
     * Long.parseLong accepts whole numbers only, so "12.0" fails and returns 0.
     */
    public static long toLong(final String s) {
        long value = 0L;
        try {
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                value = Long.parseLong(s);
            }
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "convertStringToLong Error Type:" + ex.getMessage());
            return 0L;
        }
        return value;
    }

    /**
     * Finds the air monitoring site for a city. A site remembered for that city is used first.
     * Otherwise the site nearest to the given coordinates is chosen and remembered under the city
     * id, with any "cityId:" prefix removed.
     */
    public static MonitorSite findNearestAirSite(final Context context, String cityId, final String latitude, final String longitude) {
        if (!TextUtils.isEmpty(cityId) && cityId.contains("cityId:")) {
            cityId = cityId.replace("cityId:", "");
        }
        MonitorSite monitorSite = null;
        final WorldCityDatabase instance = WorldCityDatabase.getInstance(context);
        // Both branches end with the world city database opened through open2, which the static
        // queryTable calls below rely on.
        if (instance == null) {
            WorldCityDatabase.getInstance(context).open2();
        }
        else if (!WorldCityDatabase.isDatabaseOpen()) {
            instance.open2();
        }
        final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME_AQI_1", Context.MODE_MULTI_PROCESS);
        // A site already chosen for this city is reused
        if (sharedPreferences.contains(cityId)) {
            // An empty stored code, or a code with no matching row, falls through to the
            // nearest-site search.
            final String storedSiteCode = sharedPreferences.getString(cityId, "");
            if (!TextUtils.isEmpty(storedSiteCode)) {
                final Cursor storedCursor = WorldCityDatabase.queryTable(false, "AIR_SITE", new String[] { "SiteCode", "SiteName", "Lat", "Lon", "SiteOrder", "CityNameLocal", "SiteNameCN", "SiteNameEN", "RunChartLink" }, "SiteCode='" + storedSiteCode + "'", null, null, null, null, null);
                if (storedCursor != null && storedCursor.moveToNext()) {
                    final String siteCode = storedCursor.getString(storedCursor.getColumnIndexOrThrow("SiteCode"));
                    final String siteName = storedCursor.getString(storedCursor.getColumnIndexOrThrow("SiteName"));
                    final String siteLat = storedCursor.getString(storedCursor.getColumnIndexOrThrow("Lat"));
                    final String siteLon = storedCursor.getString(storedCursor.getColumnIndexOrThrow("Lon"));
                    final int siteOrder = storedCursor.getInt(storedCursor.getColumnIndexOrThrow("SiteOrder"));
                    final String cityNameLocal = storedCursor.getString(storedCursor.getColumnIndexOrThrow("CityNameLocal"));
                    final String siteNameCN = storedCursor.getString(storedCursor.getColumnIndexOrThrow("SiteNameCN"));
                    final String siteNameEN = storedCursor.getString(storedCursor.getColumnIndexOrThrow("SiteNameEN"));
                    final String runChartLink = storedCursor.getString(storedCursor.getColumnIndexOrThrow("RunChartLink"));
                    final double siteLatitude = toDouble(siteLat);
                    final double siteLongitude = toDouble(siteLon);
                    (monitorSite = new MonitorSite(siteCode, siteName, siteLatitude, siteLongitude)).setIndex(siteOrder);
                    monitorSite.setCityName(cityNameLocal);
                    monitorSite.setRegionName(siteNameCN);
                    monitorSite.setDistrictName(siteNameEN);
                    monitorSite.setTownshipName(runChartLink);
                    Log.v("WeatherStaticMethod", "get stored air site code = " + siteCode);
                    logDebug("WeatherStaticMethod", "get stored AirSite: " + siteName + siteLatitude + siteLongitude);
                    storedCursor.close();
                    return monitorSite;
                }
            }
        }
        // Rows whose latitude holds the text "null" are left out of the search.
        final Cursor cursor = WorldCityDatabase.queryTable(false, "AIR_SITE", new String[] { "SiteCode", "SiteName", "Lat", "Lon", "SiteOrder", "CityNameLocal", "SiteNameCN", "SiteNameEN", "RunChartLink" }, "Lat!='null'", null, null, null, null, null);
        double minDistance = Double.MAX_VALUE;
        if (cursor != null) {
            while (cursor != null && cursor.moveToNext()) {
                final String siteCode = cursor.getString(cursor.getColumnIndexOrThrow("SiteCode"));
                final String siteName = cursor.getString(cursor.getColumnIndexOrThrow("SiteName"));
                final String siteLat = cursor.getString(cursor.getColumnIndexOrThrow("Lat"));
                final String siteLon = cursor.getString(cursor.getColumnIndexOrThrow("Lon"));
                final String cityNameLocal = cursor.getString(cursor.getColumnIndexOrThrow("CityNameLocal"));
                final int siteOrder = cursor.getInt(cursor.getColumnIndexOrThrow("SiteOrder"));
                final String siteNameCN = cursor.getString(cursor.getColumnIndexOrThrow("SiteNameCN"));
                final String siteNameEN = cursor.getString(cursor.getColumnIndexOrThrow("SiteNameEN"));
                final String runChartLink = cursor.getString(cursor.getColumnIndexOrThrow("RunChartLink"));
                final double siteLatitude = toDouble(siteLat);
                final double siteLongitude = toDouble(siteLon);
                // Coordinates that fail to parse become 0.0, so a missing latitude or longitude
                // measures the distance from 0,0.
                final double distanceMeters = GetLocationInfo.getDistanceByLatLon(siteLatitude, siteLongitude, toDouble(latitude), toDouble(longitude));
                // Because the test uses <=, the later row wins when two sites are equally near.
                if (distanceMeters <= minDistance) {
                    monitorSite = new MonitorSite(siteCode, siteName, siteLatitude, siteLongitude);
                    monitorSite.setIndex(siteOrder);
                    monitorSite.setCityName(cityNameLocal);
                    monitorSite.setRegionName(siteNameCN);
                    monitorSite.setDistrictName(siteNameEN);
                    monitorSite.setTownshipName(runChartLink);
                    minDistance = distanceMeters;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The result is remembered only when both coordinates were given, so a search made without
        // a position is not saved for the city.
        if (monitorSite != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(cityId, monitorSite.getSiteId());
            // commit writes synchronously, so the chosen site is on disk before the method
            // returns.
            edit.commit();
            Log.v("WeatherStaticMethod", "stored AirSite:=" + monitorSite.getSiteId());
        }
        return monitorSite;
    }

    /**
     * Returns the cached PSI text when the last store is younger than cacheHours, and ""
     * otherwise. A non-positive cacheHours falls back to the psi_cache_hour resource, or to 4 when
     * there is no context.
     */
    public static String getPsiCache(final Context context, int cacheHours) {
        if (cacheHours <= 0) {
            if (context != null) {
                cacheHours = context.getResources().getInteger(R.integer.psi_cache_hour);
            }
            else {
                cacheHours = 4;
            }
        }
        // Mode 4 is MODE_MULTI_PROCESS, matching the other readers of this file.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME_AQI_1", 4);
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        // Fields 11 and 5 are HOUR_OF_DAY and DAY_OF_MONTH. storePsiCache records the same two
        // fields, and the cache's age is derived from them alone.
        final String hourText = String.format("%s", instance.get(11));
        final String dayText = String.format("%s", instance.get(5));
        final String lastHourText = sharedPreferences.getString("psi_last_hour", "");
        final String lastDayText = sharedPreferences.getString("psi_last_day", "");
        Log.v("WeatherStaticMethod", "psi_last_hour = " + lastHourText + ", psi_lasy_day = " + lastDayText);
        final int currentHour = toInt(hourText);
        final int currentDay = toInt(dayText);
        final int lastHour = toInt(lastHourText);
        final int lastDay = toInt(lastDayText);
        // The cache is used while it is younger than the given number of hours
        boolean useCache;
        if (currentDay == lastDay) {
            // Within one day, the absolute difference in hours is the age.
            useCache = Math.abs(currentHour - lastHour) < cacheHours;
        }
        else {
            // Across days, the age is the day difference times 24 plus the hour difference.
            // Example: stored on day 5 at hour 22, now day 6 at hour 1, with cacheHours 4: 24 + 1
            // - 22 = 3, which is below 4, so the cache is read. A new month makes the day number
            // smaller, so the cache is skipped.
            useCache = currentDay > lastDay && (currentDay - lastDay) * 24 + currentHour - lastHour < cacheHours;
        }
        if (useCache) {
            Log.v("WeatherStaticMethod", "Read psi cache");
            // The cache directory is created when missing, and a plain file standing in its place
            // is replaced with a directory.
            final String dirPath = context.getFilesDir().getPath() + "/WeatherTime";
            final File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            else if (!file.isDirectory()) {
                file.delete();
                file.mkdirs();
            }
            return readFileText(dirPath + "/psicache.txt");
        }
        return "";
    }

    /**
     * Decides whether a supporting API call may run now. Checks in order: valid arguments,
     * automatic refresh, a one-hour limit per key, a city id, a stored row for the city, and the
     * age of its data. When it returns true, it records the time under the key, so repeat calls
     * within the hour are refused.
     */
    public static boolean checkApiSupport(final Context context, final String supportKey, final String cityId) {
        boolean b = true;
        if (context == null || supportKey == null || supportKey.length() == 0) {
            b = false;
        }
        else {
            // 1000 is the manual refresh setting, as the log line states.
            if (getUpdateFrequency(context) == 1000) {
                Log.v("WeatherStaticMethod", "support api freq is manual!");
                b = false;
            }
            else {
                final String trim = supportKey.trim();
                final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", 4);
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                final long currentTimeMillis = System.currentTimeMillis();
                // A key never recorded before, or one recorded more than 3,600,000 ms (one hour)
                // ago, passes the limit.
                if (!sharedPreferences.contains(trim)) {
                    b = true;
                }
                else if (Math.abs(currentTimeMillis - sharedPreferences.getLong(trim, 0L)) > 3600000L) {
                    b = true;
                }
                else {
                    b = false;
                }
                if (b) {
                    if (TextUtils.isEmpty(cityId)) {
                        Log.v("WeatherStaticMethod", "support api cityid is null!");
                        b = false;
                    }
                    else {
                        Log.v("WeatherStaticMethod", "support api cityid is " + cityId);
                        final WeatherDbManager instance = WeatherDbManager.getInstance(context);
                        if (instance == null) {
                            Log.v("WeatherStaticMethod", "support api weatherDBUtils is null!");
                            b = false;
                        }
                        else {
                            NewCityWeatherInfo newCityWeatherInfo;
                            // "all" and "currentlocation" both check the city in row 0.
                            if (cityId.equalsIgnoreCase("all") || cityId.equalsIgnoreCase("currentlocation")) {
                                newCityWeatherInfo = instance.getCityWeather(0);
                            }
                            else {
                                newCityWeatherInfo = instance.getCityWeatherById(cityId);
                            }
                            if (newCityWeatherInfo == null) {
                                Log.v("WeatherStaticMethod", "support api city newinfo is null!");
                                b = false;
                            }
                            else if (System.currentTimeMillis() - newCityWeatherInfo.getTimestamp() > 3600000L) {
                                Log.v("WeatherStaticMethod", "support api last update time is more than 1 hour far from now!");
                                b = true;
                            }
                            else {
                                Log.v("WeatherStaticMethod", "support api last update time is less than 1 hour far from now!");
                                b = false;
                            }
                        }
                    }
                }
                if (b) {
                    Log.v("WeatherStaticMethod", "support api city isshould support success!");
                    // The time is recorded only when true is returned, so a refused call does not
                    // restart the hour.
                    edit.putLong(trim, currentTimeMillis);
                    edit.commit();
                }
            }
        }
        return b;
    }

    /**
     * Example: 20 gives 32 + 36 = 68, and 37.5 gives 99.5, which roundToInt rounds up to 100.
     */
    public static int celsiusToFahrenheit(final float n) {
        return roundToInt(32.0f + n * 9.0f / 5.0f);
    }

    /**
     * When the resource's string value is a file path such as "res/drawable/sun.png", returns the
     * part between the last "/" and the next ".", here "sun". A value with no "." after the last
     * slash makes substring throw.
     */
    public static String getDrawableName(final Context context, final int resId) {
        final String string = context.getResources().getString(resId);
        final String substring = string.substring(string.lastIndexOf("/") + 1);
        return substring.substring(0, substring.indexOf("."));
    }

    /**
     * Removes apiName from the slash-separated list stored under the city key in
     * "PREF_WEATHERTIME_SUPPORT", after stripping a "cityId:" prefix. All three arguments must be
     * non-null and the strings non-empty.
     */
    public static void removeSupportCity(final Context context, String cityKey, String apiName) {
        if (context != null && cityKey != null && apiName != null && cityKey.length() > 0 && apiName.length() > 0) {
            if (cityKey.contains("cityId:")) {
                cityKey = cityKey.replace("cityId:", "");
            }
            final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", Context.MODE_MULTI_PROCESS);
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            if (sharedPreferences.contains(cityKey)) {
                if (apiName != null && apiName.length() != 0) {
                    final String stored = sharedPreferences.getString(cityKey, "");
                    // The contains test matches substrings, but only list entries exactly equal to
                    // apiName are dropped. Example: "a/b/c" without "b" becomes "/a/c".
                    // getSupportedCities later ignores the leading empty part.
                    if (stored.contains(apiName)) {
                        final String[] split = stored.split("/");
                        String remaining = "";
                        for (int i = 0; i < split.length; ++i) {
                            if (split[i].length() > 0 && !split[i].equals(apiName)) {
                                remaining = String.format("%s/%s", remaining, split[i]);
                            }
                        }
                        edit.putString(cityKey, remaining);
                    }
                }
                else {
                    edit.putString(cityKey, "");
                }
            }
            edit.commit();
        }
    }

    /**
     * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2. The cast first
     * truncates toward zero, so a negative value moves down only when at least half a unit was cut
     * off.
     */
    public static int roundToInt(final float n) {
        int rounded = (int)n;
        if (n >= 0.0f && n - rounded >= 0.5) {
            ++rounded;
        }
        if (n < 0.0f && n - rounded <= -0.5) {
            return rounded - 1;
        }
        return rounded;
    }

    /**
     * Returns the text parsed and truncated as toInt does. Null, empty, "null" and unparseable
     * text all give 1.
     */
    public static int parseIntOrDefault(final String s, final int n) {
        try {
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                return (int)Float.parseFloat(s);
            }
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + ex.getMessage());
            return 1;
        }
        return 1;
    }

    /**
     * Sends the weather action with content code 20 and the given number under "NUMBERID" to every
     * receiver registered for it.
     */
    public static void sendWeatherBroadcast(final Context context, final int n) {
        final Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
        intent.putExtra("CONTENT", 20);
        intent.putExtra("NUMBERID", n);
        context.sendBroadcast(intent);
    }

    /**
     * Adds apiName to the slash-separated list under the city key and to the shared
     * "commonsupport" list, creating either list when it is absent. getSupportedCities reads these
     * lists back.
     */
    public static void saveSupportedApi(final Context context, String cityKey, String apiName) {
        if (context != null && cityKey != null && apiName != null && cityKey.length() > 0 && apiName.length() > 0) {
            if (cityKey.contains("cityId:")) {
                cityKey = cityKey.replace("cityId:", "");
            }
            final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", Context.MODE_MULTI_PROCESS);
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            if (sharedPreferences.contains(cityKey)) {
                final String stored = sharedPreferences.getString(cityKey, "");
                // The contains test matches substrings, so a name found inside one already stored
                // is not appended; for example, "a" is not added to "ab".
                if (!stored.contains(apiName)) {
                    edit.putString(cityKey, String.format("%s/%s", stored, apiName));
                }
            }
            else {
                edit.putString(cityKey, String.format("%s", apiName));
            }
            if (sharedPreferences.contains("commonsupport")) {
                final String common = sharedPreferences.getString("commonsupport", "");
                if (!common.contains(apiName)) {
                    edit.putString("commonsupport", String.format("%s/%s", common, apiName));
                }
            }
            else {
                edit.putString("commonsupport", String.format("%s", apiName));
            }
            edit.commit();
            return;
        }
        // Logs code 60006 when the city key is null or empty, and 60007 when only apiName is
        // missing. A null context with valid strings returns without logging.
        if (cityKey != null && cityKey.length() != 0) {
            if (apiName == null || apiName.length() == 0) {
                Log.e("WeatherTimeErrorCode", "60007");
            }
            return;
        }
        Log.e("WeatherTimeErrorCode", "60006");
    }

    /**
     * True when the file etc/tamcid exists under the system root directory. Any error gives false.
     */
    public static boolean isTamDevice() {
        boolean b = false;
        try {
            b = new File(String.format("%s/etc/tamcid", Environment.getRootDirectory().getPath())).exists();
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", ex.toString());
        }
        return b;
    }

    /**
     * Case-insensitive prefix test on the build's product name. An empty name gives false.
     */
    public static boolean isChinaProduct() {
        final String product = Build.PRODUCT;
        return !TextUtils.isEmpty(product) && (product.toLowerCase().startsWith("cn_") || product.toLowerCase().startsWith("cmcc_") || product.toLowerCase().startsWith("cucc_"));
    }

    /**
     * Only the country code US gets "F". Every other locale, including one with no country, gets
     * "C".
     */
    public static String getDefaultTempUnit() {
        return Locale.getDefault().getCountry().equalsIgnoreCase("US") ? "F" : "C";
    }

    /**
     * The country test comes first, so a Japanese locale gets "m/s" even with English as its
     * language. Any other English locale gets "mph", and the rest get "km/h".
     */
    public static String getDefaultWindUnit() {
        final Locale locale = Locale.getDefault();
        String s = "km/h";
        if (locale.getCountry().equalsIgnoreCase("JP")) {
            s = "m/s";
        }
        else if ("en".equalsIgnoreCase(locale.getLanguage())) {
            s = "mph";
        }
        return s;
    }

    /**
     * 1073741824 bytes is 1 GiB. A failed memory read returns 0, which also counts as low.
     */
    public static boolean isLowMemory() {
        return getTotalMemory() <= 1073741824L;
    }

    /**
     * Reads the first line of /proc/meminfo, keeps only its digits and converts kB to bytes.
     * Example: "MemTotal: 2048000 kB" gives 2048000 * 1024 = 2,097,152,000. Any failure returns 0.
     */
    private static long getTotalMemory() {
        try {
            final FileReader fileReader = new FileReader("/proc/meminfo");
            final BufferedReader bufferedReader = new BufferedReader(fileReader, 2048);
            final String readLine = bufferedReader.readLine();
            final String memTotal = readLine.substring(readLine.indexOf("MemTotal:"));
            bufferedReader.close();
            fileReader.close();
            // The value is given in kB
            return Integer.parseInt(memTotal.replaceAll("\\D+", "")) * 1024L;
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0L;
    }

    /**
     * Same case-insensitive prefix test as isChinaProduct, using "vzw_".
     */
    public static boolean isVzwProduct() {
        final String product = Build.PRODUCT;
        return !TextUtils.isEmpty(product) && product.toLowerCase().startsWith("vzw_");
    }

    /**
     * Passes "true" so that conditionIconIndexes is used. Returns -1 when the code is outside 1 to
     * 45.
     */
    public static int getDefaultAqiIcon(final String s, final int n) {
        return getAqiIconRes(s, "true", -1);
    }

    /**
     * Debug lines are written only while WeatherTimeConstants.launcherFound is true.
     */
    public static void logDebug(final String tag, final String message) {
        if (WeatherTimeConstants.launcherFound) {
            Log.d(tag, message);
        }
    }

    /**
     * Matches the trimmed name against four localized strings. Three need a full match ignoring
     * case, while the sevastopol string only has to appear inside the name, with case kept. A null
     * name or context gives false.
     */
    public static boolean isCrimea(final Context context, String s) {
        boolean b = false;
        if (s != null && context != null) {
            s = s.trim();
            final String crimean = context.getResources().getString(R.string.crimean);
            final String sevastopol = context.getResources().getString(R.string.sevastopol);
            final String crimeanRu = context.getResources().getString(R.string.crimean_ru);
            final String sevastopolRu = context.getResources().getString(R.string.sevastopol_ru);
            if (s.equalsIgnoreCase(crimean) || (!TextUtils.isEmpty(sevastopol) && s.contains(sevastopol)) || s.equalsIgnoreCase(crimeanRu) || (sevastopolRu != null && s.equalsIgnoreCase(sevastopolRu))) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Stores the PSI text together with the hour and day of the store, which getPsiCache uses to
     * judge the cache's age. A null or empty text stores nothing.
     */
    public static void storePsiCache(final Context context, final String s) {
        if (!TextUtils.isEmpty(s)) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME_AQI_1", 4);
            final Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(System.currentTimeMillis());
            final String hourText = String.format("%s", instance.get(11));
            final String dayText = String.format("%s", instance.get(5));
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("psi_last_hour", hourText);
            edit.putString("psi_last_day", dayText);
            edit.commit();
            Log.v("WeatherStaticMethod", "Store, psi_last_hour = " + hourText + ", psi_lasy_day = " + dayText);
            final String dirPath = context.getFilesDir().getPath() + "/WeatherTime";
            final File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            else if (!file.isDirectory()) {
                file.delete();
                file.mkdirs();
            }
            final String cachePath = dirPath + "/psicache.txt";
            final File cacheFile = new File(cachePath);
            if (!cacheFile.exists()) {
                try {
                    cacheFile.createNewFile();
                }
                catch (IOException ex) {
                    Log.v("WeatherStaticMethod", ex.toString());
                }
            }
            if (cacheFile.exists()) {
                try {
                    // FileWriter opened without the append flag replaces any earlier content.
                    final FileWriter fileWriter = new FileWriter(cachePath);
                    final BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                    bufferedWriter.write(s);
                    bufferedWriter.close();
                    fileWriter.close();
                }
                catch (IOException ex) {
                    Log.v("WeatherStaticMethod", ex.toString());
                }
            }
            Log.v("WeatherStaticMethod", "store aqilastxml of " + hourText + " clock");
        }
    }

    /**
     * Splits the stored list on "/" and drops empty parts, so "/a/b" gives [a, b]. A missing key
     * reads as "" and gives an empty list.
     */
    public static ArrayList<String> getSupportedCities(final Context context, final String s) {
        final ArrayList<String> list = new ArrayList<String>();
        final String string = context.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", Context.MODE_MULTI_PROCESS).getString(s, "");
        final String[] split = string.split("/");
        for (int i = 0; i < split.length; ++i) {
            if (split[i].toString().length() > 0) {
                list.add(split[i]);
            }
        }
        return list;
    }

    // Returns 1 or 2 for the festival periods of 2016, 0 otherwise or when already shown today
    public static int getFestivalType(final Context context, final String countryCode) {
        int festival = 1;
        int result = 0;
        final Calendar calendar = new GregorianCalendar();
        final int year = calendar.get(1);
        final int month = calendar.get(2);
        final int day = calendar.get(5);
        final int hour = calendar.get(11);
        final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME", 4);
        final int savedMonth = sharedPreferences.getInt("FESTIVAL_MONTH", -1);
        final int savedDay = sharedPreferences.getInt("FESTIVAL_DAY", -1);
        if (month != savedMonth || day != savedDay) {
            final Locale locale = Locale.getDefault();
            final String language = locale.getLanguage();
            locale.getCountry();
            if (year == 2016 && month == 0) {
                // In the first checked month, festival stays 1 only inside the opening days, up to
                // the cutoff hour on the last of them, and becomes 0 otherwise.
                if ((day <= 0 || day >= 4) && (day != 4 || hour >= 12)) {
                    festival = 0;
                }
            }
            else if (year == 2016 && month == 1) {
                if (day >= 8 && day <= 9 || day == 7 && hour >= 18) {
                    // Inside this window, 1 is kept only for the Chinese language or one of the
                    // listed country codes; anything else gives 0.
                    if (!"zh".equalsIgnoreCase(language) && !"CN".equalsIgnoreCase(countryCode) && !"HK".equalsIgnoreCase(countryCode)
                            && !"TW".equalsIgnoreCase(countryCode) && !"SG".equalsIgnoreCase(countryCode) && !"MO".equalsIgnoreCase(countryCode)) {
                        festival = 0;
                    }
                }
                else if (day == 14) {
                    // On this day, 2 is returned unless the country code is in the excluded list.
                    // When no code is given, the language is checked against a matching list
                    // instead.
                    if (!TextUtils.isEmpty(countryCode)) {
                        festival = !"SA".equalsIgnoreCase(countryCode) && !"MY".equalsIgnoreCase(countryCode) && !"IR".equalsIgnoreCase(countryCode)
                                && !"ID".equalsIgnoreCase(countryCode) && !"RU".equalsIgnoreCase(countryCode) ? 2 : 0;
                    }
                    else {
                        festival = !"ar".equalsIgnoreCase(language) && !"ms".equalsIgnoreCase(language) && !"fa".equalsIgnoreCase(language)
                                && !"id".equalsIgnoreCase(language) && !"ru".equalsIgnoreCase(language) ? 2 : 0;
                    }
                }
                else {
                    festival = 0;
                }
            }
            else {
                festival = 0;
            }
            result = festival;
        }
        return result;
    }

    /**
     * MATCH_UNINSTALLED_PACKAGES also finds packages that were removed with their data kept. A
     * missing package, or any other error, returns false.
     */
    public static boolean isPackageInstalled(final Context context, final String s) {
        boolean installed = false;
        try {
            if (context.getPackageManager().getApplicationInfo(s, PackageManager.MATCH_UNINSTALLED_PACKAGES) != null) {
                installed = true;
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            // not installed
        }
        catch (Exception ex) {
            // treated as not installed
        }
        return installed;
    }

    /**
     * Returns the cache file's text without the age check that getPsiCache makes. Creates the
     * directory, and an empty file, when they are missing.
     */
    public static String readPsiCache(final Context context) {
        Log.v("WeatherStaticMethod", "get psi cache data");
        final String dirPath = context.getFilesDir().getPath() + "/WeatherTime";
        final File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        else if (!file.isDirectory()) {
            file.delete();
            file.mkdirs();
        }
        return readFileText(dirPath + "/psicache.txt");
    }

    /**
     * isKeyguardSecure is true when the lock screen needs a PIN, pattern or password, or when the
     * SIM is locked.
     */
    public static boolean isKeyguardSecure2(final Context context) {
        return ((KeyguardManager)context.getSystemService("keyguard")).isKeyguardSecure();
    }

    /**
     * Reading without a default throws when the setting is absent, and that case returns 0.
     */
    public static int getColorMaskValue(final Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), "color_mask_value");
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "ColorMaskValue Error Type:" + ex.getMessage());
            return 0;
        }
    }

    /**
     * Only the value 1 counts as on. A missing setting is caught and gives false.
     */
    public static boolean isColorMaskOn(final Context context) {
        try {
            if (Settings.System.getInt(context.getContentResolver(), "color_mask") == 1) {
                return true;
            }
        }
        catch (Exception ex) {
            Log.e("WeatherStaticMethod", "isColorMask Error Type:" + ex.getMessage());
        }
        return false;
    }

    /**
     * A null context gives false.
     */
    public static boolean isPhoneScreen(final Context context) {
        if (context != null) {
            final int n = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            // Only the two smallest screen size classes (1 and 2), phone screens, return true.
            if (n == Configuration.SCREENLAYOUT_SIZE_NORMAL || n == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLandscape(final Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which gives false.
     * Otherwise the network must be both connected and available.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * A stored "tempunit" overrides the locale default from getDefaultTempUnit. Any failure keeps
     * the default.
     */
    public static String getTempUnit(final Context context) {
        String string = getDefaultTempUnit();
        try {
            final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
            if (sharedPreferences != null) {
                string = sharedPreferences.getString("tempunit", string);
                return string;
            }
        }
        catch (Exception ex) {
            return string;
        }
        return string;
    }

    /**
     * A stored "windspeedunit" overrides the locale default from getDefaultWindUnit. Any failure
     * keeps the default.
     */
    public static String getWindSpeedUnit(final Context context) {
        String string = getDefaultWindUnit();
        try {
            final SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
            if (sharedPreferences != null) {
                string = sharedPreferences.getString("windspeedunit", string);
                return string;
            }
        }
        catch (Exception ex) {
            return string;
        }
        return string;
    }
}
