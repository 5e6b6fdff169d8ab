/*
 * Holds the shared static lookup tables that turn a weather condition number into drawable
 * resources, along with unit strings, language codes and two launcher fields that can be
 * reassigned. A condition number is first used as a position in conditionIconIndexes, which gives
 * 0 to 25 for the 26-entry day tables, or in conditionCategories, which gives 0 to 35 for the
 * 36-entry tables. In each 36-entry icon table the first 26 positions follow the day order,
 * positions 26 to 34 hold night-named resources, and 35 repeats windy. The seven-entry level
 * tables are indexed directly by a value from 0 to 6. Only launcherPackage and launcherFound can
 * be reassigned. The final arrays keep their references, but their entries can still be written,
 * and every reader shares them, so they must be treated as read-only.
 */
package com.teltario.weathertime;

/**
 * Shared constants: launcher package, units, language codes and the weather
 * condition icon and background resource tables.
 */
public final class WeatherTimeConstants {
    /**
     * Static but not final, so other code can assign a different package name while the program
     * runs. There is one value for the whole process, so an assignment replaces it for every later
     * reader in every class. Nothing in this class reads or writes it after initialization, so
     * whatever uses it lives elsewhere. Changing this literal changes the starting value that
     * every reader sees until something reassigns it.
     */
    public static String launcherPackage = "com.teltario.launcher";
    
    /**
     * Starts false, and nothing in this class ever sets it, so it changes only when code elsewhere
     * assigns it. Like launcherPackage it is a single process-wide static. Any read that happens
     * before such an assignment sees false, so readers must not assume an earlier check has
     * already run. It is not volatile and has no accessor, so it is an unguarded public field that
     * callers read and write directly.
     */
    public static boolean launcherFound = false;

    /**
     * Six values in ascending order, with no unit given in this class. Any index into it must lie
     * between 0 and 5. Index 6 or a negative index throws ArrayIndexOutOfBoundsException. Because
     * the values rise with the position, a larger index always gives a larger value. For example,
     * index 3 gives 8 and index 4 gives 12. The array is final only as a reference, so a caller
     * that writes into it changes the value for every other reader.
     */
    public static final int[] refreshIntervals = {
            1, 2, 4, 8, 12, 1000
    };

    /**
     * Strings used as units of temperatures.
     */
    public static final String[] temperatureUnits = {
            "C", "F"
    };

    /**
     * Strings used as units of wind speeds.
     */
    public static final String[] windSpeedUnits = {
            "km/h", "mph", "m/s"
    };

    /**
     * The degree symbol.
     */
    public static final String degreeSymbol = Character.toString(
            (char) 0x00b0);

    /**
     * Language codes indexed by language id. Several ids share the same code,
     * for example zh and en.
     */
    public static final String[] languageCodes = {
            "",
            "en", "es", "fr", "da", "pt", "nl", "nb", "it", "de", "sv", "fi",
            "en", "zh", "zh", "en", "en", "sk", "ro", "cs", "hu", "pl", "en",
            "en", "en", "ru", "ar", "el", "en", "ja", "ko", "tr", "fr", "iw",
            "bg", "et", "in", "th", "uk", "vi", "lt", "lv", "hr", "hi", "ms",
            "sl", "sr"
    };

    /**
     * Default language codes.
     */
    public static final String[] defaultLanguages = {
            "en"
    };

    /**
     * Maps a condition to an index into the 26 entry day icon tables.
     */
    public static final int[] conditionIconIndexes = {
            0x17, 0x0d, 0x0e, 0x07, 0x05, 0x08, 0x00, 0x01, 0x00, 0x00, 0x03,
            0x14, 0x0a, 0x10, 0x18, 0x0c, 0x11, 0x12, 0x02, 0x09, 0x0f, 0x16,
            0x0b, 0x06, 0x15, 0x04, 0x00, 0x00, 0x13, 0x17, 0x06, 0x19, 0x17,
            0x0d, 0x08, 0x07, 0x05, 0x08, 0x0a, 0x0a, 0x0c, 0x0c, 0x09, 0x0b
    };

