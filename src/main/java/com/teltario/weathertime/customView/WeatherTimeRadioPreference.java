/*
 * Turns a checkbox preference into one that shows a radio button from preference_widget_radio. It
 * keeps its own checked flag, which starts true, persists it and redraws only when the value
 * actually changes. Every constructor sets the same widget layout.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import com.teltario.weathertime.R;

import ui.RadioChangeListener;

public class WeatherTimeRadioPreference extends CheckBoxPreference {
    public RadioButton radioButton = null;
    public boolean checked = true;

    public WeatherTimeRadioPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWidgetLayoutResource(R.layout.preference_widget_radio);
    }

    public WeatherTimeRadioPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setWidgetLayoutResource(R.layout.preference_widget_radio);
    }

    public WeatherTimeRadioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_radio);
    }

    public WeatherTimeRadioPreference(Context context) {
        super(context, null);
        setWidgetLayoutResource(R.layout.preference_widget_radio);
    }

    @Override
    public final boolean shouldDisableDependents() {
        // Dependent preferences are never disabled, whatever the checked state.
        return false;
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        this.radioButton = (RadioButton) holder.itemView.findViewById(R.id.radioWidget);
        // The radio itself does not take clicks, so taps go to the preference row, whose click
        // handling toggles the state through setChecked.
        this.radioButton.setClickable(false);

        if (radioButton != null) {
            // Binding copies the stored flag into the fresh view, because the row view can be
            // recycled.
            this.radioButton.setChecked(checked);
            this.radioButton.setOnCheckedChangeListener(new RadioChangeListener(0, this));
        }
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void setChecked(boolean value) {
        // Unchanged values return early, so repeated calls do not write storage or trigger a
        // redraw.
        if (this.checked != value) {
            this.checked = value;
            persistBoolean(value);
            notifyChanged();
        }
    }

    @Override
    protected final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the current flag (true by default) is the fallback if nothing is stored;
        // otherwise defaultValue is unboxed as a Boolean.
        setChecked(restoreValue ? getPersistedBoolean(this.checked) : ((Boolean) defaultValue).booleanValue());
    }
}
