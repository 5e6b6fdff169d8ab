/*
 * Shows a titled switch inside an inflated frame whose background follows the checked state.
 * Switch changes reach onCheckedChanged, which repaints the frame and calls onBarCheckedChanged on
 * every element of listeners. MainSwitchPreference adds itself to that list on bind and points the
 * switch back at this bar. Clicks on the bar go to the switch, and the checked and visible flags
 * are kept across instance state saving.
 */
package com.teltario.commonresx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.teltario.weathertime.R;

import java.util.ArrayList;

import resxwidget.CheckedChangeListener;
import resxwidget.SwitchBarListener;
import resxwidget.SwitchBarSavedState;

/**
 * Switch bar that takes its title from the android:title attribute and tells CheckedChangeListener instances
 * about changes.
 */
@SuppressLint({"UseSwitchCompatOrMaterialCode", "UseCompatLoadingForDrawables", "CustomViewStyleable"})
public class MainSwitchBar extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public final Drawable backgroundOff;
    public final Drawable backgroundOn;
    public final View frameView;
    public final Switch switchWidget;
    public final TextView titleView;
    // This is a raw list, and onCheckedChanged casts each element to CheckedChangeListener, so
    // anything else added here throws ClassCastException.
    public final ArrayList listeners = new ArrayList();

    public MainSwitchBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        LayoutInflater.from(context).inflate(R.layout.asusresx_main_switch_bar, this);
        setFocusable(true);
        setClickable(true);
        this.frameView = findViewById(R.id.frame);
        this.titleView = (TextView) findViewById(R.id.switch_text);
        this.switchWidget = (Switch) findViewById(android.R.id.switch_widget);
        this.backgroundOn = getContext().getDrawable(R.drawable.asusresx_switch_bar_bg_on);
        this.backgroundOff = getContext().getDrawable(R.drawable.asusresx_switch_bar_bg_off);
        SwitchBarListener switchBarListener = new SwitchBarListener(this);
        // The list is new and empty, so the SwitchBarListener is added exactly once.
        if (!this.listeners.contains(switchBarListener)) {
            this.listeners.add(switchBarListener);
        }
        // Set before setChecked, which passes the switch its current value, so no change callback
        // fires during construction.
        this.switchWidget.setOnCheckedChangeListener(this);
        setChecked(this.switchWidget.isChecked());
        if (attributeSet != null) {
            // Only read when inflated from XML. The TypedArray is recycled after the title is
            // taken.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                    attributeSet, R.styleable.Preference, 0, 0);
            // A missing title yields null, which setTitle passes on to the TextView.
            setTitle(obtainStyledAttributes.getText(R.styleable.Preference_android_title));
            obtainStyledAttributes.recycle();
        }
        // Runs last, so the constructor ends with the background matching the switch state.
        setBackground(this.switchWidget.isChecked());
    }

    private void setBackground(boolean checked) {
        this.frameView.setBackground(checked ? this.backgroundOn : this.backgroundOff);
    }

    public final Switch getSwitch() {
        return this.switchWidget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setBackground(isChecked);
        for (int i = 0; i < this.listeners.size(); i++) {
            ((CheckedChangeListener) this.listeners.get(i)).onBarCheckedChanged(isChecked);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        SwitchBarSavedState switchBarSavedState = (SwitchBarSavedState) parcelable;
        super.onRestoreInstanceState(switchBarSavedState.getSuperState());
        // The current listener is still attached here, so a differing restored value reaches
        // onCheckedChanged and the listeners; setChecked below repeats it with no further change.
        this.switchWidget.setChecked(switchBarSavedState.checked);
        setChecked(switchBarSavedState.checked);
        setBackground(switchBarSavedState.checked);
        setVisibility(switchBarSavedState.visible ? View.VISIBLE : View.GONE);
        // A bar that was not VISIBLE comes back GONE and detached from its switch;
        // MainSwitchPreference.onBindViewHolder makes it visible and reattaches it.
        this.switchWidget.setOnCheckedChangeListener(switchBarSavedState.visible ? this : null);
        requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        SwitchBarSavedState switchBarSavedState = new SwitchBarSavedState(super.onSaveInstanceState());
        switchBarSavedState.checked = this.switchWidget.isChecked();
        // INVISIBLE and GONE both save false.
        switchBarSavedState.visible = getVisibility() == View.VISIBLE;
        return switchBarSavedState;
    }

    @Override
    public final boolean performClick() {
        // Switch.performClick toggles the switch, so a click anywhere on the bar flips the state
        // and notifies through onCheckedChanged.
        return this.switchWidget.performClick();
    }

    public void setChecked(boolean isChecked) {
        if (this.switchWidget != null) {
            this.switchWidget.setChecked(isChecked);
        }
        setBackground(isChecked);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        this.titleView.setEnabled(isEnabled);
        this.switchWidget.setEnabled(isEnabled);
        // Picks the drawable from the switch's own state, the same choice setBackground makes.
        this.frameView.setBackground(this.switchWidget.isChecked() ? this.backgroundOn : this.backgroundOff);
    }

    public void setTitle(CharSequence charSequence) {
        if (this.titleView != null) {
            this.titleView.setText(charSequence);
        }
    }
}
