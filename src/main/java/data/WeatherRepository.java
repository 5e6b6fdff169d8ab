package data;

import android.content.Context;

import com.teltario.weathertime.R;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's weather repository, one per process, over the saved cities of WeatherDbManager.
 */
public final class WeatherRepository {
    private static WeatherRepository instance;

    public final Context context;

    private WeatherRepository(Context context) {
        this.context = context;
    }

    public static synchronized WeatherRepository getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherRepository(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The saved cities in page order; the current location (number id 0) comes first. Its
     * placeholder before a location fix (cityId "null": no city yet) is named as page 1's title.
     */
    public List<NewCityWeatherInfo> getCities() {
        WeatherDbManager db = WeatherDbManager.getInstance(context);
        List<NewCityWeatherInfo> cities = new ArrayList<NewCityWeatherInfo>();
        int count = db.getCityCount();
        for (int i = 0; i < count; i++) {
            NewCityWeatherInfo city = db.getCityWeather(i);
            if (city != null) {
                if ("null".equals(city.getCityId())) {
                    city.setCityName(context.getString(R.string.app_name));
                }
                cities.add(city);
            }
        }
        return cities;
    }

    public NewCityWeatherInfo getCity(String cityId) {
        return WeatherDbManager.getInstance(context).getCityWeatherById(cityId);
    }
}
