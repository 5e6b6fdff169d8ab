/*
 * Shows the license agreement screen. It sets both toolbar titles, turns the HTML license string
 * into plain text with one clickable link span, and styles the text view. onResume shows the
 * action bar with an up arrow, and choosing that item finishes the activity.
 */
package com.teltario.weathertime.menu.setting;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.teltario.weathertime.R;

import handlers.LinkSpan;

import base.BaseActivity;
import base.TemperatureConverter;

import text.SpanUtils;

public class WeatherEULA extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        setContentView(R.layout.license_layout);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout
                .setTitle(this.getResources().getString(R.string.use_license_agreement));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(this.getResources().getString(R.string.use_license_agreement));
        setSupportActionBar(toolbar);

        TextView textView = (TextView) findViewById(R.id.license_content);
        String htmlText = this.getString(R.string.legal_eula);
        // Removes only the first <h3>...</h3> heading, matched lazily within one line because '.'
        // does not cross line breaks; for example "<h3>Terms</h3><p>Text</p>" becomes
        // "<p>Text</p>".
        String strippedHtml = htmlText.replaceFirst("(<h3>)(.)*?(</h3>)", "");
        float paddingDp = 12.0f;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The padding is 12 dp scaled by the system display density and truncated to whole pixels;
        // at density 2.75 each side gets (int) 33.0 = 33 px.
        textView.setPadding(((int) (paddingDp * density)), ((int) (paddingDp * density)), ((int) (paddingDp * density)), ((int) (paddingDp * density)));
        // Converting back to a String drops every span from the HTML, so the link span added below
        // is the only one in the text.
        String licenseText = Html.fromHtml(strippedHtml).toString();
        SpannableString spannableString = new SpannableString(licenseText);
        String linkText = "www.opensource.org/licenses";
        String link = "http://opensource.org/licenses";
        LinkSpan span = new LinkSpan(this, link, DEFAULT_INT);
        SpanUtils.setSpans(spannableString, linkText, span);
        textView.setText(spannableString);
        // Without a link movement method, taps on clickable spans in the text are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The unit is density-independent pixels, so the size does not follow the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        TemperatureConverter.applySystemBars(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onResume arrives as android.R.id.home; the activity finishes,
        // but the superclass still decides the return value.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TemperatureConverter.updateWindowForConfiguration(this.getWindow(), this.getResources().getConfiguration());
    }
}
