/*
 * Shows the saved-city list through a shared base list screen, supplying this screen's row layout,
 * menu and title, and can send a chosen city's weather to the settings screen.
 */
package com.teltario.weathertime.menu;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import citylist.CityListBaseActivity;
import citylist.ListItemHolder;

import ui.CityItemHolder;

public final class WeatherCityListActivity extends CityListBaseActivity {
    /**
     * Passes the city id under KEY_CITYID. CLEAR_TOP closes any screens above an existing settings
     * screen in the task, and finishing this list means back does not return to it.
     */
    public static final void openSettingsForCity(WeatherCityListActivity activity, NewCityWeatherInfo currentWeather) {
        String cityId = currentWeather.getCityId();
        Intent intent = new Intent(activity, WeatherTimeSettings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("KEY_CITYID", cityId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final ListItemHolder createItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false, viewGroup only supplies the layout params and the row is not
        // added to it here.
        View inflate = layoutInflater.inflate(R.layout.city_list_item, viewGroup, false);
        return new CityItemHolder(this, inflate);
    }

    @Override
    public final int getMenuResId(boolean oneHanded) {
        return oneHanded ? R.menu.city_list_menu_one_hand : R.menu.city_list_menu;
    }

    @Override
    public final String getTitleText() {
        String string = getResources().getString(R.string.location_list);
        return string;
    }
}
