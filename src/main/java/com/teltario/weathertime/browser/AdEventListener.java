/*
 * Reacts to banner ad callbacks for the browser activity. A failed load is only logged. A loaded
 * ad posts message 0 to the activity's handler one second later. An opened ad is reported to
 * analytics as a click on the medium rectangle ad.
 */
package com.teltario.weathertime.browser;

import android.util.Log;

import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.google.android.gms.ads.AdListener;

final class AdEventListener extends AdListener{
	final BrowserActivity activity;
	
	AdEventListener(BrowserActivity activity1)
    {
        super();
        activity = activity1;
    }
    
	@Override   
	public final void onAdFailedToLoad (int errorCode)
	{
		super.onAdFailedToLoad(errorCode);
		Log.v("WeatherBrowserActivity", "onAdFailedToLoad, errorCode = "+errorCode);
	}
	
	@Override   
	public final void onAdLoaded ()
	{
		Log.d("WeatherBrowserActivity", "onAdLoaded");
		
		// With no handler, nothing is posted. Message 0 is the code BrowserHandler turns into
		// activity.show().
		if(activity.mHandler != null)
			activity.mHandler.sendMessageDelayed(activity.mHandler.obtainMessage(0),1000);
		super.onAdLoaded();
	}
	
    @Override
    public final void onAdOpened()
    {
        super.onAdOpened();
        Log.v("WeatherBrowserActivity", "onAdOpened");
        
        AnalyticsTracker.sendEvent(activity.getApplicationContext(), 
        		"ad", 
        		"click_ad", 
        		"medium_rectangle_ad", 
        		null,
        		"Weathertime_WebLink");
        
    }
}