    /**
     * Maps a condition to an index into the icon tables that also hold the
     * night icons.
     */
    public static final int[] conditionCategories = {
            0x1a, 0x1a, 0x1a, 0x1a, 0x1a, 0x1a, 0x20, 0x20, 0x1a, 0x1a, 0x1b,
            0x21, 0x1f, 0x1a, 0x18, 0x0c, 0x1a, 0x1f, 0x1e, 0x1e, 0x1a, 0x1e,
            0x1e, 0x1e, 0x1e, 0x1e, 0x1a, 0x1a, 0x1e, 0x1a, 0x1e, 0x23,
            0x1a, 0x1d, 0x20, 0x1c, 0x1b, 0x1c, 0x21, 0x1f, 0x22, 0x0c, 0x1e, 0x1e
    };

    /**
     * Weather icon resource files, day icons followed by night icons.
     */
    public static final int[] weatherIcons = {
            R.drawable.asus_ep_weather_cloudy_icon,
            R.drawable.asus_ep_weather_dreary_icon,
            R.drawable.asus_ep_weather_flurries_icon,
            R.drawable.asus_ep_weather_fog_icon,
            R.drawable.asus_ep_weather_freezingrain_icon,
            R.drawable.asus_ep_weather_hazysunshine_icon,
            R.drawable.asus_ep_weather_ice_icon,
            R.drawable.asus_ep_weather_intermittentclouds_icon,
            R.drawable.asus_ep_weather_mostlycloudy_icon,
            R.drawable.asus_ep_weather_mostlycloudywithflurries_icon,
            R.drawable.asus_ep_weather_mostlycloudywithshowers_icon,
            R.drawable.asus_ep_weather_mostlycloudywithsnow_icon,
            R.drawable.asus_ep_weather_mostlycloudywiththundershowers_icon,
            R.drawable.asus_ep_weather_mostlysunny_icon,
            R.drawable.asus_ep_weather_partlysunny_icon,
            R.drawable.asus_ep_weather_partlysunnywithflurries_icon,
            R.drawable.asus_ep_weather_partlysunnywithshowers_icon,
            R.drawable.asus_ep_weather_partlysunnywiththundershowers_icon,
            R.drawable.asus_ep_weather_rain_icon,
            R.drawable.asus_ep_weather_rainandsnowmixed_icon,
            R.drawable.asus_ep_weather_shower_icon,
            R.drawable.asus_ep_weather_sleet_icon,
            R.drawable.asus_ep_weather_snow_icon,
            R.drawable.asus_ep_weather_sunny_icon,
            R.drawable.asus_ep_weather_thunderstorm_icon,
            R.drawable.asus_ep_weather_windy_icon,
            R.drawable.asus_ep_weather_night_clear_icon,
            R.drawable.asus_ep_weather_night_hazymoonlight_icon,
            R.drawable.asus_ep_weather_night_intermittentclouds_icon,
            R.drawable.asus_ep_weather_night_mostlyclear_icon,
            R.drawable.asus_ep_weather_night_mostlycloudywithsnow_icon,
            R.drawable.asus_ep_weather_night_mostlycloudywithshowers_icon,
            R.drawable.asus_ep_weather_night_partlycloudy_icon,
            R.drawable.asus_ep_weather_night_partlycloudywithshowers_icon,
            R.drawable.asus_ep_weather_night_partlycloudywiththunderstorms_icon,
            R.drawable.asus_ep_weather_windy_icon
    };

