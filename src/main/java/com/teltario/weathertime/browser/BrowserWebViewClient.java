/*
 * Steers the browser activity's WebView. As each page starts, it switches the action bar between a
 * custom view and a title, depending on whether the URL contains accuweather.com. It also sends
 * market, tel and .apk links out of the WebView to other apps through ACTION_VIEW intents. When no
 * app takes a market link, it loads the matching Play Store web page in the WebView instead.
 */
package com.teltario.weathertime.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltario.weathertime.R;

final class BrowserWebViewClient extends WebViewClient{
	final BrowserActivity activity;
	
    BrowserWebViewClient(BrowserActivity activity1)
    {
        super();
        activity = activity1;
    }
    
	@Override  
	public final void onPageFinished(WebView view, String url)   
	{  
	   super.onPageFinished(view, url);  
	}  
	  
	@Override  
	public final void onPageStarted(WebView view, String url, Bitmap favicon)  
	{  
		super.onPageStarted(view, url, favicon);  
		// Nothing changes without an action bar, or for PSI and TRIPADVISOR links, which keep
		// whatever the action bar already shows.
		if(activity.mActionBar != null && (activity.linkType != BrowserLinkType.PSI))
		{		
			if(activity.linkType != BrowserLinkType.TRIPADVISOR)
			{		
				if(url.contains("accuweather.com"))
				{
					// Below API 19 the title stays enabled but is blanked to one space. From 19
					// on, the title is turned off.
					if (Build.VERSION.SDK_INT < 19) 
					{			
						activity.mActionBar.setDisplayShowTitleEnabled(true);
						activity.mActionBar.setTitle(" ");
					}
					else
					{
						activity.mActionBar.setDisplayShowTitleEnabled(false);						
					}					
					activity.mActionBar.setDisplayShowCustomEnabled(true);			
				}
				else
				{					
					activity.mActionBar.setDisplayShowCustomEnabled(false);
					activity.mActionBar.setDisplayShowTitleEnabled(true);
					// Only below API 19 is the app name set as the title explicitly.
					if (Build.VERSION.SDK_INT < 19) 
					{
						activity.mActionBar.setTitle(activity.getString(R.string.weather_app));	
					}
				}
			}
		}
	}  
	
	@Override  
	public final boolean shouldOverrideUrlLoading(WebView view, String url)  
	{  
	    String scheme = "";
	    String lastAlpha = "";
	    // A parse failure is logged and leaves scheme empty. getScheme returns null for a URL
	    // without a scheme, and TextUtils.isEmpty treats that as empty too, so such URLs take the
	    // false path.
	    try
	    {
	    	if(!TextUtils.isEmpty(url))
	    	{
	    		Uri myUri = Uri.parse(url);
	    		scheme = myUri.getScheme();
	    		lastAlpha = url.substring(url.lastIndexOf(".")+1, url.length());
	    	}
	    }
	    catch(Exception e)
	    {
	    	Log.e("WeatherBrowserActivity", Log.getStackTraceString(e));
        }
    	// Only these links leave the WebView. Every other URL returns false, and the WebView loads
    	// it normally.
    	if(!TextUtils.isEmpty(scheme) &&
			(scheme.equals("market") ||
		       scheme.equals("tel") ||
		       ("apk").equalsIgnoreCase(lastAlpha)))
	    {
        	boolean  used = false;
	        try
            {
		        //Create a new intent and set the action to display the link contained in the href
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse(url));
		        ((Activity)view.getContext()).startActivity(intent);
		        used = true;
		    } 
		    catch(ActivityNotFoundException anfe)
		    {
		        //If no application can handle market:// schemes, open the Play Store web page instead
		        try
		        {
		            if (Uri.parse(url).getScheme().equals("market"))
		            {
		                Uri uri=Uri.parse(url);
		                view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
		            }                                       
		        }
		        catch(Exception e1) 
		        {
		        	
		            Log.e("WeatherBrowserActivity", e1.getMessage());
		        }
	        }
	    	// Always true here, whether another app took the link or the web fallback ran,
	    	// so the WebView never loads the original URL itself.
	    	return true;
	    }
	    else
	    {
		     return false;
	    }
		     
	} 
}
