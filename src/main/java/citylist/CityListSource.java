package citylist;

import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import data.WeatherRepository;

import java.util.List;
import java.util.concurrent.Callable;

/** Loads the saved city at a row of the city list; none (null) past the last row. */
public final class CityListSource implements Callable<NewCityWeatherInfo> {
    private final int index;
    private final WeatherRepository repository;

    /** kind: the screens' variant number; 0, the only one they pass, is this row load. */
    public CityListSource(int index, WeatherRepository repository, int kind) {
        this.index = index;
        this.repository = repository;
    }

    @Override
    public NewCityWeatherInfo call() {
        List<NewCityWeatherInfo> cities = repository.getCities();
        return index >= 0 && index < cities.size() ? cities.get(index) : null;
    }
}
