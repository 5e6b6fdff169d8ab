package com.teltario.weathertime.accuWeather;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.accuWeather.address.AccuAirQualityParser;
import com.teltario.weathertime.accuWeather.address.AirQualityLevel;
import com.teltario.weathertime.accuWeather.address.AlertParser;
import com.teltario.weathertime.accuWeather.address.CityLocation;
import com.teltario.weathertime.accuWeather.address.CurrentConditionParser;
import com.teltario.weathertime.accuWeather.address.DailyForecast;
import com.teltario.weathertime.accuWeather.address.DailyForecastParser;
import com.teltario.weathertime.accuWeather.address.Direction;
import com.teltario.weathertime.accuWeather.address.EpaAirQualityParser;
import com.teltario.weathertime.accuWeather.address.ForecastInfo2;
import com.teltario.weathertime.accuWeather.address.LocationParser;
import com.teltario.weathertime.accuWeather.address.Measurement;
import com.teltario.weathertime.accuWeather.address.MonitorSite;
import com.teltario.weathertime.accuWeather.address.WeatherDetail;
import com.teltario.weathertime.accuWeather.address.WeatherForecast;
import com.teltario.weathertime.accuWeather.address.WeatherForecastParser;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.AlertInfo;
import com.teltario.weathertime.search.CitySearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Gets the weather of one city, by its key or by coordinates, from the weather service through the
 * address parsers, and hands it on as Message records: one per forecast day, the first also holding
 * the city, the current conditions, the alert and the air quality.
 *
 * The Message slots are filled for the code that reads them, not by their names: CitySearcher,
 * and WeatherDbManager, whose cityweather and forecast columns give each slot its meaning.
 * <pre>
 * first message only     value                          read as
 *   locationKey          localized city name            CitySearcher: city name
 *   linkText             English city name              CitySearcher: GEO lookup
 *   weatherText          city key                       CitySearcher: city id
 *   icon, iconPhrase     latitude, longitude            CitySearcher
 *   adminArea, country, countryCode                     CitySearcher
 *   windGust, windChill, heatIndex   hourly, daily, extended forecast link   (column of the same name)
 *   temperature          observation time               currenttime
 *   humidity             GMT offset (hours)             timezone
 *   windDirection        weather text                   weathertext
 *   pressure             temperature (C)                temperature
 *   uvIndex              RealFeel (C)                   realfeel
 *   cloudCover, precipitation       wind speed, its unit          windspeed, speedunits
 *   dewPoint, moonPhase  wind direction, in English     winddirection, direction_eng
 *   feelsLike            relative humidity              humidity
 *   visibility           weather icon                   weathericon
 *   sunset               UV index                       uvindex; CitySearcher: UV
 *   moonrise             today's rain                   rain
 *   timeOfDay            "true" by day, else "false"    is_daytime
 *   summary, shortSummary, longSummary                  visibility_distance, pressure, precip_lasthour
 *   alertTitle, alertDescription    today's snow, ice probability          snow_probability, ice_probability
 *   alertLevel, alertStart, alertEnd                    rain1hr, snow1hr, ice1hr (next hour)
 *   alertUrl, alertSource, alertNote                    rain1hr_probability, snow1hr_probability, ice1hr_probability
 *   url, aqi, alert
 * every message (one forecast day)
 *   moonAge              date "yyyy-MM-dd"              DATE_TEXT
 *   dateTime             sunrise "yyyy-MM-dd HH:mm"     SUNRISE_TEXT
 *   sunrise              sunset "yyyy-MM-dd HH:mm"      SUNSET_TEXT; CitySearcher: end of the UV day
 *   tempHigh, tempLow    high, low (C)                  HIGHTEMP_DAY_TEXT, LOWTEMP_DAY_TEXT
 *   dayIcon, nightIcon   RealFeel high, low             FEEL_HIGHTEMP_TEXT, FEEL_LOWTEMP_TEXT
 *   dayForecast, nightForecast      day, night icon     ICON_DAY_TEXT, ICON_NIGHT_TEXT
 *   observedTime, localTime         day, night phrase   WEATHER_SHORT_TEXT, WEATHER_SHORT_NIGHT_TEXT
 *   moonset              rain probability (%)           RAIN_PROBABLITY; first message: rain_probability
 * </pre>
 * An empty list means the service gave no weather, so nothing is to be saved.
 */
