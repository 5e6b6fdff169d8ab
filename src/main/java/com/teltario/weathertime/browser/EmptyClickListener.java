/*
 * Click listener tied to the browser activity whose onClick does nothing, so a click on the view
 * it is attached to has no effect.
 */
package com.teltario.weathertime.browser;

import android.view.View;

final class EmptyClickListener
    implements android.view.View.OnClickListener
{
	final BrowserActivity activity;

	EmptyClickListener(BrowserActivity activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
