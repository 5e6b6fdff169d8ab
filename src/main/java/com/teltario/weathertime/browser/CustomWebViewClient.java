/*
 * WebView client for CustomWebView that keeps the default behaviour: every link loads inside the
 * WebView, requests pass through unchanged, and page-finished events are ignored.
 */
package com.teltario.weathertime.browser;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CustomWebViewClient extends WebViewClient {
	final CustomWebView webView;
	
    CustomWebViewClient(CustomWebView view)
    {
        super();
        webView = view;
    }
    
	@Override  
	public final void onPageFinished(WebView view, String url)   
	{  
	}  
	  
	@Override  
	public final void onPageStarted(WebView view, String url, Bitmap favicon)  
	{  
		super.onPageStarted(view, url, favicon);  
	}  
	
	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, String url)
	{
	    return super.shouldInterceptRequest(view, url);
	}	
	
	@Override  
	public final boolean shouldOverrideUrlLoading(WebView view, String url)  
	{  
		// Returning false lets the WebView load every URL itself, unlike BrowserWebViewClient,
		// which hands some schemes to other apps.
		return false;
	}
}
