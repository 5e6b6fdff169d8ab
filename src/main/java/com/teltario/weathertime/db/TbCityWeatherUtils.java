/*
 * Reads and writes city weather rows through a content provider at one fixed URI, turning
 * NewCityWeatherInfo or CityWeatherInfo objects into ContentValues and cursor rows back into
 * NewCityWeatherInfo. The save methods build the values first and then look for an existing row by
 * one of three keys: the single currentLocation=0 row, a cityId among currentLocation=1 rows, or
 * latitude and longitude among currentLocation=1 rows. saveCityWeather updates the matching row or
 * inserts a new one, and gives a new row a numberId equal to the row count. The getters, delete
 * and most updates then address rows by that numberId. Every provider call sits in a try that
 * catches Exception, logs it and falls back to -1, null, 0 or no effect, and any cursor that was
 * opened is closed in finally.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.P;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.utils.GetTimeAndDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TbCityWeatherUtils {
	static {
		// A null projection makes the provider return every column, which getHomeCity and both
		// getCityWeather methods need because _parseCursor reads dozens of columns by name.
		WEATHER_QUERY_COLUMNS_CITY_WEATHER = null;
	}

	/**
	 * Every query, insert, update and delete in this class goes to this single table URI.
	 */
	private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/cityweather");

	/**
	 * Used to reach the ContentResolver and to format the last-update time. If it is null, each
	 * public method hits an exception inside its try, logs it and returns its fallback value.
	 */
	private Context mContext = null;

	private static final String[] WEATHER_QUERY_COLUMNS_CITY_WEATHER;

	public TbCityWeatherUtils(Context paramContext) {
		mContext = paramContext;
		return;
	}

	/**
	 * Never returns null. A null input gives an empty ContentValues, so the caller's null check
	 * always passes. The location columns are always set. The weather columns, including cityId
	 * itself, are added only under the id check below, so a save without an id writes location
	 * data alone.
	 */
	private ContentValues _setContentValue(NewCityWeatherInfo newCityInfo) {
		ContentValues contentValues = new ContentValues();

		if (newCityInfo != null) {
			String hourly_forecast_link = "hourly_forecast_link";
			String daily_forecast_link = "daily_forecast_link";
			String extended_forecast_link = "extended_forecast_link";
			contentValues.put(hourly_forecast_link, newCityInfo.getHourly_forecast_link());
			contentValues.put(daily_forecast_link, newCityInfo.getDaily_forecast_link());
			contentValues.put(extended_forecast_link, newCityInfo.getExtended_forecast_link());

			String cityId = newCityInfo.getmCityId();

			contentValues.put("currentLocation", newCityInfo.getmCurrentLocation());
			contentValues.put("cityname", newCityInfo.getmCityName());
			contentValues.put("adminArea", newCityInfo.getmAdminArea());
			contentValues.put("country", newCityInfo.getmCountry());
			contentValues.put("latitude", newCityInfo.getmLatitude());
			contentValues.put("longitude", newCityInfo.getmLongitude());
			contentValues.put("formatted_address", newCityInfo.getmFormattedAddress());

			// Records the device locale at save time as a string such as "en_US", which
			// _parseCursor reads back into the language field.
			contentValues.put("language", Locale.getDefault().toString());

			// weather fields are only stored once the city has a valid id
			if (!TextUtils.isEmpty(cityId) && !"null".equalsIgnoreCase(cityId)) {
				contentValues.put("cityId", cityId);
				contentValues.put("currenttime", newCityInfo.getmCurrentTime());
				contentValues.put("timezone", newCityInfo.getmTimezone());
				contentValues.put("obsdate", newCityInfo.getmObsdate());
				contentValues.put("weathertext", newCityInfo.getmWeatherText());
				contentValues.put("temperature", newCityInfo.getmTemperature());
				contentValues.put("realfeel", newCityInfo.getmRealfeel());
				contentValues.put("windspeed", newCityInfo.getmWindspeed());
				contentValues.put("winddirection", newCityInfo.getmWinddirection());
				contentValues.put("direction_eng", newCityInfo.getmDirection_eng());
				contentValues.put("humidity", newCityInfo.getmHumidity());
				contentValues.put("weathericon", newCityInfo.getmWeatherIcon());
				contentValues.put("url", newCityInfo.getmUrl());
				contentValues.put("speedunits", newCityInfo.getmSpeedunits());
				contentValues.put("uvindex", newCityInfo.getmUVindex());
				contentValues.put("rain", newCityInfo.getmRain());
				contentValues.put("rain_probability", newCityInfo.getmRain_probability());

				// Both update columns come from this single instant: lastupdate_long holds it in
				// milliseconds and lastupdate holds the same moment as text, so the two always
				// match.
				long currentTime = System.currentTimeMillis();
				contentValues.put("lastupdate_long", currentTime);
				String lastUpdateStr = GetTimeAndDate
						.getLastUpdateTime(mContext, currentTime);
				contentValues.put("lastupdate", lastUpdateStr);
				contentValues.put("is_daytime", newCityInfo.getmIsDaytime());
				contentValues.put("air_city", newCityInfo.getAirCityName());
			}
		}

		return contentValues;
	}

	/**
	 * Writes only cityId and the indexed forecast columns, no location or current-weather fields.
	 * cityInfo must be non-null. An empty cityId, or one equal to "null" in exactly that case,
	 * gives an empty ContentValues.
	 */
	private ContentValues _setContentValuesOld(CityWeatherInfo cityInfo) {
		ContentValues contentValues = new ContentValues();

		String cityId = cityInfo.getmCityId();

		if (!TextUtils.isEmpty(cityId) && !"null".equals(cityId)) {
			// These are column-name prefixes. The loop index is appended to each one, so prefix
			// "hightemp_day" with i=3 becomes the column "hightemp_day3".
			String str_date = "date";
			String str_day = "day";
			String str_sunrise = "sunrise";
			String str_sunset = "sunset";
			String str_high_day = "hightemp_day";
			String str_low_day = "lowtemp_day";
			String str_high_night = "hightemp_night";
			String str_low_night = "lowtemp_night";
			String str_feel_high = "feel_hightemp";
			String str_feel_low = "feel_lowtemp";
			String str_icon_day = "icon_day";
			String str_icon_night = "icon_night";
			String str_weather_text = "weather_shot_text";

			contentValues.put("cityId", cityInfo.getmCityId());

			List<Message> msgList = cityInfo.getmMessages();
			if (msgList != null && msgList.size() > 0) {
				// Reads at most eight messages, indexes 0 to 7, and stops early when the list is
				// shorter.
				for (int i = 0; i < 8 && i < msgList.size(); i++) {
					// For i=2 the key built here is "date2", set from the third message's date.
					contentValues.put((new StringBuilder(String.valueOf(str_date))).append(i)
							.toString(), msgList.get(i).getDate());
					contentValues.put((new StringBuilder(String.valueOf(str_day))).append(i)
							.toString(), msgList.get(i).getDay());
					contentValues.put((new StringBuilder(String.valueOf(str_sunrise))).append(i)
							.toString(), msgList.get(i).getSunrise());
					contentValues.put((new StringBuilder(String.valueOf(str_sunset))).append(i)
							.toString(), msgList.get(i).getSunset());
					contentValues.put((new StringBuilder(String.valueOf(str_high_day))).append(i)
							.toString(), msgList.get(i).getFC_Day_HighTemp());
					contentValues.put((new StringBuilder(String.valueOf(str_low_day))).append(i)
							.toString(), msgList.get(i).getFC_Day_LowTemp());
					contentValues.put((new StringBuilder(String.valueOf(str_high_night)))
							.append(i).toString(), msgList.get(i).getFC_Night_HighTemp());
					contentValues.put((new StringBuilder(String.valueOf(str_low_night))).append(i)
							.toString(), msgList.get(i).getFC_Night_LowTemp());
					contentValues.put((new StringBuilder(String.valueOf(str_feel_high))).append(i)
							.toString(), msgList.get(i).getFC_Feel_HighTemp());
					contentValues
							.put((new StringBuilder(String.valueOf(str_feel_low))).append(i)
									.toString(), msgList.get(i).getFC_Feel_LowTemp());
					// The icon and short-text columns are written only for indexes 1 to 7, so
					// icon_day0, icon_night0 and weather_shot_text0 are never set by this method.
					if (i > 0) {
						contentValues.put(
								(new StringBuilder(String.valueOf(str_icon_day))).append(i)
										.toString(), msgList.get(i).getFC_Day_WeatherIcon());
						contentValues.put(
								(new StringBuilder(String.valueOf(str_icon_night))).append(i)
										.toString(), msgList.get(i).getFC_Night_WeatherIcon());
						contentValues.put(
								(new StringBuilder(String.valueOf(str_weather_text))).append(i)
										.toString(), msgList.get(i).getFC_Short_WeatherText());
					}
				}
			} else {
				// With no messages, all eight slots are still written so that a stored forecast is
				// overwritten rather than left behind: text columns become "" and the icon columns
				// for indexes 1 to 7 become "01".
				for (int i = 0; i < 8; i++) {
					contentValues.put((new StringBuilder(String.valueOf(str_date))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_day))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_sunrise))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_sunset))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_high_day))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_low_day))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_high_night)))
							.append(i).toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_low_night))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_feel_high))).append(i)
							.toString(), "");
					contentValues.put((new StringBuilder(String.valueOf(str_feel_low))).append(i)
							.toString(), "");
					if (i > 0) {
						contentValues.put((new StringBuilder(String.valueOf(str_icon_day)))
								.append(i).toString(), "01");
						contentValues.put((new StringBuilder(String.valueOf(str_icon_night)))
								.append(i).toString(), "01");
						contentValues.put((new StringBuilder(String.valueOf(str_weather_text))).append(i)
										.toString(), "");
					}
				}
			}
		}

		return contentValues;
	}

	/**
	 * Only updates and never inserts. If no row matches the chosen key, or no key can be chosen,
	 * nothing is written. It chooses the row the same way saveCityWeather does.
	 */
	public void saveCityWeatherOld(CityWeatherInfo cityInfo) {
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();

			String latitude = cityInfo.getmLatitude();
			String longitude = cityInfo.getmLongitude();
			String cityId = cityInfo.getmCityId();
			int currentLocation = cityInfo.getmCurrentLocation();

			if (P.bDebug) {
				Log.v("TbCityWeatherUtils", "latitude:" + latitude + " longitude:" + longitude);
				Log.v("TbCityWeatherUtils", "search cityId:" + cityId);
			}

			ContentValues cv = _setContentValuesOld(cityInfo);

			if (cv != null) {

				// Key priority: currentLocation 0 means the single current-location row; otherwise
				// a non-empty cityId is used, then latitude and longitude. If none applies, cursor
				// stays null and the method ends without writing.
				if (currentLocation == 0) {
					cursor = contentResolver.query(CONTENT_URI, null, "currentLocation=0", null,
							"_id");
				} else if (!TextUtils.isEmpty(cityId)) {
					String where = "cityId=? AND currentLocation=1";
					cursor = contentResolver.query(CONTENT_URI, null, where, new String[] {
						cityId
					}, "_id");
				} else if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
					String where = "latitude=?" + " AND "
							+ "longitude=?"
							+ " AND currentLocation=1";
					cursor = contentResolver.query(CONTENT_URI, null, where, new String[] {
						latitude, longitude
					}, "_id");
				}

				// The cursor only confirms that a matching row exists and none of its columns are
				// read. The update that follows is addressed by currentLocation=0, or else by
				// cityId, whichever key found the row.
				if (cursor != null && cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						if (currentLocation == 0) {
							contentResolver.update(CONTENT_URI, cv, "currentLocation=0", null);
						} else {
							String where = "cityId=? AND currentLocation=1";
							// String.valueOf turns a null cityId into the text "null" instead of
							// throwing.
							contentResolver.update(CONTENT_URI, cv, where, new String[] {
								String.valueOf(cityId)
							});
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", (new StringBuilder("_saveCityWeatherOld! Error Type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Saves one city and returns its numberId: the stored numberId of the matched row, the
	 * assigned number for a new row, or -1 after an exception. Any case that leaves cursor null or
	 * empty, including having no usable key, falls through to the insert branch.
	 */
	public int saveCityWeather(NewCityWeatherInfo newCityInfo) {
		int numberId = -1;
		Cursor cursor = null;
		Cursor cursor1 = null;

		try {
			ContentResolver contentResolver = mContext.getContentResolver();

			String latitude = newCityInfo.getmLatitude();
			String longitude = newCityInfo.getmLongitude();
			String cityId = newCityInfo.getmCityId();
			int currentLocation = newCityInfo.getmCurrentLocation();

			if (P.bDebug) {
				Log.v("TbCityWeatherUtils", "latitude:" + latitude + " longitude:" + longitude);
				Log.v("TbCityWeatherUtils", "search cityId:" + cityId);
			}

			ContentValues contentValues = _setContentValue(newCityInfo);

			if (contentValues != null) {
				if (currentLocation == 0) {
					cursor = contentResolver.query(CONTENT_URI, null, "currentLocation=0", null,
							"_id");
				} else if (!TextUtils.isEmpty(cityId)) {
					String where = "cityId=? AND currentLocation=1";
					cursor = contentResolver.query(CONTENT_URI, null, where, new String[] {
						cityId
					}, "_id");
				} else if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
					String where = "latitude=?" + " AND "
							+ "longitude=?"
							+ " AND currentLocation=1";
					cursor = contentResolver.query(CONTENT_URI, null, where, new String[] {
						latitude, longitude
					}, "_id");
				}

				if (cursor != null && cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						// The numberId is read from the matched row before the update. The update
						// values never include numberId, so the returned number is still valid
						// afterwards.
						numberId = cursor.getInt(cursor.getColumnIndexOrThrow("numberId"));
						if (currentLocation == 0) {
							contentResolver.update(CONTENT_URI, contentValues, "currentLocation=0",
									null);
						} else {
							String where = "cityId=? AND currentLocation=1";
							contentResolver.update(CONTENT_URI, contentValues, where, new String[] {
								String.valueOf(cityId)
							});
						}
					}
				} else {
					// a new row gets the current row count as its numberId
					cursor1 = contentResolver.query(CONTENT_URI, null, null, null, "_id");
					// The numberId of a new row is the row count before the insert. With 3 rows,
					// the new row gets 3. With an empty table, the new row gets 0.
					if (cursor1 != null) {
						numberId = cursor1.getCount();
						Log.v("TbCityWeatherUtils", "search numberiD:" + numberId);
					}
					// numberId is set only on inserts. If cursor1 were null, numberId would still
					// be -1 and the row would be inserted with -1.
					contentValues.put("numberId", numberId);
					// The Uri returned by insert is not used. The caller gets the count-based
					// numberId instead.
					contentResolver.insert(CONTENT_URI, contentValues);
				}
			}
		} catch (Exception e) {
			// -1 is also the initial value, so callers cannot tell an error from a save that found
			// no row count.
			numberId = -1;
			Log.e("TbCityWeatherUtils", (new StringBuilder("_saveCityWeather! Error Type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (cursor1 != null) {
				cursor1.close();
			}
		}

		return numberId;
	}

	/**
	 * Returns rows in _id order. It returns null, not an empty list, both when the table is empty
	 * and after any error, so callers must check for null. If _parseCursor throws partway through,
	 * the rows already collected are dropped.
	 */
	public List<NewCityWeatherInfo> getAllCity() {
		List<NewCityWeatherInfo> newCityInfoList = null;
		Cursor cursor = null;
		ContentResolver contentResolver;

		try {
			contentResolver = mContext.getContentResolver();
			cursor = contentResolver.query(CONTENT_URI, null, null, null, "_id");
			if (cursor != null && cursor.getCount() > 0) {
				newCityInfoList = new ArrayList<NewCityWeatherInfo>();
				if (cursor.moveToFirst()) {
					do {
						NewCityWeatherInfo newCityInfo = _parseCursor(cursor);
						newCityInfoList.add(newCityInfo);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			newCityInfoList = null;
			Log.e("TbCityWeatherUtils", (new StringBuilder("getAllCity! Error type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return newCityInfoList;
	}

	/**
	 * Counts rows by running a full query, so the cost grows with the number of rows. Because an
	 * error also returns 0, it looks the same as an empty table.
	 */
	public int getCityCount() {
		int cityCount = 0;
		Cursor cursor = null;

		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			cursor = contentResolver.query(CONTENT_URI, null, null, null, "_id");
			if (cursor != null) {
				cityCount = cursor.getCount();
			}
		} catch (Exception e) {
			cityCount = 0;
			Log.e("TbCityWeatherUtils", (new StringBuilder("getCityCount! Error type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return cityCount;
	}

	/**
	 * Returns the first row in _id order with home_city=1, or null. updateHomeCity clears the flag
	 * on every row before setting it, so normally at most one row carries it.
	 */
	public NewCityWeatherInfo getHomeCity() {
		NewCityWeatherInfo newCityInfo = null;
		Cursor cursor = null;

		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			cursor = contentResolver.query(CONTENT_URI, WEATHER_QUERY_COLUMNS_CITY_WEATHER,
					"home_city=1", null, "_id");

			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					newCityInfo = _parseCursor(cursor);
				}
			}
		} catch (Exception e) {
			newCityInfo = null;
			Log.e("TbCityWeatherUtils", (new StringBuilder("getCityWeather! Error type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return newCityInfo;
	}

	/**
	 * The int is joined directly into the selection, for example "numberId=4", so no selection
	 * arguments are needed. If several rows share a numberId, the one with the lowest _id is
	 * returned.
	 */
	public NewCityWeatherInfo getCityWeather(int numberId) {
		NewCityWeatherInfo newCityInfo = null;
		Cursor cursor = null;

		try {

			ContentResolver contentResolver = mContext.getContentResolver();

			String where = "numberId=" + numberId;
			cursor = contentResolver.query(CONTENT_URI, WEATHER_QUERY_COLUMNS_CITY_WEATHER, where,
					null, "_id");
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					newCityInfo = _parseCursor(cursor);
				}
			}
		} catch (Exception e) {
			newCityInfo = null;
			Log.e("TbCityWeatherUtils", (new StringBuilder("getCityWeather! Error type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return newCityInfo;
	}

	/**
	 * Looks only at currentLocation=1 rows, so the current-location row is never found here. An
	 * empty or null cityId skips the query, leaves cursor null and returns null.
	 */
	public NewCityWeatherInfo getCityWeather(String cityId) {
		NewCityWeatherInfo newCityInfo = null;
		Cursor cursor = null;

		try {

			ContentResolver contentResolver = mContext.getContentResolver();
			if (!TextUtils.isEmpty(cityId)) {
				String where = "cityId=? AND currentLocation=1";
				cursor = contentResolver.query(CONTENT_URI, WEATHER_QUERY_COLUMNS_CITY_WEATHER,
						where, new String[] {
							cityId
						}, "_id");
			}
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					newCityInfo = _parseCursor(cursor);
				}
			}
		} catch (Exception e) {
			newCityInfo = null;
			Log.e("TbCityWeatherUtils", (new StringBuilder("getCityWeather! Error type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return newCityInfo;
	}

	/**
	 * Copies the cursor's current row without moving it. Every column named here must be in the
	 * cursor's projection, or getColumnIndexOrThrow throws and the calling method returns null.
	 */
	private NewCityWeatherInfo _parseCursor(Cursor cursor) {
		NewCityWeatherInfo newCityInfo = new NewCityWeatherInfo();
		newCityInfo.setmNumberId(cursor.getInt(cursor.getColumnIndexOrThrow("numberId")));
		newCityInfo.setmCurrentLocation(cursor.getInt(cursor
				.getColumnIndexOrThrow("currentLocation")));
		// home_city, updating_now and the four alert and notify times are never written by the
		// save methods. They change only through updateHomeCity, updateUpdatingNow and
		// updatePSIUVAlertNotifyTypeTime.
		newCityInfo.setmHomeCity(cursor.getInt(cursor.getColumnIndexOrThrow("home_city")));
		newCityInfo.setmUpdatingNow(cursor.getString(cursor.getColumnIndexOrThrow("updating_now")));

		newCityInfo.setmCityId(cursor.getString(cursor.getColumnIndexOrThrow("cityId")));
		newCityInfo.setmCityName(cursor.getString(cursor.getColumnIndexOrThrow("cityname")));
		newCityInfo.setmAdminArea(cursor.getString(cursor.getColumnIndexOrThrow("adminArea")));
		newCityInfo.setmCountry(cursor.getString(cursor.getColumnIndexOrThrow("country")));

		newCityInfo.setmCurrentTime(cursor.getString(cursor.getColumnIndexOrThrow("currenttime")));
		newCityInfo.setmTimezone(cursor.getString(cursor.getColumnIndexOrThrow("timezone")));
		newCityInfo.setmObsdate(cursor.getString(cursor.getColumnIndexOrThrow("obsdate")));

		newCityInfo.setmWeatherText(cursor.getString(cursor.getColumnIndexOrThrow("weathertext")));
		newCityInfo
				.setmTemperature(cursor.getString(cursor.getColumnIndexOrThrow("temperature")));
		newCityInfo.setmRealfeel(cursor.getString(cursor.getColumnIndexOrThrow("realfeel")));
		newCityInfo.setmHumidity(cursor.getString(cursor.getColumnIndexOrThrow("humidity")));
		newCityInfo.setmWindspeed(cursor.getString(cursor.getColumnIndexOrThrow("windspeed")));
		newCityInfo.setmWinddirection(cursor.getString(cursor
				.getColumnIndexOrThrow("winddirection")));
		newCityInfo.setmSpeedunits(cursor.getString(cursor.getColumnIndexOrThrow("speedunits")));
		newCityInfo.setmWeatherIcon(cursor.getString(cursor.getColumnIndexOrThrow("weathericon")));
		newCityInfo.setmUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));

		newCityInfo.setmLastupdate_long(cursor.getLong(cursor
				.getColumnIndexOrThrow("lastupdate_long")));

		newCityInfo.setmLastupdate(cursor.getString(cursor.getColumnIndexOrThrow("lastupdate")));

		newCityInfo.setmLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
		newCityInfo.setmLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
		newCityInfo.setmFormattedAddress(cursor.getString(cursor.getColumnIndexOrThrow("formatted_address")));
		newCityInfo.setmLanguage(cursor.getString(cursor.getColumnIndexOrThrow("language")));

		newCityInfo.setmUVindex(cursor.getString(cursor.getColumnIndexOrThrow("uvindex")));
		newCityInfo.setmRain(cursor.getString(cursor.getColumnIndexOrThrow("rain")));

		newCityInfo.setmRain_probability(cursor.getString(cursor
				.getColumnIndexOrThrow("rain_probability")));
		newCityInfo.setmDirection_eng(cursor.getString(cursor
				.getColumnIndexOrThrow("direction_eng")));
		newCityInfo.setmIsDaytime(cursor.getString(cursor.getColumnIndexOrThrow("is_daytime")));

		newCityInfo.setHourly_forecast_link(cursor.getString(cursor
				.getColumnIndexOrThrow("hourly_forecast_link")));
		newCityInfo.setDaily_forecast_link(cursor.getString(cursor
				.getColumnIndexOrThrow("daily_forecast_link")));
		newCityInfo.setExtended_forecast_link(cursor.getString(cursor
				.getColumnIndexOrThrow("extended_forecast_link")));

		newCityInfo.setPsi_alert_time(cursor.getLong(cursor
				.getColumnIndexOrThrow("psi_alert_time")));
		newCityInfo.setPsi_notify_time(cursor.getLong(cursor
				.getColumnIndexOrThrow("psi_notify_time")));
		newCityInfo.setUv_alert_time(cursor.getLong(cursor
				.getColumnIndexOrThrow("uv_alert_time")));
		newCityInfo.setUv_notify_time(cursor.getLong(cursor
				.getColumnIndexOrThrow("uv_notify_time")));

		newCityInfo.setAirCityName(cursor.getString(cursor.getColumnIndexOrThrow("air_city")));
		return newCityInfo;
	}

	/**
	 * Reads the cityId of the first row with this numberId and then deletes every row with that
	 * numberId. The delete runs even when no row was found, and the result is then null. An
	 * exception in either step also gives null, even if the cityId was already read.
	 */
	public String deleteCityWeather(int numberId) {
		String cityId = null;
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			String colums[] = {
				"cityId"
			};
			cursor = contentResolver.query(CONTENT_URI, colums, "numberId=" + numberId, null,
					"_id");
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				cityId = cursor.getString(cursor.getColumnIndexOrThrow("cityId"));
			}
			contentResolver.delete(CONTENT_URI, "numberId=" + numberId, null);
		} catch (Exception e) {
			cityId = null;
			Log.e("TbCityWeatherUtils", (new StringBuilder("deleteCityWeather! Error Type:"))
					.append(e.getMessage()).toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return cityId;
	}

	/**
	 * Stores a timestamp in one of four columns chosen by type, for one city. It returns without
	 * writing when cityId is empty or type is null. The value "currentlocation", in any letter
	 * case, targets the currentLocation=0 row, and every other value is matched against cityId
	 * among currentLocation=1 rows.
	 */
	public void updatePSIUVAlertNotifyTypeTime(String cityId, PSIUVAlertNotifyType type, long timeMills) {
		if (TextUtils.isEmpty(cityId)) {
			return;
		}
		if (type == null) {
			return;
		}
		// replace removes every occurrence, not only a leading one, so "cityId:abc" becomes "abc"
		// before it is compared.
		if (cityId.contains("cityId:")) {
			cityId = cityId.replace("cityId:", "");
		}
		String lanwei = null;
		switch (type) {
		case PSIALERT:
			lanwei = "psi_alert_time";
			break;
		case PSINOTIFY:
			lanwei = "psi_notify_time";
			break;
		case UVALERT:
			lanwei = "uv_alert_time";
			break;
		case UVNOTIFY:
			lanwei = "uv_notify_time";
			break;
		// Any constant other than the four listed falls back to the psi_alert_time column.
		default:
			lanwei = "psi_alert_time";
			break;
		}
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			ContentValues contentValues = new ContentValues();
			contentValues.put(lanwei, timeMills);
			if (cityId.equalsIgnoreCase("currentlocation")) {
				contentResolver.update(CONTENT_URI, contentValues, "currentLocation=0", null);
			} else {
				String where = "cityId=? AND currentLocation=1";
				contentResolver.update(CONTENT_URI, contentValues, where, new String[] {
					cityId
				});
			}
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", (new StringBuilder("updateNumberId! Error Type:"))
					.append(e.getMessage()).toString());
		}
	}

	/**
	 * Changes the numberId of every row that has formerID. If another row already holds newID,
	 * both rows then share it, and lookups by numberId return the one with the lower _id.
	 */
	public void updateNumberId(int formerID, int newID) {
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			ContentValues contentValues = new ContentValues();
			contentValues.put("numberId", newID);
			contentResolver.update(CONTENT_URI, contentValues, "numberId=" + formerID, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", (new StringBuilder("updateNumberId! Error Type:"))
					.append(e.getMessage()).toString());
		}
	}

	/**
	 * The order is required. The first update clears home_city on every row, and the second sets
	 * it only on the chosen row. Reversing them would clear the new value too. The same
	 * ContentValues is reused and the second put overwrites the key. If numberId matches no row,
	 * every row is left with home_city 0.
	 */
	public void updateHomeCity(int home_city, int numberId) {
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			ContentValues contentValues = new ContentValues();
			contentValues.put("home_city", 0);
			contentResolver.update(CONTENT_URI, contentValues, null, null);
			contentValues.put("home_city", home_city);
			contentResolver.update(CONTENT_URI, contentValues, "numberId=" + numberId, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", (new StringBuilder("updateHomeCity! Error Type:"))
					.append(e.getMessage()).toString());
		}
	}

	/**
	 * Stores the given text unchanged on every row with this numberId. _parseCursor reads it back
	 * as a String, so any value round-trips as text.
	 */
	public void updateUpdatingNow(String updating_type, int numberId) {
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			ContentValues contentValues = new ContentValues();
			contentValues.put("updating_now", updating_type);
			contentResolver.update(CONTENT_URI, contentValues, "numberId=" + numberId, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", (new StringBuilder("updateUpdatingNow! Error Type:"))
					.append(e.getMessage()).toString());
		}
	}

}
