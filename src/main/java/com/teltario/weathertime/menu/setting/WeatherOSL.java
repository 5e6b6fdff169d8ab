/*
 * Shows an open-source license screen. onCreate sets the layout, gives the collapsing toolbar and
 * the toolbar the same title, and installs the toolbar as the action bar. It then turns the
 * license resource from HTML into plain text and adds emphasis and a link span to fixed phrases.
 * onResume shows that action bar with an up arrow, and onOptionsItemSelected answers the arrow by
 * finishing the activity.
 */
package com.teltario.weathertime.menu.setting;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.teltario.weathertime.R;

import base.BaseActivity;
import base.TemperatureConverter;

import handlers.LinkSpan;

import text.SpanUtils;

public class WeatherOSL extends BaseActivity {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        setContentView(R.layout.license_layout);
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar)).setTitle(getResources().getString(R.string.about_preference_item_title_open_source_licenses));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.about_preference_item_title_open_source_licenses));
        // Must run before onResume, which reads this toolbar back through getSupportActionBar.
        setSupportActionBar(toolbar);
        TextView textView = (TextView) findViewById(R.id.license_content);
        String string = getString(R.string.open_source_licenses_content);
        // Turns 12 dp into pixels from the system display density, truncated by the cast; density
        // 1.5 gives 18 px on every side.
        int i10 = (int) (Resources.getSystem().getDisplayMetrics().density * 12.0f);
        textView.setPadding(i10, i10, i10, i10);
        // Dropping the HTML markup leaves plain text, so the spans below are the only styling
        // applied.
        string = Html.fromHtml(string).toString();
        SpannableString spannableString = new SpannableString(string);
        SpanUtils.setSpans(spannableString, "Attribution Notice", new StyleSpan(1), new RelativeSizeSpan(1.3f));
        SpanUtils.setSpans(spannableString, "airbnb/lottie-android", new StyleSpan(1));
        SpanUtils.setSpans(spannableString, "github/lottie-android", new LinkSpan(this, "https://github.com/airbnb/lottie-android", 1));
        textView.setText(spannableString);
        // The unit is density-independent pixels, so the text does not follow the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        // Without this movement method, clickable spans in the text would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TemperatureConverter.applySystemBars(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActionBar weatherLog = getSupportActionBar();
        if (weatherLog != null) {
            weatherLog.show();
            weatherLog.setDisplayHomeAsUpEnabled(true);
        }
        TemperatureConverter.updateWindowForConfiguration(getWindow(), getResources().getConfiguration());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onResume arrives as android.R.id.home, and the item is still
        // passed to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
