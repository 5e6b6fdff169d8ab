/*
 * Builds and evolves the local SQLite database "weather.db" through Android's SQLiteOpenHelper.
 * The helper calls onCreate for a fresh install, onUpgrade when the stored version is below
 * DATABASE_VERSION, and onDowngrade when it is above. onCreate runs a fixed set of private create
 * helpers plus two seeding steps. onUpgrade reuses the same helpers alongside a chain of
 * version-guarded ALTER TABLE blocks, so the create statements and the upgrade blocks must end up
 * describing the same columns. Two migrations reshape old data: one copies a legacy wide "weather"
 * table into widgetcity and cityweather, and the other splits the numbered per-day cityweather
 * columns into forecast rows.
 */
package com.teltario.weathertime;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 資料庫設定
 * */

final class WeatherDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Context from the constructor, read only by createWeatherUnitsTable to look up the user's
     * temperature and wind speed units; when it is null that method falls back to the static
     * default units instead.
     */
    private Context mCtx = null;

    /**
     * Version stamped into the database; SQLiteOpenHelper compares it with the stored version to
     * choose onCreate, onUpgrade or onDowngrade. Raising it means adding the new columns to the
     * matching CREATE statement for fresh installs and adding a guarded block at the end of
     * onUpgrade for existing installs; missing either leaves one group of devices without the
     * column.
     */
    private static final int DATABASE_VERSION = 39;
    //--version 11 add feel high/low temperature col
    //--version 12 add latitude, longitude, formatted_address and language
	//--version 16 add AQIInfo table to save PM2.5 datas
	//--version 17 add homescreen_show_mode in widgetcity
	//--version 18 add updating_now in cityweather


    /******設定資料庫***/
    public WeatherDatabaseHelper(Context ctx) {
        // Only records the name, factory and version; SQLiteOpenHelper opens lazily, so onCreate
        // or onUpgrade run later, on the first getWritableDatabase or getReadableDatabase call,
        // not during construction.
        super(ctx, "weather.db", null, DATABASE_VERSION);
        mCtx = ctx;
    }


    /**
     * Integer Fahrenheit-to-Celsius conversion, used only by migrateLegacyWeatherTable when a
     * legacy row's unit is anything other than "C".
     */
    private static int FahrenheitToCelsius(int temp)
    {
    	// Multiplies before dividing so that no precision is lost before the single integer
    	// division, which truncates toward zero: 50 gives (18*5)/9 = 10, 0 gives -160/9 = -17
    	// rather than -18, and 33 gives 5/9 = 0.
    	return ((temp - 32) * 5) / 9;
    }

    /**
     * @param db
     * creates the tables widgetcity, cityweather, aqiinfo, forecast, hourlyinfo,
     * alertinfo, attractioninfo and weatherunits, and inserts the default city row
     * 
     */

    @Override
	
    public final void onCreate(SQLiteDatabase db) {
        // Order matters: cityweather must exist before insertDefaultCityWeather, which queries it
        // through hasNonCurrentCity and then writes the placeholder row into it. Every helper uses
        // CREATE TABLE IF NOT EXISTS, so onDowngrade can rerun this whole method on a database
        // that already holds these tables without losing their rows.
        createWeatherTables(db);
        createAqiInfoTable(db);
        // On a fresh database the check inside finds no currentLocation=0 row, so the placeholder
        // city row is inserted here; on a rerun from onDowngrade an existing placeholder or
        // non-current city prevents a second one.
        insertDefaultCityWeather(db);
        createForecastTable(db);
        createHourlyInfoTable(db);
        createAlertInfoTable(db);
        createAttractionInfoTable(db);
		// Runs last and is the only step here that reads app settings through mCtx; it seeds a
		// units row only while weatherunits is empty.
		createWeatherUnitsTable(db);
    }

    /**
     * Creates the two core tables: widgetcity, holding widget settings keyed by widgetid and
     * cityId, and cityweather, holding one wide row per city with current conditions and eight
     * days of numbered per-day columns. Each CREATE has its own try, so a failure on the first is
     * logged and the second is still attempted; neither failure reaches the caller.
     */
    private void createWeatherTables(SQLiteDatabase db) {
        try {
            // A widget row points at its city by the text cityId and by CITY_WEATHER_RID_LONG,
            // which holds the _id of the cityweather row and is filled for upgraded data by
            // migrateCityWeatherToForecast. Columns here also appear in onUpgrade ALTERs
            // (homescreen_show_mode, wind_speed_unit, CITY_WEATHER_RID_LONG, origin_city_widget),
            // which fail and are logged when this full CREATE already ran.
            db.execSQL("CREATE TABLE IF NOT EXISTS widgetcity ("
                       + "_id INTEGER PRIMARY KEY, " // SQL UNIQUE
                       + "defaultWidget INTEGER, " // id in homescreen?
                       + "available INTEGER, " // 判斷該widget 是否可以顯示在桌面熟否顯示
                       // 0:可以不顯示, 1:可以顯示
                       + "widgetid INTEGER, " // Android 手機的widget id
                       + "currentLocation INTEGER, " // 是否為預設城市(目前定位)
                       + "Hspan INTEGER, " // Widget寬度
                       + "Vspan INTEGER, " // Widget高度
                       + "UpdateFreq INTEGER, "// Widget裡的城市, sel position
                       + "Device TEXT, "// 機型ZF5 or A600_JB
                       + "cityId TEXT, " // AND cityId='cityid'
                       + "tempunits TEXT, "
					   + "homescreen_show_mode TEXT,"
					   + "wind_speed_unit TEXT,"
					   + "CITY_WEATHER_RID_LONG INTEGER, "
					   + "origin_city_widget INTEGER"
                       + ");");
        } catch (SQLException e) {
            // Logs the shared error code under one tag and the exception text under another. The
            // method then returns normally, so the caller cannot tell that the table is missing
            // until a later statement on it fails.
            Log.e("WeatherTimeErrorCode", "90001");
            Log.i("WeatherProvider", "TableNameWidgetCity = " + e.toString());
        }

        try {
            // Columns suffixed 0 to 7 hold one forecast day each, but icon_day, icon_night and
            // weather_shot_text start at 1, so day 0 has no icon or short text;
            // migrateCityWeatherToForecast writes empty strings for those. This list is the final
            // schema: an onUpgrade path that runs this CREATE gets every column at once, which is
            // why later ALTERs for the same columns fail and are caught there.
            db.execSQL("CREATE TABLE IF NOT EXISTS cityweather (" //Information of City
                       + "_id INTEGER PRIMARY KEY, " // SQL UNIQUE
                       + "numberId INTEGER, " // 用以判斷此城市顯示於TimeZoneListBar之位置(0在第一個,1在第二個..以此下去)
                       +"currentLocation INTEGER, "
                       + "cityname TEXT, "
                       + "adminArea TEXT, "
                       + "country TEXT, "
                       + "cityId TEXT, "
                       + "currenttime TEXT, "
                       + "timezone TEXT, "
                       + "obsdate TEXT, "
                       + "weathertext TEXT, "
                       + "temperature TEXT, "
                       + "realfeel TEXT, "
                       + "humidity TEXT, "
                       + "windspeed TEXT, "
                       + "winddirection TEXT, "
                       + "speedunits TEXT, "
                       + "weathericon TEXT, "
                       + "url TEXT, "
                       + "day0 TEXT, "
                       + "day1 TEXT, "
                       + "day2 TEXT, "
                       + "day3 TEXT, "
                       + "day4 TEXT, "
                       + "day5 TEXT, "
                       + "day6 TEXT, "
                       + "sunrise0 TEXT, "
                       + "sunrise1 TEXT, "
                       + "sunrise2 TEXT, "
                       + "sunrise3 TEXT, "
                       + "sunrise4 TEXT, "
                       + "sunrise5 TEXT, "
                       + "sunrise6 TEXT, "
                       + "sunset0 TEXT, "
                       + "sunset1 TEXT, "
                       + "sunset2 TEXT, "
                       + "sunset3 TEXT, "
                       + "sunset4 TEXT, "
                       + "sunset5 TEXT, "
                       + "sunset6 TEXT, "
                       + "hightemp_day0 TEXT, "
                       + "hightemp_day1 TEXT, "
                       + "hightemp_day2 TEXT, "
                       + "hightemp_day3 TEXT, "
                       + "hightemp_day4 TEXT, "
                       + "hightemp_day5 TEXT, "
                       + "hightemp_day6 TEXT, "
                       + "lowtemp_day0 TEXT, "
                       + "lowtemp_day1 TEXT, "
                       + "lowtemp_day2 TEXT, "
                       + "lowtemp_day3 TEXT, "
                       + "lowtemp_day4 TEXT, "
                       + "lowtemp_day5 TEXT, "
                       + "lowtemp_day6 TEXT, "
                       + "hightemp_night0 TEXT, "
                       + "hightemp_night1 TEXT, "
                       + "hightemp_night2 TEXT, "
                       + "hightemp_night3 TEXT, "
                       + "hightemp_night4 TEXT, "
                       + "hightemp_night5 TEXT, "
                       + "hightemp_night6 TEXT, "
                       + "lowtemp_night0 TEXT, "
                       + "lowtemp_night1 TEXT, "
                       + "lowtemp_night2 TEXT, "
                       + "lowtemp_night3 TEXT, "
                       + "lowtemp_night4 TEXT, "
                       + "lowtemp_night5 TEXT, "
                       + "lowtemp_night6 TEXT, "
                       + "feel_hightemp0 TEXT, "
                       + "feel_hightemp1 TEXT, "
                       + "feel_hightemp2 TEXT, "
                       + "feel_hightemp3 TEXT, "
                       + "feel_hightemp4 TEXT, "
                       + "feel_hightemp5 TEXT, "
                       + "feel_hightemp6 TEXT, "
                       + "feel_lowtemp0 TEXT, "
                       + "feel_lowtemp1 TEXT, "
                       + "feel_lowtemp2 TEXT, "
                       + "feel_lowtemp3 TEXT, "
                       + "feel_lowtemp4 TEXT, "
                       + "feel_lowtemp5 TEXT, "
                       + "feel_lowtemp6 TEXT, "
                       + "icon_day1 TEXT, "
                       + "icon_day2 TEXT, "
                       + "icon_day3 TEXT, "
                       + "icon_day4 TEXT, "
                       + "icon_day5 TEXT, "
                       + "icon_day6 TEXT, "
                       + "icon_night1 TEXT, "
                       + "icon_night2 TEXT, "
                       + "icon_night3 TEXT, "
                       + "icon_night4 TEXT, "
                       + "icon_night5 TEXT, "
                       + "icon_night6 TEXT, "
                       + "weather_shot_text1 TEXT, "
                       + "weather_shot_text2 TEXT, "
                       + "weather_shot_text3 TEXT, "
                       + "weather_shot_text4 TEXT, "
                       + "weather_shot_text5 TEXT, "
                       + "weather_shot_text6 TEXT, "
                       + "lastupdate_long INTEGER, "
                       + "lastupdate TEXT, "
                       + "latitude TEXT, "
                       + "longitude TEXT, "
                       + "formatted_address TEXT,"
                       + "language TEXT, "
                       + "uvindex TEXT,"
                       + "rain TEXT, "
                       + "rain_probability TEXT, "
                       + "direction_eng TEXT, "
                       + "date0 TEXT, "
                       + "date1 TEXT, "
                       + "date2 TEXT, "
                       + "date3 TEXT, "
                       + "date4 TEXT, "
                       + "date5 TEXT, "
                       + "date6 TEXT, "
                       + "date7 TEXT, "
                       + "day7 TEXT, "
                       + "sunrise7 TEXT, "
                       + "sunset7 TEXT, "
                       + "hightemp_day7 TEXT, "
                       + "lowtemp_day7 TEXT, "
                       + "hightemp_night7 TEXT, "
                       + "lowtemp_night7 TEXT, "
                       + "feel_hightemp7 TEXT, "
                       + "feel_lowtemp7 TEXT, "
                       + "icon_day7 TEXT, "
                       + "icon_night7 TEXT, "
                       + "weather_shot_text7 TEXT, "
                       + "home_city INTEGER, "
                       + "updating_now TEXT, "
                       + "is_daytime TEXT, "
                       + "hourly_forecast_link TEXT, "
                       + "daily_forecast_link TEXT, "
                       + "extended_forecast_link TEXT, "
                       + "psi_alert_time INTEGER, "
                       + "psi_notify_time INTEGER, "
                       + "uv_alert_time INTEGER, "
                       + "uv_notify_time INTEGER, "
                       + "air_city TEXT, "
					   + "weatherapp_alert_time INTEGER, "
                       + "weatherapp_notify_time INTEGER, "
					   + "cityname_en TEXT, "
					   + "pressure TEXT, "
					   + "visibility_distance TEXT, "
					   + "precip_lasthour TEXT, "
					   + "snow_probability TEXT, "
					   + "ice_probability TEXT, "
					   + "rain1hr TEXT, "
					   + "snow1hr TEXT, "
					   + "ice1hr TEXT, "
					   + "rain1hr_probability TEXT, "
					   + "snow1hr_probability TEXT, "
					   + "ice1hr_probability TEXT, "
					   + "country_code TEXT, "
					   + "geo_id TEXT"
                       + ");");

        } catch (SQLException e) {
            // Same logging pattern as for widgetcity. A failure here is only logged;
            // insertDefaultCityWeather runs next in onCreate and queries cityweather directly,
            // outside any try.
            Log.e("WeatherTimeErrorCode", "90001");
            Log.i("WeatherProvider", "TableNameCityWeather = " + e.toString());
        }

    }

    /**
     * for aqi_info
     */
    private static void createAqiInfoTable(SQLiteDatabase db) {
        // Creates the air-quality table, whose rows are keyed to a city both by text cityId and by
        // CITY_WEATHER_RID_LONG, the second filled during the version 20 migration. onUpgrade
        // calls this in the version 16 block for every older database. Because the table already
        // has o3_value, co_value, CITY_WEATHER_RID_LONG, site_name and publish_date, the later
        // aqiinfo ALTERs for those columns fail and are logged on that path.
        try{
            db.execSQL("CREATE TABLE IF NOT EXISTS aqiinfo ("
                       + "_id INTEGER PRIMARY KEY, " // SQL UNIQUE
                       + "cityId TEXT, "//for update
                       + "aqi_value TEXT, "// aqi
                       + "aqi_level TEXT, "// aqi level
                       + "aqi_description TEXT, "// for description
                       + "aqi_implications TEXT, "// for health implications
                       + "pm10_value TEXT, "// for pm10 value
                       + "pm25_value TEXT, "// for pm25 value
                       + "no2_value TEXT, "// for no2 value
                       + "so2_value TEXT, "// for so2 value
                       + "o3_value TEXT, "// for o3 value
                       + "co_value TEXT, "// for co value
                       + "CITY_WEATHER_RID_LONG INTEGER, "
					   + "site_name TEXT, "
                       + "publish_date TEXT"
                       + ");");
        }catch(SQLException e){
            Log.e("WeatherTimeErrorCode", "90001");
            Log.i("WeatherProvider", "TableNameAQIInfo = " + e.toString());
        }
    }

    /**
     * Table for alert info
     */
    private static void createAlertInfoTable(SQLiteDatabase db) {
        // Creates the alert table keyed to a city by cityId text, holding both epoch and text
        // start and end times. Called from onCreate and from the version 31 upgrade block. Because
        // it already includes epoch_end_time, epoch_start_time, end_time, start_time and status,
        // the alertinfo ALTERs in the version 32 and 33 blocks fail and are caught whenever the
        // same upgrade also ran the version 31 block.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS alertinfo ("
                       + "_id INTEGER PRIMARY KEY, "
                       + "cityId TEXT, "
                       + "alertId TEXT, "
                       + "category TEXT, "
                       + "alert_description TEXT, "
                       + "color TEXT, "
                       + "source TEXT, "
                       + "summary TEXT, "
                       + "detailText TEXT, "
                       + "mobile_link TEXT, "
					   + "epoch_end_time INTEGER, "
					   + "epoch_start_time INTEGER, "
					   + "end_time TEXT, "
					   + "start_time TEXT, "
					   + "status TEXT"
					   + ");");
        } catch (SQLException e) {
        	Log.e("WeatherTimeErrorCode", "90001");
        	Log.i("WeatherProvider", "TableNameAlertInfo = " + e.toString());
        }
    }
	
	/**
	 * Creates the weatherunits table and, when it is empty, stores the current
	 * temperature and wind speed units.
	 */
	private void createWeatherUnitsTable(SQLiteDatabase db) {
        // An instance method, unlike the other create helpers, because it reads mCtx. Reached from
        // onCreate and from the version 36 upgrade block; pressure_unit and distance_unit are
        // never set by this class and stay NULL in the seeded row.
        try {
       	    db.execSQL("CREATE TABLE IF NOT EXISTS weatherunits ("
                   + "_id INTEGER PRIMARY KEY, "
                   + "temperature_unit TEXT, "
                   + "speed_unit TEXT, "
                   + "pressure_unit TEXT, "
                   + "distance_unit TEXT"
                   + ");");
        } catch (SQLException e) {
            Log.e("WeatherTimeErrorCode", "90001");
            Log.i("WeatherProvider", "Weather units table = " + e.toString());
        }
		
		// Units come from the app's stored settings when a Context is available, or else from the
		// static defaults; both sources go through WeatherStaticMethod.
		String tempunit,speedunit;
		if(mCtx!=null) {
			Log.v("WeatherProvider","mCtx != null");
			tempunit = WeatherStaticMethod.getTempUnit(mCtx);
			speedunit = WeatherStaticMethod.getWindSpeedUnit(mCtx);
		} else {
			tempunit = WeatherStaticMethod.getDefaultTempUnit();
			speedunit = WeatherStaticMethod.getDefaultWindUnit();
		}
		// Only the temperature and speed units are put; _id is assigned by SQLite because it is an
		// INTEGER PRIMARY KEY left unset.
		ContentValues initialValues = new ContentValues();
		initialValues.put("temperature_unit", tempunit);
		initialValues.put("speed_unit", speedunit);
		Cursor c = null;
		
		try {
			// Reads the whole table only to count rows, and inserts only when the count is 0. This
			// keeps weatherunits to one seeded row, so rerunning this method from onDowngrade or a
			// later upgrade leaves an existing row and the user's stored choices untouched. The
			// query and insert share one try that catches any Exception, so a table missing after
			// a failed CREATE above is logged rather than thrown.
			c = db.query("weatherunits", null, null, null, null, null, "_id" );
			if(c == null || c.getCount() == 0) {
				db.insert("weatherunits", null, initialValues);
			}
		} catch(Exception e) {
			Log.e("WeatherProvider", "init WeatherUnits! Error Type:" + e.getMessage());
		} finally {
			// Closing in finally releases the cursor on both the normal path and the failing path.
			if(c != null) c.close();
		}
    }

    /**
     * Table for attraction info
     */
    private static void createAttractionInfoTable(SQLiteDatabase db) {
        // Creates the table of places tied to a city through city_id (spelled differently from the
        // cityId used elsewhere), with a text sort_order and a numeric update_time. Called from
        // onCreate and from the version 35 upgrade block; no ALTER targets it afterwards.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS attractioninfo ("
                       + "_id INTEGER PRIMARY KEY, "
                       + "city_id TEXT, "
                       + "location_id TEXT, "
                       + "cityname TEXT, "
                       + "name TEXT, "
                       + "rating TEXT, "
                       + "ranking_des TEXT, "
                       + "type TEXT, "
                       + "number_reviews TEXT, "
                       + "image_url TEXT, "
                       + "web_url TEXT, "
                       + "sort_order TEXT, "
					   + "update_time INTEGER"
					   + ");");
        } catch (SQLException e) {
            Log.e("WeatherTimeErrorCode", "90001");
            Log.i("WeatherProvider", "TableNameAttractionInfo = " + e.toString());
        }
    }

    /**
     *
     * Creates the forecast db
     * @param db
     *
     */
    private static void createForecastTable(SQLiteDatabase db) {
        try {
            // Creates the normalized per-day table: each row is one forecast day of one city,
            // linked back by CITY_WEATHER_RID_LONG (the cityweather _id) and CITY_ID_TEXT. The
            // list already includes RAIN_PROBABLITY, FOR_FUTURE_1, FOR_FUTURE_2 and
            // WEATHER_SHORT_NIGHT_TEXT. When the version 20 block creates the table, the forecast
            // ALTERs in the version 21 and 23 blocks therefore fail and are logged.
            db.execSQL("CREATE TABLE IF NOT EXISTS forecast ("
                       + "_id INTEGER PRIMARY KEY,"
                       + "CITY_WEATHER_RID_LONG INTEGER,"
                       + "CITY_ID_TEXT TEXT,"
                       + "DAY_TEXT TEXT,"
                       + "SUNRISE_TEXT TEXT,"
                       + "SUNSET_TEXT TEXT,"
                       + "HIGHTEMP_DAY_TEXT TEXT,"
                       + "LOWTEMP_DAY_TEXT TEXT,"
                       + "HIGHTEMP_NIGHT_TEXT TEXT,"
                       + "LOWTEMP_NIGHT_TEXT TEXT,"
                       + "FEEL_HIGHTEMP_TEXT TEXT,"
                       + "FEEL_LOWTEMP_TEXT TEXT,"
                       + "ICON_DAY_TEXT TEXT,"
                       + "ICON_NIGHT_TEXT TEXT,"
                       + "WEATHER_SHORT_TEXT TEXT,"
                       + "DATE_TEXT TEXT,"
                       + "RAIN_PROBABLITY TEXT,"
                       + "FOR_FUTURE_1 TEXT,"
                       + "FOR_FUTURE_2 TEXT,"
                       + "WEATHER_SHORT_NIGHT_TEXT TEXT"
                       + ");");
        } catch (Exception e) {
            // Unlike most create helpers, it catches every Exception and logs only the message
            // with no error code. A failure here therefore stays invisible to the caller,
            // including the version 20 block, which carries on into the migration.
            Log.e("WeatherProvider", "Error Type:" + e.getMessage());
        }

    }

    /**
     * Creates the hourly info db
     * @param db
     */
    private static void createHourlyInfoTable(SQLiteDatabase db) {
        // Creates the hourly table, with text values per time slot, linked to its city in the same
        // two ways as forecast. Called from onCreate and from the version 20 upgrade block only;
        // no ALTER follows it.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS hourlyinfo ("
                       + "_id INTEGER PRIMARY KEY,"
                       + "CITY_WEATHER_RID_LONG INTEGER,"
                       + "CITY_ID_TEXT TEXT,"
                       + "TIME_TEXT TEXT,"
                       + "WEATHER_ICON_TEXT TEXT,"
                       + "TEMPERATURE_TEXT TEXT,"
                       + "REALFEEL_TEXT TEXT,"
                       + "WIND_SPEED_TEXT TEXT,"
                       + "WIND_DIRECTION_TEXT TEXT,"
                       + "UV_INDEX_TEXT TEXT,"
                       + "PRECIP_TEXT TEXT"
                       + ");");
        } catch (Exception e) {
            Log.e("WeatherProvider", "Error Type:" + e.getMessage());
        }
    }
    
    
    /**
     * Copies the per-day columns of every cityweather row into forecast rows and
     * links the aqiinfo and widgetcity rows of the same city to that cityweather row.
     */
    private static void migrateCityWeatherToForecast(SQLiteDatabase db) {
    	// Reads every cityweather row with all columns. Column indexes are looked up once, after
    	// moveToFirst and before the loop. getColumnIndexOrThrow throws IllegalArgumentException
    	// for a missing column, so every named column through day 7 must already exist. In
    	// onUpgrade, the version 15 block (or the full CREATE on the pre-10 path) supplies them
    	// before the version 20 block calls this; a throw here is caught by that block, which then
    	// skips its DROP statements.
    	Cursor c = db.query("cityweather", null, null, null, null, null, null);
    	// With a null or empty cursor the copy is skipped entirely, so no forecast rows are
    	// written and no links are set.
    	if (c != null && c.getCount() > 0) {
    	if (c.moveToFirst()) {
    		int id_ind = c.getColumnIndexOrThrow("_id");
    		int id_cityId = c.getColumnIndexOrThrow("cityId");
        
        // Day 0
        
        int cityWeatherDay0 = c.getColumnIndexOrThrow("day0");
        int cityWeatherSunrise0 = c.getColumnIndexOrThrow("sunrise0");
        int cityWeatherSunset0 = c.getColumnIndexOrThrow("sunset0");
        int cityWeatherHighTempDay0 = c.getColumnIndexOrThrow("hightemp_day0");
        int cityWeatherHighTempNight0 = c.getColumnIndexOrThrow("hightemp_night0");
        int cityWeatherLowTempDay0 = c.getColumnIndexOrThrow("lowtemp_day0");
        int cityWeatherLowTempNight0 = c.getColumnIndexOrThrow("lowtemp_night0");
        int cityWeatherFeelHightTemp0 = c.getColumnIndexOrThrow("feel_hightemp0");
        int cityWeatherFeelLowTemp0 = c.getColumnIndexOrThrow("feel_lowtemp0");
        // The day-0 group ends here with ten indexes, while days 1 to 7 also read icon_day,
        // icon_night and weather_shot_text, for thirteen each, since cityweather has none of those
        // for day 0.
        int cityWeatherDate0 = c.getColumnIndexOrThrow("date0");
        
        // Day 1
        
        int cityWeatherDay1 = c.getColumnIndexOrThrow("day1");
        int cityWeatherSunrise1 = c.getColumnIndexOrThrow("sunrise1");
        int cityWeatherSunset1 = c.getColumnIndexOrThrow("sunset1");
        int cityWeatherHighTempDay1 = c.getColumnIndexOrThrow("hightemp_day1");
        int cityWeatherHighTempNight1 = c.getColumnIndexOrThrow("hightemp_night1");
        int cityWeatherLowTempDay1 = c.getColumnIndexOrThrow("lowtemp_day1");
        int cityWeatherLowTempNight1 = c.getColumnIndexOrThrow("lowtemp_night1");
        int cityWeatherFeelHightTemp1 = c.getColumnIndexOrThrow("feel_hightemp1");
        int cityWeatherFeelLowTemp1 = c.getColumnIndexOrThrow("feel_lowtemp1");
        int cityWeatherIconDay1 = c.getColumnIndexOrThrow("icon_day1");
        int cityWeatherIconNight1 = c.getColumnIndexOrThrow("icon_night1");
        int cityWeatherWeatherShortText1 = c.getColumnIndexOrThrow("weather_shot_text1");
        int cityWeatherDate1 = c.getColumnIndexOrThrow("date1");
        
        
        // Day 2
        
        int cityWeatherDay2 = c.getColumnIndexOrThrow("day2");
        int cityWeatherSunrise2 = c.getColumnIndexOrThrow("sunrise2");
        int cityWeatherSunset2 = c.getColumnIndexOrThrow("sunset2");
        int cityWeatherHighTempDay2 = c.getColumnIndexOrThrow("hightemp_day2");
        int cityWeatherHighTempNight2 = c.getColumnIndexOrThrow("hightemp_night2");
        int cityWeatherLowTempDay2 = c.getColumnIndexOrThrow("lowtemp_day2");
        int cityWeatherLowTempNight2 = c.getColumnIndexOrThrow("lowtemp_night2");
        int cityWeatherFeelHightTemp2 = c.getColumnIndexOrThrow("feel_hightemp2");
        int cityWeatherFeelLowTemp2 = c.getColumnIndexOrThrow("feel_lowtemp2");
        int cityWeatherIconDay2 = c.getColumnIndexOrThrow("icon_day2");
        int cityWeatherIconNight2 = c.getColumnIndexOrThrow("icon_night2");
        int cityWeatherWeatherShortText2 = c.getColumnIndexOrThrow("weather_shot_text2");
        int cityWeatherDate2 = c.getColumnIndexOrThrow("date2");
        
        // Day 3
        
        int cityWeatherDay3 = c.getColumnIndexOrThrow("day3");
        int cityWeatherSunrise3 = c.getColumnIndexOrThrow("sunrise3");
        int cityWeatherSunset3 = c.getColumnIndexOrThrow("sunset3");
        int cityWeatherHighTempDay3 = c.getColumnIndexOrThrow("hightemp_day3");
        int cityWeatherHighTempNight3 = c.getColumnIndexOrThrow("hightemp_night3");
        int cityWeatherLowTempDay3 = c.getColumnIndexOrThrow("lowtemp_day3");
        int cityWeatherLowTempNight3 = c.getColumnIndexOrThrow("lowtemp_night3");
        int cityWeatherFeelHightTemp3 = c.getColumnIndexOrThrow("feel_hightemp3");
        int cityWeatherFeelLowTemp3 = c.getColumnIndexOrThrow("feel_lowtemp3");
        int cityWeatherIconDay3 = c.getColumnIndexOrThrow("icon_day3");
        int cityWeatherIconNight3 = c.getColumnIndexOrThrow("icon_night3");
        int cityWeatherWeatherShortText3 = c.getColumnIndexOrThrow("weather_shot_text3");
        int cityWeatherDate3 = c.getColumnIndexOrThrow("date3");
        
        // Day 4
        
        int cityWeatherDay4 = c.getColumnIndexOrThrow("day4");
        int cityWeatherSunrise4 = c.getColumnIndexOrThrow("sunrise4");
        int cityWeatherSunset4 = c.getColumnIndexOrThrow("sunset4");
        int cityWeatherHighTempDay4 = c.getColumnIndexOrThrow("hightemp_day4");
        int cityWeatherHighTempNight4 = c.getColumnIndexOrThrow("hightemp_night4");
        int cityWeatherLowTempDay4 = c.getColumnIndexOrThrow("lowtemp_day4");
        int cityWeatherLowTempNight4 = c.getColumnIndexOrThrow("lowtemp_night4");
        int cityWeatherFeelHightTemp4 = c.getColumnIndexOrThrow("feel_hightemp4");
        int cityWeatherFeelLowTemp4 = c.getColumnIndexOrThrow("feel_lowtemp4");
        int cityWeatherIconDay4 = c.getColumnIndexOrThrow("icon_day4");
        int cityWeatherIconNight4 = c.getColumnIndexOrThrow("icon_night4");
        int cityWeatherWeatherShortText4 = c.getColumnIndexOrThrow("weather_shot_text4");
        int cityWeatherDate4 = c.getColumnIndexOrThrow("date4");
        
        // Day 5
        
        int cityWeatherDay5 = c.getColumnIndexOrThrow("day5");
        int cityWeatherSunrise5 = c.getColumnIndexOrThrow("sunrise5");
        int cityWeatherSunset5 = c.getColumnIndexOrThrow("sunset5");
        int cityWeatherHighTempDay5 = c.getColumnIndexOrThrow("hightemp_day5");
        int cityWeatherHighTempNight5 = c.getColumnIndexOrThrow("hightemp_night5");
        int cityWeatherLowTempDay5 = c.getColumnIndexOrThrow("lowtemp_day5");
        int cityWeatherLowTempNight5 = c.getColumnIndexOrThrow("lowtemp_night5");
        int cityWeatherFeelHightTemp5 = c.getColumnIndexOrThrow("feel_hightemp5");
        int cityWeatherFeelLowTemp5 = c.getColumnIndexOrThrow("feel_lowtemp5");
        int cityWeatherIconDay5 = c.getColumnIndexOrThrow("icon_day5");
        int cityWeatherIconNight5 = c.getColumnIndexOrThrow("icon_night5");
        int cityWeatherWeatherShortText5 = c.getColumnIndexOrThrow("weather_shot_text5");
        int cityWeatherDate5 = c.getColumnIndexOrThrow("date5");
        
        // Day 6
        
        int cityWeatherDay6 = c.getColumnIndexOrThrow("day6");
        int cityWeatherSunrise6 = c.getColumnIndexOrThrow("sunrise6");
        int cityWeatherSunset6 = c.getColumnIndexOrThrow("sunset6");
        int cityWeatherHighTempDay6 = c.getColumnIndexOrThrow("hightemp_day6");
        int cityWeatherHighTempNight6 = c.getColumnIndexOrThrow("hightemp_night6");
        int cityWeatherLowTempDay6 = c.getColumnIndexOrThrow("lowtemp_day6");
        int cityWeatherLowTempNight6 = c.getColumnIndexOrThrow("lowtemp_night6");
        int cityWeatherFeelHightTemp6 = c.getColumnIndexOrThrow("feel_hightemp6");
        int cityWeatherFeelLowTemp6 = c.getColumnIndexOrThrow("feel_lowtemp6");
        int cityWeatherIconDay6 = c.getColumnIndexOrThrow("icon_day6");
        int cityWeatherIconNight6 = c.getColumnIndexOrThrow("icon_night6");
        int cityWeatherWeatherShortText6 = c.getColumnIndexOrThrow("weather_shot_text6");
        int cityWeatherDate6 = c.getColumnIndexOrThrow("date6");
        
        
        // Day 7
        
        int cityWeatherDay7 = c.getColumnIndexOrThrow("day7");
        int cityWeatherSunrise7 = c.getColumnIndexOrThrow("sunrise7");
        int cityWeatherSunset7 = c.getColumnIndexOrThrow("sunset7");
        int cityWeatherHighTempDay7 = c.getColumnIndexOrThrow("hightemp_day7");
        int cityWeatherHighTempNight7 = c.getColumnIndexOrThrow("hightemp_night7");
        int cityWeatherLowTempDay7 = c.getColumnIndexOrThrow("lowtemp_day7");
        int cityWeatherLowTempNight7 = c.getColumnIndexOrThrow("lowtemp_night7");
        int cityWeatherFeelHightTemp7 = c.getColumnIndexOrThrow("feel_hightemp7");
        int cityWeatherFeelLowTemp7 = c.getColumnIndexOrThrow("feel_lowtemp7");
        int cityWeatherIconDay7 = c.getColumnIndexOrThrow("icon_day7");
        int cityWeatherIconNight7 = c.getColumnIndexOrThrow("icon_night7");
        int cityWeatherWeatherShortText7 = c.getColumnIndexOrThrow("weather_shot_text7");
        int cityWeatherDate7 = c.getColumnIndexOrThrow("date7");
        
	    // One ContentValues object is reused for every statement in the loop. 14 is only an
	    // initial capacity; each forecast row actually carries fifteen keys, and ContentValues
	    // grows as needed.
	    ContentValues initialValues = new ContentValues(14);
        
        // Each pass handles one city: it first links that city's aqiinfo and widgetcity rows, then
        // attempts eight forecast inserts for days 0 to 7. For three cities with _id 4, 7 and 9,
        // forecast gains 24 rows, eight each with CITY_WEATHER_RID_LONG 4, 7 and 9.
        do {
            // Cleared first so that keys left over from the previous city's day-7 row do not reach
            // the two update calls.
            initialValues.clear();
            long cityWeatherRID = c.getLong(id_ind);
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	
        	// The update values hold only CITY_WEATHER_RID_LONG, and rows are matched by the
        	// city's text id. Both aqiinfo and widgetcity must already have the column, which the
        	// version 20 block's ALTERs or the full CREATE statements provide. If two cityweather
        	// rows share a cityId, the one processed later overwrites the link.
        	db.update("aqiinfo", initialValues, "cityId=?", new String[]{c.getString(id_cityId)});
        	db.update("widgetcity", initialValues, "cityId=?", new String[]{c.getString(id_cityId)});
        	
        	// Day 0
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	// CITY_WEATHER_RID_LONG is not put again for day 0 because it is still in the values
        	// from the update step; clear() runs only after this day's insert.
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay0));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise0));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset0));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay0));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay0));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight0));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight0));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp0));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp0));
        	// Empty strings are stored rather than SQL NULL, because cityweather has no day-0 icon
        	// or short text to copy.
        	initialValues.put("ICON_DAY_TEXT", "");
        	initialValues.put("ICON_NIGHT_TEXT", "");
        	initialValues.put("WEATHER_SHORT_TEXT", "");
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate0));
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so one
            // failed day does not stop the remaining days or cities.
            db.insert("forecast", null, initialValues);
            
            // From day 1 onward the values are cleared and CITY_WEATHER_RID_LONG is put back
            // explicitly, so each row carries the same link and no key from the previous day.
            initialValues.clear();
            
            // Day 1
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay1));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise1));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset1));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay1));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay1));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight1));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight1));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp1));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp1));
        	initialValues.put("ICON_DAY_TEXT", c.getString(cityWeatherIconDay1));
        	initialValues.put("ICON_NIGHT_TEXT", c.getString(cityWeatherIconNight1));
        	initialValues.put("WEATHER_SHORT_TEXT", c.getString(cityWeatherWeatherShortText1));
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate1));
            db.insert("forecast", null, initialValues);
            
            initialValues.clear();
            
            // Day 2
            
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay2));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise2));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset2));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay2));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay2));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight2));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight2));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp2));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp2));
        	initialValues.put("ICON_DAY_TEXT", c.getString(cityWeatherIconDay2));
        	initialValues.put("ICON_NIGHT_TEXT", c.getString(cityWeatherIconNight2));
        	initialValues.put("WEATHER_SHORT_TEXT", c.getString(cityWeatherWeatherShortText2));
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate2));
            db.insert("forecast", null, initialValues);
            
            initialValues.clear();
            
            // Day 3
            
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay3));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise3));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset3));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay3));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay3));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight3));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight3));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp3));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp3));
        	initialValues.put("ICON_DAY_TEXT", c.getString(cityWeatherIconDay3));
        	initialValues.put("ICON_NIGHT_TEXT", c.getString(cityWeatherIconNight3));
        	initialValues.put("WEATHER_SHORT_TEXT", c.getString(cityWeatherWeatherShortText3));
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate3));
            db.insert("forecast", null, initialValues);
            
            initialValues.clear();
            
            // Day 4
            
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay4));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise4));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset4));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay4));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay4));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight4));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight4));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp4));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp4));
        	initialValues.put("ICON_DAY_TEXT", c.getString(cityWeatherIconDay4));
        	initialValues.put("ICON_NIGHT_TEXT", c.getString(cityWeatherIconNight4));
        	initialValues.put("WEATHER_SHORT_TEXT", c.getString(cityWeatherWeatherShortText4));
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate4));
            db.insert("forecast", null, initialValues);
            
            initialValues.clear();
            
            // Day 5
            
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay5));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise5));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset5));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay5));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay5));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight5));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight5));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp5));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp5));
        	initialValues.put("ICON_DAY_TEXT", c.getString(cityWeatherIconDay5));
        	initialValues.put("ICON_NIGHT_TEXT", c.getString(cityWeatherIconNight5));
        	initialValues.put("WEATHER_SHORT_TEXT", c.getString(cityWeatherWeatherShortText5));
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate5));
            db.insert("forecast", null, initialValues);
            
            initialValues.clear();
            
            // Day 6
            
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay6));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise6));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset6));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay6));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay6));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight6));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight6));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp6));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp6));
        	initialValues.put("ICON_DAY_TEXT", c.getString(cityWeatherIconDay6));
        	initialValues.put("ICON_NIGHT_TEXT", c.getString(cityWeatherIconNight6));
        	initialValues.put("WEATHER_SHORT_TEXT", c.getString(cityWeatherWeatherShortText6));
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate6));
            db.insert("forecast", null, initialValues);
            
            initialValues.clear();
            
            
            // Day 7
            
        	initialValues.put("CITY_WEATHER_RID_LONG", cityWeatherRID);
        	initialValues.put("CITY_ID_TEXT", c.getString(id_cityId));
        	initialValues.put("DAY_TEXT", c.getString(cityWeatherDay7));
        	initialValues.put("SUNRISE_TEXT", c.getString(cityWeatherSunrise7));
        	initialValues.put("SUNSET_TEXT", c.getString(cityWeatherSunset7));
        	initialValues.put("HIGHTEMP_DAY_TEXT", c.getString(cityWeatherHighTempDay7));
        	initialValues.put("LOWTEMP_DAY_TEXT", c.getString(cityWeatherLowTempDay7));
        	initialValues.put("HIGHTEMP_NIGHT_TEXT", c.getString(cityWeatherHighTempNight7));
        	initialValues.put("LOWTEMP_NIGHT_TEXT", c.getString(cityWeatherLowTempNight7));
        	initialValues.put("FEEL_HIGHTEMP_TEXT", c.getString(cityWeatherFeelHightTemp7));
        	initialValues.put("FEEL_LOWTEMP_TEXT", c.getString(cityWeatherFeelLowTemp7));
        	initialValues.put("ICON_DAY_TEXT", c.getString(cityWeatherIconDay7));
        	initialValues.put("ICON_NIGHT_TEXT", c.getString(cityWeatherIconNight7));
        	initialValues.put("WEATHER_SHORT_TEXT", c.getString(cityWeatherWeatherShortText7));
        	initialValues.put("DATE_TEXT", c.getString(cityWeatherDate7));
            // Last of the eight rows for this city. The day-7 columns were added with empty-string
            // defaults in the version 15 block, so rows that existed before that block copy empty
            // text here.
            db.insert("forecast", null, initialValues);
                
        } while (c.moveToNext());
    	}
    	}
    	
    	// Closing sits outside the guard, so an empty cursor is released as well.
    	if (c != null) {
    		c.close();
    	}
    }

    /**
     * Moves the rows of the old weather table into widgetcity and cityweather,
     * converting Fahrenheit temperatures to Celsius.
     */
    private void migrateLegacyWeatherTable(SQLiteDatabase db) {
        // Migrates from the pre-version-10 layout, where each "weather" row mixed widget settings
        // with city weather. Each legacy row becomes one widgetcity row and, only when no matching
        // city row exists yet, one cityweather row. It runs right after createWeatherTables and
        // before the legacy table is dropped. The legacy table must exist: the query is not inside
        // a try, and a throw escapes onUpgrade and rolls back its whole transaction.
        int TempInt = 0;
        ContentValues initialValues = null;
        Cursor cCityWeather = db.query("weather", null,
                                       null, null, null, null, "_id");
        // Nothing to migrate: the cursor is closed and widgetcity and cityweather are left
        // untouched.
        if (cCityWeather == null || cCityWeather.getCount() == 0) {
            if (cCityWeather != null) {
                cCityWeather.close();
            }
        } else {
            // Only this index is cached; every other column is looked up by name on each row,
            // which changes cost but not behaviour.
            int nWidgetCityIndex = cCityWeather.getColumnIndexOrThrow("defaultWidget");
            if (cCityWeather.moveToFirst()) {
                do {
                    initialValues = new ContentValues();
                    TempInt = cCityWeather.getInt(nWidgetCityIndex);
                    initialValues.put("defaultWidget", TempInt);
                    TempInt = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("available"));
                    initialValues.put("available", TempInt);
                    TempInt = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("widgetid"));
                    initialValues.put("widgetid", TempInt);
                    TempInt = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("currentLocation"));
                    // Any non-zero legacy value is stored as 1, so the migrated currentLocation is
                    // always 0 or 1; a stored 2, for example, becomes 1.
                    if (TempInt == 0) {
                        initialValues.put("currentLocation", 0);
                    } else {
                        initialValues.put("currentLocation", 1);
                    }
                    TempInt = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("Hspan"));
                    initialValues.put("Hspan", TempInt);
                    TempInt = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("Vspan"));
                    initialValues.put("Vspan", TempInt);
                    TempInt = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("UpdateFreq"));
                    initialValues.put("UpdateFreq", TempInt);
                    initialValues.put("Device", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("Device")));
                    initialValues.put("cityId", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("cityId")));
                    initialValues.put("tempunits", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("tempunits")));
                    // The widget row is inserted for every legacy row, before and independent of
                    // the cityweather decision below.
                    db.insert("widgetcity", null, initialValues);
                    int currentIdx = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("currentLocation"));
                    boolean cityweatherNeed = false;
                    // Non-current legacy rows (value 0) produce at most one cityweather row in
                    // total: once any row with currentLocation 0 exists, including one inserted by
                    // an earlier pass, later ones are skipped.
                    if(currentIdx == 0){//non-current city
                        if(!hasNonCurrentCity(db))
                            cityweatherNeed = true;
                    } else {
                        // A current-location row is skipped only if cityweather already has a row
                        // with the same cityId and a non-zero currentLocation. String.valueOf
                        // turns a SQL NULL cityId into the text "null" for the bind argument.
                        Cursor tempCityWeather = db.query("cityweather", null, "cityId=? AND currentLocation!=0",
                                new String[]{String.valueOf(cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("cityId")))},
                                null, null, "_id");
                        if (tempCityWeather == null || tempCityWeather.getCount() == 0) {
                            cityweatherNeed = true;
                            if(tempCityWeather != null)
                                tempCityWeather.close();
                        } else {
                            tempCityWeather.close();
                        }
                    }
                    // The values are rebuilt from a new ContentValues, so none of the widgetcity
                    // keys leak into the cityweather insert.
                    if (cityweatherNeed) {
                        initialValues = new ContentValues();
                        currentIdx = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("currentLocation"));
                        if(currentIdx == 0){//non-current city
                            // A non-current city gets numberId 0, the same slot that the
                            // placeholder row from insertDefaultCityWeather uses.
                            initialValues.put("numberId",0);
                            initialValues.put("currentLocation",0);
                        } else {
                            // For a current city, numberId is the count of existing
                            // currentLocation=1 rows plus one: with none yet it becomes 1, and
                            // with two already migrated it becomes 3. The count includes rows
                            // inserted by earlier passes of this loop, so successive current
                            // cities get increasing numbers.
                            Cursor tempCityWeather = db.query("cityweather", null, "currentLocation=1", null, null, null, "_id");
                            if(tempCityWeather != null){
                                initialValues.put("numberId",tempCityWeather.getCount()+1);
                                tempCityWeather.close();
                            } else {
                                initialValues.put("numberId",1);
                            }
                            initialValues.put("currentLocation",1);
                        }
                        initialValues.put("cityname", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("cityname")));
                        initialValues.put("adminArea", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("adminArea")));
                        initialValues.put("country", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("country")));
                        initialValues.put("cityId", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("cityId")));
                        initialValues.put("currenttime", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("currenttime")));
                        initialValues.put("timezone", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("timezone")));
                        initialValues.put("obsdate", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("obsdate")));
                        initialValues.put("weathertext", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("weathertext")));
                        //change units
                        if(cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("tempunits")).equals("C")){//celcius degree
                        	// Rows whose unit text is exactly "C" are copied as stored; any other
                        	// value takes the Fahrenheit branch. Only temperature and the day and
                        	// night high/low columns are converted, while realfeel below is copied
                        	// unchanged in both branches.
                        	initialValues.put("temperature", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("temperature")));
                            initialValues.put("hightemp_day0", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_day0")));
                            initialValues.put("hightemp_day1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_day1")));
                            initialValues.put("hightemp_day2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_day2")));
                            initialValues.put("hightemp_day3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_day3")));
                            initialValues.put("hightemp_day4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_day4")));
                            initialValues.put("hightemp_day5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_day5")));
                            initialValues.put("hightemp_day6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_day6")));
                            initialValues.put("lowtemp_day0", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_day0")));
                            initialValues.put("lowtemp_day1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_day1")));
                            initialValues.put("lowtemp_day2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_day2")));
                            initialValues.put("lowtemp_day3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_day3")));
                            initialValues.put("lowtemp_day4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_day4")));
                            initialValues.put("lowtemp_day5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_day5")));
                            initialValues.put("lowtemp_day6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_day6")));
                            initialValues.put("hightemp_night0", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_night0")));
                            initialValues.put("hightemp_night1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_night1")));
                            initialValues.put("hightemp_night2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_night2")));
                            initialValues.put("hightemp_night3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_night3")));
                            initialValues.put("hightemp_night4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_night4")));
                            initialValues.put("hightemp_night5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_night5")));
                            initialValues.put("hightemp_night6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("hightemp_night6")));
                            initialValues.put("lowtemp_night0", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_night0")));
                            initialValues.put("lowtemp_night1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_night1")));
                            initialValues.put("lowtemp_night2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_night2")));
                            initialValues.put("lowtemp_night3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_night3")));
                            initialValues.put("lowtemp_night4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_night4")));
                            initialValues.put("lowtemp_night5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_night5")));
                            initialValues.put("lowtemp_night6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lowtemp_night6")));
                        } else{//Fahrenheit degree
                            // getInt reads the stored text as a number, and the converted result
                            // is stored back as text. For example, "77" becomes "25" because
                            // (45*5)/9 = 25, and "31" becomes "0" because (-1*5)/9 truncates to 0.
                            initialValues.put("temperature", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("temperature"))));
                            initialValues.put("hightemp_day0", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_day0"))));
                            initialValues.put("hightemp_day1", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_day1"))));
                            initialValues.put("hightemp_day2", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_day2"))));
                            initialValues.put("hightemp_day3", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_day3"))));
                            initialValues.put("hightemp_day4", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_day4"))));
                            initialValues.put("hightemp_day5", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_day5"))));
                            initialValues.put("hightemp_day6", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_day6"))));
                            initialValues.put("lowtemp_day0", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_day0"))));
                            initialValues.put("lowtemp_day1", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_day1"))));
                            initialValues.put("lowtemp_day2", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_day2"))));
                            initialValues.put("lowtemp_day3", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_day3"))));
                            initialValues.put("lowtemp_day4", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_day4"))));
                            initialValues.put("lowtemp_day5", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_day5"))));
                            initialValues.put("lowtemp_day6", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_day6"))));
                            initialValues.put("hightemp_night0", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_night0"))));
                            initialValues.put("hightemp_night1", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_night1"))));
                            initialValues.put("hightemp_night2", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_night2"))));
                            initialValues.put("hightemp_night3", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_night3"))));
                            initialValues.put("hightemp_night4", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_night4"))));
                            initialValues.put("hightemp_night5", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_night5"))));
                            initialValues.put("hightemp_night6", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("hightemp_night6"))));
                            initialValues.put("lowtemp_night0", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_night0"))));
                            initialValues.put("lowtemp_night1", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_night1"))));
                            initialValues.put("lowtemp_night2", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_night2"))));
                            initialValues.put("lowtemp_night3", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_night3"))));
                            initialValues.put("lowtemp_night4", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_night4"))));
                            initialValues.put("lowtemp_night5", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_night5"))));
                            initialValues.put("lowtemp_night6", ""+FahrenheitToCelsius(cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lowtemp_night6"))));
                        }
                        initialValues.put("realfeel", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("realfeel")));
                        initialValues.put("humidity", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("humidity")));
                        initialValues.put("windspeed", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("windspeed")));
                        initialValues.put("winddirection", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("winddirection")));
                        initialValues.put("speedunits", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("speedunits")));
                        initialValues.put("weathericon", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("weathericon")));
                        initialValues.put("url", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("url")));
                        initialValues.put("day0", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("day0")));
                        initialValues.put("day1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("day1")));
                        initialValues.put("day2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("day2")));
                        initialValues.put("day3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("day3")));
                        initialValues.put("day4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("day4")));
                        initialValues.put("day5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("day5")));
                        initialValues.put("day6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("day6")));
                        initialValues.put("sunrise0", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunrise0")));
                        initialValues.put("sunrise1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunrise1")));
                        initialValues.put("sunrise2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunrise2")));
                        initialValues.put("sunrise3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunrise3")));
                        initialValues.put("sunrise4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunrise4")));
                        initialValues.put("sunrise5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunrise5")));
                        initialValues.put("sunrise6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunrise6")));
                        initialValues.put("sunset0", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunset0")));
                        initialValues.put("sunset1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunset1")));
                        initialValues.put("sunset2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunset2")));
                        initialValues.put("sunset3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunset3")));
                        initialValues.put("sunset4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunset4")));
                        initialValues.put("sunset5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunset5")));
                        initialValues.put("sunset6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("sunset6")));
                        initialValues.put("icon_day1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_day1")));
                        initialValues.put("icon_day2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_day2")));
                        initialValues.put("icon_day3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_day3")));
                        initialValues.put("icon_day4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_day4")));
                        initialValues.put("icon_day5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_day5")));
                        initialValues.put("icon_day6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_day6")));
                        initialValues.put("icon_night1", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_night1")));
                        initialValues.put("icon_night2", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_night2")));
                        initialValues.put("icon_night3", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_night3")));
                        initialValues.put("icon_night4", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_night4")));
                        initialValues.put("icon_night5", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_night5")));
                        initialValues.put("icon_night6", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("icon_night6")));
                        // The literal four-letter text "null" is stored, not SQL NULL, matching
                        // the placeholder convention in insertDefaultCityWeather; the legacy table
                        // is not read for short texts.
                        initialValues.put("weather_shot_text1","null");
                        initialValues.put("weather_shot_text2","null");
                        initialValues.put("weather_shot_text3","null");
                        initialValues.put("weather_shot_text4","null");
                        initialValues.put("weather_shot_text5","null");
                        initialValues.put("weather_shot_text6","null");
                        // The feeling-temperature columns are not read from the legacy table, so
                        // each starts at "0", the same value the version 10 ALTERs use as their
                        // default.
                        initialValues.put("feel_hightemp0","0");
                        initialValues.put("feel_hightemp1","0");
                        initialValues.put("feel_hightemp2","0");
                        initialValues.put("feel_hightemp3","0");
                        initialValues.put("feel_hightemp4","0");
                        initialValues.put("feel_hightemp5","0");
                        initialValues.put("feel_hightemp6","0");
                        initialValues.put("feel_lowtemp0","0");
                        initialValues.put("feel_lowtemp1","0");
                        initialValues.put("feel_lowtemp2","0");
                        initialValues.put("feel_lowtemp3","0");
                        initialValues.put("feel_lowtemp4","0");
                        initialValues.put("feel_lowtemp5","0");
                        initialValues.put("feel_lowtemp6","0");
                        TempInt = cCityWeather.getInt(cCityWeather.getColumnIndexOrThrow("lastupdate_long"));
                        initialValues.put("lastupdate_long", TempInt);
                        initialValues.put("lastupdate", cCityWeather.getString(cCityWeather.getColumnIndexOrThrow("lastupdate")));
                        // Only days 0 to 6 are filled. The date, day-7, location and later columns
                        // stay SQL NULL for these rows, because the version 12 to 15 blocks do not
                        // run on this path.
                        db.insert("cityweather", null, initialValues);
                    }
                } while (cCityWeather.moveToNext());
                // The cursor is closed once after the last row; the else branch below releases it
                // when moveToFirst fails.
                cCityWeather.close();
            } else {
                cCityWeather.close();
            }
        }
    }

    /**
     * Returns true when cityweather holds at least one row with currentLocation 0, whether that is
     * the placeholder or a migrated non-current city; a null cursor counts as none. Both
     * insertDefaultCityWeather and the legacy migration use it to avoid adding a second such row.
     */
    private static boolean hasNonCurrentCity(SQLiteDatabase db){
        boolean hasNonCur = false;
        // The _id ordering plays no part in the result; only the row count is read.
        Cursor tempCityWeather = db.query("cityweather", null, "currentLocation=0", null, null, null, "_id");
        if(tempCityWeather != null) {
            if (tempCityWeather.getCount() != 0)
                hasNonCur = true;
            tempCityWeather.close();
        }
        return hasNonCur;
    }

    /**
     * Seeds the placeholder cityweather row. The hasNonCurrentCity check makes it idempotent, so
     * onCreate, the pre-10 upgrade branch and onDowngrade can all call it without stacking
     * duplicates.
     */
    private void insertDefaultCityWeather(SQLiteDatabase db){
        if(!hasNonCurrentCity(db)){
            ContentValues initialValues = null;
            //////////////////////////////////////////////////////
            // Set the current location datas to NULL;
            //////////////////////////////////////////////////////
            int TempInt = 0;
            initialValues = new ContentValues();
            // numberId 0 together with currentLocation 0 makes this the row that hasNonCurrentCity
            // finds, so every later call skips the insert.
            initialValues.put("numberId",TempInt);
            initialValues.put("currentLocation",TempInt);
            // Text fields get the four-letter string "null", numeric fields "0" and icons "01".
            // Columns not put here, such as the dates, the day-7 columns, location and later
            // additions, are left SQL NULL.
            initialValues.put("cityname", "null");
            initialValues.put("adminArea", "null");
            initialValues.put("country", "null");
            initialValues.put("cityId", "null");
            initialValues.put("currenttime", "null");
            initialValues.put("weathertext", "null");
            initialValues.put("temperature", "0");
            initialValues.put("realfeel", "0");
            initialValues.put("humidity", "null");
            initialValues.put("windspeed", "0");
            initialValues.put("winddirection", "null");
            initialValues.put("speedunits", "null");
            initialValues.put("weathericon", "01");
            initialValues.put("url", "null");
            initialValues.put("timezone", "0");
            initialValues.put("obsdate", "0/0/2010");
            initialValues.put("day0", "null");
            initialValues.put("day1", "null");
            initialValues.put("day2", "null");
            initialValues.put("day3", "null");
            initialValues.put("day4", "null");
            initialValues.put("day5", "null");
            initialValues.put("day6", "null");
            initialValues.put("sunrise0", "null");
            initialValues.put("sunrise1", "null");
            initialValues.put("sunrise2", "null");
            initialValues.put("sunrise3", "null");
            initialValues.put("sunrise4", "null");
            initialValues.put("sunrise5", "null");
            initialValues.put("sunrise6", "null");
            initialValues.put("sunset0", "null");
            initialValues.put("sunset1", "null");
            initialValues.put("sunset2", "null");
            initialValues.put("sunset3", "null");
            initialValues.put("sunset4", "null");
            initialValues.put("sunset5", "null");
            initialValues.put("sunset6", "null");
            initialValues.put("hightemp_day0", "null");
            initialValues.put("hightemp_day1", "null");
            initialValues.put("hightemp_day2", "null");
            initialValues.put("hightemp_day3", "null");
            initialValues.put("hightemp_day4", "null");
            initialValues.put("hightemp_day5", "null");
            initialValues.put("hightemp_day6", "null");
            initialValues.put("lowtemp_day0", "null");
            initialValues.put("lowtemp_day1", "null");
            initialValues.put("lowtemp_day2", "null");
            initialValues.put("lowtemp_day3", "null");
            initialValues.put("lowtemp_day4", "null");
            initialValues.put("lowtemp_day5", "null");
            initialValues.put("lowtemp_day6", "null");
            initialValues.put("hightemp_night0", "null");
            initialValues.put("hightemp_night1", "null");
            initialValues.put("hightemp_night2", "null");
            initialValues.put("hightemp_night3", "null");
            initialValues.put("hightemp_night4", "null");
            initialValues.put("hightemp_night5", "null");
            initialValues.put("hightemp_night6", "null");
            initialValues.put("lowtemp_night0", "null");
            initialValues.put("lowtemp_night1", "null");
            initialValues.put("lowtemp_night2", "null");
            initialValues.put("lowtemp_night3", "null");
            initialValues.put("lowtemp_night4", "null");
            initialValues.put("lowtemp_night5", "null");
            initialValues.put("lowtemp_night6", "null");
            initialValues.put("feel_hightemp0","0");
            initialValues.put("feel_hightemp1","0");
            initialValues.put("feel_hightemp2","0");
            initialValues.put("feel_hightemp3","0");
            initialValues.put("feel_hightemp4","0");
            initialValues.put("feel_hightemp5","0");
            initialValues.put("feel_hightemp6","0");
            initialValues.put("feel_lowtemp0","0");
            initialValues.put("feel_lowtemp1","0");
            initialValues.put("feel_lowtemp2","0");
            initialValues.put("feel_lowtemp3","0");
            initialValues.put("feel_lowtemp4","0");
            initialValues.put("feel_lowtemp5","0");
            initialValues.put("feel_lowtemp6","0");
            initialValues.put("icon_day1", "01");
            initialValues.put("icon_day2", "01");
            initialValues.put("icon_day3", "01");
            initialValues.put("icon_day4", "01");
            initialValues.put("icon_day5", "01");
            initialValues.put("icon_day6", "01");
            initialValues.put("icon_night1", "01");
            initialValues.put("icon_night2", "01");
            initialValues.put("icon_night3", "01");
            initialValues.put("icon_night4", "01");
            initialValues.put("icon_night5", "01");
            initialValues.put("icon_night6", "01");
            initialValues.put("weather_shot_text1","null");
            initialValues.put("weather_shot_text2","null");
            initialValues.put("weather_shot_text3","null");
            initialValues.put("weather_shot_text4","null");
            initialValues.put("weather_shot_text5","null");
            initialValues.put("weather_shot_text6","null");
            // home_city is an INTEGER column, so -1 is stored as a number, unlike the text
            // placeholders above.
            initialValues.put("home_city", -1);
            // Put as the text "0" into an INTEGER column; SQLite's integer affinity stores it as
            // the number 0, so numeric comparisons on lastupdate_long behave as for real
            // timestamps.
            initialValues.put("lastupdate_long", "0");
            // Dash-filled text for the readable update time, kept separate from the numeric
            // lastupdate_long above.
            initialValues.put("lastupdate", "--/--/----");
            // Reached only when no currentLocation=0 row exists, so each call adds at most one
            // placeholder.
            db.insert("cityweather", null, initialValues);
        }
    }

    /**
     * Overriding this replaces SQLiteOpenHelper's default, which throws on a downgrade. Only the
     * three legacy tables are dropped; onCreate then uses IF NOT EXISTS and guarded seeding, so
     * widgetcity, cityweather, forecast and the other current tables keep their rows, and only
     * tables missing from the database are created new.
     */
    @Override
    public final void onDowngrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("WeatherProvider",
              "Downgrade database from version " + oldVersion + " to "
              + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS weather");
        db.execSQL("DROP TABLE IF EXISTS cityfind");
        db.execSQL("DROP TABLE IF EXISTS settings");
        // Rerunning onCreate re-seeds the placeholder city and the units row only where they are
        // absent.
        onCreate(db);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction and stores the new version only if it
     * returns normally. An exception that escapes rolls back every change, and the upgrade is
     * attempted again on the next open. Blocks wrapped in try/catch log the error and carry on
     * instead, so their failures are committed along with whatever the other blocks did.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("WeatherProvider",
              "Upgrading database from version " + oldVersion + " to "
              + newVersion + ", which will destroy all old data");
        // This branch builds cityweather with the full current column list through
        // createWeatherTables, so it skips the version 10 feel-column ALTERs in the else branch
        // and the version 12 to 15 column blocks. The blocks from version 16 on still run for it.
        if (oldVersion < 10 && newVersion >= 10) {
            // Builds widgetcity and cityweather with the full current columns so that the legacy
            // rows can be copied into them in the next step.
            createWeatherTables(db);
            // Must run before the DROP below, since it reads the legacy "weather" table.
            migrateLegacyWeatherTable(db);
            // The three legacy tables are dropped and then recreated empty right after. Because
            // this path also passes the version 20 block, that block drops them again.
            db.execSQL("DROP TABLE IF EXISTS weather");
            db.execSQL("DROP TABLE IF EXISTS cityfind");
            db.execSQL("DROP TABLE IF EXISTS settings");
            try {
                // An empty table with the legacy column set; no method in this class writes to it
                // afterwards.
                db.execSQL("CREATE TABLE IF NOT EXISTS weather ("
                           + "_id INTEGER PRIMARY KEY, "
                           + "defaultWidget INTEGER, "
                           + "available INTEGER, "
                           + "widgetid INTEGER, "
                           + "currentLocation INTEGER, "
                           + "Hspan INTEGER, "
                           + "Vspan INTEGER, "
                           + "UpdateFreq INTEGER, "
                           + "Device TEST, "
                           + "cityname TEXT, "
                           + "adminArea TEXT, "
                           + "country TEXT, "
                           + "cityId TEXT, "
                           + "currenttime TEXT, "
                           + "weathertext TEXT, "
                           + "tempunits TEXT, "
                           + "temperature TEXT, "
                           + "realfeel TEXT, "
                           + "humidity TEXT, "
                           + "windspeed TEXT, "
                           + "winddirection TEXT, "
                           + "speedunits TEXT, "
                           + "weathericon TEXT, "
                           + "url TEXT, "
                           + "timezone TEXT, "
                           + "obsdate TEXT, "
                           + "day0 TEXT, "
                           + "day1 TEXT, "
                           + "day2 TEXT, "
                           + "day3 TEXT, "
                           + "day4 TEXT, "
                           + "day5 TEXT, "
                           + "day6 TEXT, "
                           + "sunrise0 TEXT, "
                           + "sunrise1 TEXT, "
                           + "sunrise2 TEXT, "
                           + "sunrise3 TEXT, "
                           + "sunrise4 TEXT, "
                           + "sunrise5 TEXT, "
                           + "sunrise6 TEXT, "
                           + "sunset0 TEXT, "
                           + "sunset1 TEXT, "
                           + "sunset2 TEXT, "
                           + "sunset3 TEXT, "
                           + "sunset4 TEXT, "
                           + "sunset5 TEXT, "
                           + "sunset6 TEXT, "
                           + "hightemp_day0 TEXT, "
                           + "hightemp_day1 TEXT, "
                           + "hightemp_day2 TEXT, "
                           + "hightemp_day3 TEXT, "
                           + "hightemp_day4 TEXT, "
                           + "hightemp_day5 TEXT, "
                           + "hightemp_day6 TEXT, "
                           + "lowtemp_day0 TEXT, "
                           + "lowtemp_day1 TEXT, "
                           + "lowtemp_day2 TEXT, "
                           + "lowtemp_day3 TEXT, "
                           + "lowtemp_day4 TEXT, "
                           + "lowtemp_day5 TEXT, "
                           + "lowtemp_day6 TEXT, "
                           + "hightemp_night0 TEXT, "
                           + "hightemp_night1 TEXT, "
                           + "hightemp_night2 TEXT, "
                           + "hightemp_night3 TEXT, "
                           + "hightemp_night4 TEXT, "
                           + "hightemp_night5 TEXT, "
                           + "hightemp_night6 TEXT, "
                           + "lowtemp_night0 TEXT, "
                           + "lowtemp_night1 TEXT, "
                           + "lowtemp_night2 TEXT, "
                           + "lowtemp_night3 TEXT, "
                           + "lowtemp_night4 TEXT, "
                           + "lowtemp_night5 TEXT, "
                           + "lowtemp_night6 TEXT, "
                           + "icon_day1 TEXT, "
                           + "icon_day2 TEXT, "
                           + "icon_day3 TEXT, "
                           + "icon_day4 TEXT, "
                           + "icon_day5 TEXT, "
                           + "icon_day6 TEXT, "
                           + "icon_night1 TEXT, "
                           + "icon_night2 TEXT, "
                           + "icon_night3 TEXT, "
                           + "icon_night4 TEXT, "
                           + "icon_night5 TEXT, "
                           + "icon_night6 TEXT, "
                           + "lastupdate_long INTEGER, "
                           + "lastupdate TEXT);");
            } catch (SQLException e) {
                Log.e("WeatherTimeErrorCode", "90001");
                Log.i("WeatherProvider", "Table1 = " + e.toString());
            }
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS cityfind ("
                		   + "_id INTEGER PRIMARY KEY,"
                           + "city TEXT, "
                           + "country TEXT, "
                           + "adminArea TEXT, "
                           + "location TEXT, "
                           + "latitude TEXT, "
                           + "longitude TEXT, "
                           + "formatted_address TEXT"
                           + ");");
            } catch (SQLException e) {
                Log.e("WeatherTimeErrorCode", "90001");
                Log.i("WeatherProvider", "Table2 = " + e.toString());
            }
            try {
                // Recreated empty with per-widget setting columns; like the two tables above, no
                // method in this class reads it.
                db.execSQL("CREATE TABLE IF NOT EXISTS settings ("
                           + "_id INTEGER PRIMARY KEY,"
                           + "widgetId INTEGER, "
                           + "Radiochoice INTEGER, "
                           + "FreqSpinner INTEGER, "
                           + "UnitSpinner TEXT, "
                           + "city TEXT, "
                           + "country TEXT, "
                           + "adminarea TEXT, "
                           + "location TEXT, "
                           + "language TEXT"
                           + ");");
            } catch (SQLException e) {
                Log.e("WeatherTimeErrorCode", "90001");
                Log.i("WeatherProvider", "Table3 = " + e.toString());
            }
            // Adds the placeholder city only if the legacy migration did not already create a
            // non-current city row.
            insertDefaultCityWeather(db);
        } else if (oldVersion == 10 && newVersion >= 11) {
            // Reached only from exactly version 10, because of the else-if; the pre-10 path
            // already has these columns from the full CREATE. These ALTERs have no try, so a
            // failure escapes onUpgrade and rolls back the upgrade. Existing rows read "0" through
            // the DEFAULT clause.
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp0 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp1 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp2 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp3 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp4 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp5 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp6 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp0 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp1 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp2 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp3 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp4 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp5 TEXT DEFAULT('0')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp6 TEXT DEFAULT('0')");
        }
