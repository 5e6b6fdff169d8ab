/*
 * Applies a spinner choice to the browser activity. It maps the position to a BrowserLinkType by
 * ordinal, reports it, and reloads the current link unless skipLinkUpdate is set.
 */
package com.teltario.weathertime.browser;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerItemSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
	final BrowserActivity activity;
	SpinnerItemSelectedListener(BrowserActivity activity1)
    {
        super();
        activity = activity1;
    }

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.linkType = BrowserLinkType.values()[position];						
	    activity.sendLinkTypeEvent(activity.linkType);
	    // skipLinkUpdate stops the reload for one selection only, because it is cleared after
	    // every call.
	    if(!activity.skipLinkUpdate)
	    	activity.updateLink(activity.currentLinkData);
	    activity.skipLinkUpdate = false;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}
