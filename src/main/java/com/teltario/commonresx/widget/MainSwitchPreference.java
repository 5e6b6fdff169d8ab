package com.teltario.commonresx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.TwoStatePreference;

import com.teltario.weathertime.R;

import java.util.ArrayList;
import java.util.Iterator;

import preference.PreferenceViewHolder;
import preference.SwitchBarStyleable;

import resxwidget.CheckedChangeListener;

/**
 * Preference shown as a MainSwitchBar. Listeners wait in pendingListeners until a bar is bound.
 */
public class MainSwitchPreference extends TwoStatePreference implements CheckedChangeListener {

    public final ArrayList pendingListeners;
    public MainSwitchBar switchBar;
    public CharSequence titleText;

    public MainSwitchPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pendingListeners = new ArrayList();
        this.T = R.layout.asusresx_main_switch_layout;
        // Queued first, so that after binding the bar calls onBarCheckedChanged on this
        // preference.
        this.pendingListeners.add(this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                    attributeSet, SwitchBarStyleable.attrs, 0, 0);
            D(obtainStyledAttributes.getText(4));
            obtainStyledAttributes.recycle();
        }
    }

    // Stores the title and forwards it to the bound switch bar.
    @Override
    public final void D(CharSequence charSequence) {
        if (this.switchBar != null) {
            this.switchBar.setTitle(charSequence);
        }
        this.titleText = charSequence;
    }

    // Applies the checked state and keeps the bound switch bar in sync.
    @Override
    public final void J(boolean isChecked) {
        super.J(isChecked);
        // Pushes to the bar only when its state differs from the new value.
        if (this.switchBar != null && this.switchBar.switchWidget.isChecked() != isChecked) {
            this.switchBar.setChecked(isChecked);
        }
    }

    @Override
    public final void onBarCheckedChanged(boolean isChecked) {
        // Calls super.J, not J, so a change that comes from the bar is not written back to it.
        super.J(isChecked);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);
        preferenceViewHolder.dividerAllowedAbove = false;
        preferenceViewHolder.dividerAllowedBelow = false;
        // Replaced on every bind, so the title and state are applied again to the new view.
        this.switchBar = (MainSwitchBar) preferenceViewHolder.findViewById(R.id.main_switch_bar);
        J(this.c0);
        if (this.switchBar != null) {
            this.switchBar.setTitle(this.titleText);
            this.switchBar.setVisibility(0);
            // Makes the bar its switch's listener, which is what drives onBarCheckedChanged.
            this.switchBar.switchWidget.setOnCheckedChangeListener(this.switchBar);
        }
        // Precondition: the layout must contain main_switch_bar. Pending listeners move to the bar
        // once, and after clear() later binds add none.
        Iterator it = this.pendingListeners.iterator();
        while (it.hasNext()) {
            CheckedChangeListener listener = (CheckedChangeListener) it.next();
            if (!this.switchBar.listeners.contains(listener)) {
                this.switchBar.listeners.add(listener);
            }
        }
        this.pendingListeners.clear();
    }
}