public final class WeatherFeedParser {
    private static final String TAG = "WeatherFeedParser";
    private static final String API_KEY = "YOUR_ACCUWEATHER_API_KEY";
    private static final String BASE_URL = "http://api.accuweather.com/";
    private static final String LOCATION_URL = BASE_URL + "locations/v1/%s.json?apikey=%s&detail=false&language=%s";
    private static final String GEOPOSITION_URL = BASE_URL + "locations/v1/cities/geoposition/search.json?q=%s,%s&apikey=%s&language=%s";
    private static final String CURRENT_URL = BASE_URL + "currentconditions/v1/%s.json?apikey=%s&language=%s&details=true";
    private static final String DAILY_URL = BASE_URL + "forecasts/v1/daily/5day/%s?apikey=%s&metric=true&language=%s&details=true";
    // The code names no hourly or alerts path; these are the service's usual ones.
    private static final String HOURLY_URL = BASE_URL + "forecasts/v1/hourly/12hour/%s?apikey=%s&language=%s&details=true&metric=true";
    private static final String ALERTS_URL = BASE_URL + "alerts/v1/%s.json?apikey=%s&language=%s&details=true";
    // The code names only the ETag address of the TW air feed; its data sits beside it.
    private static final String EPA_URL = "http://aqx-opendata.example/AQX.xml";
    // The code names no address for the CN air data; its %s takes the city's cityurlencode.
    private static final String CN_AQI_URL = "http://aqx-opendata.example/cn/%s.json";

    private String cityKey = null;
    private double latitude;
    private double longitude;
    private Context context = null;

    public WeatherFeedParser() {
    }

