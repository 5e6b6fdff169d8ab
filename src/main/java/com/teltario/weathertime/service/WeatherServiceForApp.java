/*
 * Answers weather requests from other apps against AccuWeather's HTTP API and replies by broadcast
 * to the package named in the request. A QUERY_CITY intent searches cities by name, retrying in
 * English when the localized search comes back empty, and returns the raw JSON list. A
 * QUERY_WEATHER intent fetches current conditions and the five-day forecast, either for a city id
 * or for the city found at a latitude and longitude. Fetches go through openStream and readStream,
 * which turn network failures into an empty string, while malformed URLs are rethrown unchecked.
 * mLangId is set from each intent before the fetch helpers read it.
 */
package com.teltario.weathertime.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.accuWeather.address.CityLocation;
import com.teltario.weathertime.accuWeather.address.LocationParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class WeatherServiceForApp extends IntentService {
    public static final String TAG = WeatherServiceForApp.class.getSimpleName();
    static String cityFindUrl = "http://asus1.accu-weather.com/widget/asus1/city-find.asp?location=";
    static String accuWeatherHomeUrl = "http://www.accuweather.com";
    
    private URL mCityUrl = null;
    /**
     * Index into WeatherTimeConstants.languageCodes. It is read by fetchCurrentConditions and
     * fetchForecast, so it must be set before they run.
     */
    private int mLangId = 0;
    /**
     * Each format takes its query value first, then the API key, then the language code; the
     * geoposition format takes latitude and longitude before the key.
     */
    private String cityQueryUrlFormat = "http://api.accuweather.com/locations/v1/search?q=%s&apikey=%s&details=false&language=%s";
    private String forecastUrlFormat = "http://api.accuweather.com/forecasts/v1/daily/5day/%s?apikey=%s&metric=true&language=%s&details=true";
    private String currentConditionsUrlFormat = "http://api.accuweather.com/currentconditions/v1/%s.json?apikey=%s&language=%s&details=true";
    private String geoPositionUrlFormat = "http://api.accuweather.com/locations/v1/cities/geoposition/search.json?q=%s,%s&apikey=%s&language=%s";

    private URL currentConditionsUrl = null;
    private URL forecastUrl = null;
    
    public WeatherServiceForApp() {
        super(TAG);
    }

    /**
     * Returns null on a non-200 response, a timeout or an I/O error, with each case logged.
     * Callers hand that null to readStream, which yields an empty string.
     */
    private static InputStream openStream (URL url) {
        try {
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            // Connecting and reading each get 30 seconds before SocketTimeoutException.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "[Warning] Network is not connected.");
                return null;
            }
            return connection.getInputStream();
        } catch (SocketTimeoutException e) {
            Log.e("WeatherTimeErrorCode", "70004");
            return null;
        } catch (IOException e) {
            Log.e("WeatherTimeErrorCode", "70006");
            return null;
        }
    }

    /**
     * Maps a language index to an API language code. In range, the code comes from languageCodes
     * with overrides: 0 is always "en", 1 becomes "en-gb" on a GB device, 3 becomes "fr-ca" on a
     * CA device, and 13 becomes "zh-tw" on a TW device. For example, 13 on a device set to another
     * country keeps languageCodes[13]. Any index below 0 or past the table uses the device
     * language, such as "fr" for a device locale of fr_CA.
     */
    private static String getLanguageCode(int locale) {
        Locale currLocale = Locale.getDefault();
        String currLanguage = currLocale.getLanguage();
        String currCountry = currLocale.getCountry();
        String langCode;

        if (locale < WeatherTimeConstants.languageCodes.length && locale >= 0) {
            langCode = WeatherTimeConstants.languageCodes[locale];
            if (locale == 0) {
                langCode = "en";
            } else if (locale == 1) {
                if (currCountry.equalsIgnoreCase("GB"))
                    langCode = "en-gb";
            } else if (locale == 3) {
                if (currCountry.equalsIgnoreCase("CA"))
                    langCode = "fr-ca";
            } else if (locale == 13) {
                if (currCountry.equalsIgnoreCase("TW"))
                    langCode = "zh-tw";
            }
        } else {
            langCode = currLanguage.toLowerCase();
        }
        return langCode;
    }
    
    /**
     * Downloads any URL as text, returning "" when the request fails.
     */
    private String fetchUrl(String inUrl) {
        String inData = "";
        try {
            // The API key is masked in the logged URL, as in every fetch below.
            Log.i(TAG, inUrl.toString().replaceAll("apikey=[^&]*", "apikey=***"));
            final URL url = new URL(inUrl);
            InputStream in = openStream(url);
            inData = readStream(in);
            if(in != null)
            {
                in.close();
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch  (IOException e) {
            Log.e(TAG, "IO Exception");
        }
        return inData;
    }

    private String fetchCurrentConditions(String parameter) {
        String inData = "";
        // A "cityId:" prefix is stripped, so "cityId:12345" and "12345" both request id 12345.
        String cityId = parameter;
        if(cityId.contains("cityId:"))
        {
            cityId = cityId.replace("cityId:", "");
        }

        // An empty id skips the request and returns "".
        if (cityId.length() != 0 && cityId != null) {
            String langCode = getLanguageCode(mLangId);
            try {
                // The built URL is kept in a field, but only this call uses it.
                currentConditionsUrl = new URL(String.format(currentConditionsUrlFormat, cityId, "YOUR_ACCUWEATHER_API_KEY", langCode));
                Log.i(TAG, currentConditionsUrl.toString().replaceAll("apikey=[^&]*", "apikey=***"));
                InputStream in = openStream(currentConditionsUrl);
                inData = readStream(in);
                if(in != null)
                {
                    in.close();
                }
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            } catch  (IOException e) {
                Log.e(TAG, "IO Exception");
            }
        }
        return inData;
    }

    private String fetchForecast(String parameter) {
        String inData = "";
        // Same id handling as fetchCurrentConditions: the prefix is stripped, and an empty id
        // returns "".
        String cityId = parameter;
        if(cityId.contains("cityId:"))
        {
            cityId = cityId.replace("cityId:", "");
        }

        if (cityId.length() != 0 && cityId != null) {
            String langCode = getLanguageCode(mLangId);
            try {
                forecastUrl = new URL(String.format(String.format(forecastUrlFormat, cityId, "YOUR_ACCUWEATHER_API_KEY", langCode)));
                Log.i(TAG, forecastUrl.toString().replaceAll("apikey=[^&]*", "apikey=***"));
                InputStream in = openStream(forecastUrl);
                inData = readStream(in);
                if(in != null)
                {
                    in.close();
                }
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            } catch  (IOException e) {
                Log.e(TAG, "IO Exception");
            }
        }
        return inData;
    }

    /**
     * Collects the whole stream into one string, decoding each chunk of up to 8192 bytes with the
     * platform default charset. A null stream gives "", and a read error keeps what was read so
     * far.
     */
    private static String readStream(InputStream is) {
        StringBuffer strBuf = new StringBuffer();
        if (is == null) {
            return strBuf.toString();
        }
        try {
            byte[] buff = new byte[8192];
            while (true) {
                int length = is.read(buff);
                if (length == -1) {
                    break;
                }
                strBuf.append(new String(buff, 0, length));
            }
        } catch (IOException e) {
            Log.e(TAG, "IO Exception");
        }
        return strBuf.toString();
    }

    /**
     * Returns the raw JSON city list for a name, or "[]" for a null or empty name.
     */
    private String queryCityList(String city, int locale) {
        String langCode = getLanguageCode(locale);
        String strCityList = "[]";
        String cityUrlWithoutSpaces = null;
        if (city == null || city.length() == 0){
            Log.e("WeatherTimeErrorCode", "70003");
            return strCityList;
        }
        String encodeCity = "";
        try {
            // URLEncoder turns spaces into '+', so "New York" is sent as "New+York". The later
            // space-to-'-' replacement therefore only affects spaces from the other format
            // arguments.
            encodeCity = URLEncoder.encode(city, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cityUrlWithoutSpaces = String.format(cityQueryUrlFormat, encodeCity, "YOUR_ACCUWEATHER_API_KEY", langCode);
        try {
            mCityUrl = new URL(cityUrlWithoutSpaces.replaceAll(" ", "-"));
            WeatherStaticMethod.logDebug(TAG, "City Name=" + city + ", encodeCity=" + encodeCity);
            WeatherStaticMethod.logDebug(TAG, "City Url=" + mCityUrl.toString().replaceAll("apikey=[^&]*", "apikey=***"));
            InputStream in = openStream(mCityUrl);
            strCityList = readStream(in);
            if(in != null)
            {
                in.close();
            }
            // A body of two characters or fewer, such as "[]" or an empty failure result, is
            // treated as no match. The same search is then repeated with language "en".
            if (strCityList.length() <= 2) { //[]
                cityUrlWithoutSpaces = String.format(cityQueryUrlFormat, encodeCity, "YOUR_ACCUWEATHER_API_KEY", "en");
                mCityUrl = new URL(cityUrlWithoutSpaces.replaceAll(" ", "-"));
                WeatherStaticMethod.logDebug(TAG, "City Name=" + city + ", encodeCity=" + encodeCity);
                WeatherStaticMethod.logDebug(TAG, "City Url=" + mCityUrl.toString().replaceAll("apikey=[^&]*", "apikey=***"));
                InputStream inEn = openStream(mCityUrl);
                strCityList = readStream(inEn);
                
                if(inEn != null)
                {
                    inEn.close();
                }
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            Log.e("WeatherTimeErrorCode", "70005");
            Log.e(TAG, "IO Exception");
        }

        return strCityList;
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent.getAction() != null && !intent.getAction().isEmpty())
        {
            if (intent.getAction().equalsIgnoreCase("com.teltario.weathertime.action.QUERY_CITY")) {
                // Stored in the field even though queryCityList takes it directly, so later
                // fetches use the same language.
                mLangId = intent.getIntExtra("locale", 0);
                Log.i(TAG, "mLangId = " + mLangId);
                String city = intent.getStringExtra("city");
                String cities = queryCityList(city, mLangId);
                String packName = intent.getStringExtra("package_name");
                if (packName == null || packName.length() <= 0) {
                    Log.e("WeatherTimeErrorCode", "70002");  
                } else {
                    Log.v(TAG, String.format("get city information cityname:%s packagename: %s", city, packName));

                    // Copying the request keeps its extras, such as city, locale and package_name,
                    // in the reply. Clearing the component stops the broadcast targeting this
                    // service, so setPackage delivers it to the requester.
                    Intent broadCastIntent = new Intent(intent);
                    broadCastIntent.setComponent(null);
                    broadCastIntent.setAction("com.teltario.weathertime.action.RESULT_QUERY_CITY");
                    broadCastIntent.putExtra("cities", cities);
                    broadCastIntent.setPackage(packName);
                    sendBroadcast(broadCastIntent);
                }
                
            } else if (intent.getAction().equalsIgnoreCase("com.teltario.weathertime.action.QUERY_WEATHER")) {
                mLangId = intent.getIntExtra("locale", 0);
                // Choice 0 looks up by geoposition, choice 1 by city id; any other value,
                // including the default -1, sends no reply.
                int iSearchChoice = intent.getIntExtra("search_choice", -1);
                if(iSearchChoice == 0)
                {
                    double dGeoLatitude = intent.getDoubleExtra("latitude", 0);
                    double dGeoLongitude = intent.getDoubleExtra("longitude", 0);
                    WeatherStaticMethod.logDebug(TAG, "dGeoLatitude = " + dGeoLatitude + ";" + "dGeoLongitude = " + dGeoLongitude);
                    String packName = intent.getStringExtra("package_name");
                    if (packName == null || packName.length() <= 0) {
                        Log.e("WeatherTimeErrorCode", "70002");  
                    } else {
                        WeatherStaticMethod.logDebug(TAG, String.format("get city weather geo:%s,%s packagename: %s", dGeoLatitude, dGeoLongitude, packName));
                        
                        ArrayList<String> data = new ArrayList<String>();
                        WeatherStaticMethod.logDebug(TAG, "lat_old:"+dGeoLatitude + "long_old:" + dGeoLongitude);
                        String currentConditions = "";
                        String forecast = "";
                        String latitude = String.valueOf(dGeoLatitude);
                        String longitude = String.valueOf(dGeoLongitude);
                        // The same geoposition URL is used twice: LocationParser reads the city
                        // key from it here, and fetchUrl below fetches its raw JSON for the reply.
                        LocationParser location = new LocationParser(String.format(geoPositionUrlFormat, latitude, longitude, "YOUR_ACCUWEATHER_API_KEY", getLanguageCode(mLangId)));
                        // When no location is found, data stays empty and the reply still goes
                        // out, with "condition", "forecast" and "location" all set to "".
                        if (location.getLocations().size() > 0) {//use geo to get city id
                            String cityId = location.getLocations().get(0).getKey();
                            currentConditions = fetchCurrentConditions(cityId);
                            forecast = fetchForecast(cityId);
                            
                            data.add(currentConditions);
                            data.add(forecast);
                            String strCityDetails = fetchUrl(String.format(geoPositionUrlFormat, latitude, longitude, "YOUR_ACCUWEATHER_API_KEY", getLanguageCode(mLangId)));
                            data.add(strCityDetails);
                        }
                        
                        Intent broadCastIntent = new Intent(intent);
                        broadCastIntent.setAction("com.teltario.weathertime.action.RESULT_QUERY_WEATHER");
                        broadCastIntent.putExtra("condition", data.size() > 0 ? data.get(0) : "");
                        broadCastIntent.putExtra("forecast", data.size() >= 2 ? data.get(1) : "");
                        broadCastIntent.putExtra("location", data.size() >= 3 ? data.get(2) : "");
                        broadCastIntent.setComponent(null);
                        broadCastIntent.setPackage(packName);
                        sendBroadcast(broadCastIntent);
                    }
                }
                else if(iSearchChoice == 1)
                {
                    String cityId = intent.getStringExtra("city_id");
                    String condition = "";
                    String forecast = "";
                    // A null, empty or "cityId:null" id gets no reply, only error 70007.
                    if(cityId == null || "".equals(cityId) || "cityId:null".equals(cityId))
                    {
                        Log.e("WeatherTimeErrorCode", "70007"); 
                    } else
                    {
                        String packName = intent.getStringExtra("package_name");
                        if (packName == null || packName.length() <= 0) {
                            Log.e("WeatherTimeErrorCode", "70002");  
                        }
                        else
                        {
                            Log.v(TAG, String.format("get city weather cityid:%s packagename: %s", cityId, packName));
                            condition = fetchCurrentConditions(cityId);
                            forecast = fetchForecast(cityId);

                            Intent broadCastIntent = new Intent(intent);
                            broadCastIntent.setAction("com.teltario.weathertime.action.RESULT_QUERY_WEATHER");
                            broadCastIntent.putExtra("condition", condition);
                            broadCastIntent.putExtra("forecast", forecast);
                            broadCastIntent.setComponent(null);
                            broadCastIntent.setPackage(packName);
                            sendBroadcast(broadCastIntent);   
                        }  
                    }
                }
            } 
        }
        else
        {
            Log.e("WeatherTimeErrorCode", "70001");
        }
    }
}
