/*
 * Runs HTTP GET and POST requests with Apache HttpClient, going through the system default proxy
 * when one is set. sendGet retries and sendGetOneTime tries once; both call send with action 1.
 * send calls getHttpResponse to build and execute the request, then reads the body into an
 * HttpResponser, decoding it with the Content-Type charset and unpacking gzip. With action 0,
 * getHttpResponse returns the cookies of a 200 response instead. The httpClient field is replaced
 * on each request and shut down by closeConnection after the body is read, so overlapping requests
 * on one instance share that field.
 */
package com.teltario.weathertime.httprequest;

import android.content.Context;
import android.net.Proxy;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.BufferOverflowException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public final class HttpRequester
{
	/**
	 * Proxy read once, at construction; null when the system has none, so later proxy changes are
	 * not seen by this instance.
	 */
	private HttpHost httpHost = null;
	/**
	 * Replaced by every getHttpResponse call, and closeConnection shuts down whichever client was
	 * set last.
	 */
	private DefaultHttpClient httpClient = null;
	final String TAG = "WeatherHttpRequester";
	/**
	 * Only set by the Context constructor. Without it, sendGet retries without checking whether
	 * the screen is on.
	 */
	private Context m_Context = null;

	public HttpRequester() {
		String hostName = Proxy.getDefaultHost();
		if (hostName != null) {
			httpHost = new HttpHost(hostName, Proxy.getDefaultPort());
		} else {
			httpHost = null;
		}
	}
	
	public HttpRequester(Context ctx) {
		String hostName = Proxy.getDefaultHost();
		m_Context = ctx;
		if (hostName != null) {
			httpHost = new HttpHost(hostName, Proxy.getDefaultPort());
		} else {
			httpHost = null;
		}
	}

	/**
	 * Shuts down the connection manager of the current client.
	 */
	public void closeConnection() {
		try {
			// If no request has run yet, httpClient is null, and the resulting exception is
			// swallowed here along with any shutdown failure.
			httpClient.getConnectionManager().shutdown();
		} catch (Exception ex) {

		}
	}

	@SuppressWarnings("unchecked")
	/**Sends a GET request, retrying while the screen is on
	 * @param urlString -- url
	 * @param parameters -- parameter
	 * @param propertys -- property
	 * @return    the response, or null
	 */
	public HttpResponser sendGet(String urlString,
			Map<String, String> parameters, Map<String, String> propertys) {
		HttpResponser httpRes = null;
		int iCount = 0;
		// iCount runs from 0 to 3, so there are at most four attempts with no delay between them.
		// After four failures the last result is returned, which may be null or a non-200
		// response.
		while (iCount<=3)
		{
			try
			{
				// Method 0 is GET, and action 1 makes send return an HttpResponser.
				httpRes = (HttpResponser) this.send(urlString, 0, parameters,
						propertys, null, 1);
			}
			catch(Exception e)
			{
				Log.v(TAG, "send get error = "+e.getMessage());
				httpRes=null;
			}
			// Only status 200 ends the loop; any other status is retried like an exception.
			if (httpRes!=null && httpRes.code==HttpStatus.SC_OK)
			{
				break;
			}
			else
			{
				if (m_Context!=null)
				{
					PowerManager powerManager = (PowerManager)m_Context.getSystemService(Context.POWER_SERVICE);
					// Retrying stops once the screen is off or PowerManager is unavailable, and
					// the last result is returned.
					if (powerManager==null || powerManager.isScreenOn() == false)
					{
						Log.v(TAG,"screen off");
						break;
					}
				}
				iCount++;
				Log.v(TAG,"iCount = "+iCount);				
			}
		}
		return httpRes;
	}

	@SuppressWarnings("unchecked")
	/**Sends a GET request once
	 * @param urlString -- url
	 * @param parameters -- parameter
	 * @param propertys -- property
	 * @return    the response, or null
	 */
	public HttpResponser sendGetOneTime(String urlString,
			Map<String, String> parameters, Map<String, String> propertys) {
		HttpResponser httpRes=null;
		try
		{
			// A single attempt: exceptions are logged and give null, and non-200 responses are
			// returned as they are.
			httpRes = (HttpResponser) this.send(urlString, 0, parameters,
					propertys, null, 1);
		}
		catch(Exception e)
		{
			Log.v(TAG, "send get error = "+e.getMessage());
		}
		return httpRes;
		
	}

	/**
	 * Executes a GET (method 0) or POST (method 1) request.
	 * 
	 * @param urlString
	 * @param parameters query parameters {name:value}
	 * @return    the HttpResponse when action != 0, otherwise the cookies of a 200 response
	 */
	private Object getHttpResponse(String urlString, int method,
			Map<String, String> parameters, Map<String, String> propertys,
			String requestXml, int action) {
		Object result = null;
		HttpResponse httpResponse = null;
		try {
			// If obtaining the client fails, the method returns null before any request is made.
			httpClient = PubMethod.getDefaultHttpClient();
		} catch (Exception ex) {
			return result;
		}
		try {
			if (httpHost != null) {
				httpClient.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, httpHost);
			}
		} catch (Exception ex) {
		}
		// Parameters become a query string only for GET; POST ignores this map. For example,
		// {a:"1", b:null} in map order appends "?a=1&b=", with keys and values added as given and
		// not encoded.
		if (parameters != null && method == 0) {
			try {
				// append the parameters as a query string
				StringBuffer param = new StringBuffer(256);
				int i = 0;
				for (String key : parameters.keySet()) {
					if (i == 0)
						param.append("?");
					else
						param.append("&");

					param.append(key).append("=");
					String tmp = parameters.get(key);
					if (tmp != null)
						param.append(parameters.get(key));

					i++;
				}
				urlString = urlString + param.toString();
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		try {
			Uri uri = Uri.parse(urlString);

			// uri.getPort() gives -1 when the URL has no port, and HttpHost treats -1 as the
			// scheme's default port.
			HttpHost mHttpHost =new HttpHost(  uri.getHost(), uri.getPort(), uri.getScheme());

            if( method == 1 )
			{
			  HttpPost mHttpPost;
			  mHttpPost = new HttpPost(urlString);
			  if (propertys != null)
			  {
			  	for (String key : propertys.keySet())
				  {
					  String tmp = propertys.get(key);
				  	  // A null header value is sent as an empty header rather than being skipped.
				  	  if (tmp == null)
				  		mHttpPost.addHeader(key, ""); 
				      else
				  	    mHttpPost.addHeader(key,tmp);
				  }
			  }
			  if (requestXml != null)
			  {
				// The POST body is sent as UTF-8 text.
				mHttpPost.setEntity(new StringEntity(requestXml, HTTP.UTF_8));
			  }
			  try{
				  httpResponse = httpClient.execute(mHttpHost, mHttpPost);
				  result = httpResponse;
			  }catch (UnknownHostException e) {
				  // An unknown host is logged, result stays null, and the check below then also
				  // logs 30002 and returns null.
				  Log.e("WeatherTimeErrorCode", "30001");
			   }
			}
			else if( method == 0)
			{
			  HttpGet mHttpGet;
				
			  mHttpGet = new HttpGet(urlString);
			  if (propertys != null)
			  {
				  for (String key : propertys.keySet())
				  {
				  	  String tmp = propertys.get(key);
				  	  if (tmp == null)
				  	      mHttpGet.addHeader(key, "");
				  	  else
				          mHttpGet.addHeader(key,tmp);
				  }
			  }
			  try{				  
			      httpResponse = httpClient.execute(mHttpHost, mHttpGet);
				  result = httpResponse;
			   }catch (UnknownHostException e) {
				   Log.e("WeatherTimeErrorCode", "30001");
	           }			  	  
			}
			else
				return null;
				
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		// Every failed execution ends here as null, whatever the cause.
		if (result == null) {
			try
			{
			  Log.e("WeatherTimeErrorCode", "30002");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return null;
		}
		else if( action != 0 ){
			return result;
		}
		try {
			// The action 0 path returns the client's cookie list, but only for a 200 response.
			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
				return null;

			CookieStore cookies = httpClient.getCookieStore();
			if (cookies == null)
				return null;
			return cookies.getCookies();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Sends an HTTP request.
	 * 
	 * @param urlString
	 * @param parameters parameter
	 * @return an HttpResponser when action != 0, otherwise the result of getHttpResponse
	 */
	private Object send(String urlString, int method,
			Map<String, String> parameters, Map<String, String> propertys,
			String requestXml, int action) {
		HttpResponser result = null;
		// Action 0 passes straight through, returning the cookie list or null rather than an
		// HttpResponser.
		if( action == 0 )
		{
			try{
				return getHttpResponse(urlString, method, parameters,
						   propertys, requestXml, action);	
			}
			catch( Exception e ){
				Log.v(TAG, "send error = "+e.getMessage());
				if (result != null) {
					// mark error
					result.code = -1;
				}				
        	}
			return null;
		}else {		
		HttpResponse httpResponse;
		
		try{
		Object retObject = getHttpResponse(urlString, method, parameters,
				propertys, requestXml, action);
		if (retObject == null)
			return null;

		httpResponse = (HttpResponse) retObject;
        result = new HttpResponser();

        // charset from the Content-Type header, UTF-8 by default
        Header contentType = httpResponse.getEntity().getContentType();
        if( contentType == null )
        		result.contentEncoding = HTTP.UTF_8;
        else{
	        HeaderElement[] codings = contentType.getElements();
	        if( (codings != null ) && (codings.length > 0 ))               
	        {
	        	NameValuePair  chartsetPair = codings[0].getParameterByName("charset");
	        	 if( chartsetPair != null )
	        		 result.contentEncoding = chartsetPair.getValue();
	        	 else
	        		 result.contentEncoding = HTTP.UTF_8;
	        }
	        else
	        	 result.contentEncoding = HTTP.UTF_8;	        	
        }

        // The status is recorded before the body is read, so a later failure overwrites it with
        // -1.
        result.code = httpResponse.getStatusLine().getStatusCode();
        Log.v(TAG,"responser.code = " + result.code);
        
        InputStream in = httpResponse.getEntity().getContent();
        // unpack gzip encoded bodies
        Header contentEncoding = httpResponse.getEntity().getContentEncoding();
        if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding.getValue())){ 
            in = new GZIPInputStream(in);
        }
        StringBuffer content = new StringBuffer(4096);
        // The reader decodes with the response charset, and each line is trimmed and
        // joined with no separator, so line breaks and indentation are lost.
        BufferedReader inReader = new BufferedReader(new InputStreamReader(in, result.contentEncoding));
        try
        {
          String strTmp;
          while( ( strTmp = inReader.readLine()) != null )
          {
        	  content.append(strTmp.trim());
          }
        }
        catch(BufferOverflowException ex){
        	Log.e("WeatherTimeErrorCode", "30003");
        }
        result.setContent(content.toString());
        
        try{
        	inReader.close();
        }
        catch(Exception exinReader){
        	Log.e("WeatherTimeErrorCode", "30003");        	
        }
        try{
         in.close();
        }
        catch(Exception exhttpstream){
        	
        }
        closeConnection();
	}
	catch( ConnectTimeoutException connException ){
		Log.v(TAG, "connException = "+connException.getMessage());
		Log.e("WeatherTimeErrorCode", "30002");
		if (result != null) {
			// mark error
			result.code = -1;
		}
	}
    catch( SocketTimeoutException readException ){
		Log.v(TAG, "readException = "+readException.getMessage());
		Log.e("WeatherTimeErrorCode", "30002");
		if (result != null) {
			// mark error
			result.code = -1;
		}
	}
    catch( Exception e ){
		Log.v(TAG, "send error = "+e.getMessage());
		if (result != null) {
			// mark error
			result.code = -1;
		}
	}
	// Null if the request failed before a response arrived; otherwise an HttpResponser whose code
	// is -1 if reading failed after it was created.
	return result;
   }
 }
}
