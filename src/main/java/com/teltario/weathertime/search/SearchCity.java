/*
 * Turns a place name or a stored city into displayable weather data and raises air-quality and UV
 * alerts for the current location. A text search goes to the AccuWeather location search, retrying
 * in other query languages until a result has a city id, and each hit becomes a CityWeatherInfo.
 * requestWeatherInfo fetches weather by city id or coordinates, merges the first Message into the
 * CityWeatherInfo, fills missing China AQI data, and then runs Notify. Place names for the current
 * location come from a cached database row when it is close enough, otherwise from the Android
 * Geocoder, with the Google geocode service as a fallback outside China.
 */
package com.teltario.weathertime.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.P;
import com.teltario.weathertime.R;
import com.teltario.weathertime.StaticMethod;
import com.teltario.weathertime.accuWeather.BaseFeedParser;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.accuWeather.newAPI.AddressComponent;
import com.teltario.weathertime.accuWeather.newAPI.AddressComponentParser;
import com.teltario.weathertime.accuWeather.newAPI.City;
import com.teltario.weathertime.accuWeather.newAPI.CityParser;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.WeatherDBUtils;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.utils.GerSharePerferencesInfo;
import com.teltario.weathertime.utils.GetLocationInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchCity {
	/**
	 * Stays null when the no-argument constructor is used; Notify and geocoder then skip their
	 * work, and the parsers receive the null context.
	 */
	private Context mContext = null;

	public SearchCity()
	{}
	public SearchCity(Context context) {
		this.mContext = context;
	}
	
    final String ACCWEATHER_ASUS_APIKEY = "YOUR_ACCUWEATHER_API_KEY";
    private String mAccCitySearchAPI = "http://api.accuweather.com/locations/v1/search?q=%s&apikey=%s&language=%s&details=false";
    private String mapgoogle = "http://maps.googleapis.com/maps/api/geocode/json?latlng=%s,%s&language=%s";
    /**
     * Upper bound on the value returned by GetLocationInfo.getDistanceByLatLon for which the
     * cached current-location names are reused instead of geocoding again.
     */
    private final double DISTANCE = 100;		// use cache distance

	/**
	 * Delegates with isnewapi set to true.
	 */
	public List<CityWeatherInfo> requestLocationAccu(String location){
		return requestLocationAccu(location,true);
	}

	/**
	 * Returns an empty list when every language attempt fails or when building the URL throws
	 * anything other than UnsupportedEncodingException; otherwise it returns one entry per city
	 * from the first language whose first result has a non-empty id.
	 */
	public List<CityWeatherInfo> requestLocationAccu(String location, boolean isnewapi)
	{
        List<CityWeatherInfo> listCityWeatherInfoTemp = new ArrayList<CityWeatherInfo>();

        // check locale.
        String strLanid = "en";
        Locale currentLocale = Locale.getDefault();
        String strLocaleLanguage = currentLocale.getLanguage();
        String strLocaleCountry = currentLocale.getCountry();
        // Entry 0 of the table is skipped here because the retry loop below starts with whatever
        // language this scan picks. The scan breaks only on a regional match, so a device locale
        // whose language matches entry 1 and whose country is GB ends with "en-gb". A language
        // match without the regional country keeps the plain table entry, and a language that
        // matches nothing keeps "en".
        for (int i = 1; i < P.WEATHER_QUERY_LOCALE.length; i++)
        {
            if (strLocaleLanguage.equalsIgnoreCase(P.WEATHER_QUERY_LOCALE[i]))
            {
                strLanid = P.WEATHER_QUERY_LOCALE[i];

                if (i == 1) //en,en-gb
                {
                    if (strLocaleCountry.equalsIgnoreCase("GB"))
                    {
                        strLanid = "en-gb";
                        break;
                    }
                }
                else if (i == 3) //fr,fr-ca
                {
                    if (strLocaleCountry.equalsIgnoreCase("CA"))
                    {
                        strLanid = "fr-ca";
                        break;
                    }
                }
                else if (i == 13) //zh-TW
                {
                    if (strLocaleCountry.equalsIgnoreCase("TW"))
                    {
                        strLanid = "zh-tw";
                        break;
                    }
                }
            }
        }

        List<City> citys = new ArrayList<City>();
        String AccCitySearchURL;
        CityParser cityParser;

        // The first attempt uses the language picked above; each later attempt replaces it with
        // table entry iLocal, so the same query is retried once per table entry in order.
        for (int iLocal = 0; iLocal < P.WEATHER_QUERY_LOCALE.length; iLocal++)
        {
            if (iLocal != 0)
            {
                strLanid = P.WEATHER_QUERY_LOCALE[iLocal];
            }

            try {

                // The location text is URL-encoded so spaces and non-ASCII names survive in the q
                // parameter.
                AccCitySearchURL = String.format(mAccCitySearchAPI, URLEncoder.encode(location, "UTF-8"), ACCWEATHER_ASUS_APIKEY, strLanid);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e("WeatherTimeSearchCity", "UnsupportedEncodingException Error Type:" + e.getMessage());
                // An encoding failure skips only this language; the next entry is still tried.
                continue;
            } catch (Exception e) {
                Log.e("WeatherTimeSearchCity", "Error Type:" + e.getMessage());
                return listCityWeatherInfoTemp;
            }

            cityParser = new CityParser(AccCitySearchURL, mContext);
            citys = cityParser.getCitys();

            // A result list counts as a hit only if its first city carries an id, because that id
            // is what later weather requests are keyed on.
            if (citys.size() > 0 && (citys.get(0).getCityId() != null && citys.get(0).getCityId().length() > 0))
            {
                break;
            }

            // Clearing here means a run where no language produces a hit returns an empty list
            // rather than the last partial response.
            citys.clear();
        }

        for (int iCity = 0; iCity < citys.size(); iCity++)
        {
            CityWeatherInfo cityWeatherInfoT = new CityWeatherInfo();

            // Search results are marked 1; elsewhere in this class the value 0 selects
            // current-location handling such as geocoding and alerts.
            cityWeatherInfoT.setmCurrentLocation(1);
            cityWeatherInfoT.setmAdminArea(citys.get(iCity).getAdminArea().getLocalizedName());
            cityWeatherInfoT.setmCityId(citys.get(iCity).getCityId());
            cityWeatherInfoT.setmCityName(citys.get(iCity).getCityLocalName());
            cityWeatherInfoT.setmCountry(citys.get(iCity).getCountry().getLocalizedName());
            listCityWeatherInfoTemp.add(cityWeatherInfoT);
        }
		return listCityWeatherInfoTemp;
	}
	
	/**
	 * Network and parse errors are only logged; in that case messages stays null and the
	 * CityWeatherInfo comes back with null messages and its other fields untouched.
	 */
	public CityWeatherInfo requestWeatherInfo(CityWeatherInfo cityinfo)
	{
		String lati = cityinfo.getmLatitude();
		String longi = cityinfo.getmLongitude();
		String locationkey = cityinfo.getmCityId();
		List<Message> messages = null;
		double Latitude = 0.0;
		double Longitude = 0.0;

		// Empty coordinates stay 0.0, which is what the coordinate-based parser receives when no
		// id is known.
		if(!TextUtils.isEmpty(lati))
		{
			Latitude = StaticMethod.convertStringToDouble(lati);
		}
		if(!TextUtils.isEmpty(longi))
		{
			Longitude = StaticMethod.convertStringToDouble(longi);
		}
		
		try {
			BaseFeedParser parser = null;
			// The literal string "null" is treated like a missing id. An id that already has the
			// "cityId:" prefix is passed through as is, and any other id gets the prefix added, so
			// "12345" becomes "cityId:12345".
			if(TextUtils.isEmpty(locationkey) || "null".equals(locationkey))
			{
				parser = new BaseFeedParser(Latitude, Longitude);
				parser.setContext(mContext);
			} else if (locationkey.contains("cityId:"))
			{
				parser = new BaseFeedParser(locationkey);
				parser.setContext(mContext);
			} else {
				parser = new BaseFeedParser("cityId:" + locationkey);
				parser.setContext(mContext);
			}
			
			if (parser != null) {
				messages = parser.parse();
			}
		} catch (Exception e) {
			Log.e("WeatherTimeSearchCity", "requestWeatherInfo! error type:"+e.getMessage());
		}
		
		// Merging happens before the AQI lookup so that the city name used below already reflects
		// geocoding.
		cityinfo = convertMessageToCityInfo(cityinfo, messages);
		// Alerts run only for a real weather response; a first message flagged isbNoRequestWeather
		// skips both the AQI fallback and Notify.
		if(messages != null && messages.size() > 0 && !messages.get(0).isbNoRequestWeather())
		{
			AQIInfo airInfo;
			BaseFeedParser airParser = new BaseFeedParser();
			airParser.setContext(mContext);
			if (messages.get(0).getAQIInfo() != null)
			{
				airInfo = messages.get(0).getAQIInfo();
			}
			else
			{
				airInfo = null;
			}
			// A second AQI source is queried only for country code CN when the weather feed gave
			// no AQI value. It is keyed by the air-quality city name when one is set, else by the
			// display city name, and the result is stored back on the message that Notify reads.
			if(((airInfo == null) || TextUtils.isEmpty(airInfo.getmAQIValue())) 
					&& "CN".equalsIgnoreCase(messages.get(0).getCountryCode())) {
				StaticMethod.debugLog("WeatherTimeSearchCity","air_city = "+cityinfo.getAirCityName());
				if (TextUtils.isEmpty(cityinfo.getAirCityName())) {
					airInfo = airParser.getAQIInfo(cityinfo.getmCityName());
				} else {
					airInfo = airParser.getAQIInfo(cityinfo.getAirCityName());
				}
				messages.get(0).setAQIInfo(airInfo);
			}
			Notify(cityinfo,messages.get(0));
		}
		
		return cityinfo;
	}
	
	/**
	 * Acts only for the current location (mCurrentLocation 0). It compares the new city with
	 * database row 0 and resets the stored alert times when the place has changed. It then shows,
	 * keeps or clears a PSI notification and a UV notification, using the stored notify times to
	 * decide whether a new alert is due.
	 */
	private void Notify(CityWeatherInfo cityinfo, Message messages)
	{
		if (mContext != null && messages != null) {
			if (cityinfo.getmCurrentLocation() == 0) {
				WeatherDBUtils weatherDBUtils = WeatherDBUtils
						.getInstance(mContext);
				NewCityWeatherInfo newInfo = weatherDBUtils
						.getCityWeather(0);
				String sUvvalue = messages.getUVIndex();
				String sCityId = cityinfo.getmCityId();
				String current_CityName = cityinfo.getmCityName();
				String old_cityId = null;
				String old_cityName = null;
				boolean bShallClearTime = false;
				if(newInfo != null)
				{
					old_cityId = newInfo.getmCityId();
					old_cityName = newInfo.getmCityName();
				}
				// The reset requires both a different id and a different name from the stored row,
				// so an id change for the same city name keeps the alert timers.
				if (!TextUtils.isEmpty(old_cityId) && !old_cityId.equalsIgnoreCase(sCityId)){
					if (!TextUtils.isEmpty(old_cityName) &&!old_cityName.equalsIgnoreCase(current_CityName))// switch to another place 
					{
						bShallClearTime = true;
					}
					else
					{
						bShallClearTime = false;
					}
				}
				
				String sCityIdcopy = String.format("%s", sCityId);
				// Because Notify only reaches this point for location 0, the key is always
				// "currentlocation" here. Database times and the clear calls use that key, while
				// new notifications are posted under the real city id.
				if (cityinfo.getmCurrentLocation() == 0) {
					sCityIdcopy = "currentlocation";
				}
				
				if(bShallClearTime)
				{
					StaticMethod.clearNotification(mContext,
							PSIUVAlertNotifyType.PSINOTIFY, sCityIdcopy);
					StaticMethod.clearNotification(mContext,
							PSIUVAlertNotifyType.UVNOTIFY, sCityIdcopy);
					
					// All four PSI/UV notify and alert timestamps are zeroed in the database and
					// on the in-memory row, so the checks below see the new place as never
					// alerted.
					weatherDBUtils.updatePSIUVAlertNotifyTypeTime(sCityIdcopy,
							PSIUVAlertNotifyType.PSINOTIFY, 0);
					weatherDBUtils.updatePSIUVAlertNotifyTypeTime(sCityIdcopy,
							PSIUVAlertNotifyType.PSIALERT, 0);
					weatherDBUtils.updatePSIUVAlertNotifyTypeTime(sCityIdcopy,
							PSIUVAlertNotifyType.UVNOTIFY, 0);
					weatherDBUtils.updatePSIUVAlertNotifyTypeTime(sCityIdcopy,
							PSIUVAlertNotifyType.UVALERT, 0);
					newInfo.setPsi_alert_time(0);
					newInfo.setPsi_notify_time(0);
					newInfo.setUv_alert_time(0);
					newInfo.setUv_notify_time(0);
				}
				
				// A missing row counts as a notify time of 0.
				if(StaticMethod.isShallClearNotification(PSIUVAlertNotifyType.PSINOTIFY, newInfo != null ? newInfo.getPsi_notify_time() : 0))
				{
					StaticMethod.clearNotification(mContext,
							PSIUVAlertNotifyType.PSINOTIFY, sCityIdcopy);
					Log.d("WeatherTimeSearchCity", "clear PSINOTIFY");
				}
				
				String notify_psi[];
				String notify_psi_content[];
				int psivalue = 0;
				AQIInfo ai = messages.getAQIInfo();
				if(ai != null)
				{
					String aqi_value = ai.getmAQIValue();
					psivalue = StaticMethod.convertStringToInt(aqi_value);
				}
				// Only AQI values above 100 produce a PSI notice. 101 to 199 uses title 0, with
				// content 0 up to 150 and content 1 above it; 200 to 299 uses title 1 and content
				// 2; 300 and up uses title 2 and content 3. For example, 175 gives title 0 and
				// content 1. The length checks leave a string empty when the resource array is
				// shorter, and an empty title suppresses the notification.
				if (psivalue > 100) {
					notify_psi = mContext.getResources().getStringArray(
							R.array.notify_psi_title);
					notify_psi_content = mContext.getResources()
							.getStringArray(R.array.notify_psi_content);
					String strNotify_psi = "";
					String strNotify_psi_content = "";
					if (psivalue <= 199) {
						if (notify_psi.length >= 1) {
							strNotify_psi = notify_psi[0];
						}
						if ( psivalue  <= 150) {
							if (notify_psi_content.length >= 1) {
								strNotify_psi_content = notify_psi_content[0];
							}
						} else {
							if (notify_psi_content.length >= 2) {
								strNotify_psi_content = notify_psi_content[1];
							}
						}
					} else if (psivalue <= 299) {
						if (notify_psi.length >= 2) {
							strNotify_psi = notify_psi[1];
						}
						if (notify_psi_content.length >= 3) {
							strNotify_psi_content = notify_psi_content[2];
						}
					} else {
						if (notify_psi.length >= 3) {
							strNotify_psi = notify_psi[2];
						}
						if (notify_psi_content.length >= 4) {
							strNotify_psi_content = notify_psi_content[3];
						}
					}
					// Row 0 is read again here, so the PSI due-check sees the times reset above.
					WeatherDBUtils weatherDBUtilsPsi = WeatherDBUtils
							.getInstance(mContext);
					NewCityWeatherInfo newInfoPsi = weatherDBUtilsPsi
							.getCityWeather(0);
					if (StaticMethod.isShalltoAlert(mContext,
							PSIUVAlertNotifyType.PSINOTIFY, newInfoPsi
									.getPsi_notify_time())
							&& !TextUtils.isEmpty(strNotify_psi)) {
						StaticMethod.Notification(mContext, true,
								PSIUVAlertNotifyType.PSINOTIFY, sCityId,
								R.drawable.asus_weathertime_notification_icon,
								strNotify_psi, strNotify_psi_content);
						// Recording the current time is what lets isShalltoAlert hold back a
						// repeat PSI alert later.
						weatherDBUtilsPsi
								.updatePSIUVAlertNotifyTypeTime(
										sCityIdcopy,
										PSIUVAlertNotifyType.PSINOTIFY,
										System.currentTimeMillis());
					}
				}
				
				if(StaticMethod.isShallClearNotification(PSIUVAlertNotifyType.UVNOTIFY, newInfo != null ? newInfo.getUv_notify_time() : 0))
				{
					StaticMethod.clearNotification(mContext,
							PSIUVAlertNotifyType.UVNOTIFY, sCityIdcopy);
					Log.d("WeatherTimeSearchCity", "clear UVNOTIFY");
				}
				
				// Starts true, so a missing or unparsable sunset still allows the UV alert.
				boolean toNotify = true;
				String Sunset = messages.getSunset();
				if(!TextUtils.isEmpty(Sunset))
				{
			    	SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			    	try
			    	{
			    		Date date = dt.parse(Sunset);
			    		Date datenow = new Date();
			    		if(date != null && datenow != null)
			    		{
			    			// Equal times also count as passed.
			    			if(!date.after(datenow))			// sunset has already passed, shall not notify.
			    			{
			    				toNotify = false;
			    			}
			    		}
			    	}   catch (Exception e) {
			    		Log.d("WeatherTimeSearchCity", ""+e.toString());
			    	}
				}
				
				if(!toNotify)
				{
					StaticMethod.clearNotification(mContext,
							PSIUVAlertNotifyType.UVNOTIFY, sCityIdcopy);
				}
				
				String[] notify_uv;
				String[] notify_uv_content;
				int uvvalue = 0;
				if(!TextUtils.isEmpty(sUvvalue))
				{
					uvvalue = StaticMethod.convertStringToInt(sUvvalue);
				}
				// The UV threshold is user-configurable through shared preferences; a UV value
				// that is empty or below it clears any shown UV notification in the else branch.
				int alert_uv_index = GerSharePerferencesInfo.getAlertUVIndex(mContext);
				Log.v("WeatherTimeSearchCity", "alert_uv_index = " + alert_uv_index);
				if (uvvalue >= alert_uv_index) {
					notify_uv = mContext.getResources().getStringArray(
							R.array.notify_uv_title);
					notify_uv_content = mContext.getResources()
							.getStringArray(R.array.notify_uv_content);
					String strNotify_uv = "";
					String strNotify_uv_content = "";
					// Up to 7 uses title 0 and content 0. 8 to 10 uses title 1, with content 1
					// from 10:00 to 13:59 local time and content 2 otherwise. Above 10 uses title
					// 2 and content 3. For example, UV 9 at 12:30 gives title 1 and content 1, and
					// at 15:00 gives content 2.
					if (uvvalue <= 7) {
						if (notify_uv.length >= 1) {
							strNotify_uv = notify_uv[0];
						}
						if (notify_uv_content.length >= 1) {
							strNotify_uv_content = notify_uv_content[0];
						}
					} else if (uvvalue <= 10) {
						if (notify_uv.length >= 2) {
							strNotify_uv = notify_uv[1];
						}
						Calendar c = Calendar.getInstance();
						c.setTimeInMillis(System.currentTimeMillis());
						int hournow = c.get(Calendar.HOUR_OF_DAY);
						if( hournow >= 10 && hournow < 14)
						{
							if (notify_uv_content.length >= 2) {
								strNotify_uv_content = notify_uv_content[1];
							}
						} else {
							if (notify_uv_content.length >= 3) {
								strNotify_uv_content = notify_uv_content[2];
							}
						}
					} else {
						if (notify_uv.length >= 3) {
							strNotify_uv = notify_uv[2];
						}
						if (notify_uv_content.length >= 4) {
							strNotify_uv_content = notify_uv_content[3];
						}
					}
					
					// The alert also needs the sunset check to have passed and a non-empty title.
					if (toNotify && StaticMethod.isShalltoAlert(mContext,
							PSIUVAlertNotifyType.UVNOTIFY, newInfo != null ? newInfo
									.getUv_notify_time() : 0)
							&& !TextUtils.isEmpty(strNotify_uv)) {
						StaticMethod.Notification(mContext, true,
								PSIUVAlertNotifyType.UVNOTIFY, sCityId,
								R.drawable.asus_weathertime_notification_icon,
								strNotify_uv, strNotify_uv_content);
						weatherDBUtils
								.updatePSIUVAlertNotifyTypeTime(
										sCityIdcopy,
										PSIUVAlertNotifyType.UVNOTIFY,
										System.currentTimeMillis());
					}
				} else {
					StaticMethod.clearNotification(mContext,
							PSIUVAlertNotifyType.UVNOTIFY, sCityIdcopy);
				}
			}
		}
	}
	
	/**
	 * Always attaches the message list, even when it is null. A no-weather message is resolved
	 * only through geocoding from the stored coordinates. Otherwise the service's names are copied
	 * first, and geocoding for the current location may then overwrite them.
	 */
	private CityWeatherInfo convertMessageToCityInfo(CityWeatherInfo cityWeatherInfo, List<Message> messages)
	{
		cityWeatherInfo.setmMessages(messages);
		if (null == messages || messages.size() <= 0) {
			return cityWeatherInfo;
		}
		
		Message currentMessage = messages.get(0);
		if (currentMessage.isbNoRequestWeather()) {
			cityWeatherInfo = geocoder(cityWeatherInfo, mContext,false);
		} else {
			cityWeatherInfo.setmAdminArea(currentMessage.getAdminArea());
			cityWeatherInfo.setmCountry(currentMessage.getCountry());
			cityWeatherInfo.setCountryCode(messages.get(0).getCountryCode());
			cityWeatherInfo.setmCityName(currentMessage.getCity());
			
			if(mContext != null) {
				// Geocoding here applies only to the current location, and it runs before the
				// coordinate copy below, so it uses the coordinates already on the object. TW, CN
				// and HK pass true as the third argument.
				if(cityWeatherInfo.getmCurrentLocation() == 0) {
		            if("TW".equals(currentMessage.getCountryCode()) 
		            		|| "CN".equals(currentMessage.getCountryCode())
		            		|| "HK".equals(currentMessage.getCountryCode())) {
		            	cityWeatherInfo = geocoder(cityWeatherInfo, mContext, true);
		            } else {
		            	cityWeatherInfo = geocoder(cityWeatherInfo, mContext, false);
		            }
				}
			}
			// The current location always takes the id from the response, since a position has no
			// fixed id; searched cities keep their own id unless it is empty.
			if ((cityWeatherInfo.getmCurrentLocation() == 0)
	                    ||(TextUtils.isEmpty(cityWeatherInfo.getmCityId())))
	        {
	            cityWeatherInfo.setmCityId(currentMessage.getCityId());
	        }
			
			// Coordinates from the response are copied only for searched cities.
			if (cityWeatherInfo.getmCurrentLocation() > 0) {
				cityWeatherInfo.setmLatitude(currentMessage.getLatitude());
				cityWeatherInfo.setmLongitude(currentMessage.getLongitude());
			}
			cityWeatherInfo.setmTemperature(currentMessage.getTemperature());
			cityWeatherInfo.setmWeatherIcon(currentMessage.getWeathericon());
			cityWeatherInfo.setmIsDaytime(currentMessage.getIsDaytime());
		}
		
		return cityWeatherInfo;
	}
	/**
	 * Returns the object unchanged when context is null. Each geocoding stage only fills fields
	 * that earlier stages left empty.
	 */
	private CityWeatherInfo geocoder(CityWeatherInfo cityWeatherInfo, Context context, boolean bTW)
    {
		String m_geocoder_cityname;
		String m_geocoder_adminArea;
		String m_geocoder_country;
		String m_geocoder_subLocality;
		boolean b_sublocality_exit = false;
		boolean b_country_exit = false;
		boolean b_city_name_exist = false;
		boolean b_adminarea_exit = false;
        if (context != null)
        {
            String strLat = cityWeatherInfo.getmLatitude();
            String strLon = cityWeatherInfo.getmLongitude();

            double Latitude = 0.0;
            double Longitude = 0.0;
            
            if(!TextUtils.isEmpty(strLat))
            {
            	Latitude = StaticMethod.convertStringToDouble(strLat);
            }
            if(!TextUtils.isEmpty(strLon))
            {
            	Longitude = StaticMethod.convertStringToDouble(strLon);
            }
            
            WeatherDBUtils dBHelper = WeatherDBUtils.getInstance(context);
            // Row 0 is the cached current location. Its names are reused only when it is within
            // DISTANCE of the new position, has a non-empty admin area and country other than
            // "null", and was stored under the same default-locale string.
            NewCityWeatherInfo newInfo = dBHelper.getBaseCityWeather(0);
            if (newInfo != null)
            {            	
            	double Latitude_old = StaticMethod.convertStringToDouble(newInfo.getmLatitude());
            	double Longitude_old = StaticMethod.convertStringToDouble(newInfo.getmLongitude());
            	String language_old = newInfo.getmLanguage();
            	String language = Locale.getDefault().toString();
            	String cityname_old = newInfo.getmCityName();
            	String cityname = "";
            	String admin_old = newInfo.getmAdminArea();
            	String country_old = newInfo.getmCountry();
            	
            	List<Message> messages = cityWeatherInfo.getmMessages();
            	if(messages != null && messages.size() > 0)
        		{
            		cityname = messages.get(0).getCityOrigin();
        		}
            	
            	double distance = GetLocationInfo.getDistanceByLatLon(Latitude_old, Longitude_old, Latitude, Longitude);
            	// reuse the cached location when it is near enough, complete and in the same language
            	if(!TextUtils.isEmpty(cityname_old) && (cityname_old == null || !cityname_old.equalsIgnoreCase(cityname)) && distance <= DISTANCE &&
            			!TextUtils.isEmpty(admin_old) && !"null".equalsIgnoreCase(admin_old) &&
            			!TextUtils.isEmpty(country_old) && !"null".equalsIgnoreCase(country_old)
						&& language.equalsIgnoreCase(language_old))
            	{
            		StaticMethod.debugLog("WeatherTimeSearchCity","NOT NEED GEOCODE");
                	// The cached coordinates replace the new ones, so the record stays consistent
                	// with the cached names.
                	cityWeatherInfo.setmLatitude(newInfo.getmLatitude());
                	cityWeatherInfo.setmLongitude(newInfo.getmLongitude());
                	cityWeatherInfo.setmCityName(newInfo.getmCityName());
                	cityWeatherInfo.setmAdminArea(newInfo.getmAdminArea());
                	cityWeatherInfo.setmCountry(newInfo.getmCountry());
                	cityWeatherInfo.setAirCityName(newInfo.getAirCityName());
            		return cityWeatherInfo;
            	}
            }
            
            
            Geocoder geo;
            if (bTW) {
            	geo = new Geocoder(context, localeMappingLangLocale());
            } else {
            	geo = new Geocoder(context, localeMappingLangLocale());
            }
            
            
			if (geo != null) {
				try {
					// Up to five addresses are read in order. From each, the first non-empty admin
					// area, locality and country are kept, so a later address only fills gaps left
					// by earlier ones.
					List<Address> list = geo.getFromLocation(Latitude,
							Longitude, 5);
					if (null != list) {
						for (int i = 0; i < list.size(); i++) {
							// Stops early once everything is found; outside the China SKU the
							// sublocality flag is set on the first pass, so only the other three
							// matter there.
							if (b_city_name_exist && b_adminarea_exit
									&& b_country_exit && b_sublocality_exit) {
								break;
							}
							m_geocoder_adminArea = list.get(i).getAdminArea();
							m_geocoder_cityname = list.get(i).getLocality();
							m_geocoder_country = list.get(i).getCountryName();
							if (!b_adminarea_exit) {
								if (!TextUtils.isEmpty(m_geocoder_adminArea)) {
									cityWeatherInfo
											.setmAdminArea(m_geocoder_adminArea);
									b_adminarea_exit = true;
								}
							}

							if (!b_city_name_exist) {
								if (!TextUtils.isEmpty(m_geocoder_cityname)) {
									cityWeatherInfo
											.setmCityName(m_geocoder_cityname);
									// On the China SKU the locality is kept as the air-quality
									// lookup name even when a sublocality later replaces the
									// display name.
									if(StaticMethod.isChinaSku()){
										cityWeatherInfo.setAirCityName(m_geocoder_cityname);
									}
									b_city_name_exist = true;
									StaticMethod.debugLog("WeatherTimeSearchCity",
											"Geocoder cityName:"
													+ m_geocoder_cityname);
								}
							}
							if (!b_country_exit) {
								if (!TextUtils.isEmpty(m_geocoder_country)) {
									cityWeatherInfo
											.setmCountry(m_geocoder_country);
									b_country_exit = true;
								}
							}
							if(StaticMethod.isChinaSku()){
								m_geocoder_subLocality = list.get(i)
										.getSubLocality();
								if (!b_sublocality_exit) {
									if (!TextUtils.isEmpty(m_geocoder_subLocality)) {
										// A sublocality overrides the locality as the display name
										// on the China SKU.
										cityWeatherInfo
												.setmCityName(m_geocoder_subLocality);
										b_sublocality_exit = true;
										StaticMethod.debugLog("WeatherTimeSearchCity",
												"Geocoder sub cityName:"
														+ m_geocoder_subLocality);
									}
								}
							} else {
								 b_sublocality_exit = true;
							}
						}

						list.clear();
					} else {
						Log.v("WeatherTimeSearchCity", "Geocoder list is null");
					}
				} catch (IOException e) {
					// A geocoder I/O failure leaves the fields as they were and falls through to
					// the fallback below.
					Log.e("WeatherTimeSearchCity", "Geocoder Exception:" + e);
				}
			}
			String countryCode = cityWeatherInfo.getCountryCode();
			StaticMethod.debugLog("WeatherTimeSearchCity", "country code = "+countryCode);
			// The web fallback runs only outside the China SKU and for country codes other than
			// CN, and only when at least one of city, admin area or country is still missing.
			if (StaticMethod.isChinaSku()
					|| ((countryCode != null && countryCode
							.equalsIgnoreCase("CN")))) {
				//using Geocoder only for china, not using google api.
			} else {
				//using google geocoder for other region
				if (!b_city_name_exist || !b_adminarea_exit || !b_country_exit) {
					// The coordinates are formatted with %s, so the doubles appear in Java's
					// default string form in the latlng query.
					String mapgoogleT = (String.format(
							mapgoogle,
							Latitude,
							Longitude,
							Locale.getDefault().toString()));
					AddressComponent addressComponent = new AddressComponentParser(
							mapgoogleT, context).getAddressComponent();
					if (null != addressComponent) {
						if (!b_city_name_exist) {
							// The fallback city name is the district component's long name, while
							// admin area and country use localized names.
							if (null != addressComponent.getmDistrict()) {
								cityWeatherInfo
										.setmCityName(addressComponent
												.getmDistrict().getLongName());
								StaticMethod.debugLog("WeatherTimeSearchCity",
										"addressComponent :"
												+ addressComponent.getmDistrict()
														.getLongName());
							}
						}
						if (!b_adminarea_exit) {
							if (null != addressComponent.getmAdminArea()) {
								cityWeatherInfo
										.setmAdminArea(addressComponent
												.getmAdminArea().getLocalizedName());
								StaticMethod.debugLog("WeatherTimeSearchCity",
										"addressComponent :"
												+ addressComponent.getmAdminArea()
														.getLocalizedName());
							}
						}
						if (!b_country_exit) {
							if (null != addressComponent.getmCountry()) {
								cityWeatherInfo.setmCountry(addressComponent
										.getmCountry().getLocalizedName());
								StaticMethod.debugLog("WeatherTimeSearchCity",
										"addressComponent :"
												+ addressComponent.getmCountry()
														.getLocalizedName());
							}
						}
					}
				}
			}
        }
        
        return cityWeatherInfo;
    }
	
	/**
	 * Picks the Locale passed to the Android Geocoder. A language matching table entries 1, 3 or
	 * 13 with the listed countries maps to UK, Canada French, or Traditional or Simplified
	 * Chinese. Any other match returns the default locale unchanged, and no match at all returns
	 * English.
	 */
	private Locale localeMappingLangLocale() {
		Locale currentLocale = Locale.getDefault();
		String strLocaleLanguage = currentLocale.getLanguage();
		String strLocaleCountry = currentLocale.getCountry();
        for (int i = 1; i < P.WEATHER_QUERY_LOCALE.length; i++) {
			if (strLocaleLanguage
					.equalsIgnoreCase(P.WEATHER_QUERY_LOCALE[i])) {
				if (i == 1) //en,en-gb
				{
					if (strLocaleCountry.equalsIgnoreCase("GB")) {
						return Locale.UK;
					}
				} else if (i == 3) //fr,fr-ca
				{
					if (strLocaleCountry.equalsIgnoreCase("CA")) {
						return Locale.CANADA_FRENCH;
					}
				} else if (i == 13) //zh-TW, zh-CN
				{
					if (strLocaleCountry.equalsIgnoreCase("TW")) {
						return Locale.TRADITIONAL_CHINESE;
					} else if (strLocaleCountry.equalsIgnoreCase("CN")) {
						return Locale.SIMPLIFIED_CHINESE;
					}
				}

				// Reached for a matched language without a special country, such as entry 13 with
				// a country other than TW or CN.
				return currentLocale;
			}
		}
		
		return Locale.ENGLISH;
	}
}
