/*
 * Renders a home-screen weather widget that adds a seven-day forecast row, or an air-quality panel
 * in its place, to what the base phone widget already shows. updateWidgetLayout builds the
 * RemoteViews and attaches click intents, then calls updateForecastViews. That method loads the
 * widget's city from WeatherDbManager, lets the parent fill the current conditions, and writes
 * icons, weekday names and temperatures into one of two sets of view ids. A per-widget option
 * string chooses between forecast and AQI panel, and whether an AQI value exists chooses which
 * forecast id set is used. onReceive handles one broadcast that calls toggleCityVisibility for a
 * single widget and then redraws it.
 */
package com.teltario.weathertime;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.theme.AsusThemeInfo;
import com.teltario.weathertime.util.DateTimeUtils;

import java.util.List;

/**
 * Reuses the parent's filling, click wiring and refresh helpers, and only adds the forecast and
 * AQI parts of the layout.
 */
public class WeatherWidgetProviderPhoneWithForecast extends
		WeatherWidgetProviderPhone {

	private void updateForecastViews(Context context, int widgetId,
			RemoteViews layout, AsusThemeInfo resources) {
		
		String tempUnit = WeatherStaticMethod.getTempUnit(context);
		
		// Slot i holds the forecast for the i-th day shown; 999 in both high and low marks a slot
		// with no data, which is later drawn as blank text. If the forecast list is null or empty,
		// the arrays keep their defaults (temperatures 0, names null).
		int[] highTemps = new int[7];
		int[] lowTemps = new int[7];
		String[] conditionNames = new String[7];
		
		String cityId = null;
		int cityType = 0;
		
		WeatherDbManager dbManager = WeatherDbManager.getInstance(context);
		WidgetCityInfo widgetCity = dbManager.getWidgetCity(widgetId);
		if(widgetCity != null) {
			cityId = widgetCity.getCityId();
			cityType = widgetCity.getCityType();
		}
		
		NewCityWeatherInfo cityInfo = null;
		// Type 0 reads the record stored under 0 and ignores cityId; any other type looks the city
		// up by id, so a widget with no stored city falls into the type 0 case.
		if(cityType == 0) {
			cityInfo = dbManager.getCityWeatherWithDetails(0);
		} else {
			cityInfo = dbManager.getCityWeatherWithDetailsById(cityId);
		}
		
		if (cityInfo != null) {
			cityInfo.getWindDirection();
			cityInfo.getWeatherCode();

			// This condition-icon string is kept and later passed as the zone argument when
			// weekday names are built for cities of a non-zero type.
			String nameResGenerator = cityInfo.getConditionIcon();

			cityInfo.getCityName();
			
			float f = WeatherStaticMethod.toFloat(cityInfo.getPressure());
            String strFloat;
            if (tempUnit.equalsIgnoreCase("F"))
                strFloat = Integer.toString(WeatherStaticMethod.celsiusToFahrenheit(f));
            else
                strFloat = Integer.toString(WeatherStaticMethod.roundToInt(f));

			List<ForecastInfo> forecastInfoList = cityInfo.getForecastList();
			if ((forecastInfoList != null) && (forecastInfoList.size() > 0)) {
				int size = forecastInfoList.size();
				
				// The offset from the record's timestamp moves which entries are read, as index =
				// i + 1 + dayCount: with offset 0 slot 0 reads entry 1 and entry 0 is never shown;
				// with offset 2 slot 0 reads entry 3.
				int dayCount = DateTimeUtils.getDayOffset(cityInfo.getTimestamp());
				
				for (int i = 0; i < 7; i++) {
					boolean isInvalidData = false;
					int index = i + 1 + dayCount;
					float hTemp = 0;
					float lTemp = 0;
					// Indexes outside the list, including negative ones from a negative offset,
					// become the 999 sentinel. For example, with size 5 and offset 0, slots 0–3
					// read entries 1–4 and slots 4–6 are empty.
					if (index < size && index >= 0) {
						hTemp = WeatherStaticMethod.toFloat(forecastInfoList.get(index).getHighTemp());
						lTemp = WeatherStaticMethod.toFloat(forecastInfoList.get(index).getLowTemp());
						highTemps[i] = WeatherStaticMethod.roundToInt(hTemp);
						lowTemps[i] = WeatherStaticMethod.roundToInt(lTemp);
						conditionNames[i] = forecastInfoList.get(index).getIconCode();
					} else {
						isInvalidData = true;
						highTemps[i] = 999;
						lowTemps[i] = 999;
					}
					// Fahrenheit is computed from the raw floats, not from the rounded Celsius
					// values, and sentinel slots stay at 999 so the blank-text check still
					// matches.
					if (tempUnit.equalsIgnoreCase("F")) {
						if (isInvalidData) {
							//keep invalid
						} else {
							highTemps[i] = WeatherStaticMethod.celsiusToFahrenheit(hTemp);
							lowTemps[i] = WeatherStaticMethod.celsiusToFahrenheit(lTemp);
						}
					}
					if (isInvalidData) {
						// "0" lies outside the accepted condition range 1–45, so the icon of an
						// empty slot is hidden further down.
						conditionNames[i] = "0";
					}			
				}
			}

			fillHomeWidget(context, layout, cityInfo, widgetId, resources);

			// The returned string is used as the AQI option: exactly "1" hides the forecast;
			// anything else, including null or empty, shows it.
			String aqiOption = getWidgetCityName(context, widgetId);
			
			boolean showForecast = false;
			if (!TextUtils.isEmpty(aqiOption) && aqiOption.equals("1")) {
				showForecast = false;
			} else {
				showForecast = true;
			}
			
			Resources widgetRes = resources.getThemeResource();
			String tag = resources.getThemeResourcePackage();
			
			if(widgetRes != null) {
				// Text color is looked up by name in the AsusThemeInfo package, with the app's
				// own default color used when it is missing there.
				int widgetTextColorId = widgetRes.getIdentifier("asus_weathertime_widget_default_text_color", "color", tag);
				if(widgetTextColorId != 0) {
					applyTextColor(layout, widgetRes.getColor(widgetTextColorId));
				} else {
					applyDefaultTextColor2(context, layout);
				}
			} else {
				applyDefaultTextColor2(context, layout);
			}
			
			AQIInfo aqiInfo = cityInfo.getAqiInfo();
			long now = System.currentTimeMillis();
			int[] weatherIconViews = { R.id.forcast_weather_icon_1, R.id.forcast_weather_icon_2,
					R.id.forcast_weather_icon_3, R.id.forcast_weather_icon_4,
					R.id.forcast_weather_icon_5, R.id.forcast_weather_icon_6,
					R.id.forcast_weather_icon_7};
			int[] weatherWeek = { R.id.forcast_week_1, R.id.forcast_week_2,
					R.id.forcast_week_3, R.id.forcast_week_4,
					R.id.forcast_week_5, R.id.forcast_week_6,
					R.id.forcast_week_7};
			int[] weatherH = { R.id.forcast_high_1, R.id.forcast_high_2,
					R.id.forcast_high_3, R.id.forcast_high_4,
					R.id.forcast_high_5, R.id.forcast_high_6,
					R.id.forcast_high_7};
			int[] weatherL = { R.id.forcast_low_1, R.id.forcast_low_2,
					R.id.forcast_low_3, R.id.forcast_low_4,
					R.id.forcast_low_5, R.id.forcast_low_6,
					R.id.forcast_low_7};
			// In effect the AQI panel needs the forecast hidden and a non-empty AQI value;
			// otherwise the forecast branch runs even when the option is "1".
			if ((!showForecast) && (aqiInfo != null) && ((aqiInfo == null) || (!TextUtils.isEmpty(aqiInfo.getAqiValue())))) {
				int weatherIdx = aqiInfo.getAqiLevel();
				aqiInfo = WeatherStaticMethod.fillAqiDescription(aqiInfo, context);
				String desc = aqiInfo.getAqiDescription();
				String showString = context.getString(R.string.aqi) + ": " + desc;
				// When getUpdateTime returns 13 the label takes the PSI string instead of the AQI
				// string, with the same description after it.
				if((aqiInfo != null) && (aqiInfo.getUpdateTime() == 13L)) {
					String psiText = context.getResources().getString(R.string.psi);
					showString = psiText + ": " + desc;
				}
				layout.setCharSequence(R.id.api_description, "setText", showString);
				// The level is clamped to 0–6 before it indexes aqiLevelIcons, so level 9 shows
				// icon 6 and level -1 shows icon 0.
				if (weatherIdx < 0) {
					weatherIdx = 0;
				}
				if (weatherIdx > 6) {
					weatherIdx = 6;
				}
				
				layout.setImageViewResource(R.id.aqi_level_image, WeatherTimeConstants.aqiLevelIcons[weatherIdx]);
				
				layout.setViewVisibility(R.id.widget_bottom, View.VISIBLE);
				layout.setViewVisibility(R.id.forcast_layout_1, View.GONE);
				layout.setViewVisibility(R.id.forcast_layout, View.GONE);
				layout.setViewVisibility(R.id.aqi_layout, View.VISIBLE);
				layout.setViewVisibility(R.id.aqi_btn_layout, View.VISIBLE);
			} else {
				layout.setViewVisibility(R.id.forcast_layout, View.VISIBLE);
				layout.setViewVisibility(R.id.aqi_layout, View.GONE);
				// With an AQI value, the forecast uses the original id set and the AQI button
				// stays visible; without one, the arrays are switched to the "_new" ids inside
				// forcast_layout_1 and the bottom strip is hidden, so the loop below writes into
				// whichever set is visible.
				if ((aqiInfo != null) && (!TextUtils.isEmpty(aqiInfo.getAqiValue()))) {
					layout.setViewVisibility(R.id.widget_bottom, View.VISIBLE);
					layout.setViewVisibility(R.id.forcast_layout_1, View.GONE);	
					layout.setViewVisibility(R.id.aqi_btn_layout, View.VISIBLE);
				} else {
					weatherIconViews = new int[]{
							R.id.forcast_weather_icon_new_1, R.id.forcast_weather_icon_new_2, R.id.forcast_weather_icon_new_3, R.id.forcast_weather_icon_new_4, R.id.forcast_weather_icon_new_5, R.id.forcast_weather_icon_new_6, R.id.forcast_weather_icon_new_7
					};
					weatherWeek = new int[]{
							R.id.forcast_week_new_1, R.id.forcast_week_new_2, R.id.forcast_week_new_3, R.id.forcast_week_new_4, R.id.forcast_week_new_5, R.id.forcast_week_new_6, R.id.forcast_week_new_7
					};
					weatherH = new int[]{
							R.id.forcast_high_new_1, R.id.forcast_high_new_2, R.id.forcast_high_new_3, R.id.forcast_high_new_4, R.id.forcast_high_new_5, R.id.forcast_high_new_6, R.id.forcast_high_new_7
					};
					weatherL = new int[]{
							R.id.forcast_low_new_1, R.id.forcast_low_new_2, R.id.forcast_low_new_3, R.id.forcast_low_new_4, R.id.forcast_low_new_5, R.id.forcast_low_new_6, R.id.forcast_low_new_7
					};
					
					layout.setViewVisibility(R.id.aqi_btn_layout, View.GONE);
					layout.setViewVisibility(R.id.widget_bottom, View.GONE);
					layout.setViewVisibility(R.id.forcast_layout_1, View.VISIBLE);	
				}
				
				String[] daysList = null;
				// Type 0 cities get names from getWeekdayNames(now); other types pass the
				// condition-icon string from above to the zone variant. Either array needs at
				// least seven entries, since daysList[i] is read for i up to 6.
				if (cityType == 0) {
					daysList = DateTimeUtils.getWeekdayNames(now);
				} else {
					daysList = DateTimeUtils.getWeekdayNamesInZone(nameResGenerator, now);
				}
				
				final int WEEK_FORECAST_CONDITION_SESSION_BELOW = 5;
				Resources res = resources.getThemeResource();
				for (int i = 0; i < 7; i++) {
					// Slots 5 and 6 with no condition copy slot 4's; because the loop runs in
					// order, slot 6 then copies slot 5's copied value, so names ending "12", null,
					// null become 12, 12, 12.
					if (i >= WEEK_FORECAST_CONDITION_SESSION_BELOW) {
						if (TextUtils.isEmpty(conditionNames[i]) || "null".equals(conditionNames[i])) {
							conditionNames[i] = conditionNames[WEEK_FORECAST_CONDITION_SESSION_BELOW-1];
						}
					}
					int conditionValue = WeatherStaticMethod.parseIntOrDefault(conditionNames[i], 1);
					// Values outside 1–45, including the "0" of empty slots, still get the cloudy
					// placeholder but are set INVISIBLE, which keeps their space in the row.
					if ((conditionValue <= 0) || (conditionValue > 45)) {
						int drawableResId = 0;
						if (res != null) {
							// A drawable from the AsusThemeInfo package is preferred; the app's
							// own icon is used when it is not found there.
							drawableResId = res.getIdentifier("asus_weathertime_widget_aqi_cloudy", "drawable", resources.getThemeResourcePackage());
							if (drawableResId != 0) {
								Bitmap bmp = BitmapFactory.decodeResource(res, drawableResId);
								layout.setImageViewBitmap(weatherIconViews[i], bmp);
							} else {
								layout.setImageViewResource(weatherIconViews[i], WeatherTimeConstants.aqiWidgetIcons[0]);
							}
						} else {
							layout.setImageViewResource(weatherIconViews[i], WeatherTimeConstants.aqiWidgetIcons[0]);
						}
						layout.setViewVisibility(weatherIconViews[i], View.INVISIBLE);
					} else {
						// Condition codes are 1-based, so code 1 reads conditionIconIndexes[0];
						// the result then indexes aqiWidgetIcons.
						int weatherIdx = WeatherTimeConstants.conditionIconIndexes[(conditionValue - 1)];

						layout.setViewVisibility(weatherIconViews[i], View.VISIBLE);

						if (res != null) {
							// The theme package is searched for a drawable with the same name as
							// the app's icon; the app's own resource is used when none is found.
							String wName = WeatherStaticMethod.getDrawableName(context, WeatherTimeConstants.aqiWidgetIcons[weatherIdx]);
							int drawableResId = res.getIdentifier(wName, "drawable", resources.getThemeResourcePackage());
							if (drawableResId != 0) {
								Bitmap bmp = BitmapFactory.decodeResource(res, drawableResId);
								layout.setImageViewBitmap(weatherIconViews[i], bmp);
							} else {
								layout.setImageViewResource(weatherIconViews[i], WeatherTimeConstants.aqiWidgetIcons[weatherIdx]);
							}
						} else {
							layout.setImageViewResource(weatherIconViews[i], WeatherTimeConstants.aqiWidgetIcons[weatherIdx]);
						}
					}
					int itemLow = lowTemps[i];
					int itemHigh = highTemps[i];

					String weekdayString = "";
					// i never exceeds 6 here, so this test always passes.
					if (14 > i) {
						weekdayString = daysList[i];
					}

					layout.setCharSequence(weatherWeek[i], "setText", weekdayString);

					// Both values equal 999 only in slots without data, which get empty text
					// rather than showing 999.
					if ((itemLow == itemHigh) && (itemLow == 999)) {
						layout.setCharSequence(weatherH[i], "setText", "");
						layout.setCharSequence(weatherL[i], "setText", "");
					} else {
						layout.setCharSequence(weatherH[i], "setText", Integer.toString(itemHigh));
						layout.setCharSequence(weatherL[i], "setText", Integer.toString(itemLow));
					}
				}			
			}
		} else {
			// With no city record, only hideCityViews runs; the forecast and AQI views and the
			// text colours are left as the layout defines them.
			WeatherWidgetProviderPhone.hideCityViews(layout);
		}
	}
	
	/**
	 * Colours both forecast id sets and the AQI description, so the text matches whichever set the
	 * branch above made visible.
	 */
	private static void applyTextColor(RemoteViews layout, int color) {
		layout.setTextColor(R.id.forcast_week_new_1, color);
		layout.setTextColor(R.id.forcast_week_new_2, color);
		layout.setTextColor(R.id.forcast_week_new_3, color);
		layout.setTextColor(R.id.forcast_week_new_4, color);
		layout.setTextColor(R.id.forcast_week_new_5, color);
		layout.setTextColor(R.id.forcast_week_new_6, color);
		layout.setTextColor(R.id.forcast_week_new_7, color);
		layout.setTextColor(R.id.forcast_high_new_1, color);
		layout.setTextColor(R.id.forcast_high_new_2, color);
		layout.setTextColor(R.id.forcast_high_new_3, color);
		layout.setTextColor(R.id.forcast_high_new_4, color);
		layout.setTextColor(R.id.forcast_high_new_5, color);
		layout.setTextColor(R.id.forcast_high_new_6, color);
		layout.setTextColor(R.id.forcast_high_new_7, color);
		layout.setTextColor(R.id.forcast_low_new_1, color);
		layout.setTextColor(R.id.forcast_low_new_2, color);
		layout.setTextColor(R.id.forcast_low_new_3, color);
		layout.setTextColor(R.id.forcast_low_new_4, color);
		layout.setTextColor(R.id.forcast_low_new_5, color);
		layout.setTextColor(R.id.forcast_low_new_6, color);
		layout.setTextColor(R.id.forcast_low_new_7, color);
		layout.setTextColor(R.id.forcast_week_1, color);
		layout.setTextColor(R.id.forcast_week_2, color);
		layout.setTextColor(R.id.forcast_week_3, color);
		layout.setTextColor(R.id.forcast_week_4, color);
		layout.setTextColor(R.id.forcast_week_5, color);
		layout.setTextColor(R.id.forcast_week_6, color);
		layout.setTextColor(R.id.forcast_week_7, color);
		layout.setTextColor(R.id.forcast_high_1, color);
		layout.setTextColor(R.id.forcast_high_2, color);
		layout.setTextColor(R.id.forcast_high_3, color);
		layout.setTextColor(R.id.forcast_high_4, color);
		layout.setTextColor(R.id.forcast_high_5, color);
		layout.setTextColor(R.id.forcast_high_6, color);
		layout.setTextColor(R.id.forcast_high_7, color);
		layout.setTextColor(R.id.forcast_low_1, color);
		layout.setTextColor(R.id.forcast_low_2, color);
		layout.setTextColor(R.id.forcast_low_3, color);
		layout.setTextColor(R.id.forcast_low_4, color);
		layout.setTextColor(R.id.forcast_low_5, color);
		layout.setTextColor(R.id.forcast_low_6, color);
		layout.setTextColor(R.id.forcast_low_7, color);
		layout.setTextColor(R.id.api_description, color);		
	}
	
	/**
	 * The app's own default colour, used when the theme has no Resources or lacks the named
	 * colour.
	 */
	private void applyDefaultTextColor2(Context context, RemoteViews layout) {
		int color2 = context.getResources().getColor(R.color.asus_weathertime_widget_default_text_color);
		applyTextColor(layout, color2);
	}

	/**
	 * A fresh RemoteViews is built on each call, so every visibility the forecast branch relies on
	 * must be set explicitly; click intents are bound before filling, and updateAppWidget comes
	 * last so it sends the complete set of actions.
	 */
	@Override
	public final void updateWidgetLayout(Context context, int appWidgetId,
			AppWidgetManager widgetManager, AsusThemeInfo resources) {
		RemoteViews layout = new RemoteViews(context.getPackageName(),
				R.layout.widget_homescreen_forecast);

		bindClickIntents(context, appWidgetId, layout);
		setClickIntent(context, appWidgetId, layout, R.id.aqi_btn);
		setClickIntent(context, appWidgetId, layout, R.id.widget_bottom);
		setClickIntent(context, appWidgetId, layout, R.id.forcast_layout_1);
		
		updateForecastViews(context, appWidgetId, layout, resources);

		Log.v("WeatherWidgetForecast", "Update widget, id = " + appWidgetId);
		widgetManager.updateAppWidget(appWidgetId, layout);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The parent handles the intent first; only the forecastAQI action with CONTENT 27
		// toggles. Missing extras default to -1, so a missing CONTENT never matches, while a
		// missing WIDGETID is passed on as -1.
		super.onReceive(context, intent);
		
		if (intent.getAction().equals("com.teltario.weathertime.forecastAQI")) {
			int content = intent.getIntExtra("CONTENT", -1);
			if (content == 27) {
				int widgetId = intent.getIntExtra("WIDGETID", -1);
				toggleCityVisibility(context, widgetId);
				refreshSingleWidget(context, widgetId);
			}
		}
	}
}
