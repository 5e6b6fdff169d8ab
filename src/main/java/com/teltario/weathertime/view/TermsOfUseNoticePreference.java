/*
 * Preference that, when tapped, calls launch on a LegalPageLauncher built once at construction
 * from the preference's context with argument 1.
 */
package com.teltario.weathertime.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import legal.LegalPageLauncher;

public class TermsOfUseNoticePreference extends Preference {
    public final LegalPageLauncher termsAction;
    public TermsOfUseNoticePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.termsAction= new LegalPageLauncher(getContext(), 1);
    }
    @Override
    protected final void onClick() {
        this.termsAction.launch();
    }
}
