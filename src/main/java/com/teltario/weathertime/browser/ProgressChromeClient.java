/*
 * Shows WebView load progress on the owning activity's progress bar. At 100 the bar is made
 * invisible. Below 100 it is made visible again if it was invisible, and set to the current value.
 */
package com.teltario.weathertime.browser;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
	final CustomWebView webView;
	
	ProgressChromeClient(CustomWebView view)
    {
        super();
        webView = view;
    }
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{        
    	if(newProgress == 100)
    	{
        	webView.owner.mProgressBar.setVisibility(View.INVISIBLE);
    	}
    	else 
    	{
    		// Only INVISIBLE is checked, so a bar that is GONE stays hidden while its progress
    		// still updates.
    		if(View.INVISIBLE == webView.owner.mProgressBar.getVisibility())
    			webView.owner.mProgressBar.setVisibility(View.VISIBLE);
            webView.owner.mProgressBar.setProgress(newProgress);
    	}
        super.onProgressChanged(view, newProgress);
    }
}