    /**
     * Day-only table of 26 week-view icons in the same order as the first 26 entries of
     * weatherIcons, so it takes indexes from conditionIconIndexes, whose values all lie between 0
     * and 25. For example, conditionIconIndexes[1] is 0x0d, which is 13, and that selects the
     * mostly sunny week icon. Indexes from conditionCategories can reach 35 and do not fit here:
     * 0x1a, which is 26, already throws ArrayIndexOutOfBoundsException. Adding or reordering an
     * entry shifts every later position, so the same change is needed in aqiWidgetIcons and in the
     * first 26 entries of each 36-entry table.
     */
    public static final int[] weekIcons = {
            R.drawable.asus_ep_weather_cloudy_week,
            R.drawable.asus_ep_weather_dreary_week,
            R.drawable.asus_ep_weather_flurries_week,
            R.drawable.asus_ep_weather_fog_week,
            R.drawable.asus_ep_weather_freezingrain_week,
            R.drawable.asus_ep_weather_hazysunshine_week,
            R.drawable.asus_ep_weather_ice_week,
            R.drawable.asus_ep_weather_intermittentclouds_week,
            R.drawable.asus_ep_weather_mostlycloudy_week,
            R.drawable.asus_ep_weather_mostlycloudywithflurries_week,
            R.drawable.asus_ep_weather_mostlycloudywithshowers_week,
            R.drawable.asus_ep_weather_mostlycloudywithsnow_week,
            R.drawable.asus_ep_weather_mostlycloudywiththundershowers_week,
            R.drawable.asus_ep_weather_mostlysunny_week,
            R.drawable.asus_ep_weather_partlysunny_week,
            R.drawable.asus_ep_weather_partlysunnywithflurries_week,
            R.drawable.asus_ep_weather_partlysunnywithshowers_week,
            R.drawable.asus_ep_weather_partlysunnywiththundershowers_week,
            R.drawable.asus_ep_weather_rain_week,
            R.drawable.asus_ep_weather_rainandsnowmixed_week,
            R.drawable.asus_ep_weather_shower_week,
            R.drawable.asus_ep_weather_sleet_week,
            R.drawable.asus_ep_weather_snow_week,
            R.drawable.asus_ep_weather_sunny_week,
            R.drawable.asus_ep_weather_thunderstorm_week,
            R.drawable.asus_ep_weather_windy_week
    };

    /**
     * Thirty-six list icons that match weatherIcons position for position, so the 0 to 35 values
     * from conditionCategories fit. For example, conditionCategories[6] is 0x20, which is 32, and
     * that picks the night partly cloudy list icon. conditionCategories[14] is 0x18, which is 24,
     * a day position that gives the thunderstorm icon. So not every category value lands in the
     * night range. Position 35 holds the same windy drawable as position 25. Inserting or removing
     * an entry shifts every later index, so the change must be repeated in every 36-entry table to
     * keep them aligned.
     */
    public static final int[] listIcons = {
            R.drawable.asus_ep_weather_cloudy_list,
            R.drawable.asus_ep_weather_dreary_list,
            R.drawable.asus_ep_weather_flurries_list,
            R.drawable.asus_ep_weather_fog_list,
            R.drawable.asus_ep_weather_freezingrain_list,
            R.drawable.asus_ep_weather_hazysunshine_list,
            R.drawable.asus_ep_weather_ice_list,
            R.drawable.asus_ep_weather_intermittentclouds_list,
            R.drawable.asus_ep_weather_mostlycloudy_list,
            R.drawable.asus_ep_weather_mostlycloudywithflurries_list,
            R.drawable.asus_ep_weather_mostlycloudywithshowers_list,
            R.drawable.asus_ep_weather_mostlycloudywithsnow_list,
            R.drawable.asus_ep_weather_mostlycloudywiththundershowers_list,
            R.drawable.asus_ep_weather_mostlysunny_list,
            R.drawable.asus_ep_weather_partlysunny_list,
            R.drawable.asus_ep_weather_partlysunnywithflurries_list,
            R.drawable.asus_ep_weather_partlysunnywithshowers_list,
            R.drawable.asus_ep_weather_partlysunnywiththundershowers_list,
            R.drawable.asus_ep_weather_rain_list,
            R.drawable.asus_ep_weather_rainandsnowmixed_list,
            R.drawable.asus_ep_weather_shower_list,
            R.drawable.asus_ep_weather_sleet_list,
            R.drawable.asus_ep_weather_snow_list,
            R.drawable.asus_ep_weather_sunny_list,
            R.drawable.asus_ep_weather_thunderstorm_list,
            R.drawable.asus_ep_weather_windy_list,
            R.drawable.asus_ep_weather_night_clear_list,
            R.drawable.asus_ep_weather_night_hazymoonlight_list,
            R.drawable.asus_ep_weather_night_intermittentclouds_list,
            R.drawable.asus_ep_weather_night_mostlyclear_list,
            R.drawable.asus_ep_weather_night_mostlycloudywithsnow_list,
            R.drawable.asus_ep_weather_night_mostlycloudywithshowers_list,
            R.drawable.asus_ep_weather_night_partlycloudy_list,
            R.drawable.asus_ep_weather_night_partlycloudywithshowers_list,
            R.drawable.asus_ep_weather_night_partlycloudywiththunderstorms_list,
            R.drawable.asus_ep_weather_windy_list
    };

