/*
 * Shows a list of daily forecasts that is handed over through a static field before launch and
 * restored from saved state if that field is empty. onCreate applies the theme, binds the list to
 * the recycler view, reads a background drawable id from the intent and styles the system bars.
 * onResume sets that background and installs one of two insets listeners. Theme changes reported
 * by ThemeManager are applied by a runnable posted to the next animation frame. Because the list
 * is static, setForecasts must run before the activity starts, and every instance shares it.
 */
package com.teltario.weathertime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import com.teltario.weathertime.customView.DailyRecyclerView;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.theme.ThemeManager;
import com.teltario.weathertime.util.ViewUtils;

import base.TemperatureConverter;
import helper.PermissionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class DailyForecast extends Activity implements Observer {
    /**
     * Stays -1 until onCreate reads the "background_drawable" intent extra; onResume passes it to
     * getDrawable for the window background.
     */
    private int backgroundDrawable = -1;
    Context context = null;
    View layoutView = null;
    DailyRecyclerView dailyView;
    /**
     * Static, so it outlives activity recreation within the process but not process death;
     * onSaveInstanceState and onCreate cover that case through the bundle.
     */
    private static List<ForecastInfo> forecasts;
    private ThemeManager settings;

    /**
     * Stores the reference as given; call it before starting the activity, and pass an ArrayList,
     * because onSaveInstanceState casts to one.
     */
    static void setForecasts(List<ForecastInfo> forecasts2) {
        forecasts = forecasts2;
    }

    private void applyStatusBarStyle() {
        Window window = getWindow();
        // Drop translucent status/navigation bars and let the window draw the bar backgrounds
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Colour 0 is fully transparent ARGB, so the navigation bar matches the transparent status
        // bar.
        getWindow().setNavigationBarColor(0);
        // Stable fullscreen layout that extends behind the navigation bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the layout inflated below picks it up.
        this.settings = ThemeManager.getInstance(this);
        setTheme(PermissionHelper.getThemeResId(this));
        getTheme().applyStyle(R.style.WeatherTimeBaseThemeNoParent, true);
        super.onCreate(savedInstanceState);
        // The bundle is read only when the static list is gone. If the bundle holds no "list", the
        // activity is closed.
        if (forecasts == null && savedInstanceState != null) {
            forecasts = savedInstanceState.getParcelableArrayList("list");
            if (forecasts == null) {
                finish();
            }
        }
        setContentView(R.layout.daily_forecast_layout);
        this.context = this;
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        WeatherUtils.initActionBar(this);
        this.dailyView = (DailyRecyclerView) findViewById(R.id.daily_view);
        this.dailyView.setData(forecasts);
        this.backgroundDrawable = getIntent().getIntExtra("background_drawable", -1);
        applyStatusBarStyle();
        // Balanced by deleteObserver in onDestroy; without that call ThemeManager would keep a
        // reference to the destroyed activity.
        this.settings.addObserver(this);
        ViewUtils.setSystemBarColors(this, -1, 0);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        WeatherUtils.updateSystemUi(this);
        TemperatureConverter.updateWindowForConfiguration(getWindow(), getResources().getConfiguration());
        getWindow().setBackgroundDrawable(getDrawable(this.backgroundDrawable));
        // The listener is chosen again on each resume, so a change in
        // WeatherUtils.useAlternateInsets takes effect when the activity comes back to the front.
        applyInsetsListener();
    }

    private void applyInsetsListener() {
        this.layoutView = findViewById(R.id.daily_forecast_activity_layout);
        OnApplyWindowInsetsListener onApplyWindowInsetsListener;
        if (!WeatherUtils.useAlternateInsets(this.context)) {
            onApplyWindowInsetsListener = this.normalInsetsListener;
        } else {
            onApplyWindowInsetsListener = this.alternateInsetsListener;
        }
        ViewCompat.setOnApplyWindowInsetsListener(this.layoutView, onApplyWindowInsetsListener);
    }

    /**
     * Both listeners are built when the activity is constructed, before onCreate, so
     * applyInsetsListener can always pick one.
     */
    private OnApplyWindowInsetsListener normalInsetsListener = new NormalInsetsListener(this);
    private OnApplyWindowInsetsListener alternateInsetsListener = new AlternateInsetsListener(this);

    protected void onSaveInstanceState(Bundle bundle) {
        if (forecasts != null) {
            // putParcelableArrayList needs an ArrayList, so any other List type here throws
            // ClassCastException.
            bundle.putParcelableArrayList("list", (ArrayList) forecasts);
        }
        super.onSaveInstanceState(bundle);
    }

    protected void onDestroy() {
        this.settings.deleteObserver(this);
        super.onDestroy();
    }

    public void update(Observable o, Object arg) {
        if (o instanceof ThemeManager) {
            // Observable calls update on whatever thread notified, so the refresh is posted to the
            // decor view, which runs it on the UI thread at the next frame.
            getWindow().getDecorView().postOnAnimation(new DailyThemeUpdateRunnable(this));
        }
    }
}
