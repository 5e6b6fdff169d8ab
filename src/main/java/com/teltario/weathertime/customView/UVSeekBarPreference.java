/*
 * Settings row that pairs an on/off checkbox in the row with a dialog holding a seek bar for the
 * UV alert threshold. Showing the dialog loads the stored threshold from WeatherPreferences into
 * the bar, moving the bar updates uv and its label, and a positive close hands uv to
 * changeListener; this class does not store uv itself. Clicks on the row checkbox pass through
 * callChangeListener before setChecked.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.util.WeatherPreferences;

public class UVSeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    public UvChangeListener changeListener = null;

    private SeekBar seekBar = null;
    private TextView textView = null;
    private CheckBox checkBox = null;
    /**
     * Seek bar progress 0 stands for this index, so uv = minUv + progress.
     */
    private int minUv = 6;
    private int uv = 8;
    private boolean mChecked = true;

    public UVSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isChecked() {
        return mChecked;
    }

    @Override
    public boolean isPersistent() {
        // The framework's persist and getPersisted helpers only touch stored preferences when this
        // returns true.
        return false;
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        seekBar = (SeekBar) v.findViewById(R.id.uv_seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        textView = (TextView) v.findViewById(R.id.uv_alert_index);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Rows whose layout lacks this checkbox are left as they are.
        checkBox = (CheckBox) view.findViewById(R.id.checkboxbutton);
        if (checkBox != null) {
            checkBox.setChecked(mChecked);
            checkBox.setOnClickListener(new CheckBoxClickListener(this));
        }
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            if (changeListener != null)
                changeListener.onUvIndexChanged(uv);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 4 gives uv 10; this also runs when showDialog sets the progress.
        uv = minUv + progress;
        textView.setText(String.valueOf(uv));
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // defaultValue must be a Boolean whenever restoreValue is false.
        setChecked(restoreValue ? getPersistedBoolean(mChecked) : ((Boolean) defaultValue).booleanValue());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void setChecked(boolean checked) {
        // Unchanged values skip notifyChanged, which would rebind the row and reapply the checkbox
        // state.
        if (mChecked != checked) {
            mChecked = checked;
            persistBoolean(checked);
            notifyChanged();
        }
    }

    @Override
    protected void showDialog(Bundle state) {
        // super.showDialog builds the dialog view and calls onBindDialogView, so seekBar and
        // textView are set before the lines below.
        super.showDialog(state);
        uv = WeatherPreferences.getAlertUvIndex(getContext());
        // setProgress reports only actual changes to onProgressChanged, so the label is also set
        // directly below.
        if (seekBar != null)
            seekBar.setProgress(uv - minUv);
        if (textView != null)
            textView.setText(String.valueOf(uv));
    }

    /** Told the UV index chosen in a confirmed dialog. */
    public interface UvChangeListener {
        void onUvIndexChanged(int uvIndex);
    }

    /** The row checkbox stores its new state as the preference's value, once the change listener accepts it. */
    static final class CheckBoxClickListener implements View.OnClickListener {
        private final UVSeekBarPreference preference;

        CheckBoxClickListener(UVSeekBarPreference preference) {
            this.preference = preference;
        }

        @Override
        public void onClick(View v) {
            boolean checked = ((CheckBox) v).isChecked();
            if (preference.callChangeListener(checked)) {
                preference.setChecked(checked);
            }
        }
    }
}
