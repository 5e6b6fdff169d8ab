package com.teltario.commonresx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.TwoStatePreference;

import com.teltario.weathertime.R;

import java.util.ArrayList;
import java.util.Iterator;

import resxwidget.CheckedChangeListener;

/**
 * Preference shown as a MainSwitchBar. Listeners wait in pendingListeners and join each bar that
 * is bound.
 */
public class MainSwitchPreference extends TwoStatePreference implements CheckedChangeListener {

    public final ArrayList pendingListeners;
    public MainSwitchBar switchBar;
    public CharSequence titleText;

    public MainSwitchPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pendingListeners = new ArrayList();
        setLayoutResource(R.layout.asusresx_main_switch_layout);
        // Queued first, so that after binding the bar calls onBarCheckedChanged on this
        // preference.
        this.pendingListeners.add(this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                    attributeSet, R.styleable.Preference, 0, 0);
            setTitle(obtainStyledAttributes.getText(R.styleable.Preference_android_title));
            obtainStyledAttributes.recycle();
        }
    }

    // Stores the title and forwards it to the bound switch bar.
    @Override
    public final void setTitle(CharSequence charSequence) {
        if (this.switchBar != null) {
            this.switchBar.setTitle(charSequence);
        }
        this.titleText = charSequence;
    }

    // Applies the checked state and keeps the bound switch bar in sync.
    @Override
    public final void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        // Pushes to the bar only when its state differs from the new value.
        if (this.switchBar != null && this.switchBar.switchWidget.isChecked() != isChecked) {
            this.switchBar.setChecked(isChecked);
        }
    }

    @Override
    public final void onBarCheckedChanged(boolean isChecked) {
        // Calls super.setChecked, not setChecked, so a change that comes from the bar is not written back to it.
        super.setChecked(isChecked);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);
        preferenceViewHolder.setDividerAllowedAbove(false);
        preferenceViewHolder.setDividerAllowedBelow(false);
        // Replaced on every bind, so the title and state are applied again to the new view.
        this.switchBar = (MainSwitchBar) preferenceViewHolder.findViewById(R.id.main_switch_bar);
        setChecked(this.mChecked);
        if (this.switchBar != null) {
            this.switchBar.setTitle(this.titleText);
            this.switchBar.setVisibility(View.VISIBLE);
            // Makes the bar its switch's listener, which is what drives onBarCheckedChanged.
            this.switchBar.switchWidget.setOnCheckedChangeListener(this.switchBar);
        }
        // Precondition: the layout must contain main_switch_bar. The listeners are added to every
        // bar bound, so a new or recycled view drives this preference too.
        Iterator it = this.pendingListeners.iterator();
        while (it.hasNext()) {
            CheckedChangeListener listener = (CheckedChangeListener) it.next();
            if (!this.switchBar.listeners.contains(listener)) {
                this.switchBar.listeners.add(listener);
            }
        }
    }
}
