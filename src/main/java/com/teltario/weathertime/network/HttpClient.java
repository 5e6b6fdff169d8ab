/*
 * Performs HTTP GET requests through the Apache client and returns the body as text wrapped in an
 * HttpResponse. fetch and fetchOnce call send, which calls execute for the raw response and then
 * decodes, reads and closes it. execute builds a fresh client on each call and stores it in the
 * httpClient field. send later shuts down that same client's connection manager, so the two must
 * run in that order on one instance. The system default proxy read at construction is applied to
 * each request.
 */
package com.teltario.weathertime.network;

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

import org.apache.http.HeaderElement;
import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public final class HttpClient {

	/**
	 * Taken from the system default at construction; null means a direct connection.
	 */
	private HttpHost proxyHost = null;
	private DefaultHttpClient httpClient = null;
	/**
	 * Only fetch reads this, to check the screen. The no-argument constructor leaves it null.
	 */
	private Context context = null;
	final String TAG = "WeatherHttpRequester";
	
	public HttpClient() {
		String proxyName;

		proxyName = Proxy.getDefaultHost();
		if (proxyName != null) {
			proxyHost = new HttpHost(proxyName, Proxy.getDefaultPort());
		} else {
			proxyHost = null;
		}
	}

	public HttpClient(Context context) {
		String proxyName;

		proxyName = Proxy.getDefaultHost();
		this.context = context;
		if (proxyName != null) {
			proxyHost = new HttpHost(proxyName, Proxy.getDefaultPort());
		} else {
			proxyHost = null;
		}
	}
	
	
	/**
	 * Builds a new client, sends one request and returns the raw org.apache.http.HttpResponse.
	 * With procedure 0 it returns the cookie list after a 200 status instead. It returns null when
	 * setup fails, the host is unknown, the method is neither 0 nor 1, or another exception
	 * occurs.
	 */
	private Object execute(String url, int method, Map<String, String> params, Map<String, String> header, String jsonData, int procedure) {
		String urlLocal;

		HttpHost target;
		HttpGet httpget;
		HttpPost httppost;
		BasicHttpParams httpParams;
		Object responsor = null;
		
		try {

			httpParams = new BasicHttpParams();

			HttpProtocolParams.setVersion(httpParams,	HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
			HttpProtocolParams.setUseExpectContinue(httpParams, false);
			HttpProtocolParams.setUserAgent(httpParams, "HTTPWebUtil/1.0.1");
			// Twelve connections per route and twenty in total apply to the connection manager
			// built below.
			ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
					new ConnPerRouteBean(12));
			ConnManagerParams.setMaxTotalConnections(httpParams, 20);

			HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);

			// Set the timeout in milliseconds until a connection is
			// established.
			// The default value is zero, that means the timeout is not
			// used.
			int timeoutConnection = 20000;
			HttpConnectionParams.setConnectionTimeout(httpParams,
					timeoutConnection);

			int timeoutSocket = 20000;
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);

			HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

			// Follow redirects
			HttpClientParams.setRedirecting(httpParams, true);

			// Registers the http scheme
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Only the http scheme is registered, on port 80, so a URL with any other scheme finds
			// no socket factory here.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

			// Replaces any client left from an earlier call; send shuts this one down after
			// reading.
			httpClient = new DefaultHttpClient(manager, httpParams);

		} catch (Exception e) {
			return null;
		}

		try {
			// An error here is swallowed and the request goes ahead without the proxy.
			if (proxyHost != null)
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
		} catch (Exception e) {
		}

		try {
			// method 0 is GET, 1 is POST
			if (params != null && method == 0) {
				// Pairs follow the map's key order: the first after "?", the rest after "&".
				// Values are appended as given and a null value leaves "key=", e.g. {a:1, b:null}
				// gives url?a=1&b=.
				StringBuffer paramBuffer = new StringBuffer(256);
				int iCount = 0;
				for (String key : params.keySet()) {
					String value;
					if (iCount == 0)
						paramBuffer.append("?");
					else
						paramBuffer.append("&");
					paramBuffer.append(key).append("=");
					value = params.get(key);

					if (value != null) {
						paramBuffer.append(params.get(key));
					}
					iCount++;
				}
				urlLocal = url + paramBuffer.toString();
			} else {
				urlLocal = url;
			}

			Uri uri = Uri.parse(urlLocal);
			// Host, port and scheme come from the parsed URL. With no explicit port Uri gives -1,
			// which leaves HttpHost on the scheme default.
			target = new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
			if (method == 1) {
				httppost = new HttpPost(urlLocal);

				// Set header
				if (header != null) {
					for (String key : header.keySet()) {
						String value = header.get(key);
						if (value == null) {
							// A null header value is sent as an empty header rather than skipped.
							httppost.addHeader(key, "");
						} else {
							httppost.addHeader(key, value);
						}
					}
				}

				// Set data, json
				if (jsonData != null) {
					// The JSON body is encoded as UTF-8, and only the POST branch attaches one.
					StringEntity se = new StringEntity(jsonData, HTTP.UTF_8);
					httppost.setEntity(se);
				}

				try {
					responsor = (org.apache.http.HttpResponse) httpClient.execute(target, httppost);
				} catch (UnknownHostException e) {
					Log.e("WeatherTimeErrorCode","30001");
					responsor = null;
				}
			} else if (method == 0) {
				httpget = new HttpGet(urlLocal);

				// Set header
				if (header != null) {
					for (String key : header.keySet()) {
						String value = header.get(key);
						if (value == null) {
							httpget.addHeader(key, "");
						} else {
							httpget.addHeader(key, value);
						}
					}
				}

				try {
					responsor = (org.apache.http.HttpResponse) httpClient.execute(target, httpget);
				} catch (UnknownHostException e) {
					Log.e("WeatherTimeErrorCode","30001");
					responsor = null;
				}
			} else
				return null;

			if (responsor == null) {
				Log.e("WeatherTimeErrorCode","30002");
				responsor = null;
			} else {
				// procedure 0 returns the cookies instead of the response
				if (procedure == 0) {
					// Cookies are read from the client's store only on status 200. Any other
					// status or a missing store yields null.
					if (((org.apache.http.HttpResponse) responsor).getStatusLine().getStatusCode() == 200) {
						CookieStore mCookeStore = httpClient.getCookieStore();
						if (mCookeStore != null) {
							responsor = mCookeStore.getCookies();
						} else {
							responsor = null;
						}
					} else {
						responsor = null;
					}
				}

			}
			
		} catch (Exception e) {
			e.printStackTrace();
			responsor = null;
		}
		return responsor;
	}
	
	/**
	 * Runs execute as a GET with procedure 1 to get the raw response, then reads its entity into
	 * an HttpResponse. It returns null when execute returns null. After a timeout or other
	 * exception, any wrapper already made is returned with code -1.
	 */
	private Object send( String url, int method,Map<String, String> params, Map<String, String> header, String jsonData,int iProcedure) {

		org.apache.http.HttpResponse response;
		InputStream inputStream = null;
		HttpResponse responser = null;

		Object returnObj = null;
		try {
		
			returnObj = execute(url, 0, params, header, null, 1);
			if (returnObj == null){
				return null;
			}
			
			response = (org.apache.http.HttpResponse)returnObj;
			
			responser = new HttpResponse();

			// Get content encoding
			HeaderElement[] code = null;
			org.apache.http.Header contentType = response.getEntity().getContentType();
			// The charset comes from the Content-Type parameter; without one the body is decoded
			// as UTF-8.
			if (contentType != null
					&& (code = contentType.getElements()) != null
					&& code.length > 0
					&& (code[0].getParameterByName("charset") != null)) {
				responser.contentEncoding = code[0].getParameterByName(
						"charset").getValue();
			} else {
				responser.contentEncoding = HTTP.UTF_8;
			}

			// Get response code
			StatusLine status = response.getStatusLine();
			responser.code = status.getStatusCode();
			Log.v(TAG, "responser.code = " + responser.code);
			inputStream = response.getEntity().getContent();
			
			// get response content
			StringBuffer strBuffer = new StringBuffer(4096);
			
			String line;

			org.apache.http.Header contentEncoding = response.getEntity().getContentEncoding();
			if (contentEncoding != null
					&& ("gzip".equalsIgnoreCase(contentEncoding.getValue()))) {
				// For a gzip Content-Encoding the stream is wrapped before the reader, so decoding
				// sees inflated bytes.
				inputStream = new GZIPInputStream(inputStream);
			}

			BufferedReader bufReader = new BufferedReader(
					new InputStreamReader(inputStream, responser.contentEncoding));
			try {
				while ((line = bufReader.readLine()) != null) {
					// Each line is trimmed and joined with no separator, so line breaks and edge
					// whitespace do not reach the content.
					strBuffer.append(line.trim());
				}
			} catch (BufferOverflowException e) {
				Log.e("WeatherTimeErrorCode","30003");
			}

			responser.setContent(strBuffer.toString());

			try {
				bufReader.close();
			} catch (Exception e) {
				Log.e("WeatherTimeErrorCode","30003");
			}

			// close inputStream
			try {
				inputStream.close();
			} catch (Exception e) {
			}
			// close httpClient
			try {
				// Frees the connections of the client that execute stored; the next execute builds
				// another.
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
			}
			return responser;

		} catch (ConnectTimeoutException e) {
			Log.v(TAG, "connException = " + e.getMessage());
			Log.e("WeatherTimeErrorCode","30002");
		} catch (SocketTimeoutException e) {
			Log.v(TAG, "readException = " + e.getMessage());
			Log.e("WeatherTimeErrorCode","30002");
		} catch (Exception e) {
			Log.v(TAG, "send error = " + e.getMessage());
		}

		if (responser != null) {
			// A failure while reading a body after a 200 status is reported as -1, not 200.
			responser.code = -1;
		}
		return responser;
	}


	/**
	 * Fetch the web through network GET method, retrying up to three more
	 * times while the screen is on.
	 * 
	 * @param url
	 * @param params
	 * @param header
	 * @return the last response, or null
	 */	
	public final HttpResponse fetch(String url, Map<String, String> params, Map<String, String> header) {

		HttpResponse responser = null;
		int iCount = 0;

		// iCount runs from 0 to 3, giving up to four attempts. The loop ends early on a 200.
		while (iCount <= 3) {
			try {
				responser = (HttpResponse) send(url, 0, params, header,null, 1);
			} catch (Exception e) {
				responser = null;
				Log.v(TAG, "send get error = " + e.getMessage());
			}

			if (responser != null && responser.code == 200) {
				break;
			} else {
				if (context != null) {
					PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
					// With a context, a failed attempt while the screen is off, or with no
					// PowerManager, returns that result at once without retrying. With no context
					// all four attempts can run.
					if (powerManager == null || !powerManager.isScreenOn()) {
						Log.v(TAG, "screen off");
						return responser;
					}
				}
			}

			iCount++;
			Log.v(TAG, "iCount = "+iCount);
		}
		return responser;
	}


	/**
	 * Makes a single attempt with no screen check. It returns the wrapper even for a non-200 code,
	 * or null.
	 */
	public final HttpResponse fetchOnce(String url, Map<String, String> params, Map<String, String> header) {
		HttpResponse responser = null;

		try {
			responser = (HttpResponse) send(url, 0, params, header,null, 1);
		} catch (Exception e) {
			responser = null;
			Log.v(TAG, "send get error = " + e.getMessage());
		}
		return responser;
	}
}