    /**
     * Background resource files corresponding to the indexes above.
     */
    public static final int[] backgrounds = {
            R.drawable.asus_bg_cloudy,
            R.drawable.asus_bg_cloudy,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_fog,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_hazysunshine,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_cloud,
            R.drawable.asus_bg_cloudy,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_rain,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_thunder,
            R.drawable.asus_bg_sunny,
            R.drawable.asus_bg_cloud,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_rain,
            R.drawable.asus_bg_thunder,
            R.drawable.asus_bg_rain,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_rain,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_snow,
            R.drawable.asus_bg_sunny,
            R.drawable.asus_bg_thunder,
            R.drawable.asus_bg_windy,
            R.drawable.asus_bg_night_sunny,
            R.drawable.asus_bg_night_fog,
            R.drawable.asus_bg_night_partly_cloudy,
            R.drawable.asus_bg_night_sunny,
            R.drawable.asus_bg_night_snow,
            R.drawable.asus_bg_night_rain,
            R.drawable.asus_bg_night_cloud,
            R.drawable.asus_bg_night_rain,
            R.drawable.asus_bg_thunder,
            R.drawable.asus_bg_night_partly_cloudy
    };

    /**
     * Home widget icon resource files corresponding to the indexes above.
     */
    public static final int[] homeWidgetIcons = {
            R.drawable.asus_weathertime_widget_home_cloudy,
            R.drawable.asus_weathertime_widget_home_dreary,
            R.drawable.asus_weathertime_widget_home_flurries,
            R.drawable.asus_weathertime_widget_home_fog,
            R.drawable.asus_weathertime_widget_home_freezingrain,
            R.drawable.asus_weathertime_widget_home_hazysunshine,
            R.drawable.asus_weathertime_widget_home_ice,
            R.drawable.asus_weathertime_widget_home_intermittentclouds,
            R.drawable.asus_weathertime_widget_home_mostlycloudy,
            R.drawable.asus_weathertime_widget_home_mostlycloudywithflurries,
            R.drawable.asus_weathertime_widget_home_mostlycloudywithshowers,
            R.drawable.asus_weathertime_widget_home_mostlycloudywithsnow,
            R.drawable.asus_weathertime_widget_home_mostlycloudywiththundershowers,
            R.drawable.asus_weathertime_widget_home_mostlysunny,
            R.drawable.asus_weathertime_widget_home_partlysunny,
            R.drawable.asus_weathertime_widget_home_partlysunnywithflurries,
            R.drawable.asus_weathertime_widget_home_partlysunnywithshowers,
            R.drawable.asus_weathertime_widget_home_partlysunnywiththundershowers,
            R.drawable.asus_weathertime_widget_home_rain,
            R.drawable.asus_weathertime_widget_home_rainandsnowmixed,
            R.drawable.asus_weathertime_widget_home_shower,
            R.drawable.asus_weathertime_widget_home_sleet,
            R.drawable.asus_weathertime_widget_home_snow,
            R.drawable.asus_weathertime_widget_home_sunny,
            R.drawable.asus_weathertime_widget_home_thunderstorm,
            R.drawable.asus_weathertime_widget_home_windy,
            R.drawable.asus_weathertime_widget_home_night_clear,
            R.drawable.asus_weathertime_widget_home_night_hazymoonlight,
            R.drawable.asus_weathertime_widget_home_night_intermittentclouds,
            R.drawable.asus_weathertime_widget_home_night_mostlyclear,
            R.drawable.asus_weathertime_widget_home_night_mostlycloudywithsnow,
            R.drawable.asus_weathertime_widget_home_night_mostlycloudywithshowers,
            R.drawable.asus_weathertime_widget_home_night_partlycloudy,
            R.drawable.asus_weathertime_widget_home_night_partlycloudywithshowers,
            R.drawable.asus_weathertime_widget_home_night_partlycloudywiththunderstorms,
            R.drawable.asus_weathertime_widget_home_windy
    };

