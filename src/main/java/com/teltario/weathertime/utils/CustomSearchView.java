/*
 * SearchView whose window-focus dispatch catches any Exception from the superclass and logs it
 * under WeatherCustomSearchView, so such an exception does not propagate to the caller.
 */
package com.teltario.weathertime.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

import util.WeatherLog;

public class CustomSearchView extends SearchView {
    public CustomSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public final void dispatchWindowFocusChanged(boolean z) {
        try {
            super.dispatchWindowFocusChanged(z);
        } catch (Exception e) {
            WeatherLog.log("WeatherCustomSearchView", "Catch exception" + e.toString());
        }
    }
}
