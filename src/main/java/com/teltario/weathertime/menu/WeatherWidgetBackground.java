/*
 * Lets the user set the opacity of the weather widget background with a seek bar over a preview
 * image. onCreate applies the theme, sets up the toolbar, and paints the spacer views and the
 * action bar with the theme's window background color. Each onResume reloads the preview and the
 * saved alpha through refreshPreview. The first onResume also registers a broadcast receiver,
 * which onDestroy unregisters. The alpha is stored in the preferences under bgalpha, in the range
 * 0 to 255.
 */
package com.teltario.weathertime.menu;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.teltario.weathertime.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import base.BaseActivity;
import base.TemperatureConverter;

import helper.PermissionHelper;

import insets.ScrollInsetsListener;

import receiver.WallpaperOptionReceiver;

import ui.AlphaSeekBarListener;

public class WeatherWidgetBackground extends BaseActivity {
    /**
     * Widget background alpha, 0 to 255; it stays 0 until refreshPreview loads it from the
     * preferences.
     */
    public int backgroundAlpha = 0;
    public TextView transparencyText;
    public SeekBar alphaSeekBar;
    public ImageView thumbnail = null;
    /**
     * Null until the first onResume registers it, and set back to null once onDestroy unregisters
     * it.
     */
    public WallpaperOptionReceiver wallpaperReceiver;