    public WeatherFeedParser(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Takes the city as "cityId:" followed by its key.
     */
    public WeatherFeedParser(String cityId) {
        this.cityKey = cityId.replace("cityId:", "");
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The service's language code for the default locale, as CitySearcher chooses it.
     */
    public static String getLanguageCode() {
        return CitySearcher.getLanguageCode();
    }

    public List<Message> getForecastMessages() {
        List<Message> messages = new ArrayList<Message>();
        String language = getLanguageCode();
        String url = cityKey != null ? String.format(LOCATION_URL, cityKey, API_KEY, language)
                : String.format(Locale.US, GEOPOSITION_URL, latitude, longitude, API_KEY, language);
        List<CityLocation> locations = new LocationParser(url, context).getLocations();
        if (locations.isEmpty()) {
            Log.e(TAG, "no location");
            return messages;
        }
        CityLocation city = locations.get(0);
        String key = city.getKey();
        WeatherDetail current = new CurrentConditionParser(String.format(CURRENT_URL, key, API_KEY, language), context).getCondition();
        List<DailyForecast> days = new DailyForecastParser(String.format(DAILY_URL, key, API_KEY, language), context).getForecasts();
        if (current == null || days.isEmpty()) {
            Log.e(TAG, "no weather for " + key);
            return messages;
        }
        for (DailyForecast day : days) {
            messages.add(dayMessage(day));
        }

        Message first = messages.get(0);
        String lat = text(city.getGeoPosition().getFirst());
        String lon = text(city.getGeoPosition().getSecond());
        first.setLocationKey(text(city.getLocalizedName()));
        first.setLinkText(text(city.getEnglishName()));
        first.setWeatherText(key);
        first.setIcon(lat);
        first.setIconPhrase(lon);
        first.setAdminArea(text(city.getAdministrativeArea().getLocalizedName()));
        first.setCountry(text(city.getCountry().getLocalizedName()));
        first.setCountryCode(text(city.getCountry().getID()));

        DailyForecast today = days.get(0);
        first.setWindChill(text(today.getMobileLink()));
        first.setHeatIndex(text(today.getHeadlineLink()));
        first.setTemperature(text(current.getName()));
        first.setHumidity(text(city.getTimeZone().getLocalizedName()));
        first.setWindDirection(text(current.getDescription()));
        first.setPressure(value(current.getDay().getStart()));
        first.setUvIndex(value(current.getNight().getStart()));
        if (current.getAstronomy() != null) {
            Direction direction = current.getAstronomy().getSite();
            Measurement speed = current.getAstronomy().getPoint() == null ? null : current.getAstronomy().getPoint().getFirst();
            first.setCloudCover(value(speed));
            first.setPrecipitation(speed == null ? "" : text(speed.getUnit()));
            if (direction != null) {
                first.setDewPoint(text(direction.getLocalizedName()));
                first.setMoonPhase(text(direction.getEnglishName()));
            }
        }
        first.setFeelsLike(text(current.getEndTime()));
        first.setVisibility(text(current.getStartTime()));
        first.setSunset(current.getTemperature() == null ? "" : text(current.getTemperature().getValue()));
        first.setMoonrise(value(today.getRain()));
        first.setTimeOfDay(String.valueOf(current.isEnabled()));
        first.setSummary(current.getWind() == null ? "" : value(current.getWind().getFirst()));
        first.setShortSummary(current.getPrecipitation() == null ? "" : value(current.getPrecipitation().getFirst()));
        first.setLongSummary(current.getHumidity() == null ? "" : value(current.getHumidity().getFirst()));
        first.setAlertTitle(text(today.getSnowProbability()));
        first.setAlertDescription(text(today.getIceProbability()));
        first.setUrl(text(current.getURL()));

        List<WeatherForecast> hours = new WeatherForecastParser(String.format(HOURLY_URL, key, API_KEY, language), context).getForecasts();
        if (!hours.isEmpty()) {
            WeatherForecast hour = hours.get(0);
            first.setWindGust(text(hour.getMobileLink()));
            first.setAlertLevel(text(hour.getFirstText()));
            first.setAlertUrl(text(hour.getSecondText()));
            first.setAlertStart(text(hour.getThirdText()));
            first.setAlertSource(text(hour.getFourthText()));
            first.setAlertEnd(text(hour.getFifthText()));
            first.setAlertNote(text(hour.getSixthText()));
        }

        List<AirQualityLevel> alerts = new AlertParser(String.format(ALERTS_URL, key, API_KEY, language), context).getAlerts();
        if (!alerts.isEmpty()) {
            first.setAlert(alertInfo(alerts.get(0), key));
        }
        if ("TW".equalsIgnoreCase(first.getCountryCode()) && context != null) {
            MonitorSite site = WeatherStaticMethod.findNearestAirSite(context, key, lat, lon);
            if (site != null) {
                List<ForecastInfo2> records = new EpaAirQualityParser(EPA_URL, site, context).getRecords();
                if (!records.isEmpty()) {
                    AQIInfo aqi = aqiInfo(records.get(0), key);
                    aqi.setSiteName(site.getSiteName());
                    first.setAqi(aqi);
                }
            }
        }
        return messages;
    }

    /**
     * The CN air quality of a city, looked up by its name; null when there is none.
     */
    public AQIInfo getAqiInfo(String cityName) {
        List<ForecastInfo2> records = new AccuAirQualityParser(CN_AQI_URL, "", cityName, context).getRecords();
        if (records.isEmpty()) {
            return null;
        }
        return aqiInfo(records.get(0), "");
    }

    private static Message dayMessage(DailyForecast day) {
        Message message = new Message();
        message.setMoonAge(text(day.getDate()));
        message.setDateTime(text(day.getSunrise()));
        message.setSunrise(text(day.getSunset()));
        message.setTempHigh(value(day.getTemperature().getEnd()));
        message.setTempLow(value(day.getTemperature().getStart()));
        if (day.getRealFeelTemperature() != null) {
            message.setDayIcon(value(day.getRealFeelTemperature().getEnd()));
            message.setNightIcon(value(day.getRealFeelTemperature().getStart()));
        }
        if (day.getDayForecast() != null) {
            message.setDayForecast(text(day.getDayForecast().getFirst()));
            message.setObservedTime(text(day.getDayForecast().getSecond()));
        }
        if (day.getNightForecast() != null) {
            message.setNightForecast(text(day.getNightForecast().getFirst()));
            message.setLocalTime(text(day.getNightForecast().getSecond()));
        }
        message.setMoonset(text(day.getRainProbability()));
        return message;
    }

    /**
     * AlertParser's record keeps the service's fields under other names: id, category, colour,
     * area summary, ..., mobile link (advice), description (health effect), source (caution),
     * text, end time (sensitive advice), epoch end (outdoor advice), start time (action advice),
     * epoch start (status note), last action (source).
     */
    private static AlertInfo alertInfo(AirQualityLevel alert, String key) {
        AlertInfo info = new AlertInfo();
        info.setCityId(key);
        info.setAlertId(alert.getId());
        info.setCategory(alert.getCategory());
        info.setColor(alert.getColor());
        info.setSummary(alert.getLowerBound());
        info.setMobileLink(alert.getAdvice());
        info.setAlertDescription(alert.getHealthEffect());
        info.setSource(alert.getCaution());
        info.setDetailText(alert.getText());
        info.setEndTime(alert.getSensitiveAdvice());
        info.setEpochEndTime((long) WeatherStaticMethod.toDouble(alert.getOutdoorAdvice()));
        info.setStartTime(alert.getActionAdvice());
        info.setEpochStartTime((long) WeatherStaticMethod.toDouble(alert.getStatusNote()));
        info.setStatus(alert.getSource());
        return info;
    }

    /**
     * The air parsers' record keeps the readings under other names: PM2.5 (summary), level
     * (icon name), AQI or PSI (high temp), SO2 (low temp), NO2 (humidity), PM10 (wind speed),
     * publish time (wind direction), CO (note), O3 (detail).
     */
    private static AQIInfo aqiInfo(ForecastInfo2 record, String key) {
        AQIInfo info = new AQIInfo();
        info.setLocationId(key);
        info.setAqiValue(record.getHighTemp());
        info.setAqiLevel(WeatherStaticMethod.toInt(record.getIconName()));
        info.setPm25Value(record.getSummary());
        info.setSo2Value(record.getLowTemp());
        info.setNo2Value(record.getHumidity());
        info.setPm10Value(record.getWindSpeed());
        info.setPublishDate(record.getWindDirection());
        info.setCoValue(record.getNote());
        info.setO3Value(record.getDetail());
        info.setUpdateTime(System.currentTimeMillis());
        return info;
    }

    private static String value(Measurement measurement) {
        return measurement == null ? "" : text(measurement.getValue());
    }

    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
