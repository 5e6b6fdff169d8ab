package handlers;

import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.menu.WeatherSettingsPrefs;
import com.teltario.weathertime.menu.setting.WeatherSelectCurrentLocationManuallyActivity;

import io.reactivex.functions.Consumer;

/**
 * What the current-location chooser does with a loaded city: kind 4 checks its row (the selected
 * city, when the screen opens); kind 5 stores it as the selected current-location city (the
 * checked row, when the screen pauses).
 */
public final class ResultHandler implements Consumer<NewCityWeatherInfo> {
    private final WeatherSelectCurrentLocationManuallyActivity activity;
    private final int kind;

    public ResultHandler(WeatherSelectCurrentLocationManuallyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(NewCityWeatherInfo city) {
        if (kind == 4) {
            int position = activity.positionOf(city.getCityId());
            if (position >= 0) {
                activity.checkIndex = position;
                activity.refreshList();
            }
        } else if (kind == 5) {
            WeatherSettingsPrefs.setSelectedLocationCityId(activity, city.getCityId());
        }
    }
}