    /**
     * Flip cover widget icon resource files corresponding to the indexes above.
     */
    public static final int[] flipCoverIcons = {
            R.drawable.widget_flipcover_cloudy,
            R.drawable.widget_flipcover_dreary,
            R.drawable.widget_flipcover_flurries,
            R.drawable.widget_flipcover_fog,
            R.drawable.widget_flipcover_freezingrain,
            R.drawable.widget_flipcover_hazysunshine,
            R.drawable.widget_flipcover_ice,
            R.drawable.widget_flipcover_intermittentclouds,
            R.drawable.widget_flipcover_mostlycloudy,
            R.drawable.widget_flipcover_mostlycloudywithflurries,
            R.drawable.widget_flipcover_mostlycloudywithshowers,
            R.drawable.widget_flipcover_mostlycloudywithsnow,
            R.drawable.widget_flipcover_mostlycloudywiththundershowers,
            R.drawable.widget_flipcover_mostlysunny,
            R.drawable.widget_flipcover_partlysunny,
            R.drawable.widget_flipcover_partlysunnywithflurries,
            R.drawable.widget_flipcover_partlysunnywithshowers,
            R.drawable.widget_flipcover_partlysunnywiththundershowers,
            R.drawable.widget_flipcover_rain,
            R.drawable.widget_flipcover_rainandsnowmixed,
            R.drawable.widget_flipcover_shower,
            R.drawable.widget_flipcover_sleet,
            R.drawable.widget_flipcover_snow,
            R.drawable.widget_flipcover_sunny,
            R.drawable.widget_flipcover_thunderstorm,
            R.drawable.widget_flipcover_windy,
            R.drawable.widget_flipcover_night_clear,
            R.drawable.widget_flipcover_night_hazymoonlight,
            R.drawable.widget_flipcover_night_intermittentclouds,
            R.drawable.widget_flipcover_night_mostlyclear,
            R.drawable.widget_flipcover_night_mostlycloudywithsnow,
            R.drawable.widget_flipcover_night_mostlycloudywithshowers,
            R.drawable.widget_flipcover_night_partlycloudy,
            R.drawable.widget_flipcover_night_partlycloudywithshowers,
            R.drawable.widget_flipcover_night_partlycloudywiththunderstorms,
            R.drawable.widget_flipcover_windy
    };

