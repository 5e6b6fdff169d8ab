/*
 * When a sort-order button is checked, stores its number on the activity and rebuilds the
 * attraction list through the adapter's activity.
 */
package com.teltario.weathertime.tripAdvisor;

import android.widget.CompoundButton;

import com.teltario.weathertime.WeatherStaticMethod;

final class SortOrderChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AttractionsAdapter adapter;

    SortOrderChangeListener(AttractionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // The button's tag holds its sort number as text, and a tag is required, because a null
        // tag fails on toString.
        int nRadio = WeatherStaticMethod.toInt(checkBox.getTag().toString());
        // Unchecking and re-checking the current choice are ignored, so the list is rebuilt only
        // on a real change.
        if (isChecked && adapter.activity.checkedRadio != nRadio) {
            adapter.activity.checkedRadio = nRadio;
            adapter.activity.updateAttractionList();
        }
    }
}
