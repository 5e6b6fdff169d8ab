/*
 * Provides one shared entry point for storing and reading city weather, its AQI, hourly, forecast
 * and alert details, attractions, units and per-widget city records, each handled by its own DAO.
 * Cities are addressed either by a city id string or by a number id that gives their list
 * position. Saving weather writes the main row first and then the detail tables keyed by city id;
 * the "WithDetails" readers reattach those tables. Widget records are filled from the lockscreen
 * or cover location preference, or from the city at position 0, and are completed by
 * fillWidgetInfo, which uses a one-time default flag per device type kept in SharedPreferences.
 * Deleting a city removes its detail rows, can clear widget and preference references to it, and
 * broadcasts the removal.
 */
package com.teltario.weathertime.db;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.data.WidgetCategory;
import com.teltario.weathertime.db.data.AttractionInfo;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WeatherUnits;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.util.WidgetPrefs;

import java.util.ArrayList;
import java.util.List;

public final class WeatherDbManager {

    /**
     * Shared by every DAO and used directly for SharedPreferences, WidgetPrefs and the removal
     * broadcasts in deleteCity.
     */
    private Context mContext = null;

    private ForecastDao cityForecastDao = null;
    private HourlyInfoDao cityLocationDao = null;
    private AqiInfoDao cityAliasDao = null;
    private CityWeatherDao cityWeatherDao = null;
    private WidgetCityUtils widgetCityDao = null;
    private AlertInfoDao cityTimeDao = null;
    private AttractionInfoDao attractionDao = null;
    private WeatherUnitsDao unitsDao = null;
    /**
     * Lazily created by getInstance; once set it is returned for every later call, whatever
     * context is passed.
     */
    private static WeatherDbManager instance = null;

    /**
     * Every DAO is built on the same context, so all of them work against the context given to the
     * first getInstance call.
     */
    private WeatherDbManager(final Context context) {
        mContext = context;
        cityForecastDao = new ForecastDao(mContext);
        cityLocationDao = new HourlyInfoDao(mContext);
        cityAliasDao = new AqiInfoDao(mContext);
        cityWeatherDao = new CityWeatherDao(mContext);
        widgetCityDao = new WidgetCityUtils(mContext);
        cityTimeDao = new AlertInfoDao(mContext);
        attractionDao = new AttractionInfoDao(mContext);
        unitsDao = new WeatherUnitsDao(mContext);
    }

