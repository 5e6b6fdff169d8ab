/*
 * Static helpers shared across the app: daily ad-display counters, gating and ids for PSI and UV
 * notifications, an hourly cache of air-site data on external storage, lookup of the nearest air
 * site in the AIR_SITE table, and slash-separated lists of support actions per city. It also holds
 * number parsing, unit defaults, and screen and device queries. Most state lives in named
 * SharedPreferences files opened with MODE_MULTI_PROCESS, and several helpers share the same keys.
 * passFrequencyShowAdFilter writes the per-type daily counts that passTotalShowAdFilter only
 * reads. setAirSiteXML records the hour that getAirSiteXML checks before it reads the cache file.
 * The string converters return 0 or a given default instead of throwing, and many other helpers
 * rely on that.
 */
package com.teltario.weathertime;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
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

import com.teltario.weathertime.accuWeather.newAPI.AirSite;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.data.WidgetCategory;
import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.WeatherDBUtils;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.UVInfo;
import com.teltario.weathertime.search.DBSearchHelper;
import com.teltario.weathertime.utils.GerSharePerferencesInfo;
import com.teltario.weathertime.utils.GetLocationInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and the class has no fields, so each call reads its state afresh from
 * preferences, files, databases or system services.
 */
public class StaticMethod {
	/**
	 * Reports whether today's show count for type is still under the daily limit. The limit is
	 * total, multiplied by frequency when frequency is positive. The count is the per-type value
	 * stored by passFrequencyShowAdFilter, taken as 0 when the stored date is not today. A total
	 * of 255 or more returns true whatever the count; otherwise the result is limit > count.
	 * Example: total 3, frequency 2 and count 5 give limit 6 and true, while count 6 gives false.
	 */
	public static boolean passTotalShowAdFilter(Context ctx, String type, int total, int frequency) {
		boolean bRes = false;
		
		if(total<=0) {
			bRes = false;
		} else if (total >= 255) {
			bRes = true;
		}
		
		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_BANNER_AD", Context.MODE_MULTI_PROCESS);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		// The key is month/day with the month made 1-based, so the 7th of March gives 3/7; the
		// year is not part of it.
		String now = String.format("%s/%s", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		int count = 0;

		String showadtotaldate = "showadtotaldate";
		String showadtotalcount = "showadtotalcount";

		// Counts are kept per type under type_showadtotalcount, while one shared showadtotaldate
		// key holds the day for all types.
		showadtotalcount = String.format("%s_%s", type, showadtotalcount);

		// With no date stored yet the day counts as today, and the count then falls back to 0
		// because no count key exists either.
		String date = (pref.contains(showadtotaldate)) ? (pref.getString(showadtotaldate, ""))
				: now;
		
		if (now.equalsIgnoreCase(date)) {
			count = pref.getInt(showadtotalcount, 0);
		}
		if(frequency > 0) {
			total = total*frequency;
		}
		if(total > count) {
			bRes = true;
		}
		
		Log.d("WeatherStaticMethod", "passTotalShowAdFilter bRes:" + bRes + " type:" + type+" total:"+total+" date:"+date+" count:"+count);
		
		return bRes;
	}

	/**
	 * Lets an ad through on every frequency-th call of the day for type, and records the call.
	 * count is the number of earlier calls today. The result is true when count is a multiple of
	 * frequency, and always true when frequency is zero or negative. Example: frequency 3 gives
	 * true for counts 0, 3 and 6, and false for 1, 2, 4 and 5.
	 */
	public static boolean passFrequencyShowAdFilter(Context ctx, String type, int frequency) {
		boolean bRes = false;
		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_BANNER_AD", Context.MODE_MULTI_PROCESS);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		String now = String.format("%s/%s", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		int count = 0;

		String showadtotaldate = "showadtotaldate";
		String showadtotalcount = "showadtotalcount";

		showadtotalcount = String.format("%s_%s", type, showadtotalcount);

		String date = (pref.contains(showadtotaldate)) ? (pref.getString(showadtotaldate, ""))
				: now;

		if (now.equalsIgnoreCase(date)) {
			count = pref.getInt(showadtotalcount, 0);
		}

		// Testing frequency <= 0 first keeps count % frequency from dividing by zero.
		if (frequency <= 0 || (count % frequency) == 0) {
			bRes = true;
		}
		
		// Today's date and the next count are written on every call. On a new day, the counts of
		// every type are cleared before the shared date key is written.
		SharedPreferences.Editor preEdt = pref.edit();
		if (!now.equalsIgnoreCase(date)) {
			for (String key : pref.getAll().keySet()) {
				if (key.endsWith("_showadtotalcount")) {
					preEdt.remove(key);
				}
			}
		}
		preEdt.putString(showadtotaldate, now);
		// On a new day count was read as 0, so the first call of the day stores 1 and returns
		// true.
		preEdt.putInt(showadtotalcount, count + 1);
		preEdt.commit();

		Log.d("WeatherStaticMethod", "passFrequencyShowAdFilter count: " + count + " frequency:" + frequency + " bRes:" + bRes);
		return bRes;
	}
	/**
	 * Decides whether a PSI or UV notice may be raised now. The PSI notify setting gates both PSI
	 * types and the UV setting gates both UV types; any other type skips this gate. A dbtime of 0
	 * allows the notice. Otherwise the notice is allowed only when dbtime falls on a different
	 * month and day than now.
	 */
	public static boolean isShalltoAlert(Context ctx, PSIUVAlertNotifyType type, long dbtime) {
		boolean shall = false;

		boolean bIsAllowed = true;
		switch (type) {
			case PSIALERT:
				bIsAllowed = GerSharePerferencesInfo.getNotifyPSI(ctx);
				break;
			case PSINOTIFY:
				bIsAllowed = GerSharePerferencesInfo.getNotifyPSI(ctx);
				break;
			case UVALERT:
				bIsAllowed = GerSharePerferencesInfo.getNotifyUV(ctx);
				break;
			case UVNOTIFY:
				bIsAllowed = GerSharePerferencesInfo.getNotifyUV(ctx);
				break;
			default:
				break;
		}
		if(!bIsAllowed) {
			return shall;			
		}

		long nowtimemill = System.currentTimeMillis();

		if (dbtime == 0) {
			shall = true;
		} else {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(nowtimemill);
			// Both keys use the 0-based month and are built the same way, so they compare
			// consistently; the year is ignored.
			String now = String.format("%s/%s", c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

			Calendar c1 = Calendar.getInstance();
			c1.setTimeInMillis(dbtime);
			String db = String.format("%s/%s", c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));

			if (!now.equalsIgnoreCase(db)) {
				shall = true;
			}
		}

		return shall;
	}

	// Builds a numeric id from the digits of the city id (at most the last 9 digits).
	private static int getIntCityId(String cityId) {
		int iRes = 0;

		String s = cityId;

		// The cityId: prefix is removed before digits are collected.
		if (!TextUtils.isEmpty(cityId)) {
			if (cityId.contains("cityId:")) {
				s = cityId.replace("cityId:", "");
			}
		}

		String cityIdRes = "";

		// Within this class the argument always comes from String.format and is never null. Only
		// digit characters are kept, in their original order.
		char str[] = s.toCharArray();
		for (int i = 0; i < str.length; i++) {
			if (str[i] >= '0' && str[i] <= '9') {
				cityIdRes = String.format("%s%s", cityIdRes, str[i]);
			}
		}
		// Keeping the last 9 digits keeps the value under 1,000,000,000, inside int range.
		// Example: cityId:123 with suffix 1 gives 1231 and id 1231. A string with no digits gives
		// 0.
		if (cityIdRes.length() > 0) {
			if (cityIdRes.length() > 9) {
				cityIdRes = cityIdRes.substring(cityIdRes.length() - 9);
			}
			iRes = convertStringToIntNotify(cityIdRes);
		}
		return iRes;
	}

	/**
	 * Parses with Integer.parseInt, so decimal text such as 1.5 fails, is logged and gives 0,
	 * unlike convertStringToInt, which goes through Float. Empty text and the text null give 0
	 * without logging.
	 */
	public static int convertStringToIntNotify(String str) {
		int iRes = 0;
		try {
			if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
				iRes = Integer.parseInt(str);
			}
		} catch (Exception e) {
			Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + e.getMessage());
		}
		return iRes;
	}

	/**
	 * Returns true once at least 24 hours (86,400,000 ms) have passed since dbtime, or 12 hours
	 * (43,200,000 ms) for the two UV types. Math.abs makes a dbtime in the future count the same
	 * way. A dbtime of 0 never clears.
	 */
	public static boolean isShallClearNotification(PSIUVAlertNotifyType type, long dbtime) {
		boolean shall = false;
		if (dbtime == 0) {
			return shall;
		}
		long distance = (86400000);
		if (type == PSIUVAlertNotifyType.UVALERT || type == PSIUVAlertNotifyType.UVNOTIFY) {
			distance = (43200000);
		}
		long nowtimemill = System.currentTimeMillis();
		if (Math.abs((nowtimemill - dbtime)) >= distance) {
			shall = true;
		}
		return shall;
	}

	/**
	 * Cancels the notification whose id is derived as in Notification: the city id followed by 0,
	 * or by 1 for UV types, reduced to digits by getIntCityId. A current-location notification has
	 * the id 0 or 1 alone, because the text currentlocation holds no digits. Any cityId without
	 * digits therefore cancels it.
	 */
	public static void clearNotification(Context ctx, PSIUVAlertNotifyType type, String cityId) {
		NotificationManager mNm = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		String end = "0";

		if (type == PSIUVAlertNotifyType.UVALERT || type == PSIUVAlertNotifyType.UVNOTIFY) {
			end = "1";
		}
		int id = getIntCityId(String.format("%s%s", cityId, end));
		mNm.cancel(id);
		Log.d("WeatherStaticMethod", String.format("clear notification of cityid: %s", id));
	}

	/**
	 * Posts a PSI or UV notification for a city. Tapping it opens WeatherTimeSettings with the
	 * city id and the IS_NOTIFY flag. Dismissing it sends the clearNotification broadcast,
	 * carrying the city, the current-location flag and the 0/1 suffix. The derived id serves both
	 * as the broadcast request code and as the notification id. A new notification for the same
	 * city and kind therefore replaces the earlier one, and FLAG_UPDATE_CURRENT refreshes the
	 * delete intent's extras.
	 */
	public static void Notification(Context ctx, boolean iscurrentlocation, PSIUVAlertNotifyType type, String cityId, int iconId, String title, String message) {
		// The suffix keeps UV notifications apart from PSI notifications of the same city.
		String end = "0";

		if (type == PSIUVAlertNotifyType.UVALERT || type == PSIUVAlertNotifyType.UVNOTIFY) {
			end = "1";
		}

		NotificationManager mNm = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		// The current time as request code gives each tap intent its own PendingIntent, so the
		// extras of an earlier notification are not reused.
		int requestID = (int)System.currentTimeMillis();

		PendingIntent pending = PendingIntent.getActivity(ctx, requestID,
			new Intent(ctx, WeatherTimeSettings.class).putExtra("KEY_CITYID", "" + cityId).putExtra("IS_NOTIFY", true), 0);

		Intent updateTimeIntent = new Intent("com.teltario.weathertime.clearNotification");
		updateTimeIntent.putExtra("CONTENT", 56);
		updateTimeIntent.putExtra("KEY_CITYID", cityId);
		updateTimeIntent.putExtra("IS_CURRENTLOCATION", iscurrentlocation);
		updateTimeIntent.putExtra("NOTIFY_ID", "" + end);

		// Example: city 2151330 with a UV type gives 21513301 and id 21513301, while current
		// location with a PSI type gives currentlocation0 and id 0.
		int id = getIntCityId(String.format("%s%s", (iscurrentlocation) ? "currentlocation" : cityId, end));

		PendingIntent pendingIntentd = PendingIntent.getBroadcast(ctx, id, updateTimeIntent,
			PendingIntent.FLAG_UPDATE_CURRENT);

		// setAutoCancel removes the notification once the user taps it; getNotification builds the
		// Notification from the builder.
		Notification n = new Notification.Builder(ctx).setAutoCancel(true).setSmallIcon(iconId)
			.setContentTitle(title).setTicker(message).setContentText(message)
			.setContentIntent(pending).setDeleteIntent(pendingIntentd)
			.getNotification();

		mNm.notify(id, n);
	}

	/**
	 * Returns the file's lines joined with no line breaks. A missing file is created empty and
	 * gives an empty string, and a read error is logged and gives whatever was read before it.
	 */
	private static String readPSICache(String psicache) {
		String strReturn = "";
		File psicacheFile = new File(psicache);
		if (!psicacheFile.exists()) {
			try {
				psicacheFile.createNewFile();
			} catch (IOException e) {
				Log.v("WeatherStaticMethod", e.toString());
			}
		} else {
			try {
				FileReader fr = new FileReader(psicache);
				BufferedReader br = new BufferedReader(fr);

				String s;
				for (s = br.readLine(); s != null; s = br.readLine()) {
					strReturn = String.format("%s%s", strReturn, s);
				}
				br.close();
				fr.close();

			} catch (IOException e) {
				Log.v("WeatherStaticMethod", e.toString());
			}
		}
		return strReturn;
	}

	/**
	 * When the file does not exist yet it is only created, left empty. The text replaces the
	 * file's content only when the file already exists.
	 */
	private static void storePSICache(String psicache, String jeson) {
		File psicacheFile = new File(psicache);
		if (!psicacheFile.exists()) {
			try {
				psicacheFile.createNewFile();
			} catch (IOException e) {
				Log.v("WeatherStaticMethod", e.toString());
			}
		} else {
			try {
				FileWriter fw = new FileWriter(psicache);
				BufferedWriter writer = new BufferedWriter(fw);
				writer.write(jeson);
				writer.close();
				fw.close();
			} catch (IOException e) {
				Log.v("WeatherStaticMethod", e.toString());
			}
		}
	}
	/**
	 * Returns the cached air-site data whatever its age, unlike getAirSiteXML, which checks the
	 * stored hour first; here aqilasthour is only logged. It returns an empty string when external
	 * storage is not mounted.
	 */
	public static String getAirSiteXMLCache(Context ctx) {
		String strRes = "";

		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_AQI_1", Context.MODE_MULTI_PROCESS);

		String aqilasthour = "";

		if (pref.contains("aqilasthour")) {
			aqilasthour = pref.getString("aqilasthour", "");
		}
		Log.v("WeatherStaticMethod", "get aqilastxml of " + aqilasthour + " clock");

		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String weatherPath = Environment.getExternalStorageDirectory().toString() + "/WeatherTime";
			File weatherPathFile = new File(weatherPath);
			// If WeatherTime exists as a plain file, it is deleted and made again as a directory
			// so the cache path inside it can be used.
			if (!weatherPathFile.exists()) {
				weatherPathFile.mkdirs();
			} else if (!weatherPathFile.isDirectory()) {
				weatherPathFile.delete();
				weatherPathFile.mkdirs();
			}

			String psicache = weatherPath + "/psicache.txt";

			strRes = readPSICache(psicache);
		}

		return strRes;
	}

	/**
	 * Returns the cached data only when setAirSiteXML recorded the current day and hour. Any other
	 * hour, a missing record or unmounted storage gives an empty string.
	 */
	public static String getAirSiteXML(Context ctx) {
		String strRes = "";

		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_AQI_1", Context.MODE_MULTI_PROCESS);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		// The key is day-of-month/hour-of-day, so 14:05 on the 7th gives 7/14 and matches only
		// until 15:00 that day; the month is not part of it.
		String hour = String.format("%s/%s", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY));
		String aqilasthour = "";

		if (pref.contains("aqilasthour")) {
			aqilasthour = pref.getString("aqilasthour", "");
		}

		if (aqilasthour.equalsIgnoreCase(hour)) {
			Log.v("WeatherStaticMethod", "get aqilastxml of " + aqilasthour + " clock");

			String state = Environment.getExternalStorageState();

			if (state.equals(Environment.MEDIA_MOUNTED)) {
				String weatherPath = Environment.getExternalStorageDirectory().toString() + "/WeatherTime";
				File weatherPathFile = new File(weatherPath);
				if (!weatherPathFile.exists()) {
					weatherPathFile.mkdirs();
				} else if (!weatherPathFile.isDirectory()) {
					weatherPathFile.delete();
					weatherPathFile.mkdirs();
				}

				String psicache = weatherPath + "/psicache.txt";

				strRes = readPSICache(psicache);
			}
		}

		return strRes;
	}

	/**
	 * Stores air-site data and the hour it belongs to; empty xml is ignored entirely. The hour
	 * comes from publishTime in yyyy-MM-dd HH:mm form. The current time is used instead when
	 * publishTime is empty or does not parse.
	 */
	public static void setAirSiteXML(Context ctx, String xml, String publishTime) {
		if (!TextUtils.isEmpty(xml)) {

			SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_AQI_1", Context.MODE_MULTI_PROCESS);
			Calendar c = Calendar.getInstance();
			if (TextUtils.isEmpty(publishTime)) {
				c.setTimeInMillis(System.currentTimeMillis());
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				try {
					Date date = sdf.parse(publishTime);
					if (date != null) {
						c.setTime(date);
					} else {
						c.setTimeInMillis(System.currentTimeMillis());
					}
				} catch (Exception e) {
					c.setTimeInMillis(System.currentTimeMillis());
					e.printStackTrace();
				}
			}

			// Example: a publish time of 09:30 on the 7th gives the key 7/9, which getAirSiteXML
			// will match only during that clock hour.
			String hour = String.format("%s/%s", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY));

			SharedPreferences.Editor preEdt = pref.edit();
			preEdt.putString("aqilasthour", hour);

			// The hour key is committed even when external storage is unmounted and no file is
			// written.
			preEdt.commit();
			String state = Environment.getExternalStorageState();

			if (state.equals(Environment.MEDIA_MOUNTED)) {
				String weatherPath = Environment.getExternalStorageDirectory().toString() + "/WeatherTime";
				File weatherPathFile = new File(weatherPath);
				if (!weatherPathFile.exists()) {
					weatherPathFile.mkdirs();
				} else if (!weatherPathFile.isDirectory()) {
					weatherPathFile.delete();
					weatherPathFile.mkdirs();
				}
				String psicache = weatherPath + "/psicache.txt";

				storePSICache(psicache, xml);
			}

			Log.v("WeatherStaticMethod", "store aqilastxml of " + hour + " clock");
		}
	}
	
	/**
	 * Empty text and the text null give 0 without logging; other unparsable text is logged and
	 * gives 0.
	 */
	public static double convertStringToDouble(String str) {
		double iRes = 0;
		try {
			if(!TextUtils.isEmpty(str) && !"null".equals(str)){
				iRes = Double.parseDouble(str);
			}
		} catch (Exception e) {
			Log.e("WeatherStaticMethod", "convertStringToDouble Error Type:" + e.getMessage());
		}
		return iRes;
	}

	/**
	 * Finds the air site for a city. A site code stored under the bare city id is looked up first
	 * and returned when its row exists. Otherwise every AIR_SITE row with a Lat value is scanned,
	 * and the one closest to latpos/lonpos by GetLocationInfo.getDistanceByLatLon is kept. The
	 * result is stored under the city id only when both coordinates were given, so a lookup
	 * without a position is not remembered. No rows give null.
	 */
	public static AirSite getNeareastAirSite(Context ctx, String cityid, String latpos, String lonpos) {

		if (!TextUtils.isEmpty(cityid)) {
			if (cityid.contains("cityId:")) {
				cityid = cityid.replace("cityId:", "");
			}
		}

		AirSite bRes = null;

		DBSearchHelper mDbHelper = DBSearchHelper.getInstance(ctx);
		if (mDbHelper == null) {
			mDbHelper = DBSearchHelper.getInstance(ctx);
			mDbHelper.open();
		} else if (mDbHelper.isSQLiteDatabaseOpen() == false) {
			mDbHelper.open();
		}
		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_AQI_1", Context.MODE_MULTI_PROCESS);

		// Keys are the city id with cityId: removed, matching the key written at the end of this
		// method.
		if (pref.contains(cityid)) {
			String sitecode1 = pref.getString(cityid, "");
			if (!TextUtils.isEmpty(sitecode1)) {
				// Reuse the air site stored for this city
				Cursor returnCursorTW = mDbHelper.findList(false, "AIR_SITE", new String[]{"SiteCode",
					"SiteName", "Lat", "Lon", "SiteOrder", "CityNameLocal", "SiteNameCN", "SiteNameEN", "RunChartLink"}, "SiteCode='"
					+ sitecode1 + "'", null, null, null, null, null);
				if (returnCursorTW != null) {
					if (returnCursorTW.moveToNext()) {
						String SiteCode = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteCode"));
						String SiteName = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteName"));
						String Lat = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("Lat"));
						String Lon = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("Lon"));
						int index = returnCursorTW.getInt(returnCursorTW.getColumnIndexOrThrow("SiteOrder"));
						String CityNameLocal = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("CityNameLocal"));
						String SiteNameCN = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteNameCN"));
						String SiteNameEN = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteNameEN"));
						String RunChartLink = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("RunChartLink"));

						double lat = convertStringToDouble(Lat);
						double lon = convertStringToDouble(Lon);
						AirSite site = new AirSite(SiteCode, SiteName, lat, lon);
						site.setIndex(index);
						site.setCityName(CityNameLocal);
						site.setSiteNameCN(SiteNameCN);
						site.setSiteNameEN(SiteNameEN);
						site.setRunChartLink(RunChartLink);
						Log.v("WeatherStaticMethod", "get stored air site code = " + SiteCode);
						StaticMethod.debugLog("WeatherStaticMethod","get stored AirSite: " + SiteName + lat + lon);
						return site;
					}
				}
			}
		}

		// Rows whose Lat holds the text null are left out of the scan.
		Cursor returnCursorTW = mDbHelper.findList(false, "AIR_SITE", new String[]{"SiteCode",
			"SiteName", "Lat", "Lon", "SiteOrder", "CityNameLocal", "SiteNameCN", "SiteNameEN", "RunChartLink"}, "Lat!='null'", null, null, null,
			null, null);
		double distanceMin = Double.MAX_VALUE;

		if (returnCursorTW != null) {
			while (returnCursorTW != null && returnCursorTW.moveToNext()) {

				String SiteCode = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteCode"));
				String SiteName = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteName"));
				String Lat = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("Lat"));
				String Lon = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("Lon"));
				String CityNameLocal = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("CityNameLocal"));
				int index = returnCursorTW.getInt(returnCursorTW.getColumnIndexOrThrow("SiteOrder"));

				String SiteNameCN = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteNameCN"));
				String SiteNameEN = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("SiteNameEN"));
				String RunChartLink = returnCursorTW.getString(returnCursorTW.getColumnIndexOrThrow("RunChartLink"));

				double lat = convertStringToDouble(Lat);
				double lon = convertStringToDouble(Lon);

				// Empty or unparsable caller coordinates become 0, so distances are then measured
				// from latitude 0, longitude 0.
				double latposd = convertStringToDouble(latpos);
				double lonposd = convertStringToDouble(lonpos);

				double distance = GetLocationInfo.getDistanceByLatLon(lat, lon, latposd, lonposd);

				// With <= rather than <, the last of several equally near rows wins.
				if (distance <= distanceMin) {
					bRes = new AirSite(SiteCode, SiteName, lat, lon);
					bRes.setIndex(index);
					bRes.setCityName(CityNameLocal);
					bRes.setSiteNameCN(SiteNameCN);
					bRes.setSiteNameEN(SiteNameEN);
					bRes.setRunChartLink(RunChartLink);
					distanceMin = distance;
				}
			}

		}

		if (returnCursorTW != null) {
			returnCursorTW.close();
		}

		// Later calls for this city then take the stored-code branch above and skip the scan.
		if (bRes != null && !TextUtils.isEmpty(latpos) && !TextUtils.isEmpty(lonpos)) {
			SharedPreferences.Editor preEdt = pref.edit();
			preEdt.putString(cityid, bRes.getSiteCode());

			preEdt.commit();

			Log.v("WeatherStaticMethod", "stored AirSite:=" + bRes.getSiteCode());
		}

		return bRes;
	}

	/**
	 * Returns true when java.net.URL accepts the text, which needs a protocol it knows such as
	 * http. A bare host name without a scheme gives false, as do empty and null input.
	 */
	public static boolean isUrl(String pInput) {
		boolean z = false;
		if (!TextUtils.isEmpty(pInput)) {
			URL url = null;
			try {
				url = new URL(pInput);
			} catch (MalformedURLException e) {

			}
			if (url != null) {
				z = true;
			}
		}
		return z;
	}

	/**
	 * Returns true only when the city's stored weather was last updated more than an hour
	 * (3,600,000 ms) ago. Both all and currentlocation read the record fetched with 0. An empty
	 * id, or no record, gives false.
	 */
	public static boolean isShouldToSupportByCityId(Context ctx, String cityid) {
		boolean bReturn = false;
		if (TextUtils.isEmpty(cityid)) {
			Log.v("WeatherStaticMethod", "support api cityid is null!");
			return bReturn;
		} else {
			Log.v("WeatherStaticMethod", "support api cityid is " + cityid);
		}

		WeatherDBUtils weatherDBUtils = null;
		if (weatherDBUtils == null) {
			weatherDBUtils = WeatherDBUtils.getInstance(ctx);
		}

		if (weatherDBUtils == null) {
			Log.v("WeatherStaticMethod", "support api weatherDBUtils is null!");
			return bReturn;
		}

		NewCityWeatherInfo newInfo = null;
		if (cityid.equalsIgnoreCase("all") || cityid.equalsIgnoreCase("currentlocation")) {
			newInfo = weatherDBUtils.getBaseCityWeather(0);
		} else {
			newInfo = weatherDBUtils.getBaseCityWeather(cityid);
		}

		if (newInfo == null) {
			Log.v("WeatherStaticMethod", "support api city newinfo is null!");
			return bReturn;
		}

		long nowtime = System.currentTimeMillis();
		long lastupdatetime = newInfo.getmLastupdate_long();
		if (nowtime - lastupdatetime > 3600000) {
			Log.v("WeatherStaticMethod", "support api last update time is more than 1 hour far from now!");
			bReturn = true;
		} else {
			Log.v("WeatherStaticMethod", "support api last update time is less than 1 hour far from now!");
		}
		return bReturn;
	}

	/**
	 * Limits support requests for each package to one an hour. A package never seen, or last
	 * granted more than an hour ago, passes this gate and then also needs
	 * isShouldToSupportByCityId to report stale weather. Only a granted request stores the current
	 * time, so a refusal leaves the next call free to try again. Example: a call 59 minutes after
	 * the last grant returns false without touching the database.
	 */
	public static boolean isShouldToSupport(Context ctx, String packagename, String cityid) {
		boolean bReturn = false;
		if (ctx == null || packagename == null || packagename.length() == 0) {
			return bReturn;
		}

		final int mInt = getUpdateFreq(ctx);
		// 1000 marks the manual update frequency
		if (mInt == 1000) {
			Log.v("WeatherStaticMethod", "support api freq is manual!");
			return bReturn;
		}

		// Trimming maps the package name to one key whether or not it has surrounding spaces.
		final String s = packagename.trim();
		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor preEdt = pref.edit();

		long nowtime = System.currentTimeMillis();
		if (!pref.contains(s)) {
			bReturn = true;
		} else {
			long lasttime = pref.getLong(s, 0);
			// Math.abs makes a clock set back by more than an hour count as elapsed time too.
			if (Math.abs((nowtime - lasttime)) > 3600000) {
				bReturn = true;
			}
		}

		if (bReturn) {
			bReturn = isShouldToSupportByCityId(ctx, cityid);
		}

		if (bReturn) {
			Log.v("WeatherStaticMethod", "support api city isshould support success!");
			preEdt.putLong(s, nowtime);
			preEdt.commit();
		}

		return bReturn;
	}

	/**
	 * Splits the slash-separated action list stored for cityId and drops empty parts, such as the
	 * one a leading slash produces. The cityId: prefix is not stripped here, so a prefixed id
	 * reads a different key than registerSupport writes.
	 */
	public static ArrayList<String> getRegisterSupport(Context ctx, String cityId) {
		ArrayList<String> arrReturn = new ArrayList<String>();

		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", Context.MODE_MULTI_PROCESS);

		String strArr = pref.getString(cityId, "");
		String[] arrArr = strArr.split("/");
		for (int ix = 0; ix < arrArr.length; ix++) {
			if (arrArr[ix].toString().length() > 0) {
				arrReturn.add(arrArr[ix]);
			}
		}
		return arrReturn;
	}

	/**
	 * Removes one action from the city's slash-separated list; the commonsupport list is left as
	 * it is. The rebuilt list starts with a slash, so removing b from a/b/c stores /a/c, and
	 * readers skip the empty first part.
	 */
	public static void unRegisterSupport(Context ctx, String cityId, String supportAction) {

		if(ctx == null|| cityId==null || supportAction==null || cityId.length()<=0 || supportAction.length()<=0) {
			return;
		}
		
		if (cityId.contains("cityId:")) {
			cityId = cityId.replace("cityId:", "");
		}

		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", Context.MODE_MULTI_PROCESS);

		SharedPreferences.Editor preEdt = pref.edit();

		if (pref.contains(cityId)) {
			if (supportAction == null || supportAction.length() == 0) {
				preEdt.putString(cityId, "");
			} else {
				String strArr = pref.getString(cityId, "");
				// contains is a substring test, so the list is rebuilt whenever the action appears
				// inside any entry, but only exact matches are dropped.
				if (strArr.contains(supportAction)) {
					String[] arrArr = strArr.split("/");
					strArr = "";
					for (int ix = 0; ix < arrArr.length; ix++) {
						if (arrArr[ix].length() > 0 && !arrArr[ix].equals(supportAction)) {
							strArr = String.format("%s/%s", strArr, arrArr[ix]);
						}
					}

					preEdt.putString(cityId, strArr);
				}
			}
		}
		preEdt.commit();
	}

	/**
	 * Adds the action both to the city's list and to the shared commonsupport list, each as
	 * slash-separated text. A new list holds just the action, and later actions are appended as
	 * /action. Duplicates are found with String.contains on the whole stored text.
	 */
	public static void registerSupport(Context ctx, String cityId, String supportAction) {

		if ((cityId == null || cityId.length() == 0)) {
			Log.e("WeatherTimeErrorCode", "60006");
			return;
		} else if ((supportAction == null || supportAction.length() == 0)) {
			Log.e("WeatherTimeErrorCode", "60007");
			return;
		} else if (ctx == null) {
			return;
		}

		if (cityId.contains("cityId:")) {
			cityId = cityId.replace("cityId:", "");
		}

		SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME_SUPPORT", Context.MODE_MULTI_PROCESS);

		SharedPreferences.Editor preEdt = pref.edit();
		if (pref.contains(cityId)) {
			String strArr = pref.getString(cityId, "");
			if (!strArr.contains(supportAction)) {
				preEdt.putString(cityId, String.format("%s/%s", strArr, supportAction));
			}
		} else {
			preEdt.putString(cityId, String.format("%s", supportAction));
		}
		if (pref.contains("commonsupport")) {
			String strArrCo = pref.getString("commonsupport", "");
			if (!strArrCo.contains(supportAction)) {
				preEdt.putString("commonsupport", String.format("%s/%s", strArrCo, supportAction));
			}
		} else {
			preEdt.putString("commonsupport", String.format("%s", supportAction));
		}
		preEdt.commit();
	}

	/**
	 * Matches Build.PRODUCT, lower-cased, against the prefixes cn_, cmcc_ and cucc_; an empty
	 * product gives false.
	 */
	public static boolean isChinaSku() {
		String SKU = Build.PRODUCT;
		if (!TextUtils.isEmpty(SKU)
			&& (SKU.toLowerCase().startsWith("cn_")
				|| SKU.toLowerCase().startsWith("cmcc_") || SKU.toLowerCase()
					.startsWith("cucc_"))) {
			return true;
		}
		return false;
	}

	/**
	 * Maps the host category in the widget's options. The keyguard and home-screen platform
	 * constants map to KEYGUARD and HOMESCREEN, 10016 to FLIPCOVER and 10018 to FLIPCOVERFORECAST.
	 * Anything else maps to TRANSCOVER, including the -1 returned when the option is absent.
	 */
	public static WidgetCategory getWidgetCategory(AppWidgetManager appWidgetManager, int widgetId) {
		WidgetCategory category = WidgetCategory.HOMESCREEN;
		int category1 = -1;
		category1 = appWidgetManager.getAppWidgetOptions(widgetId)
			.getInt(AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY,
				-1);

		WidgetCategory resCategroy = WidgetCategory.KEYGUARD;
		if (category1 == AppWidgetProviderInfo.WIDGET_CATEGORY_KEYGUARD) {
			resCategroy = WidgetCategory.KEYGUARD;
		} else if (category1 == AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN) {
			resCategroy = WidgetCategory.HOMESCREEN;
		} else if (category1 == 10016) {
			resCategroy = WidgetCategory.FLIPCOVER;
		} else if(category1 == 10018) {
			resCategroy = WidgetCategory.FLIPCOVERFORECAST;
		} else {
			resCategroy = WidgetCategory.TRANSCOVER;
		}
		return resCategroy;
	}

	/**
	 * KeyguardManager.isKeyguardSecure reports true when the lock screen needs a PIN, pattern or
	 * password, or the SIM is locked.
	 */
	public static boolean isLockScreenSecure(Context context) {
		boolean bSecure = false;

		KeyguardManager keyguardManager = (KeyguardManager)context
			.getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager.isKeyguardSecure()) {

			bSecure = true;
		}

		return bSecure;
	}

	/**
	 * Reads the system setting color_mask_value. A missing setting throws
	 * SettingNotFoundException, which is logged, and 0 is returned.
	 */
	public static int getColorMaskValue(Context context) {
		int iRes = 0;
		try {
			int color_mask = Settings.System.getInt(context.getContentResolver(),
				"color_mask_value");
			iRes = color_mask;
		} catch (Exception e) {
			Log.e("WeatherStaticMethod", "ColorMaskValue Error Type:" + e.getMessage());
		}
		return iRes;
	}

	/**
	 * Returns true only when the system setting color_mask equals 1; a missing setting is logged
	 * and gives false.
	 */
	public static boolean isColorMask(Context context) {
		boolean bRes = false;
		try {
			int color_mask = Settings.System.getInt(context.getContentResolver(),
				"color_mask");
			if (color_mask == 1)
				bRes = true;

		} catch (Exception e) {
			Log.e("WeatherStaticMethod", "isColorMask Error Type:" + e.getMessage());
		}
		return bRes;
	}

	/**
	 * Resolves the HOME intent with MATCH_DEFAULT_ONLY. When no default launcher is set, the
	 * system may return its chooser activity, and that activity's package is reported.
	 */
	public static String getDefaultLauncherName(Context context) {
		Intent intentLauncher = new Intent(Intent.ACTION_MAIN);
		intentLauncher.addCategory(Intent.CATEGORY_HOME);
		ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(
			intentLauncher, PackageManager.MATCH_DEFAULT_ONLY);
		return resolveInfo.activityInfo.packageName;
	}

	/**
	 * Small and normal screen-size classes count as phones; large, xlarge and undefined sizes give
	 * false, as does a null context.
	 */
	public static boolean isPhoneMode(Context context) {
		boolean z = false;
		if (context == null) {
			return z;
		}
		int screenSize = (context.getResources().getConfiguration().screenLayout)
			& Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL
			|| screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			z = true;
		} else {
			z = false;
		}
		return z;
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * getDimension returns pixels, and setTextViewInfo applies them with COMPLEX_UNIT_PX, so the
	 * size is not scaled a second time.
	 */
	public static void updatlastTimeTextView(Context context, TextView timeView,
		String updateText) {
		StaticMethod.setTextViewInfo(context, timeView, updateText,
			context.getResources()
				.getDimension(R.dimen.pager_textsize_updatetime_text),
			context.getResources().getColor(R.color.white));
	}

	/**
	 * A null text or view leaves the view unchanged. textSize is taken as raw pixels.
	 */
	public static void setTextViewInfo(Context context, TextView myView, String text, float textSize,
		int rColor) {
		if (text == null || myView == null) {
			return;
		}
		myView.setText(text);
		myView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		myView.setTextColor(rColor);
	}

	/**
	 * Needs an active network that is both connected and available; with no active network the
	 * result is false.
	 */
	public static boolean haveInternet(Context context) {
		boolean result = true;
		ConnectivityManager connManager = (ConnectivityManager)context
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();

		if (info == null || !info.isConnected()) {
			result = false;
		} else {
			if (!info.isAvailable()) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * A null info uses index 0, and an icon code outside 1..45 also falls back to 0 through
	 * calculatIconIndex's default.
	 */
	public static Drawable getListDrawable(CityWeatherInfo info, Context context) {
		int index = 0;
		if (info != null) {
			index = calculatIconIndex(info.getmWeatherIcon(), info.getmIsDaytime(), 0);
		}
		return context.getResources().getDrawable(P.LIST_PICTURE[index]);
	}

	/**
	 * Works like the CityWeatherInfo overload, reading the icon and day flag from the newer record
	 * type.
	 */
	public static Drawable getListDrawable(NewCityWeatherInfo newinfo, Context context) {
		int index = 0;
		if (newinfo != null) {
			index = calculatIconIndex(newinfo.getmWeatherIcon(),newinfo.getmIsDaytime(), 0);
		}
		return context.getResources().getDrawable(P.LIST_PICTURE[index]);
	}

	/**
	 * Converts Celsius to Fahrenheit and rounds halves away from zero. 20.5 C gives 68.9 F and 69.
	 * -18 C gives -0.4 F and 0.
	 */
	public static int getTempUnitFFromC(float iTemp) {
		return halfGradeFloatToInt(32 + (9 * iTemp / 5));
	}

	/**
	 * Fahrenheit only when the default locale's country is US; every other locale gets Celsius.
	 */
	public static String getDefaultTemperatureUnit() {
		String unitRes = "C";
		Locale defaultLocale = Locale.getDefault();
		if (defaultLocale.getCountry().equalsIgnoreCase("US")) {
			unitRes = "F";
		}

		return unitRes;
	}

	/**
	 * A stored tempunit overrides the locale default. Any exception while reading falls back to
	 * that default.
	 */
	public static String getTemperatureUnit(Context context) {
		String res = getDefaultTemperatureUnit();
		try {
			SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME",
				Context.MODE_MULTI_PROCESS);
			if (pref != null) {
				res = pref.getString("tempunit", res);
			}
		} catch (Exception e) {
		}

		return res;
	}

	/**
	 * Japan is checked first, so any language with country JP gets m/s. Any other English-language
	 * locale, such as en_GB, gets mph, and everything else km/h.
	 */
	public static String getDefaultWindSpeedUnit() {
		String unitRes = "km/h";
		Locale defaultLocale = Locale.getDefault();
		if (defaultLocale.getCountry().equalsIgnoreCase("JP")) {
			unitRes = "m/s";
		} else if ("en".equalsIgnoreCase(defaultLocale.getLanguage())) {
			unitRes = "mph";
		}

		return unitRes;
	}

	public static String getWindSpeedUnit(Context context) {
		String res = getDefaultWindSpeedUnit();
		try {
			SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME",
				Context.MODE_MULTI_PROCESS);
			if (pref != null) {
				res = pref.getString("windspeedunit", res);
			}
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * Falls back to the first entry of P.PREF_FREQLIST when no updatefreq is stored or reading
	 * fails.
	 */
	public static int getUpdateFreq(Context context) {
		int update = P.PREF_FREQLIST[0];
		try {
			SharedPreferences pref = context.getSharedPreferences("PREF_WEATHERTIME",
				Context.MODE_MULTI_PROCESS);
			if (pref != null) {
				update = pref.getInt("updatefreq", update);
			}
		} catch (Exception e) {
		}
		return update;
	}

	/**
	 * Reads the platform dimension status_bar_height, but only for the default display or when no
	 * display is reported. Other displays, and a missing resource, give 0.
	 */
	public static int getStatusBarHeight(Activity context) {

		Display display = context.getWindowManager().getDefaultDisplay();
		int height = 0;
		if (display == null || display.getDisplayId() == Display.DEFAULT_DISPLAY) {

			int resourceId = context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
			if (resourceId > 0) {
				height = context.getResources().getDimensionPixelSize(resourceId);
			}
		}
		return height;
	}

	/**
	 * The theme must define actionBarSize as a dimension resource. getDimensionPixelSize then
	 * converts it to pixels for the current screen density.
	 */
	public static int getActionBarHeight(Context context) {
		TypedValue tv = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);

		return context.getResources().getDimensionPixelSize(tv.resourceId);
	}

	/**
	 * Deletes every character listed in the bracket class and keeps the rest in order. If
	 * compiling or matching throws, the input is returned unchanged and error code 20002 is
	 * logged. A null str makes matcher throw, is caught the same way, and null is returned.
	 */
	public static String stringFilter(String str) {
		String strRes = str;
		try {
			String regEx = "[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~\ufffd\ufffd\ufffd@#\ufffd\ufffd\ufffd%\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd&*\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd+|{}\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd]";
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(str);
			strRes = m.replaceAll("");
		} catch (Exception e) {
			Log.v("WeatherStaticMethod", "stringFilter Error Type:" + e.getMessage());
			Log.e("WeatherTimeErrorCode", "20002");
		}
		return strRes;
	}

	/**
	 * Fills the description and implications for a level clamped to 1..6. A level below 1 means no
	 * data, so the description is blanked, but the level-1 implications are still set. City
	 * weather id 13 uses a five-entry description set, so Math.min makes level 6 show its fifth
	 * entry. Example: level 7 clamps to 6 and gives the sixth implication. A null aqiInfo is
	 * returned as null.
	 */
	public static AQIInfo getAllAQIInfo(AQIInfo aqiInfo, int aqi_level, Context context) {
		int description[] = {R.string.aqi_description_1,
			R.string.aqi_description_2, R.string.aqi_description_3,
			R.string.aqi_description_4, R.string.aqi_description_5,
			R.string.aqi_description_6};

		int implications[] = {R.string.aqi_implications_1,
			R.string.aqi_implications_2, R.string.aqi_implications_3,
			R.string.aqi_implications_4, R.string.aqi_implications_5,
			R.string.aqi_implications_6};

		boolean bNoAqi = false;

		if (aqi_level < 1) {
			aqi_level = 1;
			bNoAqi = true;
		}
		if (aqi_level > 6) {
			aqi_level = 6;
		}

		if (aqiInfo != null) {
			if (bNoAqi) {
				aqiInfo.setmAQIDscription("");
			} else {
				if(aqiInfo.getmCityWeatherId()==13L) {
					int[] description_tw = {R.string.aqi_description_tw_1,
						R.string.aqi_description_tw_2, R.string.aqi_description_tw_3,
						R.string.aqi_description_tw_4, R.string.aqi_description_tw_5};
					
					aqiInfo.setmAQIDscription(context.getString(description_tw[Math.min(aqi_level, description_tw.length) - 1]));
				} else {
					aqiInfo.setmAQIDscription(context.getString(description[aqi_level - 1]));
				}
			}

			aqiInfo.setmAQIImplications(context.getString(implications[aqi_level - 1]));
		}

		return aqiInfo;
	}

	/**
	 * Sorts the UV level into buckets: below 3, 3-5, 6-7, 8-10, and 11 or more select the five
	 * description and recommendation strings. Negative levels fall into the first bucket. Example:
	 * level 7 gives index 2.
	 */
	public static UVInfo getAllUVInfo(Context context, int uvLevel) {
		UVInfo resUV = new UVInfo();
		resUV.setmUVLevel(uvLevel);

		int description[] = {R.string.uv_description_1, R.string.uv_description_2,
			R.string.uv_description_3, R.string.uv_description_4,
			R.string.uv_description_5};
		int recommend[] = {R.string.uv_recommend_1, R.string.uv_recommend_2,
			R.string.uv_recommend_3, R.string.uv_recommend_4, R.string.uv_recommend_5};

		int index = 0;
		if (uvLevel < 3) {
			index = 0;
		} else if (uvLevel >= 3 && uvLevel < 6) {
			index = 1;
		} else if (uvLevel >= 6 && uvLevel < 8) {
			index = 2;
		} else if (uvLevel >= 8 && uvLevel < 11) {
			index = 3;
		} else if (uvLevel >= 11) {
			index = 4;
		}

		resUV.setmUVDscription(context.getString(description[index]));
		resUV.setmUVRecommend(context.getString(recommend[index]));

		return resUV;
	}

	/**
	 * The value is truncated to an int first, so 11.9 still gives level 1. Empty or unparsable
	 * text counts as 0 and also gives level 1. Every int falls in one range, so the result is
	 * always between 1 and 10.
	 */
	public static int calculatPM25Level(String strPM25Value) {
		int pmLevel = 0;
		int pm25Value = convertStringToInt(strPM25Value);

		if (pm25Value < 12) {// 0 - 11
			pmLevel = 1;
		} else if (pm25Value >= 12 && pm25Value < 24) { // 12 - 23
			pmLevel = 2;
		} else if (pm25Value >= 24 && pm25Value < 36) { // 24 - 35
			pmLevel = 3;
		} else if (pm25Value >= 36 && pm25Value < 42) { // 36 - 41
			pmLevel = 4;
		} else if (pm25Value >= 42 && pm25Value < 48) { // 42 - 47
			pmLevel = 5;
		} else if (pm25Value >= 48 && pm25Value < 54) {// 48 - 53
			pmLevel = 6;
		} else if (pm25Value >= 54 && pm25Value < 59) { // 54 - 58
			pmLevel = 7;
		} else if (pm25Value >= 59 && pm25Value < 65) { // 59 - 64
			pmLevel = 8;
		} else if (pm25Value >= 65 && pm25Value < 71) { // 65 - 70
			pmLevel = 9;
		} else if (pm25Value >= 71) { // >= 71
			pmLevel = 10;
		}

		return pmLevel;
	}

	/**
	 * Follows the same rules as convertStringToDouble, with float precision; failures are logged
	 * under the convertStringToInt label.
	 */
	public static float convertStringToFloat(String str) {
		float iRes = 0;
		try {
			if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
				iRes = Float.parseFloat(str);
			}
		} catch (Exception e) {
			Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + e.getMessage());
		}
		return iRes;
	}

	/**
	 * Rounds to the nearest int with halves away from zero. The cast truncates toward zero, and
	 * the fraction test then moves the result one step outward. Examples: 2.5 gives 3, 2.4 gives
	 * 2, -2.5 gives -3 and -2.4 gives -2.
	 */
	public static int halfGradeFloatToInt(float f) {
		int iRes = (int)f;
		if (f >= 0) {
			if ((f - iRes) >= 0.5) {
				iRes++;
			}
		}
		if (f < 0) {
			if ((f - iRes) <= -0.5) {
				iRes--;
			}
		}
		return iRes;
	}

	/**
	 * Parses through Float and truncates toward zero, so 12.7 gives 12 and -3.9 gives -3. Empty
	 * text, the text null and unparsable text give 0.
	 */
	public static int convertStringToInt(String str) {
		int iRes = 0;
		try {
			if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
				iRes = (int)Float.parseFloat(str);
			}
		} catch (Exception e) {
			Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + e.getMessage());
		}
		return iRes;
	}

	/**
	 * Returns defaultValue instead of 0 when the text is empty, is the text null or does not
	 * parse; otherwise it truncates like the one-argument form.
	 */
	public static int convertStringToInt(String str, int defaultValue) {
		int iRes = defaultValue;
		try {
			if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
				iRes = (int)Float.parseFloat(str);
			}
		} catch (Exception e) {
			Log.e("WeatherStaticMethod", "convertStringToInt Error Type:" + e.getMessage());
		}
		return iRes;
	}

	/**
	 * Reads the screen_size integer resource, whose value can differ with resource qualifiers; a
	 * null context gives 0.
	 */
	public static final int getScreenSize(Context context) {
		int size_type = 0;

		if (context != null) {
			size_type = context.getResources().getInteger(R.integer.screen_size);
		}
		return size_type;
	}

	// Check whether GPS is on.
	public static boolean getGpsState(Context context) {
		boolean z = false;
		if (context == null) {
			return z;
		}

		// LOCATION_PROVIDERS_ALLOWED is a comma-separated list of enabled providers, so any
		// enabled provider, not only GPS, gives true.
		String strGPS = Settings.Secure.getString(context.getContentResolver(),
			Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if (strGPS == null || strGPS.length() == 0) {

			Log.v("WeatherStaticMethod", "GPS is off gpsState:" + strGPS);
		} else {
			Log.v("WeatherStaticMethod", "GPS is on gpsState:" + strGPS);
			z = true;
		}
		return z;
	}

	public static void debugLog(String tag, String log) {
		if (P.bDebug) {
			Log.d(tag, log);
		}
	}

	/**
	 * Reads the record fetched with 0. A null record, an empty city id or the text null gives
	 * false.
	 */
	public static boolean isCityIdExist(Context context) {
		boolean bRes = false;
		NewCityWeatherInfo newInfo = WeatherDBUtils.getInstance(context).getBaseCityWeather(0);

		if (newInfo != null) {
			String cityId = newInfo.getmCityId();
			Log.v("WeatherStaticMethod", "city id = " + cityId);
			if (!TextUtils.isEmpty(cityId) && !cityId.equals("null")) {
				bRes = true;
			}
		}

		return bRes;
	}

	/**
	 * Treats the icon as daytime.
	 */
	public static int calculatIconIndex(String icon, int defaultindex) {
		return calculatIconIndex(icon, "true", defaultindex);
	}
	
	/**
	 * Icon codes 1..45 select entry code-1 of the day or night table. The night table is used only
	 * when is_daytime equals false, ignoring case. Any other code, including unparsable text that
	 * converts to 0, returns defaultindex. Example: icon 7 at night reads NIGHT_INDEX[6].
	 */
	public static int calculatIconIndex(String icon, String is_daytime, int defaultindex) {
		int icon_num = convertStringToInt(icon);
		int index = defaultindex;
		if(icon_num >= 1 && icon_num <= 45) {
			if(!TextUtils.isEmpty(is_daytime) && "false".equalsIgnoreCase(is_daytime)) {
				index = P.NIGHT_INDEX[icon_num-1];
			} else {
				index = P.INDEX[icon_num-1];
			}
		}
		
		return index;
	}

	/**
	 * A total of 1 GiB or less counts as small, and so does a failed read, which reports 0.
	 */
	public static boolean isSmallRam() {
		return StaticMethod.getTotalMemorySize() <= (long)(1024 * 1024 * 1024);
	}

	/**
	 * Reads the first line of /proc/meminfo, strips everything but digits from the MemTotal entry,
	 * and converts kilobytes to bytes. Example: MemTotal: 2048000 kB gives 2,097,152,000. A first
	 * line without MemTotal makes substring throw, which is caught, and 0 is returned.
	 */
	public static long getTotalMemorySize() {

		String dir = "/proc/meminfo";
		try {
			FileReader fr = new FileReader(dir);
			if (fr != null) {
				BufferedReader br = new BufferedReader(fr, 2048);
				String memoryLine = br.readLine();
				String subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemTotal:"));
				br.close();
				fr.close();

				// The long literal 1024l makes the product long, so byte totals above the int
				// range do not overflow.
				return Integer.parseInt(subMemoryLine.replaceAll("\\D+", "")) * 1024l;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0l;
	}
}
