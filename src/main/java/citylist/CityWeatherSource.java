package citylist;

import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import data.WeatherRepository;

import java.util.concurrent.Callable;

/** Loads the saved weather of the city with this id; none (null) when it is not saved. */
public final class CityWeatherSource implements Callable<NewCityWeatherInfo> {
    private final WeatherRepository repository;
    private final String cityId;

    /** kind: the screens' variant number; 0, the only one they pass, is this load by id. */
    public CityWeatherSource(WeatherRepository repository, String cityId, int kind) {
        this.repository = repository;
        this.cityId = cityId;
    }

    @Override
    public NewCityWeatherInfo call() {
        return repository.getCity(cityId);
    }
}