    /**
     * Only the first call's context is kept; later contexts are ignored once the instance exists.
     */
    public static WeatherDbManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (WeatherDbManager.class) {
                if (instance == null) {
                    instance = new WeatherDbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Fills the remaining widget fields, taking the stored default widget city the first time.
     *
     * @param city widget info that will be modified
     * @return true if no default widget city was applied
     */
    private boolean fillWidgetInfo(final WidgetCityInfo city, final int appWidgetId) {

        boolean setCity = false;
        final SharedPreferences defPref = mContext.getSharedPreferences("PREF_WEATHERTIME",
                Context.MODE_PRIVATE);

        // On a phone screen the "PHONE" key is read, otherwise the "PAD" key. The same pairing is
        // used for the write-back below, so each device type has its own first-widget flag; the
        // city lookup reads the other device type's default widget.
        final int defaultWidget = WeatherStaticMethod.isPhoneScreen(mContext) ? defPref.getInt(
                "WEATHERTIME_DEFAULT_PHONE", 0) : defPref.getInt(
                "WEATHERTIME_DEFAULT_PAD", 0);

        // A stored value of 0 means no widget of this device type has been set up yet, so this
        // widget is marked as the default one (flag 1) and tries to copy the other device type's
        // widget at position 1.
        if (defaultWidget == 0) {
            city.setDefaultFlag(1);
            final WeatherDbManager dbManager = WeatherDbManager.getInstance(mContext);
            final WidgetCityInfo defaultWeatherSetting =
                    WeatherStaticMethod.isPhoneScreen(mContext) ? dbManager.getWidgetCityByPosition(1,
                            "PAD") : dbManager.
                            getWidgetCityByPosition(1, "PHONE");
            // The new record takes that widget's number id, city type and city id, so the first
            // widget shows the same city without a separate choice.
            if (defaultWeatherSetting != null) {
                setCity = false;
                city.setNumberId(defaultWeatherSetting.getNumberId());
                city.setAppWidgetId(appWidgetId);
                city.setCityType(defaultWeatherSetting.getCityType());
                city.setUpdateFrequency(WeatherStaticMethod.getUpdateFrequency(mContext));
                if (WeatherStaticMethod.isPhoneScreen(mContext)) {
                    city.setDeviceType("PHONE");
                } else {
                    city.setDeviceType("PAD");
                }
                city.setCityId(defaultWeatherSetting.getCityId());
                city.setTempUnit(WeatherStaticMethod.getTempUnit(mContext));
            } else {
                // No record to copy from, so the widget falls through to the plain set-up below
                // with number id 0.
                setCity = true;
            }
            // The flag is set to 1 whether or not a record was found, so only the first widget of
            // each device type ever tries the copy; every later one takes the else branch with
            // default flag 0.
            if (WeatherStaticMethod.isPhoneScreen(mContext)) {
                defPref.edit().putInt("WEATHERTIME_DEFAULT_PHONE", 1).commit();
            } else {
                defPref.edit().putInt("WEATHERTIME_DEFAULT_PAD", 1).commit();
            }
        } else {
            city.setDefaultFlag(0);
            setCity = true;
        }

        // Reached by every non-first widget and by a first widget with nothing to copy; the city
        // id and city type already on the record, set by the caller, are kept.
        if (setCity) {
            city.setNumberId(0);
            city.setAppWidgetId(appWidgetId);
            if (WeatherStaticMethod.isPhoneScreen(mContext)) {
                city.setDeviceType("PHONE");
            } else {
                city.setDeviceType("PAD");
            }
        }
        // Runs on every path, so frequency, temperature unit and wind speed unit always come from
        // the current settings, including after a copied default.
        city.setUpdateFrequency(WeatherStaticMethod.getUpdateFrequency(mContext));
        city.setTempUnit(WeatherStaticMethod.getTempUnit(mContext));
        city.setWindSpeedUnit(WeatherStaticMethod.getWindSpeedUnit(mContext));
        return setCity;
    }

    /**
     * Returns the main DAO's result, or -1 when the argument is null or any step throws; an
     * exception is logged and not rethrown, so detail tables written before it stay written.
     */
    private int saveCityWeather(final NewCityWeatherInfo weather) {
        int rev = -1;
        try {
            if (null != weather) {
                rev = cityWeatherDao.saveCityWeather(weather);
                final String cityId = weather.getCityId();
                // Detail tables are keyed by city id, so they are written only when the id is
                // non-empty and not the literal text "null"; otherwise only the main row is saved.
                if (!TextUtils.isEmpty(cityId)
                        && !"null".equalsIgnoreCase(cityId)) {
                    cityAliasDao.saveAqiInfo(weather.getAqiInfo(), cityId);
                    cityLocationDao.saveHourlyInfos(weather.getHourlyList(), cityId);
                    cityForecastDao.saveForecasts(weather.getForecastList(), cityId);
                    cityTimeDao.saveAlertInfo(weather.getAlertInfo(), cityId);
                }
            }
        } catch (Exception e) {
            Log.e("WeatherDBUtils", "saveCityWeather!" + " Error Type:" + e.getMessage());
        }
        return rev;
    }

    /**
     * A null argument is returned as null; otherwise the AQI, hourly, forecast and alert lists
     * stored under its city id replace whatever the object held.
     */
    private NewCityWeatherInfo attachCityDetails(final NewCityWeatherInfo weatherInfo) {
        if (weatherInfo != null) {
            final String cityId = (weatherInfo).getCityId();
            (weatherInfo).setAqiInfo(cityAliasDao.getAqiInfo(cityId));
            (weatherInfo).setHourlyList(cityLocationDao.getHourlyInfos(cityId));
            (weatherInfo).setForecastList(cityForecastDao.getForecasts(cityId));
            (weatherInfo).setAlertInfo(cityTimeDao.getAlertInfo(cityId));
        }
        return weatherInfo;
    }

    /**
     * A null argument yields an empty NewCityWeatherInfo rather than null, and an exception part
     * way through is logged and leaves a partly filled object that is still returned.
     */
    private static NewCityWeatherInfo convertToNewCityWeather(final CityWeatherInfo cityWeather) {
        final NewCityWeatherInfo newCityWeather = new NewCityWeatherInfo();
        try {
            if (null != cityWeather) {
                newCityWeather.setCityType(cityWeather.getWeatherIcon());
                newCityWeather.setCityId(cityWeather.getCityId());
                newCityWeather.setCityName(cityWeather.getCityName());
                newCityWeather.setAdminArea(cityWeather.getAdminArea());
                newCityWeather.setCountry(cityWeather.getCountry());
                newCityWeather.setTemperatureLow(cityWeather.getPostalCode());

                newCityWeather.setHumidity(cityWeather.getLocationKey());
                newCityWeather.setWindSpeed(cityWeather.getTimeZone());
                newCityWeather.setHourlyList(cityWeather.getHourlyInfos());
                newCityWeather.setObservationSource(cityWeather.getWeatherText());

                newCityWeather.setDataSource(cityWeather.getIconUrl());
                newCityWeather.setCountryCode(cityWeather.getCountryCode());
                newCityWeather.setForecastSource(cityWeather.getDetail());
                // Only the first message fills the single-value fields and tip texts; with a null
                // or empty list those fields and the forecast list are left unset.
                final List<Message> messages = cityWeather.getMessages();
                if (null != messages && messages.size() > 0) {
                    newCityWeather.setLatitude(messages.get(0).getWindGust());
                    newCityWeather.setLongitude(messages.get(0).getWindChill());
                    newCityWeather.setAltitude(messages.get(0).getHeatIndex());
                    newCityWeather.setConditionText(messages.get(0).getTemperature());
                    newCityWeather.setConditionIcon(messages.get(0).getHumidity());
                    newCityWeather.setTemperatureHigh(messages.get(0).getWindSpeed());
                    newCityWeather.setWindDirection(messages.get(0).getWindDirection());
                    newCityWeather.setPressure(messages.get(0).getPressure());
                    newCityWeather.setUrl(messages.get(0).getUrl());
                    newCityWeather.setDescription(messages.get(0).getUvIndex());
                    newCityWeather.setUvIndex(messages.get(0).getCloudCover());
                    newCityWeather.setDewPoint(messages.get(0).getDewPoint());
                    newCityWeather.setAirQualityIndex(messages.get(0).getMoonPhase());
                    newCityWeather.setVisibility(messages.get(0).getFeelsLike());
                    newCityWeather.setWeatherCode(messages.get(0).getVisibility());
                    newCityWeather.setUrl(messages.get(0).getUrl());
                    newCityWeather.setFeelsLike(messages.get(0).getPrecipitation());
                    newCityWeather.setWeatherIcon(messages.get(0).getSunset());
                    newCityWeather.setPrecipitation(messages.get(0).getMoonrise());
                    newCityWeather.setCloudCover(messages.get(0).getMoonset());
                    newCityWeather.setAqiInfo(messages.get(0).getAqi());
                    newCityWeather.setCityLocalName(messages.get(0).getTimeOfDay());
                    newCityWeather.setAlertInfo(messages.get(0).getAlert());

                    newCityWeather.setSuggestionText(messages.get(0).getSummary());
                    newCityWeather.setClothingTip(messages.get(0).getShortSummary());
                    newCityWeather.setCarWashTip(messages.get(0).getLongSummary());
                    newCityWeather.setColdTip(messages.get(0).getAlertTitle());
                    newCityWeather.setSportsTip(messages.get(0).getAlertDescription());
                    newCityWeather.setFluTip(messages.get(0).getAlertLevel());
                    newCityWeather.setTravelTip(messages.get(0).getAlertStart());
                    newCityWeather.setPollenTip(messages.get(0).getAlertEnd());
                    newCityWeather.setFishingTip(messages.get(0).getAlertUrl());
                    newCityWeather.setMosquitoTip(messages.get(0).getAlertSource());
                    newCityWeather.setTourismTip(messages.get(0).getAlertNote());

                    // Every message, the first included, becomes one ForecastInfo tagged with the
                    // city id, so three messages give three forecast entries; both information
                    // fields are set to empty strings.
                    final List<ForecastInfo> forecastList = new ArrayList<ForecastInfo>();
                    for (Message message : messages) {
                        final ForecastInfo forecastInfo = new ForecastInfo();
                        forecastInfo.setLocationId(cityWeather.getCityId());
                        forecastInfo.setDate(message.getMoonAge());
                        forecastInfo.setDay(message.getPrecipChance());
                        forecastInfo.setSunRise(message.getDateTime());
                        forecastInfo.setSunSet(message.getSunrise());
                        forecastInfo.setHighTempDay(message.getTempHigh());
                        forecastInfo.setLowTempDay(message.getTempLow());
                        forecastInfo.setHighTempNight(message.getDayPhrase());
                        forecastInfo.setLowTempNight(message.getNightPhrase());
                        forecastInfo.setFeelHighTemp(message.getDayIcon());
                        forecastInfo.setFeelLowTemp(message.getNightIcon());
                        forecastInfo.setIconDay(message.getDayForecast());
                        forecastInfo.setIconNight(message.getNightForecast());
                        forecastInfo.setDescription(message.getObservedTime());
                        forecastInfo.setRainProbability(message.getMoonset());
                        forecastInfo.setInformation("");
                        forecastInfo.setInformation2("");

                        forecastInfo.setNightDescription(message.getLocalTime());

                        forecastList.add(forecastInfo);
                    }
                    newCityWeather.setForecastList(forecastList);
                }
            }
        } catch (Exception e) {
            Log.e("WeatherDBUtils", "_convertCityWeatherToNew!" +
                    " Error Type:" + e.getMessage());
        }
        return newCityWeather;
    }

    public void saveUnits(final WeatherUnits units) {
        unitsDao.saveWeatherUnits(units);
    }

    /**
     * Does the same DAO call as updateAlertNotify.
     */
    public void saveAlertNotify(final String cityId, final PSIUVAlertNotifyType type, long notifyTime) {
        cityWeatherDao.updateAlertNotifyTime(cityId, type, notifyTime);
    }

    /**
     * The row is found by its position number id, then the detail lists are attached by its city
     * id; a missing row gives null.
     */
    public NewCityWeatherInfo getCityWeatherWithDetails(int i) {
        NewCityWeatherInfo weatherInfo = cityWeatherDao.getCityWeatherByNumberId(i);
        return attachCityDetails(weatherInfo);
    }

    public WidgetCityInfo getWidgetCity(int appWidgetId) {
        return widgetCityDao.getWidgetCity(appWidgetId);
    }

    public void removeWidgetCity(int appWidgetId) {
        widgetCityDao.deleteWidgetCity(appWidgetId);
    }

    public NewCityWeatherInfo getCityWeather(int index) {
        return cityWeatherDao.getCityWeatherByNumberId(index);
    }

    /**
     * Returns false when no city sits at that position; otherwise asks the widget table whether
     * the row's city id is pinned.
     */
    public boolean isCityOnWidget(final int index) {
        boolean result = false;
        NewCityWeatherInfo weather = cityWeatherDao.getCityWeatherByNumberId(index);
        if (null != weather) {
            final String cityId = weather.getCityId();
            result = widgetCityDao.isCityPinned(cityId);
        }
        return result;
    }

    public void updateWidgetCity(int appWidgetId, WidgetCityInfo city) {
        widgetCityDao.updateWidgetCity(appWidgetId, city);
    }

    /**
     * Deletes the city at position 1 without touching widget references, then shifts each higher
     * position down one. With rows 0 to 3, a count of 3 after the delete makes the loop shift 2→1
     * and 3→2, closing the gap.
     */
    public void reorderCities(int appWidgetId, boolean removed) {
        deleteCity(1, false);

        final int endIdx = getCityCount();
        for (int i = 2; i <= endIdx; i++) {
            shiftCity(i, (i - 1));
        }
    }

    /**
     * Creates and stores the widget city record for a newly added widget.
     *
     * @return true if no default widget city was applied
     */

    public boolean insertWidget(final AppWidgetManager appWidgetManager, final int appWidgetId) {
        boolean setCity;
        WidgetCityInfo city = new WidgetCityInfo();
        Log.v("WeatherDBUtils", "insert appWidgetId = " + appWidgetId);
        String mCityId = "";
        // Lockscreen widgets read the "lockscreenlocation" preference and the cover categories
        // read "transcoverlocation"; any other category starts with an empty city id.
        WidgetCategory category = WeatherStaticMethod.getWidgetCategory(appWidgetManager, appWidgetId);
        if (WidgetCategory.KEYGUARD == category) {
            mCityId = WidgetPrefs.getWidgetLocation(mContext, "lockscreenlocation");
        } else if (WidgetCategory.TRANSCOVER == category || WidgetCategory.FLIPCOVER == category
                || WidgetCategory.FLIPCOVERFORECAST == category
                || WidgetCategory.FLIPCOVERTHREEMAIN == category) {
            mCityId = WidgetPrefs.getWidgetLocation(mContext, "transcoverlocation");
        }
        int homeCity;
        int currentLocation;
        // With no stored location the widget takes the city id of the row at position 0, if there
        // is one, and is always stored with city type 0 and home city 0.
        if (TextUtils.isEmpty(mCityId)) {
            NewCityWeatherInfo cityWeather = getCityWeather(0);
            if (null != cityWeather) {
                mCityId = cityWeather.getCityId();
                homeCity = cityWeather.getTimeZoneOffset();
                currentLocation = cityWeather.getCityType();
            }

            city.setCityId(mCityId);
            currentLocation = 0;
            city.setCityType(currentLocation);
            city.setHomeCity(0);
        } else {
            city.setCityId(mCityId);
            // The stored row supplies the home-city and current-location values; a missing row
            // counts as 0 for both.
            NewCityWeatherInfo cityWeather = getCityWeatherFromDb(mCityId);
            if (null != cityWeather) {
                homeCity = cityWeather.getTimeZoneOffset();
                currentLocation = cityWeather.getCityType();
            } else {
                homeCity = 0;
                currentLocation = 0;
            }
            Log.v("WeatherDBUtils", "mCityId = " + mCityId + ", home_city = " + homeCity + ", currentlocation =" + currentLocation);
            // Any non-zero current-location value is reduced to city type 1.
            if (currentLocation == 0) {
                city.setCityType(0);
            } else {
                city.setCityType(1);
            }
            // Because && binds tighter than ||, the home flag is 0 when homeCity is -1, or when
            // both values are 0; for example homeCity 0 with currentLocation 1 gives home flag 1.
            if (homeCity == -1 || homeCity == 0 && currentLocation == 0) {
                city.setHomeCity(0);
            } else {
                city.setHomeCity(1);
            }
        }

        // fillWidgetInfo must run before saving so the widget id, device type, default flag and
        // units are on the record; its result is passed back to the caller.
        setCity = fillWidgetInfo(city, appWidgetId);
        widgetCityDao.saveWidgetCity(appWidgetId, city);
        return setCity;
    }

    /**
     * Removes the row at that position and uses the city id it returns to clear the detail tables.
     */
    public void deleteCity(final int index, boolean needUpdate) {
        final String cityId = cityWeatherDao.deleteCityWeatherByNumberId(index);

        // An empty id means there are no detail rows to delete.
        if (!TextUtils.isEmpty(cityId)) {
            cityAliasDao.deleteAqiInfo(cityId);
            cityForecastDao.deleteForecasts(cityId);
            cityLocationDao.deleteHourlyInfos(cityId);
            cityTimeDao.deleteAlertInfo(cityId);
        }

        // Only when asked are widget records and the lockscreen and cover location preferences
        // cleared, and each preference only if it names the deleted city.
        if (needUpdate) {
            widgetCityDao.clearCityLocation(cityId);

            final String keyguardLocation =
                    WidgetPrefs.getWidgetLocation(mContext, "lockscreenlocation");
            if (!TextUtils.isEmpty(cityId) && cityId.equals(keyguardLocation)) {
                WidgetPrefs
                        .saveWidgetLocation(mContext, "", "lockscreenlocation");
            }

            final String transcoverLocation =
                    WidgetPrefs.getWidgetLocation(mContext, "transcoverlocation");
            if (!TextUtils.isEmpty(cityId) && cityId.equals(transcoverLocation)) {
                WidgetPrefs.saveWidgetLocation(mContext, "", "transcoverlocation");
            }
        }
        // Runs whatever needUpdate is: one broadcast per action listed for this city, each
        // carrying content 3, the city id and success true.
        ArrayList<String> actionList = WeatherStaticMethod.getSupportedCities(mContext, cityId);
        for (int i = 0; i < actionList.size(); i++) {
            final Intent responseIntent = new Intent().setAction(actionList.get(i))
                    .putExtra("content", 3)
                    .putExtra("cityid", cityId)
                    .putExtra("success", true);
            mContext.sendBroadcast(responseIntent);
        }
        // Called after the broadcasts, since getSupportedCities above needs the city still listed
        // to find its actions.
        WeatherStaticMethod.removeSupportCity(mContext, cityId, "");
    }

    public List<AttractionInfo> getAttractions(final String cityId) {
        return attractionDao.getAttractionInfos(cityId);
    }

    public void deleteAttractions(final String cityId) {
        attractionDao.deleteAttractionInfo(cityId);
    }


    public void saveAttractions(List<AttractionInfo> attractionList) {
        attractionDao.saveAttractionInfos(attractionList);
    }

    public void updateAlertNotify(final String cityId,
                                  final PSIUVAlertNotifyType type, final long time) {
        cityWeatherDao.updateAlertNotifyTime(cityId, type, time);
    }

    public NewCityWeatherInfo getCityWeatherWithDetailsById(final String cityId) {
        NewCityWeatherInfo weatherInfo = cityWeatherDao.getCurrentCityWeatherByCityId(cityId);
        return attachCityDetails(weatherInfo);
    }

    /**
     * Returns the number of widget records the DAO counts for this city id.
     */
    public int getWidgetCityStatus(String cityId) {
        return widgetCityDao.getWidgetCount(cityId);
    }

    /**
     * Passes the record to updateAllWidgetCities, not to a single-widget update.
     */
    public void saveWidgetCity(final WidgetCityInfo widgetInfo) {

        widgetCityDao.updateAllWidgetCities(widgetInfo);
    }

    /**
     * Looks up by city id through getCurrentCityWeatherByCityId; getCityWeatherFromDb below uses
     * getCityWeatherByCityId.
     */
    public NewCityWeatherInfo getCityWeatherById(final String cityId) {
        return cityWeatherDao.getCurrentCityWeatherByCityId(cityId);
    }

    public NewCityWeatherInfo getCityWeatherFromDb(final String cityId) {
        return cityWeatherDao.getCityWeatherByCityId(cityId);
    }

    /**
     * Saves the converted record with its detail tables, then the original object through
     * saveCityWeatherOld; only the first save's result is returned.
     */
    public int saveCityWeatherInfo(CityWeatherInfo cityWeather) {
        int rev = saveCityWeather(convertToNewCityWeather(cityWeather));
        cityWeatherDao.saveCityWeatherOld(cityWeather);
        // The converter copies getWeatherIcon into the city type, so the same value 0 here also
        // updates the widget table through setCurrentLocation for that city id.
        if (cityWeather.getWeatherIcon() == 0
                && !TextUtils.isEmpty(cityWeather.getCityId())) {
            widgetCityDao.setCurrentLocation(0, cityWeather.getCityId());
        }
        return rev;
    }

    /**
     * fillWidgetInfo passes 1 as the first argument together with a device type string.
     */
    public WidgetCityInfo getWidgetCityByPosition(final int appWidgetId, final String category) {
        return widgetCityDao.getWidgetCityByDefault(appWidgetId, category);
    }

    /**
     * Clear all attractions in db.
     */
    public void clearAttractions() {
        attractionDao.deleteAllAttractionInfo();
    }

    public List<NewCityWeatherInfo> getAllCityWeather() {
        return cityWeatherDao.getAllCityWeather();
    }

    public int getCityCount() {
        return cityWeatherDao.getCityCount();
    }

    public NewCityWeatherInfo getCurrentCityWeather() {
        return cityWeatherDao.getHomeCityWeather();
    }

    public List<WidgetCityInfo> getAllWidgetCities() {
        return widgetCityDao.getAllWidgetCities();
    }

    /**
     * Adds a placeholder row and moves it to the front. Returns false only when the DAO reports a
     * negative position.
     */
    public boolean promoteFirstCity() {
        boolean result = true;
        int position = cityWeatherDao.addPlaceholderCity();
        // A positive position is moved to 0 by moveCity, then slot 0 gets current-location flag 0
        // and home flag 1. Position 0 needs no move and no flag changes, and still returns true.
        if (position > 0) {
            moveCity(position, 0);
            setCityCurrentFlag(0, 0);
            setCityIndex(0, 1);
        }
        if (position < 0) {
            result = false;
        }
        return result;
    }

    /**
     * A negative index is ignored.
     */
    public void updateCityIndex(final String cityId, final int index) {
        if (index >= 0) {
            cityWeatherDao.updateUpdatingNow(cityId, index);
        }
    }

    /**
     * Number id -1 serves as a free slot while the rows between shift. For example, with from = 3
     * and to = 0 the moves are 3→-1, 2→3, 1→2, 0→1, -1→0, so the row ends at 0 and the others move
     * down one place. With from = to nothing is moved.
     */
    public void moveCity(int from, int to) {
        // A negative from is ignored, and from equal to to moves nothing.
        if (from >= 0) {
            if (from > to) {
                shiftCity(from, -1);
                for (int i = from - 1; i >= to; i--) {
                    shiftCity(i, i + 1);
                }
                shiftCity(-1, to);
            } else if (from < to) {
                shiftCity(from, -1);
                for (int i = from + 1; i <= to; i++) {
                    shiftCity(i, i - 1);
                }
                shiftCity(-1, to);
            }
        }
    }

    /**
     * Skips only moves where both numbers are negative, so moves into and out of the -1 slot used
     * by moveCity still reach the DAO.
     */
    public void shiftCity(final int from, final int to) {
        if (from >= 0 || to >= 0) {
            cityWeatherDao.updateNumberId(from, to);
        }
    }

    /**
     * Values of 0 or less are ignored, so this can set the home flag but never clear it.
     */
    public void setCityIndex(final int index, final int value) {
        if (value > 0) {
            cityWeatherDao.updateHomeCity(index, value);
        }
    }

    /**
     * Negative values are ignored; 0 and positive values are written.
     */
    public void setCityCurrentFlag(final int index, final int value) {
        if (value >= 0) {
            cityWeatherDao.updateCurrentLocation(index, value);
        }
    }


    /**
     * Nothing happens when no city sits at that position.
     */
    public void syncWidgetCity(int appWidgetId, int index) {
        NewCityWeatherInfo weatherInfo = cityWeatherDao.getCityWeatherByNumberId(index);
        WidgetCityInfo city = widgetCityDao.getWidgetCity(appWidgetId);
        if (weatherInfo != null) {
            final int homeCityFlag = weatherInfo.getTimeZoneOffset();
            final int currentLocationFlag = weatherInfo.getCityType();
            // An existing widget record keeps its other fields and only gets the city id, city
            // type and home flag, using the same home rule as insertWidget: 0 for -1, or when both
            // values are 0.
            if (city != null) {
                city.setCityId(weatherInfo.getCityId());
                city.setCityType(weatherInfo.getCityType());
                if (homeCityFlag == -1 || homeCityFlag == 0
                        && currentLocationFlag == 0) {
                    city.setHomeCity(0);
                } else {
                    city.setHomeCity(1);
                }
              widgetCityDao.updateWidgetCity(appWidgetId, city);
            } else {
                city = new WidgetCityInfo();
                city.setCityId(weatherInfo.getCityId());
                city.setCityType(weatherInfo.getCityType());
                if (homeCityFlag == -1 || homeCityFlag == 0 &&
                        currentLocationFlag == 0) {
                    city.setHomeCity(0);
                } else {
                    city.setHomeCity(1);
                }
                fillWidgetInfo(city, appWidgetId);
                widgetCityDao.saveWidgetCity(appWidgetId, city);
            }

        }
    }
}
