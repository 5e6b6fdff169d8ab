/*
 * Reacts to a city radio button being checked: it reads the row position from the button's tag
 * and, only when that differs from the activity's selectedPosition, stores it there and calls
 * access$3400 on the activity. Unchecking does nothing.
 */
package com.teltario.weathertime.menu.setting;

import android.widget.CompoundButton;

import com.teltario.weathertime.WeatherStaticMethod;

final class CityCheckedListener implements CompoundButton.OnCheckedChangeListener{

    final WeatherLocationAdapter adapter;
    
    CityCheckedListener(WeatherLocationAdapter adapter){
        this.adapter = adapter;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // the button's tag holds its list position
        int position = WeatherStaticMethod.toInt(buttonView.getTag().toString());
        if (isChecked) {
            // The comparison skips check events for the row that is already selected, so
            // access$3400 runs only when the selection moves to another row.
            if(adapter.activity.selectedPosition != position){
                   adapter.activity.selectedPosition = position; 
                   WeatherWidgetLocationActivity.access$3400(adapter.activity);
                              
            } 
        } 
        
    }
    
}
