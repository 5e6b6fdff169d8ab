/*
 * Shows the permission screen, whose two buttons send their clicks to PermissionClickListener,
 * which reads widgetId from this activity. widgetId comes from saved state when the activity is
 * restored, otherwise from the launch intent's extras, and stays -1 when neither has it.
 * onSaveInstanceState writes it back so it survives recreation. Start and pause are reported to
 * AnalyticsTracker.
 */
package com.teltario.weathertime.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltario.weathertime.R;
import com.teltario.weathertime.analytics.AnalyticsTracker;

public class WeatherPermissionPage extends Activity{
    
    /**
     * Points at the most recently created page; assigned in onCreate.
     */
    public static WeatherPermissionPage instance = null;
    private Button turnOnButton = null;
    private Button selectLocationButton = null;

    int widgetId = -1;
    
    final View.OnClickListener mOnClickListener = new PermissionClickListener(this);
    
    public void onBackPressed() {
        // Back press finishes with result code 12 rather than the default canceled result.
        this.setResult(12);
        this.finish();
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weather_permission);
        instance = this;

        // Saved state takes priority over the intent because after recreation it holds the
        // widgetId stored by onSaveInstanceState.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            widgetId = bundle
                    .getInt("KEY_WIDGETID",
                            -1);
        }
        turnOnButton = (Button)findViewById(R.id.turn_on_btn);
        selectLocationButton = (Button)findViewById(R.id.select_location_btn);
        turnOnButton.setOnClickListener(mOnClickListener);
        selectLocationButton.setOnClickListener(mOnClickListener);
    }

    protected void onDestroy() {
        super.onDestroy();
    }
    
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.reportActivityStop2(getApplicationContext(), this);
    }

    protected void onResume() {
        super.onResume();
    }
    
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("KEY_WIDGETID", widgetId);
        super.onSaveInstanceState(outState);
    }

    protected void onStart() {
        super.onStart();
        AnalyticsTracker.reportActivityStart2(getApplicationContext(), this);
    }
}
