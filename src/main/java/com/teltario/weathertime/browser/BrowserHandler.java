/*
 * Turns codes posted to the browser activity's handler into activity calls: 0 shows, 1 ends a
 * touch scroll, 2 hides the banner on timeout, and 3 shows the cancel button. Any other code falls
 * back to show.
 */
package com.teltario.weathertime.browser;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class BrowserHandler extends Handler
{
    final BrowserActivity activity;

	BrowserHandler(BrowserActivity activity1)
    {
        super();
        activity = activity1;
    }
    
	@Override
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 0:
			activity.show();
			break;
		case 1:
			activity.onTouchScrollEnd();
			break;
		case 2:
			Log.d("WeatherBrowserActivity", "timeout now so to close banner ads!");
			activity.hide();
			break;
		case 3:
			Log.d("WeatherBrowserActivity", "timeout now so to show cancel button!");
			activity.showCancelButton();
			break;
		default:
			activity.show();
			break;
		}
	}
	
}