    /**
     * Trans cover widget icon resource files corresponding to the indexes above.
     */
    public static final int[] transCoverIcons = {
            R.drawable.widget_transcover_cloudy,
            R.drawable.widget_transcover_dreary,
            R.drawable.widget_transcover_flurries,
            R.drawable.widget_transcover_fog,
            R.drawable.widget_transcover_freezingrain,
            R.drawable.widget_transcover_hazysunshine,
            R.drawable.widget_transcover_ice,
            R.drawable.widget_transcover_intermittentclouds,
            R.drawable.widget_transcover_mostlycloudy,
            R.drawable.widget_transcover_mostlycloudywithflurries,
            R.drawable.widget_transcover_mostlycloudywithshowers,
            R.drawable.widget_transcover_mostlycloudywithsnow,
            R.drawable.widget_transcover_mostlycloudywiththundershowers,
            R.drawable.widget_transcover_mostlysunny,
            R.drawable.widget_transcover_partlysunny,
            R.drawable.widget_transcover_partlysunnywithflurries,
            R.drawable.widget_transcover_partlysunnywithshowers,
            R.drawable.widget_transcover_partlysunnywiththundershowers,
            R.drawable.widget_transcover_rain,
            R.drawable.widget_transcover_rainandsnowmixed,
            R.drawable.widget_transcover_shower,
            R.drawable.widget_transcover_sleet,
            R.drawable.widget_transcover_snow,
            R.drawable.widget_transcover_sunny,
            R.drawable.widget_transcover_thunderstorm,
            R.drawable.widget_transcover_windy,
            R.drawable.widget_transcover_night_clear,
            R.drawable.widget_transcover_night_hazymoonlight,
            R.drawable.widget_transcover_night_intermittentclouds,
            R.drawable.widget_transcover_night_mostlyclear,
            R.drawable.widget_transcover_night_mostlycloudywithsnow,
            R.drawable.widget_transcover_night_mostlycloudywithshowers,
            R.drawable.widget_transcover_night_partlycloudy,
            R.drawable.widget_transcover_night_partlycloudywithshowers,
            R.drawable.widget_transcover_night_partlycloudywiththunderstorms,
            R.drawable.widget_transcover_windy
    };

    /**
     * Lock widget icon resource files corresponding to the indexes above.
     */
    public static final int[] lockWidgetIcons = {
            R.drawable.asus_weathertime_widget_lock_cloudy,
            R.drawable.asus_weathertime_widget_lock_dreary,
            R.drawable.asus_weathertime_widget_lock_flurries,
            R.drawable.asus_weathertime_widget_lock_fog,
            R.drawable.asus_weathertime_widget_lock_freezingrain,
            R.drawable.asus_weathertime_widget_lock_hazysunshine,
            R.drawable.asus_weathertime_widget_lock_ice,
            R.drawable.asus_weathertime_widget_lock_intermittentclouds,
            R.drawable.asus_weathertime_widget_lock_mostlycloudy,
            R.drawable.asus_weathertime_widget_lock_mostlycloudywithflurries,
            R.drawable.asus_weathertime_widget_lock_mostlycloudywithshowers,
            R.drawable.asus_weathertime_widget_lock_mostlycloudywithsnow,
            R.drawable.asus_weathertime_widget_lock_mostlycloudywiththundershowers,
            R.drawable.asus_weathertime_widget_lock_mostlysunny,
            R.drawable.asus_weathertime_widget_lock_partlysunny,
            R.drawable.asus_weathertime_widget_lock_partlysunnywithflurries,
            R.drawable.asus_weathertime_widget_lock_partlysunnywithshowers,
            R.drawable.asus_weathertime_widget_lock_partlysunnywiththundershowers,
            R.drawable.asus_weathertime_widget_lock_rain,
            R.drawable.asus_weathertime_widget_lock_rainandsnowmixed,
            R.drawable.asus_weathertime_widget_lock_shower,
            R.drawable.asus_weathertime_widget_lock_sleet,
            R.drawable.asus_weathertime_widget_lock_snow,
            R.drawable.asus_weathertime_widget_lock_sunny,
            R.drawable.asus_weathertime_widget_lock_thunderstorm,
            R.drawable.asus_weathertime_widget_lock_windy,
            R.drawable.asus_weathertime_widget_lock_night_clear,
            R.drawable.asus_weathertime_widget_lock_night_hazymoonlight,
            R.drawable.asus_weathertime_widget_lock_night_intermittentclouds,
            R.drawable.asus_weathertime_widget_lock_night_mostlyclear,
            R.drawable.asus_weathertime_widget_lock_night_mostlycloudywithsnow,
            R.drawable.asus_weathertime_widget_lock_night_mostlycloudywithshowers,
            R.drawable.asus_weathertime_widget_lock_night_partlycloudy,
            R.drawable.asus_weathertime_widget_lock_night_partlycloudywithshowers,
            R.drawable.asus_weathertime_widget_lock_night_partlycloudywiththunderstorms,
            R.drawable.asus_weathertime_widget_lock_windy
    };