//Cloud version:12
        if (oldVersion >= 10 && oldVersion<=11 && newVersion >= 12){
        	// The version 12 to 15 guards require oldVersion >= 10, so the pre-10 path, whose
        	// cityweather already has these columns, skips them; without a try, a duplicate-column
        	// ALTER would abort the upgrade. From version 11, this block and the next three all
        	// run, adding columns in version order.
        	db.execSQL("ALTER TABLE cityweather ADD latitude TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD longitude TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD formatted_address TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD language TEXT DEFAULT('0')");
        }
//Cloud version:13
        if (oldVersion >= 10 && oldVersion<=12 && newVersion >= 13){
        	// Runs for versions 10 through 12; existing rows read "0" in uvindex, rain,
        	// rain_probability and direction_eng.
        	db.execSQL("ALTER TABLE cityweather ADD uvindex TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD rain TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD rain_probability TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD direction_eng TEXT DEFAULT('0')");
        }
//Cloud version: 14
        if (oldVersion >= 10 && oldVersion<=13 && newVersion >= 14){
        	// Adds only date0 to date5; date6 and date7 come from the version 15 block, which runs
        	// for every old version up to 14, so both blocks together cover the full date range.
        	db.execSQL("ALTER TABLE cityweather ADD date0 TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD date1 TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD date2 TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD date3 TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD date4 TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD date5 TEXT DEFAULT('0')");
        }

        // Cloud version 15
        if (oldVersion >= 10 && oldVersion<=14 && newVersion >= 15){
        	db.execSQL("ALTER TABLE cityweather ADD date6 TEXT DEFAULT('0')");
        	db.execSQL("ALTER TABLE cityweather ADD date7 TEXT DEFAULT('0')");
            // The day-7 columns default to the empty string, whereas the earlier per-day columns
            // default to "0". Together with date6 and date7, these are the columns
            // migrateCityWeatherToForecast reads for day 7, so this block must stay ahead of the
            // version 20 block.
            db.execSQL("ALTER TABLE cityweather ADD day7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD sunrise7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD sunset7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD hightemp_day7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD lowtemp_day7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD hightemp_night7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD lowtemp_night7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD feel_hightemp7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD feel_lowtemp7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD icon_day7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD icon_night7 TEXT DEFAULT('')");
            db.execSQL("ALTER TABLE cityweather ADD weather_shot_text7 TEXT DEFAULT('')");
        }