    public View spacerView1;
    public View spacerView2;
    public View spacerView3;
    public View spacerView4;
    public View spacerView5;
    public View spacerView6;
    public View spacerView7;
    public Vibrator vibrator;
    public boolean hasTouchSense;

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations turns off the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Forced onto the current theme before setContentView, so the inflated layout picks up
        // these attributes.
        getTheme().applyStyle(R.style.WeatherWidgetEditPageThemeNoParent, true);
        setupWindow();
        setContentView(R.layout.widget_background);
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar)).setTitle(getResources().getString(R.string.content_widget_background_setting));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.content_widget_background_setting));
        setSupportActionBar(toolbar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lets the window draw into the display cutout area in every orientation.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        getWindow().setAttributes(lp);

        LinearLayout wfForLayoutParamSetting = (LinearLayout) findViewById(R.id.widgetsettingcenterB);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        spacerView1 = findViewById(R.id.emptyView1);
        spacerView2 = findViewById(R.id.emptyView2);
        spacerView3 = findViewById(R.id.emptyView3);
        spacerView4 = findViewById(R.id.emptyView4);
        spacerView5 = findViewById(R.id.emptyView5);
        spacerView6 = findViewById(R.id.emptyView6);
        spacerView7 = findViewById(R.id.emptyView7);

        transparencyText = findViewById(R.id.transparencyText);
        alphaSeekBar = findViewById(R.id.bgalpha);
        TemperatureConverter.applySystemBars(this);

        // Checks a device feature flag and fetches the vibrator service; both results are kept in
        // fields.
        hasTouchSense = getPackageManager().hasSystemFeature("asus.hardware.touchsense");
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The theme's window background color, resolved once and reused for every spacer view and
        // for the framework action bar below.
        int color = WeatherSettingsPrefs.resolveThemeColor(this, PermissionHelper.getThemeResId(this), android.R.attr.windowBackground);
        // apply theme color to TextView
        if (transparencyText != null) {
            int textColorPrimary = WeatherSettingsPrefs.resolveThemeColor(this, PermissionHelper.getThemeResId(this), android.R.attr.textColorPrimary);
            transparencyText.setTextColor(textColorPrimary);


            int[] colors = new int[]{
                    textColorPrimary,
                    textColorPrimary,
            };

            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, //disabled
                    new int[]{android.R.attr.state_enabled} //enabled

            };

            // Both states map to the same primary text color, so the label keeps its color when
            // disabled. The disabled entry comes first because the first matching state set wins.
            ColorStateList myList = new ColorStateList(states, colors);
            transparencyText.setTextColor(myList);
        }

        // Each spacer is null-checked because findViewById returns null when the layout has no
        // view with that id.
        if (spacerView1 != null) {
            spacerView1.setBackgroundColor(color);
        }

        if (spacerView2 != null) {
            spacerView2.setBackgroundColor(color);
        }

        if (spacerView3 != null) {
            spacerView3.setBackgroundColor(color);
        }

        if (spacerView4 != null) {
            spacerView4.setBackgroundColor(color);
        }

        if (spacerView5 != null) {
            spacerView5.setBackgroundColor(color);
        }

        if (spacerView6 != null) {
            spacerView6.setBackgroundColor(color);
        }

        if (spacerView7 != null) {
            spacerView7.setBackgroundColor(color);
        }

        // getActionBar returns the framework bar, separate from the support toolbar set above, and
        // may be null; it is colored only when present.
        ActionBar actionBar2 = getActionBar();
        if (actionBar2 != null) {
            actionBar2.setBackgroundDrawable(new ColorDrawable(color));
        }

        ViewGroup parentLayout = (ViewGroup) findViewById(R.id.content_parent);
        if (parentLayout != null) {
            // Window insets that reach content_parent are handled by the scroll insets listener.
            ScrollInsetsListener listenerScrollBar = new ScrollInsetsListener(this, parentLayout);
            ViewCompat.setOnApplyWindowInsetsListener(parentLayout, listenerScrollBar);
        }
    }

    @Override
    public final void onDestroy() {
        WallpaperOptionReceiver receiver = this.wallpaperReceiver;
        if (receiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered; the exception is
                // printed, and the field then stays set.
                unregisterReceiver(receiver);
                this.wallpaperReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item is reported as handled, so other items do
        // nothing here.
        if (menuItem.getItemId() == android.R.id.home) {
            // Reports RESULT_OK with an empty intent to the caller before closing.
            setResult(RESULT_OK, new Intent());
            finish();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume, so the preview and the seek bar show the stored alpha even if
        // it changed while the screen was paused.
        refreshPreview();
        TemperatureConverter.updateWindowForConfiguration(getWindow(), getResources().getConfiguration());
        // The null check keeps repeated resumes from registering a second receiver; it stays
        // registered through pauses until onDestroy.
        if (wallpaperReceiver == null) {
            this.wallpaperReceiver = new WallpaperOptionReceiver(4, this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("asus_wallpaper_option_launcher");
            // The receiver is exported, so broadcasts from other apps are delivered to this
            // receiver.
            registerReceiver(this.wallpaperReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }
    }

    public final void refreshPreview() {
        this.thumbnail = (ImageView) findViewById(R.id.thumbnail);
        if (this.thumbnail == null) {
            this.thumbnail = (ImageView) findViewById(R.id.thumbnail);
        }

        // Change configuration to force BG picture of portrait mode
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Resources from this context resolve as portrait even when the device is in landscape, so
        // the same preview drawable is loaded either way.
        Context configContext = createConfigurationContext(configuration);

        this.thumbnail.setImageDrawable(ContextCompat.getDrawable(configContext, R.drawable.weather_widget_preview));
        this.thumbnail.postInvalidate();

        ImageView applyBackground = (ImageView) findViewById(R.id.widgetsettingbackgroundadjust);
        // -1 marks a missing value; in that case 0 is used and saved, so later reads find it.
        int savedAlpha = WeatherSettingsPrefs.getPreferences(this).getInt("bgalpha", -1);
        if (-1 != savedAlpha) {
            this.backgroundAlpha = savedAlpha;
        } else {
            this.backgroundAlpha = 0;
            WeatherSettingsPrefs.setBackgroundAlpha(this, this.backgroundAlpha);
        }
        // Maps alpha 0 to 255 onto view alpha 0 to 1; for example, 128 gives about 0.502.
        applyBackground.setAlpha((float) (((double) this.backgroundAlpha) / 255.0d));
        // The bar runs opposite to alpha and so shows transparency: alpha 0 gives progress 255,
        // and alpha 64 gives 191.
        this.alphaSeekBar.setProgress(255 - this.backgroundAlpha);
        // A new listener bound to the background image replaces the one set on an earlier resume;
        // it is attached after setProgress.
        this.alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this, applyBackground));
    }
}
