/*
 * Renders the weather-and-time app widgets and keeps their data, alarms and background service in
 * step with system and app broadcasts. onUpdate starts the time service and a midnight date alarm
 * once per process, syncs language and units, then setupWidgets registers new widget ids in the
 * database and asks for a location and periodic updates. Every render goes through
 * updateWidgetLayout, which picks a layout by widget category, then fillWidgetData, which reads
 * the city weather row and hands off to a per-category filler or to showNoDataState. onReceive
 * maps app broadcasts to full or single-widget refreshes, and static flags carry location and
 * service state between receiver instances.
 */
package com.teltario.weathertime;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.teltario.themesdk.ThemeManager;
import com.teltario.weathertime.data.WidgetCategory;
import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.CityWeatherDao;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.AlertInfo;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WeatherUnits;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.permission.WeatherPermissionPage;
import com.teltario.weathertime.service.WeatherTimeService;
import com.teltario.weathertime.theme.AsusThemeInfo;
import com.teltario.weathertime.util.DateTimeUtils;
import com.teltario.weathertime.util.WeatherPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Widget provider shared by the home, lock-screen, flip-cover and trans-cover categories. A
 * manifest receiver is normally created anew for each broadcast, so the static fields are what
 * survive between callbacks within one process, while the instance preference fields are set up
 * again by whichever method needs them. this.getClass() keeps widget lookups and self-addressed
 * broadcasts tied to the runtime class, so a subclass only ever sees its own widget ids.
 */
@SuppressWarnings("deprecation")
public class WeatherWidgetProviderPhone extends AppWidgetProvider {
    /**
     * Set once onUpdate has started WeatherTimeService and armed the midnight date alarm, so later
     * updates in the same process skip both; onDisabled clears it. A fresh process starts with
     * false, so the service and alarm are set up again on its first onUpdate.
     */
    private static boolean serviceStarted = false;
    /**
     * Result of the latest database insert in setupWidgets. It is reset to false for each widget
     * id before the check, so a success for one id never carries over to the next.
     */
    private static boolean widgetRegistered = false;
    /**
     * Set to true when the home no-data state points its click at the system location settings;
     * while it is true, onReceive ignores request type 33 instead of re-rendering.
     */
    public static boolean locationSettingsOpened = false;
    public static boolean locationFailed = false;
    /**
     * Raised when setupWidgets asks for a location for a new widget without a city, and lowered by
     * request type 3 carrying NUMBERID 0. While raised, the connected home no-data state shows the
     * updating text instead of the plain label.
     */
    public static boolean locationRequested = false;
    /**
     * Last value returned by getFestivalType during fillHomeWidget. 1 and 2 choose a greeting and
     * icon, any other positive value shows an empty greeting, and 0 lets alerts and the
     * temperature show.
     */
    public static int festivalType = 0;
    /**
     * Per-instance handle to the PREF_WEATHERTIME file opened with MODE_MULTI_PROCESS, filled by
     * initPreferences or onUpdate. Because a new instance may start with it null, each reader
     * first calls initPreferences; setupWidgets relies on the call it makes just before reading
     * updatefreq.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    List<String> weatherLabels = Arrays.asList(WeatherTimeConstants.defaultLanguages);

    // weather data older than 12 hours counts as expired
    protected static boolean isDataExpired(final long lastUpdatedTimeStamp) {
        // The comparison is >=, so data exactly 43200000 ms old already counts as expired. For
        // example, data stamped at 1000 ms expires once the clock reaches 43201000 ms, and a stamp
        // of 0 counts as expired at any current time.
        long currentTime = System.currentTimeMillis();
        return currentTime >= (lastUpdatedTimeStamp + 43200000L);
    }

    /**
     * Opens the preference file only while no editor exists, then always takes a new editor. After
     * any call preferences is non-null, because the editor is only ever assigned together with or
     * after the preferences handle.
     */
    private void initPreferences(final Context context) {
        if (preferencesEditor == null) {
            preferences = context.getSharedPreferences("PREF_WEATHERTIME",
                                    Context.MODE_MULTI_PROCESS);
        }
        preferencesEditor = preferences.edit();
    }

    /**
     * Builds the theme holder for one render pass from PREF_WEATHERTIME_THEME. Only the ZIP theme
     * type, matched without case, loads anything: prepareTheme gets the stored package name and
     * public key, and the theme Resources are kept only when it returns a non-empty string. For
     * any other type the holder keeps null resources, resource package and key, and every drawing
     * helper then falls back to the app's own drawables and colors.
     */
    private static AsusThemeInfo loadThemeConfig(final Context context) {
        AsusThemeInfo holder = new AsusThemeInfo();
        Resources mResources = null;
        ThemeManager themeManager = ThemeManager.getInstance(context);
        final SharedPreferences themePreferences = context.getSharedPreferences(
                "PREF_WEATHERTIME_THEME", Context.MODE_MULTI_PROCESS);
        String keyType = themePreferences.getString("THEME_TYPE", "");
        String value = themePreferences.getString("THEME_PACKAGE_NAME", "");
        String publicKey = null;
        if ("ZIP".equalsIgnoreCase(keyType)) {
            publicKey = themePreferences
                    .getString("THEME_PUBLIC_KEY", "");
            if (!TextUtils.isEmpty(themeManager.prepareTheme(value, publicKey))) {
                mResources = themeManager.getResources();
            }
            // For ZIP themes, resource names are looked up under the app's own package name,
            // because that is the package the holder later passes to getIdentifier.
            holder.setThemeResourcePackage(context.getPackageName());
        }
        holder.setThemeType(keyType);
        holder.setThemePackageName(value);
        holder.setThemeKey(publicKey);
        holder.setThemeResource(mResources);
        return holder;
    }