//Cloud version: 16
        if (oldVersion<=15 && newVersion >= 16){
            // The guard has no lower bound, so the pre-10 path also gets aqiinfo here; its first
            // branch does not create it. The table arrives with the full current column list.
            createAqiInfoTable(db);
        }
//Cloud version: 17
        if (oldVersion<=16 && newVersion >= 17){
            try{
                // Has its own try because the pre-10 path's widgetcity already has
                // homescreen_show_mode, so the duplicate-column ALTER fails; the failure is logged
                // and the upgrade continues. Other existing widget rows read "0".
                db.execSQL("ALTER TABLE widgetcity ADD homescreen_show_mode TEXT DEFAULT('0')");
            }catch(Exception e){
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 18
        if (oldVersion <= 17 && newVersion >= 18) {
            try {
                // Both ALTERs share one try, so a failure adding home_city skips updating_now. On
                // the pre-10 path both columns already exist, so nothing is lost.
                db.execSQL("ALTER TABLE cityweather ADD home_city INTEGER");
                db.execSQL("ALTER TABLE cityweather ADD updating_now TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 19
        if (oldVersion <= 18 && newVersion >= 19) {
            try {
                // wind_speed_unit has no default, so existing widget rows read NULL for it.
                db.execSQL("ALTER TABLE widgetcity ADD wind_speed_unit TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 20
        if (oldVersion <= 19) {
        	// The guard checks only oldVersion, so this block runs for every database older than
        	// 20. The order inside matters: the forecast and hourly tables and the two link
        	// columns must exist before migrateCityWeatherToForecast fills them.
        	try {
                createForecastTable(db);
                createHourlyInfoTable(db);
                // Each link ALTER has its own try because the column may already exist: in
                // widgetcity from the full CREATE on the pre-10 path, and in aqiinfo on any path
                // where the version 16 block just created it. A duplicate-column failure must not
                // skip the migration below. Rows added by an ALTER start at -1 until the migration
                // sets their link.
                try {db.execSQL("ALTER TABLE widgetcity ADD CITY_WEATHER_RID_LONG INTEGER DEFAULT(-1)");}
                catch(Exception e){Log.e("WeatherProvider", "Error Type:" + e.getMessage());}
                try {db.execSQL("ALTER TABLE aqiinfo ADD CITY_WEATHER_RID_LONG INTEGER DEFAULT(-1)");}
                catch(Exception e){Log.e("WeatherProvider", "Error Type:" + e.getMessage());}
            
                // Splits the per-day cityweather columns into forecast rows and sets the links;
                // the column preconditions are noted in that method.
                migrateCityWeatherToForecast(db);
            
                // The legacy tables are dropped only if everything above in this try completed;
                // after a throw they remain, and the catch below logs it.
                db.execSQL("DROP TABLE IF EXISTS weather");
                db.execSQL("DROP TABLE IF EXISTS cityfind");
                db.execSQL("DROP TABLE IF EXISTS settings");
                
            } catch (Exception e) {
                // Catching here lets the version 21 and later blocks still run after a failed
                // migration.
                Log.e("WeatherProvider", "Error Type! createForecastTable:" + e.getMessage());
            }
        }
//Cloud version: 21
        if (oldVersion <= 20 && newVersion >= 21) {
            try {
                // The three ALTERs share one try. When the version 20 block created forecast
                // during this same upgrade, the table already has all three columns, so the first
                // ALTER fails and the other two are skipped with nothing lost.
                db.execSQL("ALTER TABLE forecast ADD RAIN_PROBABLITY TEXT");
                db.execSQL("ALTER TABLE forecast ADD FOR_FUTURE_1 TEXT");
                db.execSQL("ALTER TABLE forecast ADD FOR_FUTURE_2 TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }

//Cloud version: 22
        if (oldVersion <= 21 && newVersion >= 22) {
            try {
                // is_daytime has no default, so existing city rows read NULL; on the pre-10 path
                // the column already exists and the failure is only logged.
                db.execSQL("ALTER TABLE cityweather ADD is_daytime TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }

//Cloud version: 23
        if (oldVersion <= 22 && newVersion >= 23) {
            try {
                // Fails harmlessly in the same duplicate-column case as the version 21 block when
                // forecast was created during this upgrade.
                db.execSQL("ALTER TABLE forecast ADD WEATHER_SHORT_NIGHT_TEXT TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }

//Cloud version: 24
        if (oldVersion <= 23 && newVersion >= 24) {
            try {
                // The three link columns share one try; a failure on the first skips the other
                // two, which on the pre-10 path already exist.
                db.execSQL("ALTER TABLE cityweather ADD hourly_forecast_link TEXT");
                db.execSQL("ALTER TABLE cityweather ADD daily_forecast_link TEXT");
                db.execSQL("ALTER TABLE cityweather ADD extended_forecast_link TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }

//Cloud version: 25
        if (oldVersion <= 24 && newVersion >= 25) {
            try {
                // When the version 16 block created aqiinfo during this upgrade, it already has
                // o3_value and co_value, so this fails at the first ALTER and is logged. Starting
                // from version 16 to 24, both columns are added.
                db.execSQL("ALTER TABLE aqiinfo ADD o3_value TEXT");
                db.execSQL("ALTER TABLE aqiinfo ADD co_value TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 26
        if (oldVersion <= 25 && newVersion >= 26) {
            try {
                // Four notification-time columns, NULL for existing rows. With the same one-try
                // pattern, a failure on psi_alert_time skips the other three.
                db.execSQL("ALTER TABLE cityweather ADD psi_alert_time INTEGER");
                db.execSQL("ALTER TABLE cityweather ADD psi_notify_time INTEGER");
                db.execSQL("ALTER TABLE cityweather ADD uv_alert_time INTEGER");
                db.execSQL("ALTER TABLE cityweather ADD uv_notify_time INTEGER");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 27
        if (oldVersion <= 26 && newVersion >= 27) {
            try {
                // Follows the version 25 pattern: succeeds when starting from version 16 to 26,
                // and fails harmlessly when the version 16 block just created aqiinfo.
                db.execSQL("ALTER TABLE aqiinfo ADD site_name TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 28
        if (oldVersion <= 27 && newVersion >= 28) {
            try {
                // A single ALTER; existing rows read NULL for air_city, and the duplicate on the
                // pre-10 path is logged.
                db.execSQL("ALTER TABLE cityweather ADD air_city TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 29
        if (oldVersion <= 28 && newVersion >= 29) {
            try {
                // Same situation as site_name: added when aqiinfo predates this upgrade, and
                // logged as a duplicate otherwise.
                db.execSQL("ALTER TABLE aqiinfo ADD publish_date TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 30
        if (oldVersion <= 29 && newVersion >= 30) {
            try {
                // DEFAULT(0) gives existing widget rows 0; the pre-10 path's widgetcity already
                // has the column from the full CREATE, so there the ALTER fails and is logged.
                db.execSQL("ALTER TABLE widgetcity ADD origin_city_widget INTEGER DEFAULT(0)");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 31
        if (oldVersion <= 30 && newVersion >= 31) {
            // Creates alertinfo with its full current columns; no try is needed here because the
            // helper catches SQLException itself.
            createAlertInfoTable(db);
        }
//Cloud version: 32
        if (oldVersion <= 31 && newVersion >= 32) {
            try{
                // Split into two try blocks so that when the version 31 block just created
                // alertinfo and this ALTER fails, the cityweather columns below are still added.
                // Upgrading from 30, for example, logs the alertinfo failure and then adds
                // weatherapp_alert_time and weatherapp_notify_time.
                db.execSQL("ALTER TABLE alertinfo ADD epoch_end_time INTEGER");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
            try{
                // Both cityweather ALTERs share one try; on the pre-10 path both columns already
                // exist, and the first failure skips the second.
                db.execSQL("ALTER TABLE cityweather ADD weatherapp_alert_time INTEGER");
                db.execSQL("ALTER TABLE cityweather ADD weatherapp_notify_time INTEGER");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 33
        if (oldVersion <= 32 && newVersion >= 33) {
            try{
                // Starting from version 31 or 32, the four columns are added in order. When the
                // version 31 block ran in this upgrade, the first ALTER fails and the other three,
                // which the fresh table already has, are skipped.
                db.execSQL("ALTER TABLE alertinfo ADD epoch_start_time INTEGER");
				db.execSQL("ALTER TABLE alertinfo ADD end_time TEXT");
				db.execSQL("ALTER TABLE alertinfo ADD start_time TEXT");
				db.execSQL("ALTER TABLE alertinfo ADD status TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 34
        if (oldVersion <= 33 && newVersion >= 34) {
            try{
                // A single ALTER; existing city rows read NULL for cityname_en.
                db.execSQL("ALTER TABLE cityweather ADD cityname_en TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 35
        if (oldVersion <= 34 && newVersion >= 35) {
            // Creates attractioninfo for databases at version 34 or below; it arrives complete, so
            // no later block alters it.
            createAttractionInfoTable(db);
        }
//Cloud version: 36
        if (oldVersion <= 35 && newVersion >= 36) {
            try {
                // Five condition columns in one try, NULL for existing rows; a failure on an
                // earlier ALTER skips the ones after it.
                db.execSQL("ALTER TABLE cityweather ADD pressure TEXT");
                db.execSQL("ALTER TABLE cityweather ADD visibility_distance TEXT");
                db.execSQL("ALTER TABLE cityweather ADD precip_lasthour TEXT");
                db.execSQL("ALTER TABLE cityweather ADD snow_probability TEXT");
                db.execSQL("ALTER TABLE cityweather ADD ice_probability TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
			// Sits outside the try, so the units table is created and seeded even if an ALTER
			// above failed. Seeding only while the table is empty keeps a second run harmless.
			createWeatherUnitsTable(db);
        }
//Cloud version: 37
        if (oldVersion <= 36 && newVersion >= 37) {
            try {
                // Six one-hour precipitation columns in one try; as elsewhere, a failure skips
                // every ALTER after it in the block.
                db.execSQL("ALTER TABLE cityweather ADD rain1hr TEXT");
                db.execSQL("ALTER TABLE cityweather ADD snow1hr TEXT");
                db.execSQL("ALTER TABLE cityweather ADD ice1hr TEXT");
                db.execSQL("ALTER TABLE cityweather ADD rain1hr_probability TEXT");
                db.execSQL("ALTER TABLE cityweather ADD snow1hr_probability TEXT");
                db.execSQL("ALTER TABLE cityweather ADD ice1hr_probability TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 38
        if (oldVersion <= 37 && newVersion >= 38) {
            try {
                // A single ALTER with no DEFAULT, so existing city rows read NULL for
                // country_code.
                db.execSQL("ALTER TABLE cityweather ADD country_code TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
//Cloud version: 39
        if (oldVersion <= 38 && newVersion >= 39) {
            try {
                // This block's version equals DATABASE_VERSION. A block for a further version goes
                // after this one, guarded the same way, so that column additions keep running in
                // version order.
                db.execSQL("ALTER TABLE cityweather ADD geo_id TEXT");
            } catch (Exception e) {
                Log.e("WeatherProvider", "Error Type:" + e.getMessage());
            }
        }
    }

}
