/*
 * Calls the browser activity's hide() on click, matching HideBannerClickListener and timeout
 * message 2 in BrowserHandler.
 */
package com.teltario.weathertime.browser;

import android.view.View;

final class HideButtonClickListener
    implements android.view.View.OnClickListener
{
	final BrowserActivity activity;
	
	HideButtonClickListener(BrowserActivity activity1)
    {
        super();
        activity = activity1;
    }
    
	@Override
	public final void onClick(View arg0) {
		activity.hide();
	}
}
