/*
 * Reads and writes per-city weather rows through a ContentResolver at a single content URI, and
 * maps each row to and from NewCityWeatherInfo by column name. Each public method runs its own
 * query or update and closes its cursors in finally. Any exception becomes a log line plus a
 * fallback result: null, 0, -1 or nothing. Rows are told apart by numberId, which is assigned from
 * the row count at insert time, by cityId, and by the currentLocation flag. A flag of 0 marks the
 * row addressed without a cityId and 1 marks every other city, while home_city marks the home page
 * city. readCityWeather and saveCityWeather share one column-to-property pairing, so a change to
 * either must be made in both.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 天气对象DAO
 */
public final class CityWeatherDao {
	// 城市天气对象URI
	private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/cityweather");
	/**
	 * Used only to reach the ContentResolver and, in saveCityWeather, to format the last-update
	 * label.
	 */
	private Context mContext = null;

	public CityWeatherDao(Context context) {
		mContext = context;
	}

	/**
	 * 从数据库Cursor类读取城市天气数据
	 */
	private static NewCityWeatherInfo readCityWeather(Cursor c) {
		// Reads only the cursor's current row, so the caller must already have moved it to a valid
		// position. getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
		// Every caller catches that and returns null, so the query must return all the columns
		// named below.
		NewCityWeatherInfo cityWeather = new NewCityWeatherInfo();

		// Each setter takes the column named on its own line, and saveCityWeather writes the same
		// pairs back. For example, getTemperatureLow is stored in latitude and setTemperatureLow
		// reads latitude. Keep both lists in step when renaming a column or a property.
		cityWeather.setNumberId(c.getInt(c.getColumnIndexOrThrow("numberId")));
		cityWeather.setCityType(c.getInt(c.getColumnIndexOrThrow("currentLocation")));
		cityWeather.setTimeZoneOffset(c.getInt(c.getColumnIndexOrThrow("home_city")));
		cityWeather.setCityKey(c.getString(c.getColumnIndexOrThrow("updating_now")));
		cityWeather.setCityId(c.getString(c.getColumnIndexOrThrow("cityId")));
		cityWeather.setCityName(c.getString(c.getColumnIndexOrThrow("cityname")));
		cityWeather.setAdminArea(c.getString(c.getColumnIndexOrThrow("adminArea")));
		cityWeather.setCountry(c.getString(c.getColumnIndexOrThrow("country")));
		cityWeather.setConditionText(c.getString(c.getColumnIndexOrThrow("currenttime")));
		cityWeather.setConditionIcon(c.getString(c.getColumnIndexOrThrow("timezone")));
		cityWeather.setTemperatureHigh(c.getString(c.getColumnIndexOrThrow("obsdate")));
		cityWeather.setWindDirection(c.getString(c.getColumnIndexOrThrow("weathertext")));
		cityWeather.setPressure(c.getString(c.getColumnIndexOrThrow("temperature")));
		cityWeather.setDescription(c.getString(c.getColumnIndexOrThrow("realfeel")));
		cityWeather.setVisibility(c.getString(c.getColumnIndexOrThrow("humidity")));
		cityWeather.setUvIndex(c.getString(c.getColumnIndexOrThrow("windspeed")));
		cityWeather.setDewPoint(c.getString(c.getColumnIndexOrThrow("winddirection")));
		cityWeather.setFeelsLike(c.getString(c.getColumnIndexOrThrow("speedunits")));
		cityWeather.setWeatherCode(c.getString(c.getColumnIndexOrThrow("weathericon")));
		cityWeather.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
		// saveCityWeather writes System.currentTimeMillis() here, so this holds epoch
		// milliseconds.
		cityWeather.setTimestamp(c.getLong(c.getColumnIndexOrThrow("lastupdate_long")));
		cityWeather.setObservationTime(c.getString(c.getColumnIndexOrThrow("lastupdate")));
		cityWeather.setTemperatureLow(c.getString(c.getColumnIndexOrThrow("latitude")));
		cityWeather.setHumidity(c.getString(c.getColumnIndexOrThrow("longitude")));
		cityWeather.setWindSpeed(c.getString(c.getColumnIndexOrThrow("formatted_address")));
		cityWeather.setPublishTime(c.getString(c.getColumnIndexOrThrow("language")));
		cityWeather.setWeatherIcon(c.getString(c.getColumnIndexOrThrow("uvindex")));
		cityWeather.setPrecipitation(c.getString(c.getColumnIndexOrThrow("rain")));
		cityWeather.setCloudCover(c.getString(c.getColumnIndexOrThrow("rain_probability")));
		cityWeather.setAirQualityIndex(c.getString(c.getColumnIndexOrThrow("direction_eng")));
		cityWeather.setCityLocalName(c.getString(c.getColumnIndexOrThrow("is_daytime")));
		cityWeather.setLatitude(c.getString(c.getColumnIndexOrThrow("hourly_forecast_link")));
		cityWeather.setLongitude(c.getString(c.getColumnIndexOrThrow("daily_forecast_link")));
		cityWeather.setAltitude(c.getString(c.getColumnIndexOrThrow("extended_forecast_link")));
		// These six long columns are the timestamps that updateAlertNotifyTime writes, one per
		// PSIUVAlertNotifyType case.
		cityWeather.setSunriseTime(c.getLong(c.getColumnIndexOrThrow("psi_alert_time")));
		cityWeather.setSunsetTime(c.getLong(c.getColumnIndexOrThrow("psi_notify_time")));
		cityWeather.setMoonriseTime(c.getLong(c.getColumnIndexOrThrow("uv_alert_time")));
		cityWeather.setMoonsetTime(c.getLong(c.getColumnIndexOrThrow("uv_notify_time")));
		cityWeather.setObservationSource(c.getString(c.getColumnIndexOrThrow("air_city")));
		cityWeather.setCreateTime(c.getLong(c.getColumnIndexOrThrow("weatherapp_alert_time")));
		cityWeather.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("weatherapp_notify_time")));
		cityWeather.setDataSource(c.getString(c.getColumnIndexOrThrow("cityname_en")));
		cityWeather.setSuggestionText(c.getString(c.getColumnIndexOrThrow("visibility_distance")));
		cityWeather.setClothingTip(c.getString(c.getColumnIndexOrThrow("pressure")));
		cityWeather.setCarWashTip(c.getString(c.getColumnIndexOrThrow("precip_lasthour")));
		cityWeather.setColdTip(c.getString(c.getColumnIndexOrThrow("snow_probability")));
		cityWeather.setSportsTip(c.getString(c.getColumnIndexOrThrow("ice_probability")));
		cityWeather.setFluTip(c.getString(c.getColumnIndexOrThrow("rain1hr")));
		cityWeather.setTravelTip(c.getString(c.getColumnIndexOrThrow("snow1hr")));
		cityWeather.setPollenTip(c.getString(c.getColumnIndexOrThrow("ice1hr")));
		cityWeather.setFishingTip(c.getString(c.getColumnIndexOrThrow("rain1hr_probability")));
		cityWeather.setMosquitoTip(c.getString(c.getColumnIndexOrThrow("snow1hr_probability")));
		cityWeather.setTourismTip(c.getString(c.getColumnIndexOrThrow("ice1hr_probability")));
		cityWeather.setCountryCode(c.getString(c.getColumnIndexOrThrow("country_code")));
		cityWeather.setForecastSource(c.getString(c.getColumnIndexOrThrow("geo_id")));

		return cityWeather;
	}

	/**
	 * 获取数据库字段内容(将调用接口返回的数据更新到数据库)
	 */
	private static ContentValues buildContentValues(CityWeatherInfo cityWeatherInfo) {
		// Builds the values for saveCityWeatherOld. When cityId is empty or exactly the string
		// "null" (compared case-sensitively here, unlike saveCityWeather), nothing is put and the
		// returned values are empty.
		ContentValues values = new ContentValues();

		String cityId = cityWeatherInfo.getCityId();

		if (!TextUtils.isEmpty(cityId) && !"null".equals(cityId)) {
			values.put("cityId", cityWeatherInfo.getCityId());
			List<Message> dayForecasts = cityWeatherInfo.getMessages();
			// The loop reads at most 8 entries, indexes 0 to 7, and stops early when the list is
			// shorter.
			if (dayForecasts != null && dayForecasts.size() > 0) {

				// A three-entry list puts only suffixes 0 to 2. Columns 3 to 7 are absent from the
				// values, so an update leaves their old contents in place.
				for (int i = 0; i < 8 && i < dayForecasts.size(); i++) {
					values.put("date" + i, dayForecasts.get(i).getMoonAge());
					values.put("day" + i, dayForecasts.get(i).getPrecipChance());
					values.put("sunrise" + i, dayForecasts.get(i).getDateTime());
					values.put("sunset" + i, dayForecasts.get(i).getSunrise());

					values.put("hightemp_day" + i, dayForecasts.get(i).getTempHigh());
					values.put("lowtemp_day" + i, dayForecasts.get(i).getTempLow());
					values.put("hightemp_night" + i, dayForecasts.get(i).getDayPhrase());
					values.put("lowtemp_night" + i, dayForecasts.get(i).getNightPhrase());
					values.put("feel_hightemp" + i, dayForecasts.get(i).getDayIcon());
					values.put("feel_lowtemp" + i, dayForecasts.get(i).getNightIcon());

					// 预测
					if (i > 0) {
						// Icon and short-text columns are written only from suffix 1 up, so day 0
						// never gets icon_day0, icon_night0 or weather_shot_text0.
						values.put("icon_day" + i, dayForecasts.get(i).getDayForecast());
						values.put("icon_night" + i, dayForecasts.get(i).getNightForecast());
						values.put("weather_shot_text" + i, dayForecasts.get(i).getObservedTime());
					}
				}
			} else {

				// A null or empty list clears all eight days to empty strings instead of leaving
				// the old forecast. Icon columns for suffixes 1 to 7 are reset to "01".
				for (int i = 0; i < 8; i++) {

					values.put("date" + i, "");
					values.put("day" + i, "");
					values.put("sunrise" + i, "");
					values.put("sunset" + i, "");

					values.put("hightemp_day" + i, "");
					values.put("lowtemp_day" + i, "");
					values.put("hightemp_night" + i, "");
					values.put("lowtemp_night" + i, "");
					values.put("feel_hightemp" + i, "");
					values.put("feel_lowtemp" + i, "");

					if (i > 0) {
						values.put("icon_day" + i, "01");
						values.put("icon_night" + i, "01");
						values.put("weather_shot_text" + i, "");
					}
				}
			}
		}

		return values;
	}

	public final void updateAlertNotifyTime(String cityId, PSIUVAlertNotifyType type, long addTime) {
		// An empty cityId or a null type makes this a no-op. No exception reaches the caller.
		if (!TextUtils.isEmpty(cityId) && type != null) {
			// Accepts ids carrying a "cityId:" prefix. For example, "cityId:12345" becomes "12345"
			// before matching.
			if (cityId.contains("cityId:")) {
				cityId = cityId.replace("cityId:", "");
			}
			String timeColumn;
			// Picks the one long column that receives addTime. readCityWeather reads these columns
			// back through the sunrise, sunset, moonrise, moonset, create and update time setters.
			switch (type) {
			case PSIALERT:
				// add psi alert time
				timeColumn = "psi_alert_time";
				break;
			case PSINOTIFY:
				// add psi notify time
				timeColumn = "psi_notify_time";
				break;
			case UVALERT:
				// add uv alert time
				timeColumn = "uv_alert_time";
				break;
			case UVNOTIFY:
				// add uv notify time
				timeColumn = "uv_notify_time";
				break;
			case ALERTNOTIFY:
				// add alert notify time
				timeColumn = "weatherapp_alert_time";
				break;

			case ALERT_PUSH_NOTIFICATION:
				// add alert push notification time
				timeColumn = "weatherapp_notify_time";
				break;
			// Any other type value falls back to psi_alert_time.
			default:
				timeColumn = "psi_alert_time";
				break;
			}
			try {
				ContentResolver cr = mContext.getContentResolver();
				ContentValues values = new ContentValues();
				values.put(timeColumn, addTime);

				// The literal "currentlocation", in any letter case, targets the row with
				// currentLocation=0. Any other id updates only matching rows with
				// currentLocation=1, so this method never reaches a row with flag 0 by its cityId.
				if (cityId.equalsIgnoreCase("currentlocation")) {
					cr.update(CONTENT_URI, values, "currentLocation=0", null);
				} else {
					cr.update(CONTENT_URI, values, "cityId=? AND currentLocation=1", new String[] { cityId });
				}
			} catch (Exception e) {
				Log.e("TbCityWeatherUtils", "updateNumberId! Error Type:" + e.getMessage());
			}
		}
	}

	/**
	 * 根据城市序号获取城市天气数据
	 */
	public final NewCityWeatherInfo getCityWeatherByNumberId(int numberId) {
		// Returns the first matching row ordered by _id, or null when nothing matches or the query
		// fails. numberId is an int, so concatenating it into the selection cannot change the
		// shape of the SQL.
		Cursor c = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			c = cr.query(CONTENT_URI, projection, "numberId=" + numberId, null, "_id");
			NewCityWeatherInfo cityWeather = null;
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				cityWeather = readCityWeather(c);
			}
			return cityWeather;
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "getCityWeather! Error type:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * 删除指定序号的城市
	 * 
	 * @param numberId
	 *            城市序号
	 * @return 如果成功,返回被删除的城市天气ID,如果失败,返回null
	 */
	public final String deleteCityWeatherByNumberId(int numberId) {
		// Reads cityId before deleting, because the row no longer exists afterwards. The delete
		// still runs when no row was found, and the method then returns null.
		Cursor c = null;
		String cityId = null;
		try {
			ContentResolver cr = mContext.getContentResolver();

			c = cr.query(CONTENT_URI, new String[] { "cityId" }, "numberId=" + numberId, null, "_id");
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				cityId = c.getString(c.getColumnIndexOrThrow("cityId"));
			}

			// Deletes every row with this numberId and leaves the numbers of other rows unchanged.
			// saveCityWeather and addPlaceholderCity use the row count as the next numberId. For
			// example, deleting 1 from rows 0, 1, 2 leaves a count of 2, so the next insert also
			// gets 2 unless updateNumberId renumbers the remaining rows first.
			cr.delete(CONTENT_URI, "numberId=" + numberId, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "deleteCityWeather! Error Type:" + e.getMessage());
			// A failure after the lookup, such as in delete, also reports null, so a non-null
			// result means the delete call returned without throwing.
			cityId = null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return cityId;
	}

	/**
	 * 保存城市天气信息<br>
	 * 
	 * 1.根据条件查询数据,如果已存在则更新数据,否则添加数据
	 * 
	 * @param cityWeatherInfo
	 *            城市天气信息
	 * @return 天气在数据库中的编号
	 */
	public final int saveCityWeather(NewCityWeatherInfo cityWeatherInfo) {

		// Stays -1 when the insert path gets a null cursor or when any step throws. A null
		// cityWeatherInfo throws at the first getter and also ends as -1.
		int numberId = -1;
		Cursor cCurrent = null;
		Cursor cAll = null;
		try {

			ContentResolver cr = mContext.getContentResolver();

			// Latitude and longitude come from getTemperatureLow and getHumidity, matching the
			// columns they are stored in below.
			String latitude = cityWeatherInfo.getTemperatureLow();
			String longitude = cityWeatherInfo.getHumidity();
			String cityId = cityWeatherInfo.getCityId();
			int currentLocation = cityWeatherInfo.getCityType();

			// Verbose logging happens only while the WeatherTimeConstants.launcherFound flag is
			// set.
			if (WeatherTimeConstants.launcherFound) {
				Log.v("TbCityWeatherUtils", "latitude:" + latitude + " longitude:" + longitude);
				Log.v("TbCityWeatherUtils", "search cityId:" + cityId);
			}

			ContentValues values = new ContentValues();
			if (cityWeatherInfo != null) {

				// These location and identity columns are always written, so even a city without a
				// usable cityId gets its name, coordinates and locale stored.
				values.put("hourly_forecast_link", cityWeatherInfo.getLatitude());
				values.put("daily_forecast_link", cityWeatherInfo.getLongitude());
				values.put("extended_forecast_link", cityWeatherInfo.getAltitude());

				String cityIdHighlight = cityWeatherInfo.getCityId();
				values.put("currentLocation", cityWeatherInfo.getCityType());
				values.put("cityname", cityWeatherInfo.getCityName());
				values.put("adminArea", cityWeatherInfo.getAdminArea());
				values.put("country", cityWeatherInfo.getCountry());
				values.put("latitude", cityWeatherInfo.getTemperatureLow());
				values.put("longitude", cityWeatherInfo.getHumidity());
				values.put("formatted_address", cityWeatherInfo.getWindSpeed());
				// Stores the default locale's toString form, such as "en_US" or "zh_CN", on every
				// save.
				values.put("language", Locale.getDefault().toString());

				// Weather columns are written only for a real cityId. An empty id, or the text
				// "null" in any case (which addPlaceholderCity stores), leaves the row's old
				// weather values untouched on update.
				if (!TextUtils.isEmpty(cityIdHighlight) && !"null".equalsIgnoreCase(cityIdHighlight)) {

					values.put("cityId", cityIdHighlight);
					values.put("currenttime", cityWeatherInfo.getConditionText());
					values.put("timezone", cityWeatherInfo.getConditionIcon());
					values.put("obsdate", cityWeatherInfo.getTemperatureHigh());
					values.put("weathertext", cityWeatherInfo.getWindDirection());
					values.put("temperature", cityWeatherInfo.getPressure());
					values.put("realfeel", cityWeatherInfo.getDescription());
					values.put("windspeed", cityWeatherInfo.getUvIndex());
					values.put("winddirection", cityWeatherInfo.getDewPoint());
					values.put("direction_eng", cityWeatherInfo.getAirQualityIndex());
					values.put("humidity", cityWeatherInfo.getVisibility());
					values.put("weathericon", cityWeatherInfo.getWeatherCode());
					values.put("url", cityWeatherInfo.getUrl());
					values.put("speedunits", cityWeatherInfo.getFeelsLike());
					values.put("uvindex", cityWeatherInfo.getWeatherIcon());
					values.put("rain", cityWeatherInfo.getPrecipitation());
					values.put("rain_probability", cityWeatherInfo.getCloudCover());
					// lastupdate_long and lastupdate are derived from the same instant, so the
					// stored milliseconds and the formatted label always agree.
					long timestamp = System.currentTimeMillis();
					values.put("lastupdate_long", timestamp);
					values.put("lastupdate", DateTimeUtils.formatDateLabel(mContext, timestamp));
					values.put("is_daytime", cityWeatherInfo.getCityLocalName());
					values.put("air_city", cityWeatherInfo.getObservationSource());
					values.put("cityname_en", cityWeatherInfo.getDataSource());

					values.put("visibility_distance", cityWeatherInfo.getSuggestionText());
					values.put("pressure", cityWeatherInfo.getClothingTip());
					values.put("precip_lasthour", cityWeatherInfo.getCarWashTip());
					values.put("snow_probability", cityWeatherInfo.getColdTip());
					values.put("ice_probability", cityWeatherInfo.getSportsTip());
					values.put("rain1hr", cityWeatherInfo.getFluTip());
					values.put("snow1hr", cityWeatherInfo.getTravelTip());
					values.put("ice1hr", cityWeatherInfo.getPollenTip());
					values.put("rain1hr_probability", cityWeatherInfo.getFishingTip());
					values.put("snow1hr_probability", cityWeatherInfo.getMosquitoTip());
					values.put("ice1hr_probability", cityWeatherInfo.getTourismTip());
					values.put("country_code", cityWeatherInfo.getCountryCode());
					values.put("geo_id", cityWeatherInfo.getForecastSource());
				}

			}

			// Lookup order: the row with currentLocation=0 when the flag is 0, otherwise the
			// flag-1 row with this cityId, otherwise the flag-1 row whose latitude and longitude
			// strings match exactly. If none of these applies, cCurrent stays null and a new row
			// is inserted.
			if (currentLocation == 0) {
				cCurrent = cr.query(CONTENT_URI, null, "currentLocation=0", null, "_id");
			} else if (!TextUtils.isEmpty(cityId)) {
				cCurrent = cr.query(CONTENT_URI, null, "cityId=? AND currentLocation=1", new String[] { cityId },
						"_id");
			} else if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
				cCurrent = cr.query(CONTENT_URI, null, "latitude=? AND " + "longitude=? AND currentLocation=1",
						new String[] { latitude, longitude }, "_id");
			}
			if (cCurrent != null && cCurrent.getCount() > 0) {
				cCurrent.moveToFirst();
				// An existing row keeps its numberId, and that number is the value returned.
				numberId = cCurrent.getInt(cCurrent.getColumnIndexOrThrow("numberId"));

				if (currentLocation == 0) {
					cr.update(CONTENT_URI, values, "currentLocation=0", null);
				} else {
					cr.update(CONTENT_URI, values, "cityId=? AND currentLocation=1",
							new String[] { String.valueOf(cityId) });
				}
			} else {
				// cityId/latitude/longitude不存在时，则执行添加操作
				cAll = cr.query(CONTENT_URI, null, null, null, "_id");
				if (cAll != null) {
					// A new row's numberId is the current row count. For example, three existing
					// rows give 3, so numbers run from 0 upward as long as no row has been
					// deleted. If the cursor is null, -1 is stored.
					numberId = cAll.getCount();
					Log.v("TbCityWeatherUtils", "search numberiD:" + numberId);
				}
				values.put("numberId", numberId);
				// 添加天气数据
				cr.insert(CONTENT_URI, values);
			}
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "_saveCityWeather! Error Type:" + e.getMessage());
			numberId = -1;
		} finally {
			if (cCurrent != null) {
				cCurrent.close();
			}
			if (cAll != null) {
				cAll.close();
			}
		}

		return numberId;
	}

	/**
	 * 保存城市天气信息<br>
	 * 
	 * 1.根据条件查询数据,如果已存在则更新数据
	 * 
	 * @param cityWeatherInfo
	 *            城市天气信息
	 */
	public final void saveCityWeatherOld(CityWeatherInfo cityWeatherInfo) {
		Cursor c = null;
		try {
			ContentResolver cr = mContext.getContentResolver();

			// Here latitude, longitude and the currentLocation flag come from getPostalCode,
			// getLocationKey and getWeatherIcon of CityWeatherInfo.
			String latitude = cityWeatherInfo.getPostalCode();
			String longitude = cityWeatherInfo.getLocationKey();
			String cityId = cityWeatherInfo.getCityId();
			int currentLocation = cityWeatherInfo.getWeatherIcon();

			if (WeatherTimeConstants.launcherFound) {
				Log.v("TbCityWeatherUtils", "latitude:" + latitude + " longitude:" + longitude);
				Log.v("TbCityWeatherUtils", "search cityId:" + cityId);
			}

			// Built before the lookup. If cityId is empty or "null", these values are empty.
			ContentValues values = buildContentValues(cityWeatherInfo);
			if (currentLocation == 0) {
				c = cr.query(CONTENT_URI, null, "currentLocation=0", null, "_id");
			} else if (!TextUtils.isEmpty(cityId)) {
				c = cr.query(CONTENT_URI, null, "cityId=? AND currentLocation=1", new String[] { cityId }, "_id");
			} else if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
				c = cr.query(CONTENT_URI, null, "latitude=? AND " + "longitude=? AND currentLocation=1",
						new String[] { latitude, longitude }, "_id");
			}
			// Unlike saveCityWeather, a missing row is never inserted, so this only refreshes the
			// forecasts of cities already stored.
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();

				if (currentLocation == 0) {
					cr.update(CONTENT_URI, values, "currentLocation=0", null);
				} else {
					cr.update(CONTENT_URI, values, "cityId=? AND currentLocation=1",
							new String[] { String.valueOf(cityId) });
				}
			}
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "_saveCityWeatherOld! Error Type:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * 根据城市ID查询城市天气信息
	 * 
	 * @param cityId
	 *            城市ID
	 */
	public final NewCityWeatherInfo getCityWeatherByCityId(String cityId) {
		Cursor c = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// An empty cityId skips the query and returns null. The selection has no
			// currentLocation filter, so rows with either flag value can match, and the first by
			// _id is returned.
			if (!TextUtils.isEmpty(cityId)) {
				c = cr.query(CONTENT_URI, projection, "cityId=?", new String[] { cityId }, "_id");
			}
			NewCityWeatherInfo cityWeather = null;
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				cityWeather = readCityWeather(c);
			}
			return cityWeather;
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "getCityWeather! Error type:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * 根据城市ID查询非定位城市的天气信息
	 * 
	 * @param cityId
	 *            城市ID
	 */
	public final NewCityWeatherInfo getCurrentCityWeatherByCityId(String cityId) {
		Cursor c = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			if (!TextUtils.isEmpty(cityId)) {
				// Limited to currentLocation=1, so the flag-0 row is never returned even when its
				// cityId matches.
				c = cr.query(CONTENT_URI, projection, "cityId=? AND currentLocation=1", new String[] { cityId },
						"_id");
			}
			NewCityWeatherInfo cityWeather = null;
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				cityWeather = readCityWeather(c);
			}
			return cityWeather;
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "getCityWeather! Error type:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * 修改城市序号
	 * 
	 * @param oldNumberId
	 *            原城市天气ID
	 * @param newNumberId
	 *            新城市天气ID
	 */
	public final void updateNumberId(int oldNumberId, int newNumberId) {
		try {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			// Moves every row with oldNumberId to newNumberId. If newNumberId is already taken,
			// both rows then share it, so a swap has to pass through an unused number.
			values.put("numberId", newNumberId);
			cr.update(CONTENT_URI, values, "numberId=" + oldNumberId, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "updateNumberId! Error Type:" + e.getMessage());
		}
	}

	/**
	 * 更新指定城市为「首页」城市
	 */
	public final void updateHomeCity(int homeCity, int numberId) {
		try {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			// 将原「首页」设置为「非首页」城市
			values.put("home_city", 0);
			// home_city!=-1 skips the placeholder row, which addPlaceholderCity stores with -1. It
			// also skips rows whose home_city is NULL, because a comparison with NULL is not true
			// in SQL.
			cr.update(CONTENT_URI, values, "home_city!=-1", null);
			// 将指定城市设置为「首页」
			values.put("home_city", homeCity);
			// The same ContentValues is reused, and put replaces the 0 with homeCity. The two
			// updates are separate calls, so if this one fails, no row is left marked as home.
			cr.update(CONTENT_URI, values, "numberId=" + numberId, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "updateHomeCity! Error Type:" + e.getMessage());
		}
	}

	/**
	 * 更新Updating
	 */
	public final void updateUpdatingNow(String updatingNow, int numberId) {
		try {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			// readCityWeather returns this column through setCityKey.
			values.put("updating_now", updatingNow);
			cr.update(CONTENT_URI, values, "numberId=" + numberId, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "updateUpdatingNow! Error Type:" + e.getMessage());
		}
	}

	/**
	 * 当没有定位城市时添加一个虚拟城市
	 */
	public final int addPlaceholderCity() {
		int numberId = -1;
		Cursor cCurrentLocation = null;
		Cursor cAll = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// Looks for flag-0 rows that are not the home city, meaning home_city is NULL or not
			// 1. A placeholder is inserted only when none exist, so a flag-0 row that is also the
			// home city does not block the insert.
			cCurrentLocation = cr.query(CONTENT_URI, null,
					"currentLocation=0 and (home_city is null or home_city!=1)", null, "_id");

			if (cCurrentLocation == null || cCurrentLocation.getCount() <= 0) {
				// 只有当不存在定位城市时才去添加此虚拟城市
				ContentValues values = new ContentValues();
				// This 0 is overwritten by the row count just before the insert.
				values.put("numberId", 0);
				values.put("currentLocation", 0);
				values.put("cityname", "null");
				values.put("adminArea", "null");
				values.put("country", "null");
				values.put("cityId", "null");
				values.put("currenttime", "null");
				values.put("weathertext", "null");
				values.put("temperature", "0");
				values.put("realfeel", "0");
				values.put("humidity", "null");
				values.put("windspeed", "0");
				values.put("winddirection", "null");
				values.put("speedunits", "null");
				values.put("weathericon", "01");
				values.put("url", "null");
				values.put("timezone", "0");
				values.put("obsdate", "0/0/2010");

				// Forecast columns are filled for suffixes 0 to 6 only, and icon and short-text
				// columns for 1 to 6, matching the day 0 exception in buildContentValues. Suffix 7
				// columns are not set here.
				values.put("day0", "null");
				values.put("day1", "null");
				values.put("day2", "null");
				values.put("day3", "null");
				values.put("day4", "null");
				values.put("day5", "null");
				values.put("day6", "null");

				values.put("sunrise0", "null");
				values.put("sunrise1", "null");
				values.put("sunrise2", "null");
				values.put("sunrise3", "null");
				values.put("sunrise4", "null");
				values.put("sunrise5", "null");
				values.put("sunrise6", "null");
				values.put("sunset0", "null");
				values.put("sunset1", "null");
				values.put("sunset2", "null");
				values.put("sunset3", "null");
				values.put("sunset4", "null");
				values.put("sunset5", "null");
				values.put("sunset6", "null");

				values.put("hightemp_day0", "null");
				values.put("hightemp_day1", "null");
				values.put("hightemp_day2", "null");
				values.put("hightemp_day3", "null");
				values.put("hightemp_day4", "null");
				values.put("hightemp_day5", "null");
				values.put("hightemp_day6", "null");

				values.put("lowtemp_day0", "null");
				values.put("lowtemp_day1", "null");
				values.put("lowtemp_day2", "null");
				values.put("lowtemp_day3", "null");
				values.put("lowtemp_day4", "null");
				values.put("lowtemp_day5", "null");
				values.put("lowtemp_day6", "null");

				values.put("hightemp_night0", "null");
				values.put("hightemp_night1", "null");
				values.put("hightemp_night2", "null");
				values.put("hightemp_night3", "null");
				values.put("hightemp_night4", "null");
				values.put("hightemp_night5", "null");
				values.put("hightemp_night6", "null");

				values.put("lowtemp_night0", "null");
				values.put("lowtemp_night1", "null");
				values.put("lowtemp_night2", "null");
				values.put("lowtemp_night3", "null");
				values.put("lowtemp_night4", "null");
				values.put("lowtemp_night5", "null");
				values.put("lowtemp_night6", "null");

				values.put("feel_hightemp0", "0");
				values.put("feel_hightemp1", "0");
				values.put("feel_hightemp2", "0");
				values.put("feel_hightemp3", "0");
				values.put("feel_hightemp4", "0");
				values.put("feel_hightemp5", "0");
				values.put("feel_hightemp6", "0");

				values.put("feel_lowtemp0", "0");
				values.put("feel_lowtemp1", "0");
				values.put("feel_lowtemp2", "0");
				values.put("feel_lowtemp3", "0");
				values.put("feel_lowtemp4", "0");
				values.put("feel_lowtemp5", "0");
				values.put("feel_lowtemp6", "0");

				values.put("icon_day1", "01");
				values.put("icon_day2", "01");
				values.put("icon_day3", "01");
				values.put("icon_day4", "01");
				values.put("icon_day5", "01");
				values.put("icon_day6", "01");

				values.put("icon_night1", "01");
				values.put("icon_night2", "01");
				values.put("icon_night3", "01");
				values.put("icon_night4", "01");
				values.put("icon_night5", "01");
				values.put("icon_night6", "01");

				values.put("weather_shot_text1", "null");
				values.put("weather_shot_text2", "null");
				values.put("weather_shot_text3", "null");
				values.put("weather_shot_text4", "null");
				values.put("weather_shot_text5", "null");
				values.put("weather_shot_text6", "null");

				// A home_city of -1 keeps this row out of the reset that updateHomeCity performs.
				values.put("home_city", -1);
				values.put("lastupdate_long", "0");
				values.put("lastupdate", "--/--/----");

				cAll = cr.query(CONTENT_URI, null, null, null, "_id");
				if (cAll != null) {
					// As in saveCityWeather, numberId is the row count and is returned. A result
					// of -1 means a matching row already existed, the count cursor was null, or a
					// step threw.
					numberId = cAll.getCount();
					Log.v("TbCityWeatherUtils", "search numberiD:" + numberId);
				}
				values.put("numberId", numberId);
				// 添加天气数据
				cr.insert(CONTENT_URI, values);
			}

		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "_saveCityWeather! Error Type:" + e.getMessage());
			numberId = -1;
		} finally {
			if (cCurrentLocation != null) {
				cCurrentLocation.close();
			}
			if (cAll != null) {
				cAll.close();
			}
		}

		return numberId;
	}

	/**
	 * 获取所有城市的天气信息
	 */
	public final List<NewCityWeatherInfo> getAllCityWeather() {
		Cursor c = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			c = cr.query(CONTENT_URI, null, null, null, "_id");
			// Returns null, not an empty list, when there are no rows or the query fails, so
			// callers must check for null.
			List<NewCityWeatherInfo> cityWeatherList = null;
			if (c != null && c.getCount() > 0) {
				cityWeatherList = new ArrayList<NewCityWeatherInfo>();
				c.moveToFirst();
				NewCityWeatherInfo cityWeather = null;
				// The do-while reads row 0 before moveToNext, which relies on the getCount check
				// above to be sure that row exists.
				do {
					cityWeather = readCityWeather(c);
					cityWeatherList.add(cityWeather);
				} while (c.moveToNext());
			}
			return cityWeatherList;
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "getAllCity! Error type:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * 获取城市数量
	 */
	public final int getCityCount() {
		Cursor c = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// Counts by querying every row with all columns. The count is read before finally
			// closes the cursor.
			c = cr.query(CONTENT_URI, null, null, null, "_id");
			if (c != null) {
				return c.getCount();
			}
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "getCityCount! Error type:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return 0;
	}

	/**
	 * 获取「首页」城市的天气信息
	 */
	public final NewCityWeatherInfo getHomeCityWeather() {
		Cursor c = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// Only home_city=1 counts as home. When several rows carry it, the first by _id is
			// returned.
			c = cr.query(CONTENT_URI, projection, "home_city=1", null, "_id");
			NewCityWeatherInfo cityWeather = null;
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				cityWeather = readCityWeather(c);
			}
			return cityWeather;
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "getCityWeather! Error type:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * 设置指定城市为定位城市
	 */
	public final void updateCurrentLocation(int currentLocation, int numberId) {
		try {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues values = new ContentValues();
			// First sets every row's flag to 1, then gives the rows with this numberId the passed
			// flag. With currentLocation 0, that leaves only those rows flagged 0. If the second
			// update fails, every row stays at 1.
			values.put("currentLocation", 1);
			cr.update(CONTENT_URI, values, null, null);
			// 将指定城市设置为定位城市
			values.put("currentLocation", currentLocation);
			cr.update(CONTENT_URI, values, "numberId=" + numberId, null);
		} catch (Exception e) {
			Log.e("TbCityWeatherUtils", "updateCurrentLocation! Error Type:" + e.getMessage());
		}
	}

	/**
	 * A null projection asks the provider for all columns, which readCityWeather needs because it
	 * looks up each column by name.
	 */
	private static final String[] projection = null;
}
