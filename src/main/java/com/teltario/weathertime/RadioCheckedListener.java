/*
 * Turns a city row's radio button being checked into a new selection. The button's tag gives the
 * row position. Only a check at a position other than the activity's selectedIndex stores that
 * position and calls onCityChanged; unchecking is ignored.
 */
package com.teltario.weathertime;

import android.widget.CompoundButton;

final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CityEditAdapter adapter;

    RadioCheckedListener(CityEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int tag = WeatherStaticMethod.toInt(compoundButton.getTag().toString());
        if (isChecked && adapter.activity.selectedIndex != tag) {
            adapter.activity.selectedIndex = tag;
            WeatherCityEditActivity.onCityChanged(adapter.activity);
        }
    }
}
