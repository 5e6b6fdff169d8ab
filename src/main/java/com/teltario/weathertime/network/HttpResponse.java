/*
 * Holds the status code, charset and body text of one response. HttpClient fills the protected
 * fields directly from the same package.
 */
package com.teltario.weathertime.network;

import android.util.Log;

public final class HttpResponse {
	protected String content;
	
	/**
	 * -1 means no status was obtained.
	 */
	protected int code = -1;
	protected String contentEncoding;
	
	public final void setContent(String content) {
		this.content = content;
	}

	public final String getContent() {
		if (content == null || content.length() == 0)
			Log.e("WeatherTimeErrorCode","30004");
		return content;
	}

}
