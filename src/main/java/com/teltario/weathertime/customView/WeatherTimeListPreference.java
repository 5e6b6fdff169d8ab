/*
 * Replaces the list preference's selection dialog with a popup menu anchored to the preference's
 * row. onBindView builds a fresh menu on each bind. onClick refills it from the entries, using
 * each entry's array index as the item id. onMenuItemClick maps that id back to the same index in
 * the entry values and stores the value. onBindView must have run before onClick, because onClick
 * uses the menu that onBindView creates.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class WeatherTimeListPreference extends ListPreference implements PopupMenu.OnMenuItemClickListener{
    private String selectedValue;
    private PopupMenu popupMenu;

    public WeatherTimeListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WeatherTimeListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherTimeListPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Each bind creates a new menu anchored to the newest row view, so the popup appears next
        // to the row that is currently shown.
        popupMenu = new PopupMenu(getContext(), view);
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    protected void onClick() {
        if (getEntries() != null) {
            // Clearing first stops repeated clicks from adding the same entries to the menu again.
            popupMenu.getMenu().clear();

            // getEntries will return the entry of CharSequence object
            final CharSequence[] entries = getEntries();

            for (int i=0;i<entries.length;i++){
                // The item id is the entry's index, and onMenuItemClick uses it to index the entry
                // values, so both arrays must have the same order and length.
                popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, entries[i]);
            }

            // show popup menu
            popupMenu.show();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CharSequence entryValues[] = getEntryValues();
        if (entryValues != null) {
            // getEntryValues will get the value of CharSequence object
            selectedValue = entryValues[item.getItemId()].toString();
            // setValue to SharedPreferences
            if (!getValue().equals(selectedValue) && callChangeListener(selectedValue)) {
                setValue(selectedValue);
            }
        }
        return false;
    }
}