    /**
     * Flip cover forecast icon resource files corresponding to the indexes above.
     */
    public static final int[] flipCoverForecastIcons = {
            R.drawable.flipcover_forecast_cloudy,
            R.drawable.flipcover_forecast_dreary,
            R.drawable.flipcover_forecast_flurries,
            R.drawable.flipcover_forecast_fog,
            R.drawable.flipcover_forecast_freezingrain,
            R.drawable.flipcover_forecast_hazysunshine,
            R.drawable.flipcover_forecast_ice,
            R.drawable.flipcover_forecast_intermittentclouds,
            R.drawable.flipcover_forecast_mostlycloudy,
            R.drawable.flipcover_forecast_mostlycloudywithflurries,
            R.drawable.flipcover_forecast_mostlycloudywithshowers,
            R.drawable.flipcover_forecast_mostlycloudywithsnow,
            R.drawable.flipcover_forecast_mostlycloudywiththundershowers,
            R.drawable.flipcover_forecast_mostlysunny,
            R.drawable.flipcover_forecast_partlysunny,
            R.drawable.flipcover_forecast_partlysunnywithflurries,
            R.drawable.flipcover_forecast_partlysunnywithshowers,
            R.drawable.flipcover_forecast_partlysunnywiththundershowers,
            R.drawable.flipcover_forecast_rain,
            R.drawable.flipcover_forecast_rainandsnowmixed,
            R.drawable.flipcover_forecast_shower,
            R.drawable.flipcover_forecast_sleet,
            R.drawable.flipcover_forecast_snow,
            R.drawable.flipcover_forecast_sunny,
            R.drawable.flipcover_forecast_thunderstorm,
            R.drawable.flipcover_forecast_windy,
            R.drawable.flipcover_forecast_night_clear,
            R.drawable.flipcover_forecast_night_hazymoonlight,
            R.drawable.flipcover_forecast_night_intermittentclouds,
            R.drawable.flipcover_forecast_night_mostlyclear,
            R.drawable.flipcover_forecast_night_mostlycloudywithsnow,
            R.drawable.flipcover_forecast_night_mostlycloudywithshowers,
            R.drawable.flipcover_forecast_night_partlycloudy,
            R.drawable.flipcover_forecast_night_partlycloudywithshowers,
            R.drawable.flipcover_forecast_night_partlycloudywiththunderstorms,
            R.drawable.flipcover_forecast_windy
    };

    /**
     * Twenty-six aqi widget icons in the same day order as weekIcons, so only indexes from
     * conditionIconIndexes fit. For example, conditionIconIndexes[0] is 0x17, which is 23, and
     * that picks the sunny icon here. There are no night positions, so a value from 26 to 35 taken
     * from conditionCategories throws ArrayIndexOutOfBoundsException. The comma after the last
     * entry is allowed in a Java array initializer and adds no element, so the length stays 26.
     * Any new day condition must be added at the same position here, in weekIcons, and in the
     * first 26 entries of the larger tables.
     */
    public static final int[] aqiWidgetIcons = {
            R.drawable.asus_weathertime_widget_aqi_cloudy,
            R.drawable.asus_weathertime_widget_aqi_dreary,
            R.drawable.asus_weathertime_widget_aqi_flurries,
            R.drawable.asus_weathertime_widget_aqi_fog,
            R.drawable.asus_weathertime_widget_aqi_freezingrain,
            R.drawable.asus_weathertime_widget_aqi_hazysunshine,
            R.drawable.asus_weathertime_widget_aqi_ice,
            R.drawable.asus_weathertime_widget_aqi_intermittentclouds,
            R.drawable.asus_weathertime_widget_aqi_mostlycloudy,
            R.drawable.asus_weathertime_widget_aqi_mostlycloudywithflurries,
            R.drawable.asus_weathertime_widget_aqi_mostlycloudywithshowers,
            R.drawable.asus_weathertime_widget_aqi_mostlycloudywithsnow,
            R.drawable.asus_weathertime_widget_aqi_mostlycloudywiththundershowers,
            R.drawable.asus_weathertime_widget_aqi_mostlysunny,
            R.drawable.asus_weathertime_widget_aqi_partlysunny,
            R.drawable.asus_weathertime_widget_aqi_partlysunnywithflurries,
            R.drawable.asus_weathertime_widget_aqi_partlysunnywithshowers,
            R.drawable.asus_weathertime_widget_aqi_partlysunnywiththundershowers,
            R.drawable.asus_weathertime_widget_aqi_rain,
            R.drawable.asus_weathertime_widget_aqi_rainandsnowmixed,
            R.drawable.asus_weathertime_widget_aqi_shower,
            R.drawable.asus_weathertime_widget_aqi_sleet,
            R.drawable.asus_weathertime_widget_aqi_snow,
            R.drawable.asus_weathertime_widget_aqi_sunny,
            R.drawable.asus_weathertime_widget_aqi_thunderstorm,
            R.drawable.asus_weathertime_widget_aqi_windy,
    };

