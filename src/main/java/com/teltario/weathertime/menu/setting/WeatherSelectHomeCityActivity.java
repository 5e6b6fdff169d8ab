package com.teltario.weathertime.menu.setting;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import java.util.ArrayList;

/**
 * Lists the saved cities (the current location, page 1, aside); the one tapped becomes the home
 * city.
 */
public class WeatherSelectHomeCityActivity extends ListActivity {
    private final ArrayList<Integer> numberIds = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeatherDbManager db = WeatherDbManager.getInstance(this);
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 1; i < db.getCityCount(); i++) {
            NewCityWeatherInfo city = db.getCityWeather(i);
            if (city != null) {
                numberIds.add(i);
                names.add(city.getCityName());
            }
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        WeatherDbManager.getInstance(this).setCityIndex(1, numberIds.get(position));
        finish();
    }
}
