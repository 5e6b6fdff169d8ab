package com.teltario.weathertime.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the browser screen: runs the pages' scripts, keeps every link inside, and reports
 * loading progress on its owner's progress bar.
 */
public class CustomWebView extends WebView {
    BrowserActivity owner;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new CustomWebViewClient(this));
        setWebChromeClient(new ProgressChromeClient(this));
    }
}
