/*
 * Receives the result of TagManagerHolder's container load. Only on success does it store the
 * container holder there, so getContainer can return it. A failure is logged and leaves the stored
 * holder as it was.
 */
package com.teltario.weathertime.browser;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;

final class ContainerLoadCallback implements ResultCallback<ContainerHolder> {
	final TagManagerHolder holder;
	
	ContainerLoadCallback(TagManagerHolder holder) {
		super();
		this.holder = holder;
	}
	
    @Override
    public final void onResult(ContainerHolder containerHolder) {
        if (!containerHolder.getStatus().isSuccess()) {
            Log.d("GoogleTagManagerUtil", "GTM onResult failed");
            return;
        }
        else {
        	holder.containerHolder = containerHolder;
        	Log.d("GoogleTagManagerUtil", "GTM onResult isSuccess");
        }
    }
}