    /**
     * Broadcast on the clock action with CONTENT 55, bound to the alarm image and alarm text.
     * PendingIntent identity ignores extras, so request code 55 is what keeps it apart from the
     * time intent; with equal codes the two would be one PendingIntent and FLAG_UPDATE_CURRENT
     * would overwrite its CONTENT value.
     */
    private static PendingIntent createClockPendingIntent(final Context context) {
        Intent intent = new Intent("com.teltario.weathertime.weatherClockAction");
        intent.putExtra("CONTENT", 55);
        return PendingIntent.getBroadcast(context, 55, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same action with CONTENT 54 and request code 54; setClickIntent binds it to the whole
     * layout, the time panel and the date.
     */
    private static PendingIntent createTimePendingIntent(final Context context) {
        Intent intent = new Intent("com.teltario.weathertime.weatherClockAction");
        intent.putExtra("CONTENT", 54);
        return PendingIntent.getBroadcast(context, 54, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Handles the ids passed to onUpdate. An id with no widget-city row is inserted, recorded in
     * preferences as the manual current widget, asked to locate when it has no city, and given a
     * periodic update request; ids that already have a row skip all of that. Every id, new or old,
     * is then rendered and its size options logged.
     */
    private void setupWidgets(final Context context,
            AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            final int widgetId = appWidgetIds[i];
            widgetRegistered = false;
            WeatherDbManager databaseManager = WeatherDbManager.getInstance(context);
            // A missing row is what marks a widget as new, so a second onUpdate for the same id
            // finds the row and only re-renders it.
            if (databaseManager.getWidgetCity(widgetId) == null) {
                widgetRegistered = databaseManager.insertWidget(appWidgetManager, widgetId);
                initPreferences(context);
                if (preferencesEditor != null) {
                    // Radiochoice goes back to 0 and the new id is stored under
                    // Manual_current_widget_id; commit writes synchronously, so the values are on
                    // disk before the broadcasts below are sent.
                    preferencesEditor.putInt("Radiochoice", 0);
                    preferencesEditor.putInt("Manual_current_widget_id", widgetId);
                    preferencesEditor.commit();
                }

                if (widgetRegistered) {
                    String widgetCityId = "";

                    final WidgetCityInfo widgetCity = WeatherDbManager.getInstance(context)
                            .getWidgetCity(widgetId);
                    if (widgetCity != null) {
                        widgetCityId = widgetCity.getCityId();
                    }
                    // A city id counts as missing when it is empty or the literal text null in any
                    // case. Only then is request type 1 broadcast with CHECKNETWORK false and
                    // locationRequested raised, which the home no-data state reads to show the
                    // updating text.
                    boolean hasCity = !TextUtils.isEmpty(widgetCityId)
                            && !"null".equalsIgnoreCase(widgetCityId);
                    // no city selected
                    if (!hasCity) {
                        final Intent intent = new Intent(
                                "com.teltario.weathertime.weatherIntentAction");
                        intent.putExtra("CONTENT", 1);
                        intent.putExtra("CHECKNETWORK", false);
                        context.sendBroadcast(intent);
                        locationRequested = true;
                    }
                }
                // Register alarm
                if (widgetRegistered) {
                    Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    intent.putExtra("CONTENT", 4);

                    // Interval in hours from the updatefreq preference, falling back to
                    // getUpdateFrequency. It becomes milliseconds for both PERIOD and
                    // FIRSTUPDATETIME, so the first update comes one full period later: 3 hours
                    // gives 3 × 3600000 = 10800000 ms. The cast to long comes before the
                    // multiplication, so large hour counts do not overflow int.
                    int updateFreq = preferences.getInt("updatefreq",
                            WeatherStaticMethod.getUpdateFrequency(context));
                    intent.putExtra("PERIOD", (long) updateFreq * 3600000L);
                    intent.putExtra("WidgetID", widgetId);
                    intent.putExtra("FIRSTUPDATETIME", (long) updateFreq * 3600000L);
                    context.sendBroadcast(intent);
                } else {
                    // When the insert fails on a phone screen, the alarm of the default PAD widget
                    // at position 1 is cancelled and a new periodic update is registered under
                    // this widget's id.
                    if (WeatherStaticMethod.isPhoneScreen(context)) {
                        WidgetCityInfo padWidget = WeatherDbManager.getInstance(context)
                                .getWidgetCityByPosition(1, "PAD");
                        if (padWidget != null) {
                            final int padWidgetid = padWidget.getWidgetId();
                            int updateFreq = WeatherStaticMethod.getUpdateFrequency(context);
                            // A frequency value of 1000 skips this whole path and leaves the PAD
                            // alarm in place. For cancel to find that alarm it must have been set
                            // with the same action and request code padWidgetid; extras do not
                            // take part in PendingIntent matching, so the CONTENT and WidgetID
                            // values here do not affect it.
                            if (updateFreq != 1000) {
                                Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                                intent.putExtra("CONTENT", 14);
                                intent.putExtra("CHECKNETWORK", false);
                                intent.putExtra("WidgetID", padWidgetid);
                                PendingIntent mIntent = PendingIntent.getBroadcast(context,
                                        padWidgetid, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                AlarmManager mAlarmManager = (AlarmManager) context
                                        .getSystemService(Context.ALARM_SERVICE);
                                if (mAlarmManager != null) {
                                    mAlarmManager.cancel(mIntent);
                                    Log.i("WeatherTimeProvider",
                                            "iPadDefaultWidget Alarm manager is canceled successfully!");
                                }
                                // The replacement request carries this widget's id rather than the
                                // PAD id, and uses the same hours-to-milliseconds arithmetic for
                                // PERIOD and FIRSTUPDATETIME.
                                Intent updateIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
                                updateIntent.putExtra("CONTENT", 4);
                                updateIntent.putExtra("PERIOD", (long) updateFreq * 3600000L);
                                updateIntent.putExtra("WidgetID", widgetId);
                                updateIntent.putExtra("FIRSTUPDATETIME", (long) updateFreq * 3600000L);
                                context.sendBroadcast(updateIntent);
                            }
                        }
                    }
                }
            }

            // Update widget
            final AsusThemeInfo holder = loadThemeConfig(context);
            // Every id is rendered whether or not it was new, with a theme loaded fresh for each
            // id, while updateWidget loads one theme for its whole pass.
            updateWidgetLayout(context, widgetId, appWidgetManager, holder);

            // show widget options
            Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
            // The minimum width and height are only logged; nothing in the render reads them.
            if (options != null) {
                int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                Log.v("WeatherTimeProvider",
                        "Widget option: minWidth = " + minWidth
                                + "; minHeight = " + minHeight + "; widgetId= " + widgetId);
            }
        }
    }

    /**
     * Shows the next alarm text from DateTimeUtils, or, when that text is null or empty, the
     * alarm_off string upper-cased with the default locale.
     */
    protected static void setAlarmTimeText(Context context, RemoteViews remoteViews) {
        String timeString = DateTimeUtils.getNextAlarmText(context);
        if (!TextUtils.isEmpty(timeString)) {
            remoteViews.setCharSequence(R.id.widget_alarmTime,
                    "setText", timeString);
        } else {
            String alarmOffText = context.getString(R.string.alarm_off).toUpperCase();
            remoteViews.setCharSequence(R.id.widget_alarmTime,
                    "setText", alarmOffText);
        }
    }

    /**
     * Fills the three-day flip-cover layout from city, which may be null: the defaults then stay
     * in place, the forecast list stays empty, and the no-data messages appear. The
     * current-condition icon, rain and temperature are set first, then up to three forecast slots
     * from forecast entries 1 to 3, labelled with weekday names and days of month for either the
     * device zone or the city's zone.
     */
    private void fillForecastViews(Context context, RemoteViews remoteViews,
            NewCityWeatherInfo city) {
        String cityName = "";
        String temperature = "--";
        String rainPercent = "--";
        String weatherCode = "";
        String tempUnit = "";
        String label = "";
        long updateTime = 0;
        String timeZoneId = "";
        List<ForecastInfo> forecastInfoList = new ArrayList<ForecastInfo>();
        int currentLocation = 0;
        if (city != null) {
            cityName = city.getCityName();
            tempUnit = WeatherStaticMethod.getTempUnit(context);
            weatherCode = city.getWeatherCode();
            // The temperature text is built from getPressure through formatTemperature, then set
            // back to -- below when the city has no name, so a nameless row never shows a number.
            temperature = formatTemperature(city.getPressure(), tempUnit);

            if ("null".equals(cityName)) {
                cityName = "";
            }
            if (TextUtils.isEmpty(cityName)) {
                temperature = "--";
            }

            // getCloudCover supplies the rain percentage shown next to the percent sign; a null or
            // empty value shows --.
            String rainP = city.getCloudCover();
            rainPercent = TextUtils.isEmpty(rainP) ? "--"
                    : rainP;
            updateTime = city.getTimestamp();
            // timeZoneId is read from getConditionIcon and is only used for cities whose type is
            // not 0.
            timeZoneId = city.getConditionIcon();
            forecastInfoList = city.getForecastList();
            label = city.getCityLocalName();
            currentLocation = city.getCityType();
        }
        // With fallback -1, a negative result means no mapped icon and selects the unknown
        // drawable; a non-negative one indexes flipCoverForecastIcons.
        int resId = WeatherStaticMethod.getAqiIconRes(weatherCode, label, -1);
        if (resId >= 0) {
            remoteViews.setImageViewResource(R.id.today_weather_icon,
                    WeatherTimeConstants.flipCoverForecastIcons[resId]);
        } else {
            remoteViews.setImageViewResource(R.id.today_weather_icon,
                    R.drawable.flipcover_forecast_unknown);
        }
        remoteViews.setCharSequence(R.id.today_rian, "setText",
                rainPercent);
        remoteViews.setCharSequence(R.id.today_rian_percent, "setText",
                "%");
        remoteViews.setCharSequence(R.id.today_tempeature, "setText",
                String.format("%s%s",
                temperature, WeatherTimeConstants.degreeSymbol));

        // Arrays are sized 7 while only 3 slots are drawn. Slots no forecast entry reaches keep
        // the array defaults: null description and rain text, zero high and low.
        String[] descriptions = new String[7];
        int[] tempHighs = new int[7];
        int[] tempLows = new int[7];
        String[] rainPercentArray = new String[7];

        int[] days_ids = new int[] {
                R.id.forcast_day_1,
                R.id.forcast_day_2,
                R.id.forcast_day_3
        };

        int[] weeks_ids = new int[] {
                R.id.forcast_week_1,
                R.id.forcast_week_2,
                R.id.forcast_week_3
        };

        int[] weatherIcons_ids = new int[] {
                R.id.forcast_weather_icon_1,
                R.id.forcast_weather_icon_2,
                R.id.forcast_weather_icon_3
        };

        int[] highs_ids = new int[] {
                R.id.forcast_high_1,
                R.id.forcast_high_2,
                R.id.forcast_high_3
        };

        int[] lows_ids = new int[] {
                R.id.forcast_low_1,
                R.id.forcast_low_2,
                R.id.forcast_low_3
        };

        int[] rainPorperty = new int[] {
                R.id.forcast_rainProperty_1,
                R.id.forcast_rainProperty_2,
                R.id.forcast_rainProperty_3
        };

        boolean isNoWeatherInfo = true;
        // Any non-empty forecast list counts as "has weather info", even if some entries are null.
        // The loop reads entries index + 1, up to entry 3, as far as the list reaches.
        if (forecastInfoList != null && forecastInfoList.size() > 0) {
            int index = 0;
            // The bound index + 1 < size stops early on short lists: with 3 entries only slots 0
            // and 1 get data, from entries 1 and 2; with a single entry the loop never runs, yet
            // isNoWeatherInfo still turns false below.
            for (index = 0; index < 7
                    && index < 3 && index + 1 < forecastInfoList.size(); index++) {
                ForecastInfo daily1;
                daily1 = forecastInfoList.get(index + 1);
                if (daily1 != null) {
                    descriptions[index] = daily1.getWeatherCode();
                    rainPercentArray[index] = String.format("%s%s",
                            daily1.getRainProbability(), "%");
                    float temp = WeatherStaticMethod.toFloat(daily1.getHighTemperature());
                    float temp_min = WeatherStaticMethod
                            .toFloat(daily1.getLowTemperature());
                    int highTemp;
                    int lowTemp;
                    // Fahrenheit is picked by the unit letter F in any case and goes through
                    // celsiusToFahrenheit; every other unit shows the stored value rounded, so
                    // stored forecast temperatures are handled as Celsius.
                    if (tempUnit.equalsIgnoreCase("F")) {
                        highTemp = WeatherStaticMethod.celsiusToFahrenheit(temp);
                        lowTemp = WeatherStaticMethod.celsiusToFahrenheit(temp_min);
                    } else {
                        highTemp = WeatherStaticMethod.roundToInt(temp);
                        lowTemp = WeatherStaticMethod.roundToInt(temp_min);
                    }
                    tempHighs[index] = highTemp;
                    tempLows[index] = lowTemp;
                }
            }
            isNoWeatherInfo = false;
        }
        String[] weeks = null;
        String[] monthDays = null;
        // City type 0 uses device-local weekday and day-of-month names; any other type uses names
        // computed for the city's zone and always hides the location marker.
        if (currentLocation == 0) {
            weeks = DateTimeUtils.getWeekdayNames(updateTime);
            monthDays = DateTimeUtils.getWeekDayOfMonths(updateTime);
            // city is only dereferenced here when isNoWeatherInfo is false, which needs a
            // non-empty forecast list and therefore a non-null city. The marker also needs
            // follow-my-location switched on and a getTimeZoneOffset value other than 1.
            if (!isNoWeatherInfo && WeatherPreferences.isFollowMyLocation(context)
                    && city.getTimeZoneOffset() != 1) {
                remoteViews.setViewVisibility(R.id.location,
                        View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.location,
                        View.GONE);
            }
        } else {
            weeks = DateTimeUtils.getWeekdayNamesInZone(timeZoneId, updateTime);
            monthDays = DateTimeUtils.getMonthDaysInZone(timeZoneId, updateTime);
            remoteViews.setViewVisibility(R.id.location,
                    View.GONE);
        }
        // Without forecast data and without a usable name, the city line explains the gap:
        // no_city_found when the network is up, no_connection otherwise, and the current-condition
        // icon is forced back to unknown.
        if (isNoWeatherInfo
                && (TextUtils.isEmpty(cityName) || "null"
                        .equalsIgnoreCase(cityName))) {
            if (WeatherStaticMethod.isNetworkAvailable(context)) {
                cityName = context.getString(R.string.no_city_found);
            } else {
                cityName = context.getString(R.string.no_connection);
            }
            remoteViews.setImageViewResource(R.id.today_weather_icon,
                    R.drawable.flipcover_forecast_unknown);
        }
        remoteViews.setCharSequence(R.id.cityname, "setText", cityName);

        String week = "";
        String monthDay = "";
        // Slot i shows weeks[i] and monthDays[i + 7], so the weekday array needs at least 3
        // entries and the day array at least 10 for the three slots.
        for (int index = 0; index < 3; index++) {
            week = 14 > index ? weeks[index]
                    : "";
            monthDay = 14 > index + 7 ? monthDays[index
                    + 7]
                    : "";

            remoteViews.setCharSequence(weeks_ids[index],
                    "setText", week);
            remoteViews.setCharSequence(days_ids[index],
                    "setText", monthDay);
            // Each slot's description, null for slots without data, goes to getDefaultAqiIcon with
            // the same -1 fallback, where a negative result draws the unknown icon.
            int drawableId = WeatherStaticMethod.getDefaultAqiIcon(descriptions[index], -1);
            if (drawableId >= 0) {
                remoteViews.setImageViewResource(weatherIcons_ids[index],
                        WeatherTimeConstants.flipCoverForecastIcons[drawableId]);
            } else {
                remoteViews
                        .setImageViewResource(weatherIcons_ids[index],
                                R.drawable.flipcover_forecast_unknown);
            }

            int lowTemp = tempLows[index];
            int highTemp = tempHighs[index];
            String percent = 7 > index ? rainPercentArray[index]
                    : "--%";
            // With no forecast list at all every slot shows dash placeholders; otherwise each slot
            // prints whatever its arrays hold, including the defaults of slots the loop did not
            // reach.
            if (isNoWeatherInfo) {
                remoteViews.setCharSequence(highs_ids[index],
                        "setText",
                        "--"
                        + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(lows_ids[index],
                        "setText",
                        "--"
                        + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(rainPorperty[index],
                        "setText",
                        "--%");
            } else {
                remoteViews.setCharSequence(highs_ids[index],
                        "setText",
                        Integer.toString(highTemp) + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(lows_ids[index],
                        "setText",
                        Integer.toString(lowTemp) + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(rainPorperty[index],
                        "setText", percent);
            }
        }
    }

    /**
     * Acts only when the holder has theme resources: it looks up
     * asus_weathertime_widget_default_text_color in the holder's resource package and applies it,
     * or the app's default color when the theme lacks that color. With null resources it sets
     * nothing, so each caller pairs it with applyDefaultTextColor in its own else branch.
     */
    private void applyThemeTextColor(Context context, RemoteViews views, AsusThemeInfo holder) {
        Resources resources = holder.getThemeResource();
        String pkg = holder.getThemeResourcePackage();
        if (resources != null) {
            int color_id = resources
                    .getIdentifier(
                            "asus_weathertime_widget_default_text_color",
                            "color", pkg);
            if (color_id != 0) {
                int color = resources.getColor(color_id);
                setTextColors(views, color);
            } else {
                applyDefaultTextColor(context, views);
            }
        }
    }

    /**
     * Deletion path for screens that are not phone screens, called from onDeleted. For each id,
     * request type 15 with DELETE_SLEF true is broadcast only when no PHONE widget sits at
     * position 1, and the widget-city row is removed in every case. After the loop the PAD default
     * flag may be cleared.
     */
    private void removeWidgets(Context context, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            Log.v("WeatherTimeProvider", "delete appWidgetIds[i] = " + appWidgetIds[i]);
            // Inside its own initializer the new local variable already hides the type name, so
            // the type is written with its package to reach the static getInstance.
            WeatherDbManager WeatherDbManager = com.teltario.weathertime.db.WeatherDbManager
                    .getInstance(context);
            boolean isCancel = false;
            WidgetCityInfo widget = WeatherDbManager.getWidgetCityByPosition(1, "PHONE");
            if (widget != null) {
                Log.v("WeatherTimeProvider", "Delete : Don`t need to alarm cancel request");
            } else {
                isCancel = true;
            }
            if (isCancel) {
                Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 15);
                intent.putExtra("WIDGETID", appWidgetIds[i]);
                intent.putExtra("DELETE_SLEF", true);
                context.sendBroadcast(intent);
            }

            // remove from database
            WeatherDbManager.removeWidgetCity(appWidgetIds[i]);
        }

        // false selects the PAD status and flag; the phone branch of onDeleted passes true
        // instead.
        clearDefaultWidget(context, false);
    }

    /**
     * Hides the city name, its comma and the location icon. The no-data states call it first, and
     * the tail of showNoDataState shows them again when a city name is known.
     */
    protected static void hideCityViews(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.widget_cityname,
                View.GONE);
        remoteViews.setViewVisibility(R.id.city_split_comma,
                View.GONE);
        remoteViews.setViewVisibility(R.id.location_img,
                View.GONE);
    }

    /**
     * Applies one color to the eight text views of the home and lock layouts; both the theme color
     * path and the default color path end here.
     */
    private static void setTextColors(RemoteViews views, int color) {
        views.setTextColor(R.id.clock_time, color);
        views.setTextColor(R.id.widget_enable_location, color);
        views.setTextColor(R.id.widget_temprature, color);
        views.setTextColor(R.id.widget_date, color);
        views.setTextColor(R.id.city_split_comma, color);
        views.setTextColor(R.id.widget_cityname, color);
        views.setTextColor(R.id.widget_alarmTime, color);
        views.setTextColor(R.id.widget_weathertype, color);
    }

    /**
     * Built-in text color, used when no theme is loaded or the loaded theme has no text color of
     * its own.
     */
    private void applyDefaultTextColor(Context context, RemoteViews views) {
        int color = context.getResources().getColor(
                R.color.asus_weathertime_widget_default_text_color);
        setTextColors(views, color);
    }

    /**
     * Four-day variant of fillForecastViews. city must not be null, since its fields are read
     * right away. Slots come from forecast entries 1 to 4; a slot with no entry is left
     * unfilled.
     */
    private static void fillFourDayForecast(Context context, RemoteViews remoteViews,
            NewCityWeatherInfo city) {
        String tempUnit = WeatherStaticMethod.getTempUnit(context);
        String timeZoneId = city.getConditionIcon();
        String cityName = city.getCityName();
        long updateTime = city.getTimestamp();
        String[] descriptions = new String[7];
        int[] tempHighs = new int[7];
        int[] tempLows = new int[7];
        String[] rainPercentArray = new String[7];

        int[] days_ids = new int[] {
                R.id.forcast_day_1,
                R.id.forcast_day_2,
                R.id.forcast_day_3,
                R.id.forcast_day_4
        };

        int[] weeks_ids = new int[] {
                R.id.forcast_week_1,
                R.id.forcast_week_2,
                R.id.forcast_week_3,
                R.id.forcast_week_4
        };

        int[] weatherIcons_ids = new int[] {
                R.id.forcast_weather_icon_1,
                R.id.forcast_weather_icon_2,
                R.id.forcast_weather_icon_3,
                R.id.forcast_weather_icon_4
        };

        int[] highs_ids = new int[] {
                R.id.forcast_high_1,
                R.id.forcast_high_2,
                R.id.forcast_high_3,
                R.id.forcast_high_4
        };

        int[] lows_ids = new int[] {
                R.id.forcast_low_1,
                R.id.forcast_low_2,
                R.id.forcast_low_3,
                R.id.forcast_low_4
        };

        int[] rainProperty_ids = new int[] {
                R.id.forcast_rainProperty_1,
                R.id.forcast_rainProperty_2,
                R.id.forcast_rainProperty_3,
                R.id.forcast_rainProperty_4
        };

        int[] rainicon_ids = new int[] {
                R.id.forcast_rainicon_1,
                R.id.forcast_rainicon_2,
                R.id.forcast_rainicon_3,
                R.id.forcast_rainicon_4
        };

        // Same forecast reading as the three-day variant, entries index + 1, but with four slots:
        // a list of 5 or more entries fills all four, a list of 3 fills slots 0 and 1 only.
        List<ForecastInfo> forecastInfoList = city.getForecastList();
        boolean isNoWeatherInfo = true;
        if (forecastInfoList != null && forecastInfoList.size() > 0) {
            int index = 0;
            for (index = 0; index < 7
                    && index < 4 && index + 1 < forecastInfoList.size(); index++) {
                ForecastInfo daily1;
                daily1 = forecastInfoList.get(index + 1);
                if (daily1 != null) {
                    descriptions[index] = daily1.getWeatherCode();
                    rainPercentArray[index] = String.format("%s%s",
                            daily1.getRainProbability(), "%");
                    final float temp = WeatherStaticMethod.toFloat(daily1.getHighTemperature());
                    final float temp_min = WeatherStaticMethod
                            .toFloat(daily1.getLowTemperature());
                    int highTemp;
                    int lowTemp;
                    if (tempUnit.equalsIgnoreCase("F")) {
                        highTemp = WeatherStaticMethod.celsiusToFahrenheit(temp);
                        lowTemp = WeatherStaticMethod.celsiusToFahrenheit(temp_min);
                    } else {
                        highTemp = WeatherStaticMethod.roundToInt(temp);
                        lowTemp = WeatherStaticMethod.roundToInt(temp_min);
                    }
                    tempHighs[index] = highTemp;
                    tempLows[index] = lowTemp;
                }
            }
            isNoWeatherInfo = false;
        }

        int currentLocation = city.getCityType();
        String[] weeks = null;
        String[] monthDays = null;
        // Zone choice and location-marker rules match the three-day variant; here they drive
        // forcast_location_icon.
        if (currentLocation == 0) {
            weeks = DateTimeUtils.getWeekdayNames(updateTime);
            monthDays = DateTimeUtils.getWeekDayOfMonths(updateTime);
            if (!isNoWeatherInfo && WeatherPreferences.isFollowMyLocation(context)
                    && (city.getTimeZoneOffset() != 1)) {
                remoteViews.setViewVisibility(
                        R.id.forcast_location_icon, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(
                        R.id.forcast_location_icon, View.GONE);
            }

        } else {
            weeks = DateTimeUtils.getWeekdayNamesInZone(timeZoneId, updateTime);
            monthDays = DateTimeUtils.getMonthDaysInZone(timeZoneId, updateTime);
            remoteViews.setViewVisibility(
                    R.id.forcast_location_icon, View.GONE);
        }
        // In the no-data case only the city text is replaced; no icon is reset here.
        if (isNoWeatherInfo
                && (TextUtils.isEmpty(cityName) || "null"
                        .equalsIgnoreCase(cityName))) {
            if (WeatherStaticMethod.isNetworkAvailable(context)) {
                cityName = context.getString(R.string.no_city_found);
            } else {
                cityName = context.getString(R.string.no_connection);
            }
        }
        remoteViews.setCharSequence(R.id.widget_cityname,
                "setText", cityName);
        // The city name view is made visible on every render, even when its text is empty.
        remoteViews.setViewVisibility(R.id.widget_cityname, View.VISIBLE);

        String week = "";
        String monthDay = "";
        for (int j = 0; j < 4; j++) {
            week = 14 > j ? weeks[j]
                    : "";
            // monthDays[j + 7] with j up to 3 needs at least 11 entries, and weeks at least 4.
            monthDay = 14 > j + 7 ? monthDays[j
                    + 7]
                    : "";

            remoteViews.setCharSequence(weeks_ids[j],
                    "setText", week);
            remoteViews.setCharSequence(days_ids[j],
                    "setText", monthDay);
            int drawableId = WeatherStaticMethod.getDefaultAqiIcon(descriptions[j], -1);
            if (drawableId >= 0) {
                remoteViews.setImageViewResource(weatherIcons_ids[j],
                        WeatherTimeConstants.flipCoverForecastIcons[drawableId]);
            } else {
                remoteViews
                        .setImageViewResource(weatherIcons_ids[j],
                                R.drawable.flipcover_forecast_unknown);
            }

            int lowTemp = tempLows[j];
            int highTemp = tempHighs[j];
            String percent = 7 > j ? rainPercentArray[j]
                    : "--%";
            if (isNoWeatherInfo) {
                remoteViews.setCharSequence(highs_ids[j],
                        "setText",
                        "--"
                        + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(lows_ids[j],
                        "setText",
                        "--"
                        + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(rainProperty_ids[j],
                        "setText",
                        "--%");
                // INVISIBLE rather than GONE keeps the rain icon and percent occupying their space
                // while hidden, so the row keeps its spacing; the data branch makes both visible
                // again.
                remoteViews.setViewVisibility(rainicon_ids[j], View.INVISIBLE);
                remoteViews.setViewVisibility(rainProperty_ids[j], View.INVISIBLE);
            } else {
                remoteViews.setCharSequence(highs_ids[j],
                        "setText",
                        Integer.toString(highTemp) + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(lows_ids[j],
                        "setText",
                        Integer.toString(lowTemp) + WeatherTimeConstants.degreeSymbol);
                remoteViews.setCharSequence(rainProperty_ids[j],
                        "setText", percent);
                remoteViews.setViewVisibility(rainicon_ids[j], View.VISIBLE);
                remoteViews.setViewVisibility(rainProperty_ids[j], View.VISIBLE);
            }
        }
    }

    /**
     * Reads the PHONE or PAD status from the database and, only when it is 0, writes 0 to
     * WEATHERTIME_DEFAULT_PHONE or WEATHERTIME_DEFAULT_PAD in PREF_WEATHERTIME. Any other status
     * leaves the preference as it was. The commit is synchronous, so the value is stored before
     * the delete handler returns.
     */
    private static void clearDefaultWidget(Context context, final boolean isPhone) {
        WeatherDbManager WeatherDbManager = com.teltario.weathertime.db.WeatherDbManager
                .getInstance(context);
        final int status = isPhone ? WeatherDbManager
                .getWidgetCityStatus("PHONE")
                : WeatherDbManager
                        .getWidgetCityStatus("PAD");
        if (status == 0) {
            final SharedPreferences pref = context.getSharedPreferences(
                    "PREF_WEATHERTIME", Context.MODE_PRIVATE);
            if (isPhone) {
                pref.edit()
                        .putInt("WEATHERTIME_DEFAULT_PHONE", 0).commit();
            } else {
                pref.edit()
                        .putInt("WEATHERTIME_DEFAULT_PAD", 0).commit();
            }
        }
    }

    /**
     * Used by the lock-screen paths. With theme resources it sets theme text colors through
     * applyThemeTextColor and draws the theme's location drawable when it has one, else the
     * built-in one; without theme resources both the color and the icon are built-in.
     */
    private void applyLocationIcon(Context context, RemoteViews views, AsusThemeInfo holder) {
        Resources resources = holder.getThemeResource();
        String pkg = holder.getThemeResourcePackage();
        if (null != resources) {
            Bitmap bitmap;
            applyThemeTextColor(context, views, holder);
            int drawableId = resources.getIdentifier(
                            "asus_weathertime_widget_location",
                            "drawable", pkg);
            if (drawableId != 0) {
                // A theme drawable lives in another Resources object, so it is decoded to a Bitmap
                // and sent by value; setImageViewResource can only name drawables from the package
                // the RemoteViews was built for.
                bitmap = BitmapFactory.decodeResource(resources, drawableId);
                views.setImageViewBitmap(R.id.location_img, bitmap);
            } else {
                views.setImageViewResource(R.id.location_img,
                        R.drawable.asus_weathertime_widget_location);
            }
        } else {
            applyDefaultTextColor(context, views);
            views.setImageViewResource(R.id.location_img,
                    R.drawable.asus_weathertime_widget_location);
        }
    }

    /**
     * Opens the settings activity for one widget. Request code widgetId + 10000 gives each widget
     * its own PendingIntent; the same code and target are built in showNoDataState and
     * fillHomeWidget, so the system treats them all as one PendingIntent per widget, and under
     * FLAG_UPDATE_CURRENT the extras of the last one built, such as IS_NOTIFY, apply to every view
     * bound to it.
     */
    private static PendingIntent createSettingsPendingIntent(final Context context,
            final int widgetId) {
        Intent intent = new Intent(context, WeatherTimeSettings.class);
        intent.putExtra("KEY_WIDGETID", widgetId);
        return PendingIntent.getActivity(context, widgetId
                + 10000,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns the stored getShowCityName value for the widget, or an empty string when the widget
     * has no row; callers treat the value 1 as set and anything else as unset.
     */
    protected static String getWidgetCityName(final Context context, final int widgetId) {
        WidgetCityInfo widgetCity = WeatherDbManager.getInstance(context)
                .getWidgetCity(widgetId);
        return widgetCity != null ? widgetCity.getShowCityName() : "";
    }


    /**
     * Parses the text with toFloat, converts through celsiusToFahrenheit when the unit is F in any
     * case, otherwise rounds, and returns the bare integer as a string; callers append the degree
     * sign and unit.
     */
    protected static String formatTemperature(String temp, String tempUnit) {
        float degree = WeatherStaticMethod.toFloat(temp);

        if (tempUnit.equalsIgnoreCase("F")) {
            return Integer.toString(WeatherStaticMethod.celsiusToFahrenheit(degree));
        } else {
            return Integer.toString(WeatherStaticMethod.roundToInt(degree));
        }
    }

    /**
     * Re-renders every widget bound to this receiver's runtime class, loading the theme once and
     * sharing it across the pass; with no widgets it only logs.
     */
    private void updateWidget(final Context context) {
        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        final ComponentName componentName = new ComponentName(context, this.getClass());
        final int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            final AsusThemeInfo holder = loadThemeConfig(context);
            for (int i = 0; i < appWidgetIds.length; i++) {
                updateWidgetLayout(context, appWidgetIds[i], widgetManager, holder);
            }
        }

        Log.v("WeatherTimeProvider", "Update widget current time: " + System.currentTimeMillis());
    }

    /**
     * Stored bgalpha value, or -1 when it has never been written; fillHomeWidget treats -1 as
     * unset and stores 0 in its place.
     */
    protected final int getBackgroundAlpha(final Context context) {
        int alpha = -1;
        initPreferences(context);
        if (preferences != null) {
            alpha = preferences.getInt("bgalpha", -1);
        } else {
            Log.d("WeatherTimeProvider", "pref is null!");
        }
        return alpha;
    }

    /**
     * Single render entry point: chooses the layout by category, attaches category-specific click
     * handlers, lets fillWidgetData fill the views, then sends the complete RemoteViews to the
     * host, replacing what the widget showed before. Lock-screen layouts differ by whether the
     * keyguard is secure.
     */
    public void updateWidgetLayout(final Context context, final int appWidgetId,
            final AppWidgetManager appWidgetManager, AsusThemeInfo holder) {
        RemoteViews remoteViews = null;

        final WidgetCategory category = WeatherStaticMethod.getWidgetCategory(
                appWidgetManager, appWidgetId);
        Log.v("WeatherTimeProvider", "Widget category = " + category + "; appWidgetId = "
                        + appWidgetId);
        if (WidgetCategory.KEYGUARD == category) {
            if (WeatherStaticMethod.isKeyguardSecure2(context)) {
                remoteViews = new RemoteViews(context.getPackageName(),
                        R.layout.widget_lockscreen_safe);
                WeatherStaticMethod.logDebug("WeatherTimeProvider", "keyguard safe mode");
            } else {
                remoteViews = new RemoteViews(context.getPackageName(),
                        R.layout.widget_lockscreen);
                WeatherStaticMethod.logDebug("WeatherTimeProvider", "keyguard slide mode");
            }
        } else if (WidgetCategory.HOMESCREEN == category) {
            remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_homescreen);
            // Home clicks are bound before fillWidgetData runs, and RemoteViews actions are
            // applied in order, so any later setOnClickPendingIntent in the filler for the same
            // view replaces these bindings.
            bindClickIntents(context, appWidgetId, remoteViews);
        } else if (WidgetCategory.FLIPCOVER == category) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_flipcover);
            // The flip-cover button broadcasts back to this class with forecastAQI and CONTENT
            // 127, which onReceive turns into toggleCityVisibility and a single-widget refresh.
            // The widget id as request code keeps one PendingIntent, with its own WIDGETID extra,
            // per widget.
            Intent intent = new Intent(context, this.getClass());
            intent.setAction("com.teltario.weathertime.forecastAQI");
            intent.putExtra("CONTENT", 127);
            intent.putExtra("WIDGETID", appWidgetId);
            PendingIntent mIntent = PendingIntent.getBroadcast(context, appWidgetId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.flipcover_btn, mIntent);
        } else if (WidgetCategory.FLIPCOVERFORECAST == category) {
            remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_flipcover_forecast);
        } else if (WidgetCategory.FLIPCOVERTHREEMAIN == category) {
            remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_flipcover_three_main);
        } else if (WidgetCategory.TRANSCOVER == category) {
            remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_transcover);
        } else {
            // Any category not listed falls back to the plain lockscreen layout; fillWidgetData
            // then reaches its default branch and fills nothing for it.
            remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_lockscreen);
            Log.v("WeatherTimeProvider", "Load default widget category: lockscreen");
        }

        fillWidgetData(context, appWidgetManager, appWidgetId, remoteViews, holder);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Binds ten home-screen views through setClickIntent, which chooses the target for each view
     * id.
     */
    protected final void bindClickIntents(final Context context, final int appWidgetId,
            RemoteViews remoteViews) {
        setClickIntent(context, appWidgetId, remoteViews, R.id.widget_layout);
        setClickIntent(context, appWidgetId, remoteViews,
                R.id.widget_alarmTime);
        setClickIntent(context, appWidgetId, remoteViews,
                R.id.widget_alarmImg);
        setClickIntent(context, appWidgetId, remoteViews, R.id.timepanel);
        setClickIntent(context, appWidgetId, remoteViews, R.id.widget_date);
        setClickIntent(context, appWidgetId, remoteViews,
                R.id.widget_temprature);
        setClickIntent(context, appWidgetId, remoteViews,
                R.id.location_img);
        setClickIntent(context, appWidgetId, remoteViews,
                R.id.widget_cityname);
        setClickIntent(context, appWidgetId, remoteViews,
                R.id.widget_icon_space);
        setClickIntent(context, appWidgetId, remoteViews,
                R.id.widget_weather_info);
    }

    /**
     * Maps a view id to its PendingIntent: layout, time panel and date open the time intent; alarm
     * image and alarm text open the clock intent; the AQI button sends a forecastAQI broadcast
     * with CONTENT 27; every other id, including temperature, location icon and city name, opens
     * the per-widget settings activity. A null remoteViews is ignored, and errors while binding
     * are only logged.
     */
    protected final void setClickIntent(Context context, int appWidgetId,
            RemoteViews remoteViews, int viewId) {
        if (remoteViews != null) {
            PendingIntent pendingIntent = null;
            switch (viewId) {
                case R.id.widget_layout:
                    pendingIntent = createTimePendingIntent(context);
                    break;
                case R.id.timepanel:
                    pendingIntent = createTimePendingIntent(context);
                    break;
                case R.id.widget_icon_space:
                    pendingIntent = createSettingsPendingIntent(context, appWidgetId);
                    break;
                case R.id.widget_date:
                    pendingIntent = createTimePendingIntent(context);
                    break;
                case R.id.widget_alarmImg:
                    pendingIntent = createClockPendingIntent(context);
                    break;
                case R.id.widget_alarmTime:
                    pendingIntent = createClockPendingIntent(context);
                    break;
                case R.id.widget_weather_info:
                    pendingIntent = createSettingsPendingIntent(context, appWidgetId);
                    break;
                // Request code is the widget id and the target and action match the flip-cover
                // intent, so the two share one PendingIntent per widget and the CONTENT value of
                // whichever was built last applies under FLAG_UPDATE_CURRENT.
                case R.id.aqi_btn: {
                    Intent intent = new Intent(context, this.getClass());
                    intent.setAction("com.teltario.weathertime.forecastAQI");
                    intent.putExtra("CONTENT", 27);
                    intent.putExtra("WIDGETID", appWidgetId);
                    pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    break;
                }
                default:
                    pendingIntent = createSettingsPendingIntent(context, appWidgetId);
                    break;
            }

            if (pendingIntent != null) {
                try {
                    remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
                } catch (Exception e) {
                    Log.v("WeatherTimeProvider", "remoteview set pending intent exception");
                }
            }
        }
    }

    /**
     * Loads the widget's weather row and dispatches by category. A widget whose current-location
     * value is 0, or which has no database row, reads city number 0; otherwise the row for its
     * stored city id. A null row sends every category to showNoDataState with no name. Any
     * exception is logged and swallowed, so updateWidgetLayout still pushes whatever had been set
     * before it.
     */
    public void fillWidgetData(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
            RemoteViews remoteViews, AsusThemeInfo holder) {
        int currentLocation = 0;
        try {
            String cityId = "";
            WeatherDbManager databaseManager = WeatherDbManager.getInstance(context);
            final WidgetCityInfo widgetCity = databaseManager
                    .getWidgetCity(appWidgetId);
            if (widgetCity != null) {
                cityId = widgetCity.getCityId();
                currentLocation = widgetCity.getCurrentLocation();
            }
            Log.v("WeatherTimeProvider", "cityId = " + cityId +
                    "; currentLocation = " + currentLocation);

            NewCityWeatherInfo city = null;
            // currentLocation starts at 0, so a widget without a row falls to the number-0 city
            // rather than to a lookup by city id.
            if (currentLocation == 0) {
                city = databaseManager.getCityWeatherWithDetails(0);
            } else {
                city = databaseManager.getCityWeatherWithDetailsById(cityId);
            }
            WidgetCategory category = WeatherStaticMethod.getWidgetCategory(
                    appWidgetManager, appWidgetId);

            if (city != null) {
                switch (category) {
                    case HOMESCREEN:
                        fillHomeWidget(context, remoteViews, city, appWidgetId, holder);
                        break;
                    case FLIPCOVER: {
                        // The flip cover needs forecast entry 0 for today's high and low; without
                        // it the no-data state is drawn instead.
                        String tempUnit = WeatherStaticMethod.getTempUnit(context);
                        String pattern = city.getWindDirection();
                        String weatherCode = city.getWeatherCode();
                        String temperature = formatTemperature(city.getPressure(),
                                        tempUnit);
                        ForecastInfo daily1 = null;
                        if (city.getForecastList() != null && city.getForecastList().size() > 0) {
                            daily1 = city.getForecastList().get(0);
                        }
                        if (daily1 != null) {
                            float temp = WeatherStaticMethod
                                    .toFloat(daily1.getHighTemperature());
                            float temp_min = WeatherStaticMethod.toFloat(daily1
                                    .getLowTemperature());
                            int highTemp;
                            int lowTemp;
                            String tempSign;

                            // Rain text joins the chance_of_rain label and the getCloudCover
                            // value, followed by a percent sign.
                            String rainPercent = String.format("%s: %s",
                                    context.getString(R.string.chance_of_rain),
                                    city.getCloudCover() + "%");
                            if (tempUnit.equalsIgnoreCase("F")) {
                                tempSign = String
                                .format("%s%s", WeatherTimeConstants.degreeSymbol,
                                        "F");
                                highTemp = WeatherStaticMethod.celsiusToFahrenheit(temp);
                                lowTemp = WeatherStaticMethod.celsiusToFahrenheit(temp_min);
                            } else {
                                tempSign = String.format(
                                        "%s%s",
                                        WeatherTimeConstants.degreeSymbol,
                                        "C");
                                highTemp = WeatherStaticMethod.roundToInt(temp);
                                lowTemp = WeatherStaticMethod.roundToInt(temp_min);
                            }
                            // Low comes before high: a low of 18 and a high of 25 in Celsius read
                            // as 18, the degree symbol and C, a slash, then 25 written the same
                            // way.
                            String highlow = String.format("%s%s / %s%s", lowTemp,
                                    tempSign, highTemp, tempSign);

                            remoteViews.setViewVisibility(R.id.widget_temprature_highLow,
                                    View.VISIBLE);
                            remoteViews.setCharSequence(R.id.widget_temprature_highLow,
                                    "setText", highlow);

                            // The large line joins the current temperature, the unit sign and the
                            // getWindDirection text.
                            remoteViews
                                    .setCharSequence(
                                            R.id.widget_temprature_weathertype,
                                            "setText",
                                            String.format("%s%s / %s", temperature, tempSign,
                                                    city.getWindDirection()));

                            remoteViews.setCharSequence(R.id.widget_rainProperty,
                                    "setText",
                                    rainPercent);

                            // Fallback 0 here rather than -1, and the result indexes
                            // flipCoverIcons without a range check.
                            int resId = WeatherStaticMethod.getAqiIconRes(weatherCode,
                                    city.getCityLocalName(), 0);
                            remoteViews.setImageViewResource(R.id.widget_weather_icon,
                                    WeatherTimeConstants.flipCoverIcons[resId]);
                            // Each render also broadcasts flipcoverAction with the icon index and
                            // the description text, so listeners receive the same values the
                            // widget shows.
                            Intent weatherFliphoverIntent = new Intent();
                            weatherFliphoverIntent.setAction("com.teltario.weathertime.flipcoverAction");
                            weatherFliphoverIntent.putExtra("content", 0);
                            weatherFliphoverIntent.putExtra("weatherIndex", resId);
                            weatherFliphoverIntent.putExtra("descripition", pattern);
                            context.sendBroadcast(weatherFliphoverIntent);
                            String alert = "";
                            // UV alert when getWeatherIcon parsed as an int reaches the user's UV
                            // threshold; an AQI value of 50 or more below replaces it with the air
                            // alert, so air wins when both apply.
                            if (WeatherStaticMethod.toInt(city.getWeatherIcon())
                                    >= WeatherPreferences.getAlertUvIndex(context)) {
                                alert = context.getString(R.string.widget_alert_uv);
                            }
                            String shouldShowCityName = getWidgetCityName(context, appWidgetId);
                            AQIInfo useAC = city.getAqiInfo();
                            if (useAC != null) {
                                if (WeatherStaticMethod.toInt(useAC.getAqiValue()) >= 50) {
                                    alert = context.getString(R.string.widget_alert_air);
                                }
                                long psiDate = useAC.getUpdateTime();
                                int psiType = useAC.getAqiLevel();
                                // A getUpdateTime value of exactly 13 switches the panel title to
                                // the psi string; any other value shows aqi.
                                if (psiDate == 13) {
                                    remoteViews.setCharSequence(R.id.psi_title, "setText",
                                            context.getResources().getString(R.string.psi));
                                } else {
                                    remoteViews.setCharSequence(R.id.psi_title, "setText",
                                            context.getResources().getString(R.string.aqi));
                                }
                                // The AQI level is clamped to 0..6 before indexing
                                // psiFlipCoverIcons: -2 becomes 0 and 9 becomes 6, so the array
                                // needs at least seven entries.
                                psiType = psiType < 0 ? 0 : psiType;
                                psiType = psiType > 6 ? 6 : psiType;
                                remoteViews.setImageViewResource(R.id.psi_image,
                                        WeatherTimeConstants.psiFlipCoverIcons[psiType]);

                                // A show flag of 1, toggled by the flip-cover button, swaps the
                                // weather panel for the PSI panel; any other value keeps the
                                // weather panel.
                                if (!TextUtils.isEmpty(shouldShowCityName) && shouldShowCityName.equals("1")) {
                                    remoteViews.setViewVisibility(R.id.weatherinfo_layout, View.GONE);
                                    remoteViews.setViewVisibility(R.id.psi_layout, View.VISIBLE);
                                } else {
                                    remoteViews.setViewVisibility(R.id.weatherinfo_layout, View.VISIBLE);
                                    remoteViews.setViewVisibility(R.id.psi_layout, View.GONE);
                                }
                            } else {
                                // Without AQI data the toggle button is hidden and the weather
                                // panel forced visible, so the show flag has no effect.
                                remoteViews.setViewVisibility(R.id.flipcover_btn, View.GONE);
                                remoteViews.setViewVisibility(R.id.weatherinfo_layout, View.VISIBLE);
                                remoteViews.setViewVisibility(R.id.psi_layout, View.GONE);
                            }
                            if (TextUtils.isEmpty(alert)) {
                                remoteViews.setViewVisibility(
                                        R.id.alert_layout, View.GONE);
                            } else {
                                remoteViews.setViewVisibility(
                                        R.id.alert_layout, View.VISIBLE);
                                remoteViews.setCharSequence(R.id.alert_text,
                                        "setText", alert);
                            }
                        } else {
                            showNoDataState(context, remoteViews, WidgetCategory.FLIPCOVER,
                                    appWidgetId, "", 0, holder);
                        }
                        break;
                    }
                    case FLIPCOVERFORECAST: {
                        fillFourDayForecast(context, remoteViews, city);
                        break;
                    }
                    case FLIPCOVERTHREEMAIN: {
                        fillForecastViews(context, remoteViews, city);
                        break;
                    }
                    case KEYGUARD:
                    {
                        // Secure lock screens get an empty text after the city name; slide lock
                        // shows a comma followed by the getWindDirection text.
                        final boolean isKeyguardSafe = WeatherStaticMethod.isKeyguardSecure2(context);

                        applyLocationIcon(context, remoteViews, holder);
                        String tempUnit = WeatherStaticMethod.getTempUnit(context);
                        String pattern = city.getWindDirection();
                        String cityName = city.getCityName();
                        String weatherCode = city.getWeatherCode();
                        String timeZoneId = city.getConditionIcon();
                        String temperature = formatTemperature(city.getPressure(),
                                tempUnit);
                        currentLocation = city.getCityType();
                        setAlarmTimeText(context, remoteViews);

                        // getDrawableIdByName gives a non-zero id only when the theme supplies the
                        // drawable; the bitmap is then decoded from the theme resources, otherwise
                        // the built-in lock alarm image is used.
                        int img_id = WeatherStaticMethod.getDrawableIdByName(holder,
                                "asus_weathertime_lock_alarm_big");
                        if (img_id != 0) {
                            Resources resources = holder.getThemeResource();
                            final Bitmap bitmap = BitmapFactory.decodeResource(resources, img_id);
                            remoteViews.setImageViewBitmap(R.id.widget_alarmImg, bitmap);
                        } else {
                            remoteViews.setImageViewResource(R.id.widget_alarmImg,
                                    R.drawable.asus_weathertime_lock_alarm_big);
                        }

                        // Weather is only drawn when the getWindDirection text is present and not
                        // the literal null; otherwise the no-data state is drawn with the row's
                        // real name and type.
                        if (!TextUtils.isEmpty(pattern)
                                && !"null".equals(pattern)) {
                            remoteViews.setViewVisibility(R.id.widget_cityname,
                                    View.VISIBLE);
                            // Expired data keeps the rest of the layout but swaps the icon for the
                            // data-expired drawable.
                            if (isDataExpired(city.getTimestamp())) {
                                remoteViews.setImageViewResource(
                                        R.id.widget_weather_icon,
                                        R.drawable.asus_weathertime_widget_lock_dataexpired);
                            } else {
                                int resId = WeatherStaticMethod.getAqiIconRes(weatherCode,
                                        city.getCityLocalName(), 0);
                                Resources resources = holder.getThemeResource();
                                if (resources != null) {
                                    // Themed icons are matched by name: the built-in drawable's
                                    // resource name is looked up in the theme package, so a theme
                                    // overrides an icon by shipping a drawable with the same name.
                                    String drawableName = WeatherStaticMethod.getDrawableName(context,
                                                WeatherTimeConstants.lockWidgetIcons[resId]);
                                    int img_resId = resources.getIdentifier(
                                            drawableName,
                                            "drawable",
                                            holder.getThemeResourcePackage());
                                    if (img_resId != 0) {
                                        final Bitmap bitmap = BitmapFactory
                                                .decodeResource(resources, img_resId);
                                        remoteViews
                                                .setImageViewBitmap(R.id.widget_weather_icon, bitmap);
                                    } else {
                                        remoteViews
                                                .setImageViewResource(R.id.widget_weather_icon,
                                                        WeatherTimeConstants.lockWidgetIcons[resId]);
                                    }
                                } else {
                                    remoteViews.setImageViewResource(R.id.widget_weather_icon,
                                            WeatherTimeConstants.lockWidgetIcons[resId]);
                                }
                            }
                            // Date and clock zone follow the city's own zone for any city type
                            // other than 0.
                            setDateAndTimeZone(context, remoteViews, currentLocation, timeZoneId);
                            remoteViews.setCharSequence(
                                    R.id.widget_weathertype,
                                    "setText",
                                    isKeyguardSafe ? "" :
                                            ", " + pattern);
                            remoteViews.setViewVisibility(
                                    R.id.widget_weathertype, View.VISIBLE);

                            // The location icon replaces the comma only for the type-0 city, with
                            // follow-my-location on and getTimeZoneOffset other than 1.
                            if (WeatherPreferences.isFollowMyLocation(context)
                                    && (city.getTimeZoneOffset() != 1)
                                    && (currentLocation == 0)) {
                                remoteViews.setViewVisibility(
                                        R.id.location_img, View.VISIBLE);
                                remoteViews.setViewVisibility(
                                        R.id.city_split_comma, View.GONE);
                            } else {
                                // default city, location icon invisible, show comma
                                remoteViews.setViewVisibility(
                                        R.id.location_img, View.GONE);
                                remoteViews.setViewVisibility(
                                        R.id.city_split_comma, View.VISIBLE);
                            }
                            // Temperature section
                            if ("null"
                                    .equals(cityName)) {
                                cityName = "";
                            }
                            remoteViews.setCharSequence(R.id.widget_cityname,
                                    "setText", cityName);
                            String degreeSign = WeatherTimeConstants.degreeSymbol
                                + tempUnit;
                            remoteViews.setCharSequence(
                                    R.id.widget_temprature,
                                    "setText", temperature
                                            + degreeSign);
                            remoteViews.setViewVisibility(
                                    R.id.widget_temprature, View.VISIBLE);
                        } else {
                            showNoDataState(context, remoteViews, WidgetCategory.KEYGUARD,
                                    appWidgetId, cityName, currentLocation, holder);
                        }
                        break;
                    }
                    case TRANSCOVER: {
                        // Same presence test on the getWindDirection text as the lock screen, but
                        // without expiry check, theme lookup or zone handling: the icon comes
                        // straight from transCoverIcons.
                        String tempUnit = WeatherStaticMethod.getTempUnit(context);
                        String pattern = city.getWindDirection();
                        String cityName = city.getCityName();
                        String weatherCode = city.getWeatherCode();
                        String temperature = formatTemperature(
                                city.getPressure(),
                                tempUnit);
                        currentLocation = city.getCityType();
                        if (!TextUtils.isEmpty(pattern)
                                && !"null".equals(pattern)) {
                            remoteViews.setViewVisibility(R.id.widget_cityname,
                                    View.VISIBLE);
                            int resId = WeatherStaticMethod.getAqiIconRes(weatherCode,
                                    city.getCityLocalName(), 0);
                            remoteViews.setImageViewResource(R.id.widget_weather_icon,
                                    WeatherTimeConstants.transCoverIcons[resId]);

                            // pattern
                            remoteViews.setCharSequence(
                                    R.id.widget_weathertype,
                                    "setText", pattern);
                            remoteViews.setViewVisibility(
                                    R.id.widget_weathertype, View.VISIBLE);

                            // Temperature section
                            if ("null"
                                    .equals(cityName)) {
                                cityName = "";
                            }
                            remoteViews.setCharSequence(R.id.widget_cityname,
                                    "setText", cityName);

                            String degreeSign = WeatherTimeConstants.degreeSymbol
                                    + tempUnit;
                            remoteViews.setCharSequence(
                                    R.id.widget_temprature,
                                    "setText", temperature
                                            + degreeSign);
                            remoteViews.setViewVisibility(
                                    R.id.widget_temprature, View.VISIBLE);
                        } else {
                            showNoDataState(context, remoteViews,
                                    WidgetCategory.TRANSCOVER, appWidgetId, cityName,
                                    currentLocation, holder);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // no weather data for the widget's city
                showNoDataState(context, remoteViews, category, appWidgetId,
                        "", 0, holder);
            }
        } catch (Exception e) {
            Log.e("WeatherTimeProvider",
                    "setWidgetInfo_default Error! Error Type:" + e.getMessage());
        }
    }

    /**
     * Sets the date text and the clock's zone. For type 0 the date uses the device zone and the
     * clock gets a null zone, which makes it follow the device. Otherwise the date is formatted
     * from the raw offset string before that string is rewritten, and the offset becomes a
     * GMT-based ID: 0 gives GMT, a leading minus sets the sign, and splitUtcOffset turns the rest
     * into hour and minute parts joined as GMT, sign, hour, colon, minute.
     */
    protected final void setDateAndTimeZone(Context context, final RemoteViews RemoteViews,
            final int currentLocation, String timeZoneId) {
        String dateText;
        if (currentLocation == 0) {
            dateText = DateTimeUtils.formatDateHeader(context, null);

            RemoteViews.setString(R.id.clock_time,
                    "setTimeZone", null);

        } else {
            dateText = DateTimeUtils.formatDateHeader(context,
                    timeZoneId);

            if (timeZoneId.equals("0")) {
                timeZoneId = "GMT";
            } else {
                String sr = "+";
                if (timeZoneId.startsWith("-")) {
                    sr = "-";
                }
                String realOffset = sr.equals("-") ? timeZoneId
                        .substring(1) : timeZoneId;
                String[] hourAndMinute = DateTimeUtils.splitUtcOffset(realOffset);
                timeZoneId = "GMT" + sr + hourAndMinute[0]
                        + ":" + hourAndMinute[1];
            }
            // TimeZone.getTimeZone returns the GMT zone for an ID it cannot parse, so a malformed
            // offset shows GMT time instead of failing; the clock receives the normalized ID from
            // getID.
            TimeZone tz = TimeZone.getTimeZone(timeZoneId);
            String tzName = tz.getID();
            RemoteViews.setString(R.id.clock_time,
                    "setTimeZone", tzName);
        }
        RemoteViews.setCharSequence(R.id.widget_date,
                "setText", dateText);
    }

    /**
     * Draws the placeholder state for one category. The label prefers no_weather_info_widget when
     * a city name is known; otherwise the city view is hidden and the label reports no_connection
     * or no_city_found. After the category part, a known city name is shown again with either the
     * location icon or the comma.
     */
    @SuppressWarnings("deprecation")
    public final void showNoDataState(Context context, RemoteViews remoteViews,
            WidgetCategory category, int appWidgetId,
            String cityName, final int currentLocation, AsusThemeInfo holder) {
        String label = context.getString(R.string.no_city_found);
        if (!TextUtils.isEmpty(cityName)
                && !"null".equalsIgnoreCase(cityName)) {
            label = context.getString(R.string.no_weather_info_widget);
        } else {
            remoteViews.setViewVisibility(R.id.widget_cityname,
                    View.GONE);
            if (!WeatherStaticMethod.isNetworkAvailable(context)) {
                label = context.getString(R.string.no_connection);
            } else {
                label = context.getString(R.string.no_city_found);
            }
        }

        switch (category) {
            case KEYGUARD:
                // The lock screen always uses device time here, with type 0 and an empty zone,
                // whatever the city.
                boolean isKeyguardSafe = WeatherStaticMethod.isKeyguardSecure2(context);
                hideCityViews(remoteViews);
                remoteViews.setCharSequence(R.id.widget_temprature,
                        "setText",
                        "--"
                                + WeatherTimeConstants.degreeSymbol
                                + WeatherStaticMethod.getTempUnit(context));

                setDateAndTimeZone(context, remoteViews, 0, "");

                remoteViews.setViewVisibility(R.id.widget_weathertype,
                        View.GONE);
                applyLocationIcon(context, remoteViews, holder);

                int drawableId = WeatherStaticMethod.getDrawableIdByName(holder,
                        "asus_weathertime_widget_lock_unknown");
                if (drawableId != 0) {
                    final Resources resources = holder.getThemeResource();
                    final Bitmap bitmap = BitmapFactory.decodeResource(resources,
                            drawableId);
                    remoteViews.setImageViewBitmap(
                            R.id.widget_weather_icon, bitmap);
                } else {
                    remoteViews
                            .setImageViewResource(
                                    R.id.widget_weather_icon,
                                    R.drawable.asus_weathertime_widget_lock_unknown);
                }
                break;

            // Message priority when connected: missing location permission, then GPS off, then a
            // pending location request, then the label; offline always shows no_connection.
            case HOMESCREEN:
                Log.i("WeatherTimeProvider", "No information in the contentprovider");
                hideCityViews(remoteViews);
                String show_string = context.getString(R.string.enable_location);
                String no_connection = context.getString(R.string.no_connection);
                String no_conn_info = "--"
                        + WeatherTimeConstants.degreeSymbol
                        + WeatherStaticMethod.getTempUnit(context);
                String change_location = context.getString(R.string.change_location_mode);
                String locating = context.getString(R.string.updating);
                remoteViews.setCharSequence(R.id.widget_date,
                        "setText",
                        DateTimeUtils.formatDateHeader(context, null));
                boolean connected = WeatherStaticMethod.isNetworkAvailable(context);
                boolean gpsEnabled = WeatherStaticMethod.isGpsOn(context);
                boolean isLocPermissionEnabled = WeatherStaticMethod.hasLocationPermission(context);
                String locPermitttedToast = context.getString(R.string.permission_no_location);
                // hide temprature, location info
                remoteViews.setViewVisibility(R.id.widget_temprature,
                        View.GONE);
                remoteViews.setViewVisibility(
                        R.id.widget_enable_location, View.VISIBLE);
                remoteViews.setViewVisibility(
                        R.id.widget_weathertype, View.GONE);
                remoteViews.setViewVisibility(
                        R.id.widget_weather_slice, View.GONE);
                remoteViews.setViewVisibility(
                        R.id.widget_slice_layout, View.VISIBLE);

                if (connected) {
                    if (!isLocPermissionEnabled) {
                        remoteViews.setCharSequence(R.id.widget_enable_location,
                                "setText",
                                locPermitttedToast);
                    } else if (!gpsEnabled) {
                        remoteViews.setCharSequence(R.id.widget_enable_location,
                                "setText", show_string);
                    } else if (locationRequested) {
                        remoteViews.setCharSequence(R.id.widget_enable_location,
                                "setText", locating);

                    } else {
                        remoteViews.setCharSequence(R.id.widget_enable_location,
                                "setText", label);
                    }
                } else {
                    remoteViews.setCharSequence(R.id.widget_enable_location,
                            "setText", no_connection);
                }

                // Click target: location settings when online with permission but GPS off; the
                // permission page when online without permission, even if GPS is also off;
                // settings otherwise. Request codes 0, id + 20000 and id + 10000 keep the three
                // PendingIntents apart. Choosing location settings also raises
                // locationSettingsOpened, which makes onReceive skip request type 33.
                if (connected && !gpsEnabled && isLocPermissionEnabled) {
                    final Intent intent = new Intent(
                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    PendingIntent locationSettingItent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.widget_enable_location,
                            locationSettingItent);
                    remoteViews.setOnClickPendingIntent(R.id.widget_weather_icon,
                            locationSettingItent);
                    // Update setting status
                    locationSettingsOpened = true;
                } else if (connected && !isLocPermissionEnabled) {
                    Intent intent = new Intent(context, WeatherPermissionPage.class);
                    intent.putExtra("KEY_WIDGETID", appWidgetId);
                    intent.putExtra("IS_LOC_PERMISSION_ENABLE", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId
                            + 20000,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.widget_enable_location,
                            pendingIntent);
                    remoteViews.setOnClickPendingIntent(R.id.widget_weather_icon,
                            pendingIntent);
                } else {
                    Intent intent = new Intent(context, WeatherTimeSettings.class);
                    intent.putExtra("KEY_WIDGETID", appWidgetId);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId
                            + 10000,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.widget_enable_location,
                            pendingIntent);
                    remoteViews.setOnClickPendingIntent(R.id.widget_weather_icon,
                            pendingIntent);
                }

                // The home placeholder still gets theme colors and icons, and its unknown icon is
                // themed by name the same way as the lock icons.
                applyDefaultTextColor2(context, remoteViews, holder);

                int img_id = WeatherStaticMethod
                        .getDrawableIdByName(
                                holder,
                                "asus_weathertime_widget_home_unknown");
                if (img_id != 0) {
                    final Resources resources = holder.getThemeResource();
                    final Bitmap bitmap = BitmapFactory.decodeResource(resources, img_id);
                    remoteViews.setImageViewBitmap(R.id.widget_weather_icon,
                            bitmap);
                } else {
                    remoteViews
                            .setImageViewResource(
                                    R.id.widget_weather_icon,
                                    R.drawable.asus_weathertime_widget_home_unknown);
                }
                break;

            // The high/low line is hidden, the large line shows dashes with the unit, and the rain
            // line carries the label text.
            case FLIPCOVER:
                remoteViews.setViewVisibility(
                        R.id.widget_temprature_highLow,
                        View.GONE);
                remoteViews.setCharSequence(R.id.widget_temprature_weathertype,
                        "setText",
                        "--" + WeatherTimeConstants.degreeSymbol
                                + WeatherStaticMethod.getTempUnit(context));
                remoteViews.setCharSequence(R.id.widget_rainProperty,
                        "setText", label);
                remoteViews.setImageViewResource(R.id.widget_weather_icon,
                        R.drawable.widget_flipcover_unknown);
                break;

            case TRANSCOVER:
                hideCityViews(remoteViews);
                remoteViews.setCharSequence(R.id.widget_temprature,
                        "setText",
                        "--" + WeatherTimeConstants.degreeSymbol
                        + WeatherStaticMethod.getTempUnit(context));
                remoteViews.setCharSequence(R.id.widget_weathertype,
                        "setText", label);
                remoteViews.setImageViewResource(R.id.widget_weather_icon,
                        R.drawable.widget_transcover_unknown);
                break;

            default:
                break;

        }

        // Set location icon
        if (!TextUtils.isEmpty(cityName)
                && !"null".equalsIgnoreCase(cityName)) {
            // Runs after the switch, so for the lock and trans-cover cases it shows again the city
            // views hideCityViews just hid. The location-icon choice here checks only
            // follow-my-location and type 0, not getTimeZoneOffset.
            if (WeatherPreferences.isFollowMyLocation(context)
                    && (currentLocation == 0)) {
                remoteViews.setViewVisibility(
                        R.id.location_img, View.VISIBLE);
                remoteViews.setViewVisibility(
                        R.id.city_split_comma, View.GONE);
            } else {
                // default city, location icon invisible, show comma
                remoteViews.setViewVisibility(
                        R.id.location_img, View.GONE);
                remoteViews.setViewVisibility(
                        R.id.city_split_comma, View.VISIBLE);
            }
            remoteViews.setViewVisibility(
                    R.id.widget_cityname, View.VISIBLE);
            remoteViews.setCharSequence(R.id.widget_cityname,
                    "setText", cityName);
        }
    }

    /**
     * Home filler when a weather row exists. It collects alert candidates, then, if the
     * getWindDirection text is present, draws icon, date and city and ends in one of three bottom
     * states: a pending alert, which returns early, a festival greeting, or the temperature.
     * Missing getWindDirection text falls back to showNoDataState.
     */
    protected void fillHomeWidget(Context context, RemoteViews remoteViews,
            NewCityWeatherInfo city, int appWidgetId, AsusThemeInfo holder) {
        applyDefaultTextColor2(context, remoteViews, holder);
        String tempUnit = WeatherStaticMethod.getTempUnit(context);
        String pattern = city.getWindDirection();
        String cityName = city.getCityName();
        String weatherCode = city.getWeatherCode();
        String timeZoneId = city.getConditionIcon();
        String temperature = formatTemperature(city.getPressure(), tempUnit);
        int currentLocation = city.getCityType();
        String countryCode = null;
        // countryCode always comes from the number-0 row: directly when this is that row,
        // otherwise by loading it; it may stay null and feeds getFestivalType.
        if (currentLocation == 0) {
            countryCode = city.getCountryCode();

        } else {
            NewCityWeatherInfo current = new CityWeatherDao(context)
                    .getCityWeatherByNumberId(0);
            if (current != null) {
                countryCode = current.getCountryCode();
            }
        }

        // An unset alpha of -1 becomes 0 and is written back, so later renders read 0 directly.
        int alpha = getBackgroundAlpha(context);
        if (-1 == alpha) {
            alpha = 0;
            resetBackgroundAlpha(context, 0);
        }
        remoteViews.setInt(R.id.widgetsettingbackgroundadjust,
                "setAlpha", alpha);

        setAlarmTimeText(context, remoteViews);

        int alertType = -1;
        boolean isNoWeatherInfo = false;
        String alert = "";

        // Later checks overwrite earlier ones: UV gives type 1, an AQI of 50 or more type 0, an
        // unexpired weather alert type 2, so with all three the weather alert is the candidate.
        // isNoWeatherInfo is true whenever any candidate was found.
        int alertLimit = WeatherPreferences.getAlertUvIndex(context);
        if (!TextUtils.isEmpty(city.getWeatherIcon())
                && WeatherStaticMethod.toInt(city.getWeatherIcon()) >= alertLimit) {
            alertType = 1;
            isNoWeatherInfo = true;
            alert = context.getString(R.string.widget_alert_uv);
        }
        AQIInfo useAc = city.getAqiInfo();
        if (useAc != null && !TextUtils.isEmpty(useAc.getAqiValue())
                && WeatherStaticMethod.toInt(useAc.getAqiValue()) >= 50) {
            alertType = 0;
            isNoWeatherInfo = true;
            alert = context.getString(R.string.widget_alert_air);
        }
        AlertInfo alertInfo = city.getAlertInfo();
        long lastAlertTime = city.getCreateTime();
        // The weather alert counts only when getCreateTime is 0 and the expire time, kept in
        // seconds, is not past: an expire time of 100 keeps it valid until currentTimeMillis
        // reaches 100000.
        if (lastAlertTime == 0) {
            if (alertInfo != null) {
                if (alertInfo.getDescription() != null
                        && System.currentTimeMillis() <= (alertInfo.getExpireTime() * 1000L)) {
                    alertType = 2;
                    isNoWeatherInfo = true;
                    alert = context.getString(R.string.weather_alert);
                }
            }
        }
        if (!TextUtils.isEmpty(pattern) && !"null".equals(pattern)) {
            remoteViews.setViewVisibility(R.id.widget_cityname,
                    View.VISIBLE);

            // Expired data shows the expired icon and clears isNoWeatherInfo, so no alert slice is
            // shown over stale data.
            if (isDataExpired(city.getTimestamp())) {
                remoteViews.setImageViewResource(R.id.widget_weather_icon,
                        R.drawable.asus_weathertime_widget_home_dataexpired);
                isNoWeatherInfo = false;
            } else {
                int resId = WeatherStaticMethod.getAqiIconRes(weatherCode,
                        city.getCityLocalName(), 0);
                Resources resources = holder.getThemeResource();
                if (resources != null) {
                    String drawableName = WeatherStaticMethod.getDrawableName(context,
                                WeatherTimeConstants.homeWidgetIcons[resId]);
                    int img_resId = resources.getIdentifier(
                            drawableName,
                            "drawable",
                            holder.getThemeResourcePackage());
                    if (img_resId != 0) {
                        final Bitmap bitmap = BitmapFactory.decodeResource(resources, img_resId);
                        remoteViews.setImageViewBitmap(R.id.widget_weather_icon, bitmap);
                    } else {
                        remoteViews.setImageViewResource(R.id.widget_weather_icon,
                                WeatherTimeConstants.homeWidgetIcons[resId]);
                    }
                } else {
                    remoteViews.setImageViewResource(R.id.widget_weather_icon,
                            WeatherTimeConstants.homeWidgetIcons[resId]);
                }
            }

            setDateAndTimeZone(context, remoteViews, currentLocation, timeZoneId);

            if (WeatherPreferences.isFollowMyLocation(context)
                    && (city.getTimeZoneOffset() != 1) && (currentLocation == 0)) {
                remoteViews.setViewVisibility(
                        R.id.location_img, View.VISIBLE);
                remoteViews.setViewVisibility(
                        R.id.city_split_comma, View.GONE);
            } else {
                // default city, location icon invisible
                remoteViews.setViewVisibility(
                        R.id.location_img, View.GONE);
                remoteViews.setViewVisibility(
                        R.id.city_split_comma, View.VISIBLE);
            }

            if ("null".equals(cityName)) {
                cityName = "";
            }
            remoteViews.setCharSequence(R.id.widget_cityname,
                    "setText", cityName);

            // The getWindDirection text appears only on non-phone screens in landscape; phones and
            // portrait get an empty string while the view stays visible.
            remoteViews.setCharSequence(
                    R.id.widget_weathertype,
                    "setText",
                    WeatherStaticMethod.isPhoneScreen(context)
                            || !WeatherStaticMethod.isLandscape(context) ? ""
                            : pattern);
            remoteViews.setViewVisibility(
                    R.id.widget_weathertype, View.VISIBLE);

            festivalType = WeatherStaticMethod.getFestivalType(context, countryCode);
            Intent intent = new Intent(context, WeatherTimeSettings.class);
            intent.putExtra("KEY_WIDGETID", appWidgetId);

            // With no festival and an alert candidate, shouldNotify decides whether to show it,
            // given the time field and type that match the candidate: getSunriseTime for AQI,
            // getMoonriseTime for UV, getCreateTime, here 0, for the weather alert. If an AQI
            // alert is declined while UV is over the limit, the UV alert is tried instead.
            if ((festivalType == 0) && isNoWeatherInfo) {
                long notifyTimeMillis = 0;
                PSIUVAlertNotifyType type = PSIUVAlertNotifyType.PSIALERT;
                if (alertType == 0) {
                    notifyTimeMillis = city.getSunriseTime();
                } else if (alertType == 1) {
                    notifyTimeMillis = city.getMoonriseTime();
                    type = PSIUVAlertNotifyType.UVALERT;
                } else if (alertType == 2) {
                    notifyTimeMillis = city.getCreateTime();
                    type = PSIUVAlertNotifyType.ALERTNOTIFY;
                }
                if (!WeatherStaticMethod.shouldNotify(context, type, notifyTimeMillis)) {
                    if (alertType == 0) {
                        int uv = WeatherStaticMethod.toInt(city.getWeatherIcon());
                        if (uv >= alertLimit) {
                            alertType = 1;
                            alert = context.getString(R.string.widget_alert_uv);
                            notifyTimeMillis = city.getMoonriseTime();
                            type = PSIUVAlertNotifyType.UVALERT;
                        }
                    }
                }
                // Showing an alert puts IS_NOTIFY and NOTIFY_TYPE on the settings intent, binds it
                // to the icon, message and slice, and returns before the festival and temperature
                // code, so the temperature view stays hidden.
                if (WeatherStaticMethod.shouldNotify(context, type, notifyTimeMillis)) {
                    intent.putExtra("IS_NOTIFY", true);
                    intent.putExtra("NOTIFY_TYPE", alertType);

                    remoteViews.setViewVisibility(R.id.widget_weather_slice, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_slice_layout, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_temprature, View.GONE);
                    remoteViews.setViewVisibility(R.id.widget_enable_location, View.VISIBLE);

                    remoteViews.setCharSequence(R.id.widget_enable_location,
                            "setText", alert);

                    WeatherDbManager.getInstance(context);
                    city.getCityId();

                    PendingIntent mIntent = PendingIntent.getActivity(context, appWidgetId
                            + 10000,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.widget_weather_icon, mIntent);
                    remoteViews.setOnClickPendingIntent(R.id.widget_enable_location,
                            mIntent);
                    remoteViews.setOnClickPendingIntent(R.id.widget_weather_slice, mIntent);

                    return;
                }
            }
            // festivalType 1 and 2 pick a greeting and icon; any other positive value shows an
            // empty message and keeps the weather icon. The click broadcasts weatherFestivalAction
            // with request code 1, one PendingIntent shared by every widget.
            if (festivalType > 0) {
                remoteViews.setViewVisibility(R.id.widget_weather_slice,
                        View.GONE);
                remoteViews.setViewVisibility(R.id.widget_slice_layout, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_temprature, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_enable_location,
                        View.VISIBLE);

                String showString = "";
                int iconRes = 0;
                if (festivalType == 1) {
                    showString = context.getString(R.string.happy_new_year);
                    iconRes = R.drawable.asus_weathertime_widget_ny;
                } else if (festivalType == 2) {
                    showString = context.getString(R.string.happy_valentine);
                    iconRes = R.drawable.asus_weathertime_valentines_day;
                }
                remoteViews.setCharSequence(R.id.widget_enable_location,
                        "setText", showString);
                if (iconRes != 0) {
                    remoteViews.setImageViewResource(R.id.widget_weather_icon,
                            iconRes);
                }
                Intent festivalIntent = new Intent(
                        "com.teltario.weathertime.weatherFestivalAction");
                PendingIntent mIntent = PendingIntent.getBroadcast(context,
                        1, festivalIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.widget_weather_icon, mIntent);
                remoteViews.setOnClickPendingIntent(R.id.widget_enable_location,
                        mIntent);
            } else {
                // Temperature section
                String degreeSign = WeatherTimeConstants.degreeSymbol + tempUnit;
                // Normal state: temperature visible, slice views gone, and the icon opens settings
                // through the per-widget request code id + 10000.
                remoteViews.setCharSequence(R.id.widget_temprature,
                         "setText", temperature + degreeSign);

                remoteViews
                        .setViewVisibility(R.id.widget_enable_location, View.GONE);
                remoteViews
                        .setViewVisibility(R.id.widget_temprature, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_weather_slice,
                        View.GONE);
                remoteViews.setViewVisibility(R.id.widget_slice_layout, View.GONE);
                remoteViews
                        .setOnClickPendingIntent(
                                R.id.widget_weather_icon,
                                PendingIntent.getActivity(context, appWidgetId
                                        + 10000,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        } else {
            showNoDataState(context, remoteViews, WidgetCategory.HOMESCREEN, appWidgetId,
                        cityName, currentLocation, holder);
        }
    }

    /**
     * Home counterpart of applyLocationIcon: sets theme or default text colors, then the location
     * and alarm images, each taken from the theme by name when present, otherwise built-in.
     */
    public final void applyDefaultTextColor2(Context context, RemoteViews views,
            AsusThemeInfo holder) {
        Resources resources = holder.getThemeResource();
        String pkg = holder.getThemeResourcePackage();
        if (resources != null) {
            applyThemeTextColor(context, views, holder);
            Bitmap bitmap;
            int homwIndex = resources.getIdentifier(
                            "asus_weathertime_widget_location",
                            "drawable", pkg);
            if (homwIndex != 0) {
                bitmap = BitmapFactory.decodeResource(resources, homwIndex);
                views.setImageViewBitmap(R.id.location_img, bitmap);
            } else {
                views.setImageViewResource(R.id.location_img,
                        R.drawable.asus_weathertime_widget_location);
            }

            int lockWidgetIndex = resources.getIdentifier(
                            "asus_weathertime_home_alarm",
                            "drawable", pkg);
            if (lockWidgetIndex != 0) {
                bitmap = BitmapFactory.decodeResource(resources, lockWidgetIndex);
                views.setImageViewBitmap(R.id.widget_alarmImg, bitmap);
            } else {
                views.setImageViewResource(R.id.widget_alarmImg,
                        R.drawable.asus_weathertime_home_alarm);
            }
        } else {
            applyDefaultTextColor(context, views);
            views.setImageViewResource(R.id.location_img,
                    R.drawable.asus_weathertime_widget_location);
            views.setImageViewResource(R.id.widget_alarmImg,
                    R.drawable.asus_weathertime_home_alarm);
        }
    }

    /**
     * Re-renders one widget, but only when the id is positive and still bound to this receiver's
     * class; an id of -1 from a missing extra, or an id owned by another provider, does nothing.
     */
    protected final void refreshSingleWidget(final Context context, int currentWidgetID) {
        if (currentWidgetID > 0) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, this.getClass());
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                final AsusThemeInfo holder = loadThemeConfig(context);

                for (int i = 0; i < appWidgetIds.length; i++) {
                    if (currentWidgetID == appWidgetIds[i]) {
                        updateWidgetLayout(context, currentWidgetID, appWidgetManager, holder);
                        Log.v("WeatherTimeProvider", "Update one widget current time: "
                                        + System.currentTimeMillis());
                    }
                }
            }
        }
    }

    /**
     * Writes bgalpha 0 whatever the arguments, committed synchronously, so the next
     * getBackgroundAlpha returns 0 instead of -1.
     */
    protected final void resetBackgroundAlpha(final Context context,
            final int appWidgetId) {
        initPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences
                    .edit();
            edit.putInt("bgalpha", 0);
            edit.commit();
        }
    }

    /**
     * Flips the widget's show flag: 1 becomes 0, and anything else, including the empty value of a
     * widget without a row, becomes 1. The update passes a WidgetCityInfo holding only the new
     * flag.
     */
    protected final void toggleCityVisibility(final Context context, final int appWidgetId) {
        String original = getWidgetCityName(context, appWidgetId);
        WeatherDbManager databaseManager = WeatherDbManager.getInstance(context);
        String shouldShowCityName = "1";
        if (!TextUtils.isEmpty(original) && original.equals("1")) {
            shouldShowCityName = "0";
        }

        final WidgetCityInfo info = new WidgetCityInfo();
        info.setShowCityName(shouldShowCityName);
        databaseManager.updateWidgetCity(appWidgetId, info);
    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Phone screens take a separate path. It re-arms the periodic update for the default PAD
        // widget and always sends the cancel request. The other path, removeWidgets, sends the
        // cancel only when no default PHONE widget exists.
        if (WeatherStaticMethod.isPhoneScreen(context)) {
            for (int i = 0; i < appWidgetIds.length; i++) {
                Log.v("WeatherTimeProvider", "delete appWidgetIds[i] = " + appWidgetIds[i]);
                int updateFreq = WeatherStaticMethod.getUpdateFrequency(context);
                WeatherDbManager WeatherDbManager = com.teltario.weathertime.db.WeatherDbManager
                        .getInstance(context);
                WidgetCityInfo padWidget = WeatherDbManager
                        .getWidgetCityByPosition(1, "PAD");
                int padWidgetId = 0;
                if (padWidget != null) {
                    Log.v("WeatherTimeProvider", "Delete : Register by pad default widget");
                    padWidgetId = padWidget.getWidgetId();
                }
                // Re-arms the PAD widget only when one exists and the frequency is not 1000.
                // FIRSTUPDATETIME is 0 here, where setupWidgets uses one full period; a frequency
                // of 2 gives PERIOD 7200000 ms.
                if (padWidgetId != 0 && updateFreq != 1000) {
                    Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    intent.putExtra("CONTENT", 4);
                    intent.putExtra("PERIOD", (long) updateFreq * 3600000L);
                    intent.putExtra("WidgetID", padWidgetId);
                    intent.putExtra("FIRSTUPDATETIME", 0L);
                    context.sendBroadcast(intent);
                }
                Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 15);
                intent.putExtra("WIDGETID", appWidgetIds[i]);
                intent.putExtra("DELETE_SLEF", true);
                context.sendBroadcast(intent);

                // remove from database
                WeatherDbManager.removeWidgetCity(appWidgetIds[i]);
            }
            // Runs once after every row in the batch is removed; true selects the PHONE status and
            // flag.
            clearDefaultWidget(context, true);
        } else {
            removeWidgets(context, appWidgetIds);
        }
    }

    @Override
    public void onDisabled(final Context context) {
        super.onDisabled(context);
        // Cancel the date update alarm when no widget is left.
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context,
                WeatherWidgetProviderPhone.class));
        final int[] appWidgetIds2 = appWidgetManager.getAppWidgetIds(new ComponentName(context,
                WeatherWidgetProviderPhoneWithForecast.class));

        // Both providers must report an empty id list; a null list from either one skips the
        // cleanup.
        if (appWidgetIds != null && appWidgetIds.length == 0 && appWidgetIds2 != null
                && appWidgetIds2.length == 0) {
            Log.v("WeatherTimeProvider", "no widget, stop service");
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // Cancel finds the alarm armed in onUpdate because action and request code 0
                // match; extras do not take part in PendingIntent matching.
                Intent intent = new Intent("com.teltario.weathertime.updateDateAction");
                intent.putExtra("CONTENT", 53);
                PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent,
                                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.cancel(alarmIntent);
                Log.d("WeatherTimeProvider", "alarmManager for update date is canceled");
            } else {
                Log.d("WeatherTimeProvider", "alarmManager is null! ");
            }
            // Stopping the service and clearing serviceStarted lets the next onUpdate start both
            // the service and the midnight alarm again.
            context.stopService(new Intent(context, WeatherTimeService.class));
            serviceStarted = false;
        }
    }

    /**
     * super.onReceive runs first, so standard widget broadcasts still reach onUpdate, onDeleted
     * and onDisabled; the checks below then handle the app's own actions, time and zone changes
     * and connectivity. Only the static fields carry state from one of these calls to the next.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if (action.equals("com.teltario.weathertime.weatherIntentAction")) {
            final int requestType = intent
                    .getIntExtra(
                            "CONTENT",
                            -1);
            final int numberId = intent.getIntExtra("NUMBERID", 0);
            final int currentWidgetID = intent.getIntExtra(
                    "WIDGETID", -1);
            // CONTENT selects the request; unknown types, and -1 when the extra is absent, do
            // nothing.
            switch (requestType) {
                case 3:
                    Log.e("WeatherTimeErrorCode", "50005");
                    // Type 3 records LOCATIONFAILED, ends a pending location request only for
                    // NUMBERID 0, and re-renders only while no city id is stored.
                    locationFailed = intent.getBooleanExtra(
                            "LOCATIONFAILED", false);
                    if (numberId == 0) {
                        locationRequested = false;
                    }

                    if (!WeatherStaticMethod.hasCityId(context)) {
                        updateWidget(context);
                    }
                    break;
                case 33:
                    if (!WeatherWidgetProviderPhone.locationSettingsOpened) {
                        updateWidget(context);
                    }
                    break;
                case 2:
                case 16:
                case 21:
                case 22:
                case 23:
                case 130:
                    // Types 2, 16, 21, 22, 23 and 130 refresh one widget when WIDGETID is positive
                    // and all widgets otherwise.
                    if (currentWidgetID > 0) {
                        refreshSingleWidget(context, currentWidgetID);
                    } else {
                        updateWidget(context);
                    }
                    break;
                default:
                    break;
            }
        } else if (action.equals("com.teltario.weathertime.updateDateAction")) {
            if (intent.getIntExtra("CONTENT", -1) == 53) {
                Log.d("WeatherTimeProvider", "alarmManager received, so to updatewidget for update date! ");
                updateWidget(context);
            }
        } else if (action.equals("com.teltario.weathertime.clearNotification")) {
            if (intent.getIntExtra("CONTENT", -1)
                                                        == 56) {
                // Dismissal needs both KEY_CITYID and NOTIFY_ID, and the key becomes
                // currentlocation when IS_CURRENTLOCATION is set. NOTIFY_ID 0 and 1 save a PSI or
                // UV record with the current time, 2 updates the weather-alert record; these are
                // the three types fillHomeWidget hands to shouldNotify. Any other id still
                // re-renders.
                String cityId = intent.getStringExtra("KEY_CITYID");
                String notifyId = intent.getStringExtra("NOTIFY_ID");
                boolean showCurrent = intent.getBooleanExtra("IS_CURRENTLOCATION", false);

                if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(notifyId)) {
                    WeatherDbManager db = WeatherDbManager.getInstance(context);
                    if (notifyId.equalsIgnoreCase("0")) {
                        db.saveAlertNotify(showCurrent ? "currentlocation" : cityId,
                                PSIUVAlertNotifyType.PSIALERT, System.currentTimeMillis());
                    } else if (notifyId.equalsIgnoreCase("1")) {
                        db.saveAlertNotify(showCurrent ? "currentlocation" : cityId,
                                PSIUVAlertNotifyType.UVALERT, System.currentTimeMillis());
                    } else if (notifyId.equalsIgnoreCase("2")) {
                        db.updateAlertNotify(showCurrent ? "currentlocation" : cityId,
                                PSIUVAlertNotifyType.ALERTNOTIFY, System.currentTimeMillis());
                    }
                    updateWidget(context);
                }
            }
        } else if (action.equalsIgnoreCase(Intent.ACTION_TIME_CHANGED)) {
            updateWidget(context);
        } else if (action.equalsIgnoreCase(Intent.ACTION_DATE_CHANGED)) {
            updateWidget(context);
        } else if (action.equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED)) {
            Log.v("WeatherTimeProvider", "change timezone");
            updateWidget(context);
        } else if (action.equals("com.teltario.android.ALARM_REFRESH")) {
            updateWidget(context);
        } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Only Wi-Fi or mobile networks reported as available trigger a refresh, and only
            // while no city id is stored.
            intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            NetworkInfo networkInfo = (NetworkInfo) intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            int networkType = networkInfo.getType();
            Log.v("WeatherTimeProvider", "Network Type = " + networkInfo.getTypeName());
            if ((networkType == ConnectivityManager.TYPE_WIFI
                    || networkType == ConnectivityManager.TYPE_MOBILE)
                    && (networkInfo.isAvailable())) {
                if (!WeatherStaticMethod.hasCityId(context)) {
                    updateWidget(context);
                }
            }
        } else if (action.equals("com.teltario.weathertime.forecastAQI")) {
            int requestType = intent.getIntExtra("CONTENT", -1);
            // The flag is written before the refresh reads it, so the re-rendered flip cover shows
            // the other panel.
            if (requestType == 127) {
                final int currentWidgetID = intent.getIntExtra("WIDGETID", -1);
                toggleCityVisibility(context, currentWidgetID);
                refreshSingleWidget(context, currentWidgetID);
            }
        }
    }

    /**
     * Runs for each system update of this provider: provisioning check, one-time service and alarm
     * start, language and unit sync, then setupWidgets for the given ids.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.v("WeatherTimeProvider", " Start update widget: " + System.currentTimeMillis());
        SharedPreferences mPreferences = context.getSharedPreferences(
                "PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
        // DEVICE_PROVISIONED defaults to 1, so the system setting is consulted only while 0 is
        // stored; once the system reports 1 it is stored and request type 1 is broadcast, after
        // which this block no longer runs.
        int provisioned = mPreferences.getInt("DEVICE_PROVISIONED", 1);
        if (provisioned == 0) {
            provisioned = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.DEVICE_PROVISIONED, 0);
            if (provisioned == 1) {
                SharedPreferences.Editor prefEditor = mPreferences.edit();
                prefEditor.putInt("DEVICE_PROVISIONED", provisioned);
                prefEditor.commit();
                Log.i("WeatherTimeProvider", "setup wizard Provisioned");
                final Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 1);
                intent.putExtra("CHECKNETWORK", false);
                context.sendBroadcast(intent);

            }
        }
        // Start a service to refresh time.
        if (!serviceStarted) {
            // Start service with alarm manager
            context.startService(new Intent(context, WeatherTimeService.class));
            serviceStarted = true;
            Log.i("WeatherTimeProvider", "Start Time-Tick Service");

            // The trigger is today's midnight in the default zone plus one day, with milliseconds
            // kept: at 15:30:12.345 the alarm fires at 00:00:00.345 the next day. set arms a
            // one-shot RTC_WAKEUP alarm, so the updateDateAction broadcast with CONTENT 53 arrives
            // once.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.setTimeInMillis(
                    calendar.getTimeInMillis() + 86400000L);
            long triggerTime = calendar.getTimeInMillis();

            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                Intent intent = new Intent("com.teltario.weathertime.updateDateAction");
                intent.putExtra("CONTENT", 53);
                PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent,
                                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, alarmIntent);
                Log.i("WeatherTimeProvider", "alarmManager set for update date after triggerTime"
                        + triggerTime);
                Log.i("WeatherTimeProvider", "currentTimeMillis" + System.currentTimeMillis());
            } else {
                Log.i("WeatherTimeProvider", "alarmManager is null! ");
            }
        }
        // compare language
        String language = Locale.getDefault().toString();
        preferences = context
                .getSharedPreferences("PREF_WEATHERTIME",
                        Context.MODE_MULTI_PROCESS);
        preferencesEditor = preferences.edit();
        // An empty stored language means first run: the current locale is stored and nothing else
        // happens. A later mismatch stores the new locale, broadcasts request type 25 with
        // LANGUAGECHANGED, and compares the first widget row's temperature unit with the current
        // setting.
        String lastSystemLanguage = preferences.getString("language",
                        "");
        if (!lastSystemLanguage.equals("")) {
            if (!language.equals(lastSystemLanguage)) {
                preferencesEditor.putString("language", language);
                preferencesEditor.commit();
                Intent updateLanguageService = new Intent(
                        "com.teltario.weathertime.weatherIntentAction");
                updateLanguageService.putExtra("CONTENT",
                        25);
                updateLanguageService.putExtra(
                        "LANGUAGECHANGED", true);
                context.sendBroadcast(updateLanguageService);
                WeatherDbManager databaseManager = WeatherDbManager.getInstance(context);
                List<WidgetCityInfo> citys = databaseManager.getAllWidgetCities();
                String unit = "";
                if (citys != null && citys.size() > 0) {
                    WidgetCityInfo sparseCity = citys.get(0);
                    unit = sparseCity.getTempUnit();
                }
                String tempUnit = WeatherStaticMethod.getTempUnit(context);
                String windUnit = WeatherStaticMethod.getWindSpeedUnit(context);
                // With no widget rows the unit stays empty, which differs from any non-empty
                // setting, so the units are saved then as well. The new units go into a bare
                // WidgetCityInfo through saveWidgetCity and into a WeatherUnits record through
                // saveUnits.
                if (!unit.equalsIgnoreCase(tempUnit)) {
                    WidgetCityInfo widgetCity = new WidgetCityInfo();
                    widgetCity.setTempUnit(tempUnit);
                    widgetCity.setWindSpeedUnit(windUnit);
                    databaseManager.saveWidgetCity(widgetCity);
                    WeatherUnits weatherUnit = new WeatherUnits();
                    weatherUnit.setTempUnit(tempUnit);
                    weatherUnit.setWindSpeedUnit(windUnit);
                    databaseManager.saveUnits(weatherUnit);
                }
            }
        } else {
            preferencesEditor.putString("language", language);
            preferencesEditor.commit();
        }

        // Update widgets
        setupWidgets(context, appWidgetManager, appWidgetIds);
        Log.v("WeatherTimeProvider", " End update widget: " + System.currentTimeMillis());
    }

}
