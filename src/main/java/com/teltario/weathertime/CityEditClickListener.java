/*
 * Handles the city-edit screen's two buttons. The add-city button opens WeatherSearch with KEY 30,
 * addCity true and the activity's widgetId. The done button ends editing through
 * WeatherCityEditActivity.finishEdit.
 */
package com.teltario.weathertime;

import android.content.Intent;
import android.view.View;

import com.teltario.weathertime.search.WeatherSearch;

final class CityEditClickListener implements View.OnClickListener {

    final WeatherCityEditActivity activity;

    CityEditClickListener(WeatherCityEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored.
        if (v == null) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.widgetsettingAddCity:
                intent = new Intent(activity, WeatherSearch.class);
                intent.putExtra("KEY", 30);
                intent.putExtra("addCity", true);
                intent.putExtra("KEY_WIDGETID", activity.widgetId);
                activity.startActivity(intent);
                break;
            case R.id.btndone:
                WeatherCityEditActivity.finishEdit(activity);
                break;

            // Any other view id does nothing.
            default:
                break;
        }

    }
}