    /**
     * Seven level drawables whose resource names end in the digits 0 to 6, matching their
     * positions. A level value is therefore used directly as the index, with no mapping table in
     * between. For example, level 2 gives asus_weathertime_widget_aqi_2. A value below 0 or above
     * 6 throws ArrayIndexOutOfBoundsException, so a level must be brought into range before the
     * lookup. The same seven positions appear again in psiFlipCoverIcons and settingsAqiIcons, so
     * one level value picks the matching drawable in all three tables.
     */
    public static final int[] aqiLevelIcons = {
            R.drawable.asus_weathertime_widget_aqi_0,
            R.drawable.asus_weathertime_widget_aqi_1,
            R.drawable.asus_weathertime_widget_aqi_2,
            R.drawable.asus_weathertime_widget_aqi_3,
            R.drawable.asus_weathertime_widget_aqi_4,
            R.drawable.asus_weathertime_widget_aqi_5,
            R.drawable.asus_weathertime_widget_aqi_6,
    };

    /**
     * Uses the same seven-position layout as aqiLevelIcons. Each position from 0 to 6 matches the
     * digit that ends its resource name, so the level used for the widget selects the
     * corresponding flip cover drawable here. For example, level 4 gives the entry ending in _4,
     * and level 0 gives the one ending in _0. Levels outside 0 to 6 throw
     * ArrayIndexOutOfBoundsException, as in the other level tables. If a level is added, this
     * array needs a new entry at the same position as in aqiLevelIcons and settingsAqiIcons.
     */
    public static final int[] psiFlipCoverIcons = {
            R.drawable.asus_weathertime_flipcover_psi_0,
            R.drawable.asus_weathertime_flipcover_psi_1,
            R.drawable.asus_weathertime_flipcover_psi_2,
            R.drawable.asus_weathertime_flipcover_psi_3,
            R.drawable.asus_weathertime_flipcover_psi_4,
            R.drawable.asus_weathertime_flipcover_psi_5,
            R.drawable.asus_weathertime_flipcover_psi_6,
    };

    /**
     * The third seven-entry level table, indexed the same way as aqiLevelIcons and
     * psiFlipCoverIcons. Keeping all three at seven entries in the same order lets one level value
     * be shared among them without conversion. Level 0 selects settings_aqi_0, and level 6 selects
     * settings_aqi_6, the last valid position. Level 7 would throw ArrayIndexOutOfBoundsException
     * here, just as in the other two tables. Like the other level tables, the comma after the last
     * entry does not add an element.
     */
    public static final int[] settingsAqiIcons = {
            R.drawable.settings_aqi_0,
            R.drawable.settings_aqi_1,
            R.drawable.settings_aqi_2,
            R.drawable.settings_aqi_3,
            R.drawable.settings_aqi_4,
            R.drawable.settings_aqi_5,
            R.drawable.settings_aqi_6,
    };
}
