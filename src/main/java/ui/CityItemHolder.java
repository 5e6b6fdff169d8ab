package ui;

import android.view.View;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.menu.WeatherCityListActivity;

import citylist.ListItemHolder;

/** A row of the city list: the city's name; a tap opens the main screen at that city. */
public final class CityItemHolder extends ListItemHolder implements View.OnClickListener {
    private final WeatherCityListActivity activity;
    private final TextView title;
    private NewCityWeatherInfo city;

    public CityItemHolder(WeatherCityListActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.title = (TextView) itemView.findViewById(R.id.title);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(NewCityWeatherInfo city, int position) {
        this.city = city;
        title.setText(city.getCityName());
    }

    @Override
    public void onClick(View view) {
        WeatherCityListActivity.openSettingsForCity(activity, city);
    }
}
