/*
 * Renders a home-screen weather widget from the widget_homescreen_three layout. updateWidgetLayout
 * builds the views, binds the inherited click intents, fills them from the database and pushes the
 * result to AppWidgetManager. fillWidgetData picks the weather record for the widget's stored city
 * and hands it to fillHomeWidget, or shows the no-data view when there is none. fillHomeWidget
 * sets the background alpha, icon and texts, then one of three lower panels: an air-quality or UV
 * alert, a festival greeting, or the temperature. Each panel has its own click target.
 */
package com.teltario.weathertime;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.teltario.weathertime.data.WidgetCategory;
import com.teltario.weathertime.db.CityWeatherDao;
import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.theme.AsusThemeInfo;
import com.teltario.weathertime.util.WeatherPreferences;

public class WeatherWidgetProviderPhoneThree extends WeatherWidgetProviderPhone {

    /**
     * Builds a fresh RemoteViews on every update, so nothing from an earlier update carries over.
     * Click intents are bound before the data is filled. RemoteViews applies its actions in order,
     * so a setOnClickPendingIntent in fillHomeWidget replaces any earlier one on the same view.
     * updateAppWidget still runs if fillWidgetData caught an exception, which publishes whatever
     * was set before the failure.
     */
    @Override
    public final void updateWidgetLayout(Context context, int id, AppWidgetManager appWidgetManager, AsusThemeInfo settingResources)
    {
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_homescreen_three);
        bindClickIntents(context, id, widgetView);
        fillWidgetData(context, appWidgetManager, id, widgetView, settingResources);
        Log.v("WeatherWidgetThree", "Update widget, id = " + id);
        appWidgetManager.updateAppWidget(id, widgetView);
    }

    @Override
    public final void fillWidgetData(Context context, AppWidgetManager appWidgetManager, int widgetId, RemoteViews widgetView, AsusThemeInfo settingResources) {

        try {
            // These defaults mean that a widget with no stored city takes the type-0 path below.
            String curCityId = "";
            int curCityType = 0;
            WeatherDbManager weatherDbManager = WeatherDbManager.getInstance(context);
            WidgetCityInfo widgetCityInfo = weatherDbManager.getWidgetCity(widgetId);
            if (null != widgetCityInfo) {
                curCityId = widgetCityInfo.getCityId();
                curCityType = widgetCityInfo.getCityType();
            }
            Log.v("WeatherWidgetThree", "cityId = " + curCityId  + "; currentLocation = " + curCityType);
            NewCityWeatherInfo cityWeatherInfo = null;
            // Type 0 loads with the fixed argument 0 and ignores the stored city id. Any other
            // type loads by that id.
            if(curCityType == 0) {
                cityWeatherInfo = weatherDbManager.getCityWeatherWithDetails(0);
            }else{
                cityWeatherInfo = weatherDbManager.getCityWeatherWithDetailsById(curCityId);
            }

            // The category is used only by the no-data view.
            WidgetCategory widgetCategory = WeatherStaticMethod.getWidgetCategory(appWidgetManager, widgetId);
            if(cityWeatherInfo != null ) {
                fillHomeWidget(context,widgetView,cityWeatherInfo,widgetId,settingResources);
            }else{
                showNoDataState(context, widgetView, widgetCategory, widgetId, "", 0,settingResources);
            }
        }catch (Exception e){
            // Any exception from the database lookups or from fillHomeWidget is only logged. The
            // caller still publishes the partly filled views.
            Log.e("WeatherWidgetThree","setWidgetInfo_default Error! Error Type:" +e.getMessage());
        }
    }

    /**
     * Expects a non-null record. The locals are fed from these getters: getWindDirection
     * (cityLevel) gates the whole layout and fills widget_weathertype, and getCityName
     * (sunsetInfo) fills widget_cityname. getWeatherCode (cityTime) picks the icon, and
     * getPressure (temprature), formatted in the user's unit, becomes the temperature text.
     */
    @Override
    protected final void fillHomeWidget(Context context, RemoteViews widgetView,
                                  NewCityWeatherInfo cityWeatherInfo, int widgetId,AsusThemeInfo settingResources) {
        applyDefaultTextColor2(context, widgetView,settingResources);
        boolean needAlert = false;
        int alertType = -1;
        String alertContent = "";
        String countryCode = null;
        String tempUnit = WeatherStaticMethod.getTempUnit(context);
        String cityLevel = cityWeatherInfo.getWindDirection();
        String sunsetInfo = cityWeatherInfo.getCityName();
        String cityTime = cityWeatherInfo.getWeatherCode();
        String temprature = cityWeatherInfo.getPressure();
        String cityName = formatTemperature(temprature, tempUnit);
        String mCityLevel = cityWeatherInfo.getConditionIcon();
        int cityType = cityWeatherInfo.getCityType();
        // A type-0 record supplies its own country code. For any other city the code is read from
        // the record with number id 0, and it stays null if that row is absent. The code is used
        // only for the festival check.
        if (0 == cityType) {
            countryCode = cityWeatherInfo.getCountryCode();
        } else {
            CityWeatherDao dao = new CityWeatherDao(context);
            NewCityWeatherInfo currentWeatherInfo = dao.getCityWeatherByNumberId(0);
            if (null != currentWeatherInfo) {
                countryCode = currentWeatherInfo.getCountryCode();
            }
        }
        int backgroundAlpha = getBackgroundAlpha(context);
        // -1 marks an unset alpha. It is saved back as 0 so later updates read 0, and the
        // background gets the lowest alpha.
        if (-1 == backgroundAlpha) {
            resetBackgroundAlpha(context, 0);
            backgroundAlpha = 0;
        }
        widgetView.setInt(R.id.widgetsettingbackgroundadjust,"setAlpha",backgroundAlpha);
        setAlarmTimeText(context, widgetView);
        // The UV alert is checked first. It triggers when the getWeatherIcon value, parsed with
        // toInt, is at or above the preferred UV index. For example, a preference of 6 and a value
        // of "7" set alertType to 1.
        int uvIndex = WeatherPreferences.getAlertUvIndex(context);
        if(!TextUtils.isEmpty(cityWeatherInfo.getWeatherIcon()) && WeatherStaticMethod.toInt(cityWeatherInfo.getWeatherIcon()) >= uvIndex) {
            needAlert = true;
            alertType = 1;
            alertContent = context.getString(R.string.widget_alert_uv);
        }
        // The air alert is checked second and overwrites a UV alert. A non-empty AQI value
        // together with a PM2.5 value of 50 or more sets alertType to 0. The threshold is read
        // from getPm25Value, while emptiness is tested on getAqiValue.
        AQIInfo cityAQIInfo = cityWeatherInfo.getAqiInfo();
        if(cityAQIInfo != null) {
            String aqiValue = cityAQIInfo.getAqiValue();
            String value = cityAQIInfo.getPm25Value();
            if (!TextUtils.isEmpty(aqiValue) && WeatherStaticMethod.toInt(value) >= 50) {
                needAlert = true;
                alertType = 0;
                alertContent = context.getString(R.string.widget_alert_air);
            }
        }
        // Without usable getWindDirection text, meaning empty or the literal string "null", none
        // of the following is drawn. The no-data view is shown with the city name instead.
        if (!TextUtils.isEmpty(cityLevel) && !("null").equals(cityLevel)) {
            widgetView.setViewVisibility(R.id.widget_cityname,View.VISIBLE);
            // Expired data swaps in the expired icon and cancels any alert, so the festival or
            // temperature panel is shown instead.
            if(isDataExpired(cityWeatherInfo.getTimestamp())){
                widgetView.setImageViewResource(R.id.widget_weather_icon, R.drawable.asus_weathertime_widget_home_dataexpired);
                needAlert = false;
            }else{
                int iconId = WeatherStaticMethod.getAqiIconRes(cityTime, cityWeatherInfo.getCityLocalName(),0);
                // getAqiIconRes must return an index inside homeWidgetIcons. Otherwise the lookup
                // throws and fillWidgetData's catch ends the fill.
                Resources res = settingResources.getThemeResource();
                if (null != res) {
                    String icon = context.getResources().getString(WeatherTimeConstants.homeWidgetIcons[iconId]);
                    // With a theme, the bundled icon's resource path is cut to its file name
                    // without the extension; for example, "res/drawable/sunny.png" becomes
                    // "sunny". A drawable of that name is then looked up in the theme package, and
                    // the bundled icon is used when none is found.
                    String icontName = icon.substring(icon.lastIndexOf("/") +1);
                    int resId = res.getIdentifier(icontName.substring(0, icontName.indexOf(".")), "drawable", settingResources.getThemeResourcePackage());
                    if(resId != 0){
                        widgetView.setImageViewBitmap(R.id.widget_weather_icon, BitmapFactory.decodeResource(res, resId));
                    }else{
                        widgetView.setImageViewResource(R.id.widget_weather_icon, WeatherTimeConstants.homeWidgetIcons[iconId]);
                    }
                } else {
                    widgetView.setImageViewResource(R.id.widget_weather_icon, WeatherTimeConstants.homeWidgetIcons[iconId]);
                }
            }
            setDateAndTimeZone(context,widgetView,cityType,mCityLevel);

            if(!("null").equals(cityLevel)) {
                widgetView.setViewVisibility(R.id.widget_weathertype,View.VISIBLE);
                widgetView.setCharSequence(R.id.widget_weathertype, "setText", cityLevel);
            }
            // The location marker replaces the comma only when following the device location is
            // on, the record's time-zone offset is not 1, and the city is type 0.
            if(WeatherPreferences.isFollowMyLocation(context) && cityWeatherInfo.getTimeZoneOffset() != 1 && cityType == 0){
                widgetView.setViewVisibility(R.id.location_img,View.VISIBLE);
                widgetView.setViewVisibility(R.id.city_split_comma,View.GONE);

            }else{
                widgetView.setViewVisibility(R.id.location_img,View.GONE);
                widgetView.setViewVisibility(R.id.city_split_comma,View.VISIBLE);
            }
            if(!("null").equals(sunsetInfo)) {
                widgetView.setCharSequence(R.id.widget_cityname, "setText", sunsetInfo);
            }
            // Assigned on every fill. 0 means no festival, and only 0 lets an alert be shown.
            festivalType = WeatherStaticMethod.getFestivalType(context,countryCode);
            Intent appIntent = new Intent(context, WeatherTimeSettings.class);
            appIntent.putExtra("KEY_WIDGETID", widgetId);
            boolean isAlert = false;
            // An air alert passes getSunriseTime to shouldNotify as its time, and a UV alert
            // passes getMoonriseTime.
            if (festivalType == 0 && needAlert) { 
                long alertTime = 0;
                PSIUVAlertNotifyType notifyType = PSIUVAlertNotifyType.PSIALERT;
                if( 0 == alertType ){
                    alertTime = cityWeatherInfo.getSunriseTime();
                }else if(1 == alertType){
                    alertTime = cityWeatherInfo.getMoonriseTime();
                    notifyType = PSIUVAlertNotifyType.UVALERT;
                }
                Log.d("WeatherWidgetThree", "dbtime:" + alertTime);
                // fall back to the UV alert when the air quality alert is not due
                if(!WeatherStaticMethod.shouldNotify(context, notifyType, alertTime)
                        && (0 == alertType)
                        && (WeatherStaticMethod.toInt(cityWeatherInfo.getWeatherIcon()) >= uvIndex)){
                    alertType = 1;
                    alertContent = context.getString(R.string.widget_alert_uv);
                    alertTime = cityWeatherInfo.getMoonriseTime();
                    notifyType = PSIUVAlertNotifyType.UVALERT;
                }
                // Only an alert that is due switches to the alert panel. The temperature is
                // hidden, the alert text fills widget_enable_location, and the icon, the text and
                // the slice all open settings with IS_NOTIFY and NOTIFY_TYPE set.
                if(WeatherStaticMethod.shouldNotify(context, notifyType, alertTime)){
                    appIntent.putExtra("IS_NOTIFY",true);
                    appIntent.putExtra("NOTIFY_TYPE",alertType);
                    widgetView.setViewVisibility(R.id.widget_weather_slice,View.VISIBLE);
                    widgetView.setViewVisibility(R.id.widget_slice_layout, View.VISIBLE);
                    widgetView.setViewVisibility(R.id.widget_temprature,View.GONE);
                    widgetView.setViewVisibility(R.id.widget_enable_location,View.VISIBLE);
                    widgetView.setCharSequence(R.id.widget_enable_location, "setText",alertContent);
                    WeatherDbManager weatherDbManager = WeatherDbManager.getInstance(context);
                    String cityId = cityWeatherInfo.getCityId();
                    int type = cityWeatherInfo.getCityType();
                    // Request code widgetId + 10000 (10042 for widget 42) keeps one pending intent
                    // per widget. FLAG_UPDATE_CURRENT rewrites its extras, so a later
                    // temperature-branch update with the same code drops the alert extras.
                    PendingIntent settingIntent = PendingIntent.getActivity(context, widgetId + 10000,appIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    widgetView.setOnClickPendingIntent(R.id.widget_weather_icon, settingIntent);
                    widgetView.setOnClickPendingIntent(R.id.widget_enable_location, settingIntent);
                    widgetView.setOnClickPendingIntent(R.id.widget_weather_slice, settingIntent);
                    isAlert = true;
                }
            }
            // When no alert was shown, a festival takes the panel; otherwise the temperature is
            // shown.
            if(!isAlert) {
                if( festivalType > 0) {
                    widgetView.setViewVisibility(R.id.widget_weather_slice, View.GONE);
                    widgetView.setViewVisibility(R.id.widget_slice_layout, View.VISIBLE);
                    widgetView.setViewVisibility(R.id.widget_temprature,View.GONE);
                    widgetView.setViewVisibility(R.id.widget_enable_location,View.VISIBLE);
                    String festivalContent = "";
                    int holidayIconId = 0;
                    // Only types 1 and 2 have text and icons. Any other positive type shows empty
                    // text and keeps the weather icon, which is still wired to the festival
                    // broadcast.
                    switch (festivalType){
                        case 1:
                            festivalContent = context.getString(R.string.happy_new_year);
                            holidayIconId = R.drawable.asus_weathertime_widget_ny;
                            break;
                        case 2:
                            festivalContent = context.getString(R.string.happy_valentine);
                            holidayIconId = R.drawable.asus_weathertime_valentines_day;
                            break;
                    }
                    widgetView.setCharSequence(R.id.widget_enable_location, "setText",festivalContent);
                    if(0 != holidayIconId){
                        widgetView.setImageViewResource(R.id.widget_weather_icon, holidayIconId);
                    }
                    // Request code 1 is shared by every widget, and the intent carries no widget
                    // data, so every festival click sends the same broadcast.
                    PendingIntent festivalIntent = PendingIntent.getBroadcast(context, 1,
                            new Intent("com.teltario.weathertime.weatherFestivalAction"),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    widgetView.setOnClickPendingIntent(
                            R.id.widget_weather_icon, festivalIntent);
                    widgetView.setOnClickPendingIntent(R.id.widget_enable_location, festivalIntent);
                }else {
                    // The text is the formatted value, then degreeSymbol, then the unit from
                    // getTempUnit.
                    String unit = WeatherTimeConstants.degreeSymbol
                            + tempUnit;
                    widgetView.setCharSequence(R.id.widget_temprature, "setText",
                            cityName + unit);
                    widgetView.setViewVisibility(R.id.widget_enable_location,View.GONE);
                    widgetView.setViewVisibility(R.id.widget_temprature,View.VISIBLE);
                    widgetView.setViewVisibility(R.id.widget_weather_slice, View.GONE);
                    widgetView.setViewVisibility(R.id.widget_slice_layout, View.GONE);
                    // A plain tap opens settings with only KEY_WIDGETID. Only the icon gets this
                    // intent.
                    PendingIntent settingIntent = PendingIntent.getActivity(context, widgetId + 10000,appIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    widgetView.setOnClickPendingIntent(R.id.widget_weather_icon, settingIntent);
                }
            }
        } else {
            // The no-data view gets the city name and type along with the HOMESCREEN category, not
            // the category that fillWidgetData computed.
            showNoDataState(context, widgetView,
                    WidgetCategory.HOMESCREEN, widgetId, sunsetInfo, cityType,settingResources);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
