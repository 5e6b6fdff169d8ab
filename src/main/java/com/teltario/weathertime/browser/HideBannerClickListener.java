/*
 * Calls the browser activity's hide() when the view is clicked, the same action BrowserHandler
 * runs for timeout message 2.
 */
package com.teltario.weathertime.browser;

import android.view.View;

final class HideBannerClickListener
    implements android.view.View.OnClickListener
{
	final BrowserActivity activity;
	
	HideBannerClickListener(BrowserActivity activity1)
    {
        super();
        activity = activity1;
    }
    
	@Override
	public final void onClick(View arg0) {
		activity.hide();
	}
}
