/*
 * Previews a searched city's weather before it is added. The CityWeatherInfo and a select-home
 * flag arrive as intent extras, or from saved state after recreation, and a WeatherPageView built
 * from that info fills the page. Cancel in the custom action bar closes the screen. OK saves the
 * city when it has coordinates or an id, then opens either the settings screen or the home-city
 * selection, and finishes.
 */
package com.teltario.weathertime.search;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.StaticMethod;
import com.teltario.weathertime.WeatherPageView;
import com.teltario.weathertime.WeatherSelectHomeCityActivity;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDBUtils;
import com.teltario.weathertime.utils.WeatherTracker;

public class WeatherPreviewPage extends Activity {

	/* Layout part */
	private RelativeLayout page_layout = null;

	/* weatherpage part*/
	private View pageView = null;

	/* data part */
	private CityWeatherInfo mCityWeatherInfo = null;

	/* action part */

	private TextView cancelButton = null;
	private TextView okButton = null;
	private ActionBar actionBar = null;
	private boolean b_select_home = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Phones are locked to portrait; other devices let the system choose.
		if(StaticMethod.isPhoneMode(this)){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		
		setContentView(R.layout.weather_preview);

		/* INITIAL SETTING */
		checkInput(savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
		// bindAction must run after checkInput, because it reads the city name from
		// mCityWeatherInfo for the title.
		bindAction();

	}

	@Override
	protected void onStart(){
		super.onStart();
		// Tracker start and stop calls are paired with the visible lifecycle.
		WeatherTracker.activityStart(getApplicationContext(), this);
	}

	@Override
	protected void onStop(){
		super.onStop();
		WeatherTracker.activityStop(getApplicationContext(), this);
	}
	/* CHECK INPUT DATA */
	private void checkInput(Bundle savedInstanceState){
		// Expects the bundle to hold the info under CITYWEATHERINFO; SELECTHOME defaults to false
		// when absent.
		mCityWeatherInfo = (CityWeatherInfo) savedInstanceState.getParcelable("CITYWEATHERINFO");
		b_select_home = savedInstanceState.getBoolean("SELECTHOME",false);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState){
		// The same keys that checkInput reads are used here, so a recreated activity restores the
		// same city and mode.
		outState.putParcelable("CITYWEATHERINFO", mCityWeatherInfo);
		outState.putBoolean("SELECTHOME", b_select_home);
		super.onSaveInstanceState(outState);
	}



	/* BINDING ACTION */
	private void bindAction(){
		/* find view id*/
		/* ActionBar */
		
		actionBar = getActionBar();
	    actionBar.setDisplayHomeAsUpEnabled(false);
	    actionBar.setDisplayShowHomeEnabled(false);
	    actionBar.setDisplayShowTitleEnabled(true);
	    
	    String barTitle = mCityWeatherInfo.getmCityName();
	    actionBar.setTitle(barTitle);

	    // This inflated view holds the cancel and ok buttons and is attached on the right of the
	    // action bar.
	    View actionbarLayout = LayoutInflater.from(this).inflate(R.layout.weather_preview_actionbar, null);

	    ActionBar.LayoutParams layoutparams = new ActionBar.LayoutParams(
	            ActionBar.LayoutParams.WRAP_CONTENT, 
	            ActionBar.LayoutParams.MATCH_PARENT);
	    layoutparams.gravity = Gravity.RIGHT; 
	    actionBar.setDisplayShowCustomEnabled(true);
	    actionBar.setCustomView(actionbarLayout, layoutparams);
	    
	    TextView preview_actionbar_mask = (TextView) findViewById(R.id.preview_actionbar_mask);
	    int statusbarH = StaticMethod.getStatusBarHeight(this);
	    int actionbarH = StaticMethod.getActionBarHeight(getApplicationContext());
	    // The mask covers the status bar and action bar together; for example, heights of 24 and
	    // 56 pixels give 80.
	    preview_actionbar_mask.setHeight(statusbarH+actionbarH);

		/* weather page */
		page_layout = (RelativeLayout) findViewById(R.id.page_layout);

		pageView = new WeatherPageView(this, mCityWeatherInfo).getPageView();
		if (pageView != null){
			RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			page_layout.addView(pageView, layoutparam);
		}

		// Buttons are looked up in the action bar view, where they were inflated, not in the
		// activity layout.
		cancelButton = (TextView) actionbarLayout.findViewById(R.id.cancel_btn);
		okButton = (TextView) actionbarLayout.findViewById(R.id.ok_btn);

		cancelButton.setOnClickListener(mOnClickListener);
		okButton.setOnClickListener(mOnClickListener);
	}

	final View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v != null) {
				switch (v.getId()){
				case R.id.cancel_btn:
					finish();
					break;
				case R.id.ok_btn:
					addCityClick();
					break;
				}
			}
		}
	};

	private void addCityClick() {
		int numberId = -1;
		if(mCityWeatherInfo != null){
			/*making sure data not null*/
			String lat = mCityWeatherInfo.getmLatitude();
			String lng = mCityWeatherInfo.getmLongitude();
			String cityId = mCityWeatherInfo.getmCityId();
			// Saving is skipped only when the city id is empty and at least one coordinate is
			// missing; one complete source is enough.
			if((TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) && (TextUtils.isEmpty(cityId) )){
				/* lat lng or cityid all null, how can we updating from db!*/
			}else{
				WeatherDBUtils weatherDBUtils = WeatherDBUtils.getInstance(this);
				numberId = weatherDBUtils.saveCityWeather(mCityWeatherInfo);
			}
			if(!b_select_home){
				Intent it = new Intent(this,WeatherTimeSettings.class);
				it.putExtra("SEARCHBACK", true);
				it.putExtra("CITYNAME", mCityWeatherInfo.getmCityName());
				// Adding one turns the unsaved value -1 into 0; otherwise this passes the saved id
				// plus one.
				it.putExtra("NUMBERID",numberId+1);
				startActivity(it);
			}else{
				Intent it = new Intent(this,WeatherSelectHomeCityActivity.class);
				startActivity(it);
			}
		}
		// The preview closes in every case, even when the info is null and nothing is started.
		finish();
	}
}
