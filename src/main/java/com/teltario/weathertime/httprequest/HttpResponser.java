/*
 * Holds a response's status code, charset and body text as filled in by HttpRequester; code stays
 * -1 until a status is read.
 */
package com.teltario.weathertime.httprequest;

import android.util.Log;

public final class HttpResponser
{
    protected   int code =-1;
	

    protected String contentEncoding;

	public String getContent() {
		if (this.content==null || content.length()==0){
			Log.e("WeatherTimeErrorCode", "30004");
		}
		return content;
	}

	protected String content;

	public void setContent(String xmlcontent){
		content=xmlcontent;
	}

}
