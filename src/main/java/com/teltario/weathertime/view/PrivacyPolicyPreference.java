/*
 * Preference that, when tapped, calls launch on a LegalPageLauncher built once at construction
 * from the preference's context with argument 0.
 */
package com.teltario.weathertime.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import legal.LegalPageLauncher;

public class PrivacyPolicyPreference extends Preference {
    public final LegalPageLauncher policyAction;
    public PrivacyPolicyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.policyAction= new LegalPageLauncher(getContext(), 0);
    }
    @Override
    protected final void onClick() {
        this.policyAction.launch();
    }
}
