package com.teltario.weathertime.browser;

import android.content.Context;
import android.util.Log;

import com.teltario.weathertime.R;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton that loads one Tag Manager container and exposes it once loading
 * succeeds.
 */
public class GoogleTagManagerUtil {
	private static GoogleTagManagerUtil gtmu=null;
	private TagManager tagManage;
	private ContainerHolder mcrh;
	private Context mctx;
	Map<String, Object> arg=null;
	private GoogleTagManagerUtil(Context ctx)
	{
		mctx=ctx;
		tagManage = TagManager.getInstance(mctx);
		PendingResult<ContainerHolder> pending =tagManage.loadContainerPreferNonDefault("GTM-XXXXXXX", R.raw.gtm_default_container);
		// The onResult method will be called as soon as one of the following happens:
        // 1. a saved container is loaded
        // 2. if there is no saved container, a network container is loaded
        // 3. the 2-second timeout occurs
        pending.setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
            	if(containerHolder.getStatus().isSuccess()==true){
            		// Stays null on failure or before the callback fires, so callers of
            		// getContainerHolder must handle null.
            		mcrh=containerHolder;
            		Log.d("GoogleTagManagerUtil", "GTM onResult isSuccess");
            	}else{
            		Log.d("GoogleTagManagerUtil", "GTM onResult failed");

            	}

            }
        }, 2, TimeUnit.SECONDS);
	}
    public ContainerHolder getContainerHolder(){
    	return mcrh;
    }
	
	/**
	 * Not synchronized; the Context from the first call is kept for the process lifetime, and
	 * later contexts are ignored.
	 */
	public static GoogleTagManagerUtil getInstance(Context ctx)
	{
		if(gtmu==null)
		{
			gtmu=new GoogleTagManagerUtil(ctx);
			
		}
		return gtmu;
	}

}
