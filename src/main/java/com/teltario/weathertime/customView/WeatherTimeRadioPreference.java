package com.teltario.weathertime.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.preference.CheckBoxPreference;

import com.teltario.weathertime.R;

import n3.e0_2;

import ui.RadioChangeListener;

/**
 * Checkbox preference drawn as a radio button; the checked state lives in this class instead of
 * the parent's field.
 */
public class WeatherTimeRadioPreference extends CheckBoxPreference {
    public RadioButton radioButton = null;
    public boolean checked = true;

    public WeatherTimeRadioPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        U = R.layout.preference_widget_radio;
    }

    public WeatherTimeRadioPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        U = R.layout.preference_widget_radio;
    }

    public WeatherTimeRadioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        U = R.layout.preference_widget_radio;
    }

    public WeatherTimeRadioPreference(Context context) {
        super(context, null);
        U = R.layout.preference_widget_radio;
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final void o(e0_2 holder) {
        super.o(holder);

        this.radioButton = (RadioButton) holder.a.findViewById(R.id.radioWidget);
        // findViewById may return null, but setClickable is called on it before the null check.
        this.radioButton.setClickable(false);

        if (radioButton != null) {
            this.radioButton.setChecked(checked);
            this.radioButton.setOnCheckedChangeListener(new RadioChangeListener(0, this));
        }
    }

    @Override
    public final boolean I() {
        return this.checked;
    }

    @Override
    public final void J(boolean value) {
        // Persists and notifies only when the value really changes.
        if (this.checked != value) {
            this.checked = value;
            y(value);
            k();
        }
    }

    @Override
    public final void w(Object defaultValue, boolean restoreValue) {
        // Restores the persisted value with the current state as the fallback; otherwise uses the
        // default, which must be a Boolean.
        J(restoreValue ? f(this.checked) : ((Boolean) defaultValue).booleanValue());
    }
}
