/*
 * Turns a tap on a city row into a selection change. The row's tag is read as the position and
 * stored as the activity's selectedIndex, and onCityChanged is called only when that index
 * actually differs from the current one.
 */
package com.teltario.weathertime;

import android.view.View;
import android.widget.AdapterView;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

    final WeatherCityEditActivity activity;

    CityItemClickListener(WeatherCityEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int tag = WeatherStaticMethod.toInt(view.getTag().toString());
        if (activity.selectedIndex != tag) {
            activity.selectedIndex = tag;
            WeatherCityEditActivity.onCityChanged(activity);
        }
    }
}
