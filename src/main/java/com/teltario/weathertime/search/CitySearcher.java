/*
 * Looks up cities and fills city weather records with location names, database ids and alert
 * notifications. searchCities queries a location-search service and maps each hit into a
 * CityWeatherInfo, while updateWeatherInfo fetches a forecast through WeatherFeedParser, completes
 * the record with fillLocationFromGeocoder and then raises or clears the alert, PSI and UV
 * notifications. Both routes resolve a GEO table id through findNearestGeoId, which shares the
 * geoCursor and dbHelper fields, so calls on one instance must not overlap. Coordinates travel in
 * the postal-code field (latitude) and the location-key field (longitude). A weather icon of 0
 * marks the current-location record.
 */
package com.teltario.weathertime.search;

import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.accuWeather.WeatherFeedParser;
import com.teltario.weathertime.accuWeather.address.AddressResolver;
import com.teltario.weathertime.accuWeather.address.AddressResult;
import com.teltario.weathertime.accuWeather.address.CityLocation;
import com.teltario.weathertime.accuWeather.address.LocationParser;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.AlertInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.utils.GetLocationInfo;
import com.teltario.weathertime.util.WeatherPreferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CitySearcher
{
    /**
     * Cursor of the GEO query running in findNearestGeoId; it is reassigned on each lookup and
     * closed before that method returns.
     */
    private Cursor geoCursor = null;
    /**
     * Opened lazily by the first findNearestGeoId call made while a context is set; it stays null
     * for an instance without a context.
     */
    private WorldCityDatabase dbHelper;
    private Context mContext = null;
    final String apiKey = "YOUR_ACCUWEATHER_API_KEY";
    /**
     * Filled in order with the URL-encoded query, the key and a language code.
     */
    private String searchUrlFormat = "http://api.accuweather.com/locations/v1/search?q=%s&apikey=%s&language=%s&details=false";
    /**
     * Filled in order with latitude, longitude and a language string, for the web fallback in
     * fillLocationFromGeocoder.
     */
    private String geocodeUrlFormat = "http://maps.googleapis.com/maps/api/geocode/json?latlng=%s,%s&language=%s";
    /**
     * Largest distance, in the units of GetLocationInfo.getDistanceByLatLon, at which the cached
     * current location is reused instead of geocoding again.
     */
    private final double nearbyDistance = 100.0D;
    /**
     * A GEO match farther than this from the given point is discarded, so findNearestGeoId returns
     * an empty id.
     */
    private final double maxGeoDistance = 300000.0D;

    /**
     * Without a context, findNearestGeoId never opens the city database and returns an empty id,
     * and fillLocationFromGeocoder returns its input unchanged.
     */
    public CitySearcher()
    {
    }

    public CitySearcher(Context paramContext)
    {
        this.mContext = paramContext;
    }

    /**
     * Completes city name, admin area, country and GEO id (kept in the detail field) for the
     * coordinates held in the record. It reuses cached record 0 when possible, otherwise asks the
     * platform Geocoder in two locales, and for builds where isChinaProduct is false and the
     * country code is not CN it fills remaining gaps from the web geocoding service. Each field is
     * taken from the first source that supplies it; a missing context returns the record
     * untouched.
     */
    private CityWeatherInfo fillLocationFromGeocoder(CityWeatherInfo paramCityWeatherInfo, Context paramContext, boolean bIsZhOrTw)
    {
        if (paramContext != null)
        {
            // Coordinates default to 0.0 when the record carries none, so geocoding then runs for
            // the point 0,0.
            double d1 = 0.0D;
            double d2 = 0.0D;
            String str3 = paramCityWeatherInfo.getPostalCode();
            String str4 = paramCityWeatherInfo.getLocationKey();
            if (!TextUtils.isEmpty(str3))
                d1 = WeatherStaticMethod.toDouble(str3);
            if (!TextUtils.isEmpty(str4))
                d2 = WeatherStaticMethod.toDouble(str4);
            // Record 0 is the stored current-location entry; its publish-time field is compared
            // below with the default locale string, so a cached location is only reused in the
            // locale it was resolved for.
            NewCityWeatherInfo localNewCityWeatherInfo = WeatherDbManager.getInstance(paramContext).getCityWeather(0);
            if (null != localNewCityWeatherInfo)
            {
                double d3 = WeatherStaticMethod.toDouble(localNewCityWeatherInfo.getLatitude());
                double d4 = WeatherStaticMethod.toDouble(localNewCityWeatherInfo.getLongitude());
                str3 = localNewCityWeatherInfo.getPublishTime();
                str4 = Locale.getDefault().toString();
                String str6 = localNewCityWeatherInfo.getCityName();
                String str7 = localNewCityWeatherInfo.getAdminArea();
                String str8 = localNewCityWeatherInfo.getCountry();
                List<Message> localList = paramCityWeatherInfo.getMessages();
                // str5 stays empty when there are no messages; updateWeatherInfo copies the first
                // message's location key into the city name, so the cache is skipped when the
                // cached city name equals that name.
                String str5 = "";
                if (localList != null && localList.size() > 0)
                    str5 = localList.get(0).getLocationKey();
                // Example: a cached point 40 units away passes the 100 limit, while one 250 away
                // forces a fresh lookup.
                double d5 = GetLocationInfo.getDistanceByLatLon(d3, d4, d1, d2);
                // the cached location is reused when it is close enough and complete for the current locale
                if (!TextUtils.isEmpty(str6) && (null == str6 || !str6.equalsIgnoreCase(str5)) && (d5 <= nearbyDistance)
                        && !TextUtils.isEmpty(str7) && !"null".equalsIgnoreCase(str7) && !TextUtils.isEmpty(str8)
                        && !"null".equalsIgnoreCase(str8) && str4.equalsIgnoreCase(str3))
                {
                    WeatherStaticMethod.logDebug("WeatherTimeSearchCity", "NOT NEED GEOCODE");
                    // Cached latitude and longitude replace the incoming coordinates, and the
                    // cached forecast and observation sources fill the detail and weather-text
                    // fields.
                    paramCityWeatherInfo.setPostalCode(localNewCityWeatherInfo.getLatitude());
                    paramCityWeatherInfo.setLocationKey(localNewCityWeatherInfo.getLongitude());
                    paramCityWeatherInfo.setCityName(localNewCityWeatherInfo.getCityName());
                    paramCityWeatherInfo.setDetail(localNewCityWeatherInfo.getForecastSource());
                    paramCityWeatherInfo.setAdminArea(localNewCityWeatherInfo.getAdminArea());
                    paramCityWeatherInfo.setCountry(localNewCityWeatherInfo.getCountry());
                    paramCityWeatherInfo.setWeatherText(localNewCityWeatherInfo.getObservationSource());
                    return paramCityWeatherInfo;
                }
            }
            // The English geocoder's results supply names for GEO lookups, because
            // findNearestGeoId matches English names, while the second geocoder supplies the names
            // shown to the user.
            Geocoder localGeocoder1 = new Geocoder(paramContext, Locale.ENGLISH);
            Geocoder localGeocoder2;
            if (bIsZhOrTw)
            {
                localGeocoder2 = new Geocoder(paramContext, getSupportedLocale());
            }
            else
            {
                localGeocoder2 = new Geocoder(paramContext, getSupportedLocale());
            }
            boolean bHasCityName = false;
            boolean bHasRegion = false;
            boolean bHasCountry = false;

            try
            {
                // Both lists ask for at most five results; index i of the English list is assumed
                // to describe the same place as index i of the localized list, and a shorter
                // English list gives empty English names.
                List<Address> listLocal = localGeocoder2.getFromLocation(d1, d2, 5);
                List<Address> localListLocal = new ArrayList<Address>();
                List<Address> listEnglish = localGeocoder1.getFromLocation(d1, d2, 5);

                if (listLocal == null) {
                    Log.v("WeatherTimeSearchCity", "Geocoder list is null");
                } else{
                    boolean hasSubCityName = false;
                    Log.v("WeatherTimeSearchCity", "list size = " + listLocal.size());
                    // The loop stops early once city, region, country and sub-city are all found;
                    // outside isChinaProduct builds the sub-city flag is set on the first pass, so
                    // only the first three count.
                    for (int i = 0; i < listLocal.size() && (!bHasCityName || !bHasRegion || !bHasCountry || ! hasSubCityName); i++)
                    {
                        String admin = listLocal.get(i).getAdminArea();
                        String cityNameEn = listEnglish != null && listEnglish.size() > i ? listEnglish.get(i).getLocality() : "";
                        String regionEn = listEnglish != null && listEnglish.size() > i ? listEnglish.get(i).getAdminArea() : "";
                        String cityName = listLocal.get(i).getLocality();
                        String country = listLocal.get(i).getCountryName();


                        // Only the first non-empty value of each field is kept, so later, less
                        // specific results never overwrite it.
                        if (!bHasRegion && !TextUtils.isEmpty(admin))
                        {
                            bHasRegion = true;
                            paramCityWeatherInfo.setAdminArea(admin);
                        }

                        if (!bHasCityName && !TextUtils.isEmpty(cityName))
                        {
                            bHasCityName = true;
                            paramCityWeatherInfo.setCityName(cityName);
                            boolean hasNearestGeoId = false;
                            // An exact GEO match on the English locality is tried first; only if
                            // that yields nothing is the English admin area tried with prefix
                            // matching.
                            if (!TextUtils.isEmpty(cityNameEn))
                            {
                                String nearestGeoId = findNearestGeoId(cityNameEn, d1 + "", d2 + "", true);
                                if (!TextUtils.isEmpty(nearestGeoId))
                                {
                                    hasNearestGeoId = true;
                                    paramCityWeatherInfo.setDetail(nearestGeoId);
                                }
                            }
                            
                            if (!TextUtils.isEmpty(regionEn) && !hasNearestGeoId)
                            {
                                String nearestGeoId = findNearestGeoId(regionEn, d1 + "", d2 + "", false);

                                if (!TextUtils.isEmpty(nearestGeoId))
                                {
                                    paramCityWeatherInfo.setDetail(nearestGeoId);
                                }
                            }
                            // In isChinaProduct builds the localized city name is kept in the
                            // weather text, which updateWeatherInfo later passes to getAqiInfo.
                            if (WeatherStaticMethod.isChinaProduct())
                                paramCityWeatherInfo.setWeatherText(cityName);
                            WeatherStaticMethod.logDebug("WeatherTimeSearchCity", "Geocoder cityName:" + cityName);
                        }

                        if (!bHasCountry && !TextUtils.isEmpty(country))
                        {
                            bHasCountry = true;
                            paramCityWeatherInfo.setCountry(country);
                        }

                        // In isChinaProduct builds the first non-empty sub-locality replaces the
                        // city name set above.
                        if (WeatherStaticMethod.isChinaProduct())
                        {
                            String subCityName = listLocal.get(i).getSubLocality();
                            if (!hasSubCityName && !TextUtils.isEmpty(subCityName))
                            {
                                hasSubCityName = true;
                                paramCityWeatherInfo.setCityName(subCityName);
                                WeatherStaticMethod.logDebug("WeatherTimeSearchCity", "Geocoder sub cityName:" + subCityName);
                            }
                        }
                        else
                            hasSubCityName = true;
                    }
                    listLocal.clear();
                }
            }
            catch (IOException e)
            {
                // An I/O failure leaves all three flags false, so the web fallback below gets to
                // fill every field when its conditions hold.
                Log.e("WeatherTimeSearchCity", "Geocoder Exception:" + e);
            }

            String str2 = paramCityWeatherInfo.getCountryCode();
            WeatherStaticMethod.logDebug("WeatherTimeSearchCity", "country code = " + str2);

            // The web fallback runs only outside isChinaProduct builds, only when the country code
            // is not CN, and only if at least one of city, region or country is still missing.
            if (!(WeatherStaticMethod.isChinaProduct()) && (str2 == null || !str2.equalsIgnoreCase("CN"))
                    && ((!bHasCityName) || (!bHasRegion) || (!bHasCountry)))
            {
                // One request in the default locale gives the names stored, and a second in
                // English gives names for the GEO lookup; either result may be null.
                String str9 = String.format(this.geocodeUrlFormat, new Object[]{Double.valueOf(d1), Double.valueOf(d2), Locale.getDefault().toString()});
                AddressResolver localAddressResolver1 = new AddressResolver(str9, paramContext);
                AddressResult localAddressResult = localAddressResolver1.getResult();
                String str10 = String.format(this.geocodeUrlFormat, new Object[]{Double.valueOf(d1), Double.valueOf(d2), "en"});
                AddressResolver localAddressResolver2 = new AddressResolver(str10, paramContext);
                AddressResult localAddressResult2 = localAddressResolver2.getResult();
                if (localAddressResult != null)
                {
                    String str12;
                    boolean hasNearestGeoId = false;
                    // The result's region long name becomes the city name; its English
                    // counterpart, when present, is looked up with an exact GEO match.
                    if ((!bHasCityName) && (localAddressResult.getRegion() != null))
                    {
                        str12 = localAddressResult2 == null || localAddressResult2.getRegion() == null ? null : localAddressResult2.getRegion().getLongName();
                        paramCityWeatherInfo.setCityName(localAddressResult.getRegion().getLongName());
                        WeatherStaticMethod.logDebug("WeatherTimeSearchCity", "addressComponent :" + localAddressResult.getRegion().getLongName());
                        if (!TextUtils.isEmpty(str12))
                        {
                            String nearestGeoId = findNearestGeoId(str12, d1 + "", d2 + "", true);
                            if (!TextUtils.isEmpty(nearestGeoId))
                            {
                                hasNearestGeoId = true;
                                paramCityWeatherInfo.setDetail(nearestGeoId);
                            }
                        }
                    }

                    // The result's city entry fills the admin area; its English name is tried with
                    // prefix matching only when the region step found no GEO id.
                    if ((!bHasRegion) && (localAddressResult.getCity() != null))
                    {
                        paramCityWeatherInfo.setAdminArea(localAddressResult.getCity()
                                .getLocalizedName());
                        WeatherStaticMethod.logDebug("WeatherTimeSearchCity",
                                "addressComponent :"
                                        + localAddressResult.getCity()
                                        .getLocalizedName());
                        str12 = localAddressResult2 == null
                                || localAddressResult2.getCity() == null ? null
                                : localAddressResult2.getCity()
                                .getLocalizedName();
                        if (!TextUtils.isEmpty(str12) && !hasNearestGeoId)
                        {
                            String nearestGeoId = findNearestGeoId(str12, d1 + "", d2 + "", false);
                            if (!TextUtils.isEmpty(nearestGeoId))
                                paramCityWeatherInfo.setDetail(nearestGeoId);
                        }
                    }

                    // The country is only filled from this result when no Geocoder entry supplied
                    // one.
                    if ((!bHasCountry) && (localAddressResult.getCountry() != null))
                    {
                        paramCityWeatherInfo.setCountry(localAddressResult.getCountry()
                                .getLocalizedName());
                        WeatherStaticMethod.logDebug("WeatherTimeSearchCity",
                                "addressComponent :"
                                        + localAddressResult.getCountry()
                                        .getLocalizedName());
                    }
                }
            }
            return paramCityWeatherInfo;
        }
        // Reached only when the context is null.
        return paramCityWeatherInfo;
    }

    /**
     * Finds the id of the GEO table entry with the given name that lies nearest to the given position.
     * A name made only of digits is returned as it is.
     */
    private String findNearestGeoId(String name, String latitude, String longitude, boolean exactMatch)
    {
        // Returns the GEO ID nearest to the given point among rows named name, or an empty string
        // when nothing qualifies.
        String nearestGeoId = "";
        if (TextUtils.isEmpty(name))
            return "";
        // Character.isDigit accepts any Unicode digit, so such names are treated as ids as well.
        boolean nameDigitsOnly = true;
        for (int i = 0; i < name.length(); ++i)
        {
            if (!Character.isDigit(name.charAt(i)))
            {
                nameDigitsOnly = false;
                break;
            }
        }
        // A name of digits only is taken to be an id already and returned without querying; for
        // example "123" returns "123".
        if (nameDigitsOnly)
            return name;

        // in case of apostrophe in query string
        name = name.replace("'", "''");

        double lat = WeatherStaticMethod.toDouble(latitude);
        double lng = WeatherStaticMethod.toDouble(longitude);

        double nearestDistance = Double.MAX_VALUE;

        if (null == dbHelper && mContext != null)
        {
            dbHelper = WorldCityDatabase.getInstance(mContext);
            dbHelper.open2();
        }

        if (null != dbHelper)
        {
            String[] columns = new String[] {
                    "ID as _id", "ID", "Name", "Lat", "Lon"
            };
            // The first query looks for rows whose Name equals the escaped name exactly.
            geoCursor = WorldCityDatabase.queryTable(false, "GEO", columns,
                    "Name = '" + name + "'", null, null, null, null,
                    null);

            // With exactMatch false and no exact hit, the fallback finds rows whose Name is a
            // prefix of the given name, capped at the first 20 rows by the limit "0,20"; for
            // example a stored name "Sao" would match the name "Sao Paulo".
            if (!exactMatch && (null == geoCursor || geoCursor.getCount() <= 0))
            {
                if (geoCursor != null) {
                    geoCursor.close();
                }

                geoCursor = WorldCityDatabase.queryTable(false, "GEO", columns,
                        "'" + name + "' like Name || '%'", null, null, null, null,
                        "0,20");
            }

        }

        // Each row's distance to the given point is computed and the smallest one wins; on equal
        // distances the earlier row is kept because the comparison is strict.
        double distance;
        if (geoCursor != null && geoCursor.getCount() > 0)
        {
            while (geoCursor != null && geoCursor.moveToNext())
            {
                distance = GetLocationInfo.getDistanceByLatLon(lat, lng,
                        WeatherStaticMethod.toDouble(geoCursor.getString(geoCursor.getColumnIndexOrThrow("Lat"))),
                        WeatherStaticMethod.toDouble(geoCursor.getString(geoCursor.getColumnIndexOrThrow("Lon"))));
                if (distance < nearestDistance)
                {
                    nearestDistance = distance;
                    nearestGeoId = geoCursor.getString(geoCursor.getColumnIndexOrThrow("ID"));
                }
            }

            // Example: rows at distances 120000 and 450000 give the first row's id, while a single
            // row at 450000 gives an empty string because it exceeds the 300000 limit.
            if (nearestDistance > maxGeoDistance)
                nearestGeoId = "";
        }

        if (geoCursor != null) {
            geoCursor.close();
        }

        return nearestGeoId;
    }

    /**
     * Maps the default locale to a locale for the localized Geocoder: the first index from 1
     * upward whose languageCodes entry equals the default language decides the result. Index 1
     * with country GB gives Locale.UK, index 3 with country CA gives Locale.CANADA_FRENCH, and
     * index 13 gives TRADITIONAL_CHINESE for TW or SIMPLIFIED_CHINESE for CN. Any other match
     * returns the default locale itself, and no match returns Locale.ENGLISH. Index 0 is never
     * compared.
     */
    private static Locale getSupportedLocale()
    {
        Locale localLocale1 = Locale.getDefault();
        String str1 = localLocale1.getLanguage();
        String str2 = localLocale1.getCountry();
        for (int i = 1; i < WeatherTimeConstants.languageCodes.length; i++)
        {
            if (!(str1.equalsIgnoreCase(WeatherTimeConstants.languageCodes[i])))
                continue;
            if (i == 1)
            {
                if (str2.equalsIgnoreCase("GB"))
                {
                    localLocale1 = Locale.UK;
                    return localLocale1;
                }
            }
            else if (i == 3)
            {
                if (str2.equalsIgnoreCase("CA"))
                {
                    localLocale1 = Locale.CANADA_FRENCH;
                    return localLocale1;
                }
            }
            else if (i == 13)
            {
                if (str2.equalsIgnoreCase("TW"))
                {
                    localLocale1 = Locale.TRADITIONAL_CHINESE;
                } else if (str2.equalsIgnoreCase("CN"))
                {
                    localLocale1 = Locale.SIMPLIFIED_CHINESE;
                }
            }
            return localLocale1;
        }

        localLocale1 = Locale.ENGLISH;

        return localLocale1;
    }


    /**
     * The service's language code for the default locale: the first one searchCities tries, and
     * the one WeatherFeedParser asks for.
     */
    public static String getLanguageCode()
    {
        String code = "en";
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Unlike getSupportedLocale, a match without the special country does not end the loop, so
        // a later matching entry can overwrite code; only the en-gb, fr-ca and zh-tw cases stop
        // it. With no match the result stays "en".
        for (int i = 1; i < WeatherTimeConstants.languageCodes.length; i++)
        {
            if (!(language.equalsIgnoreCase(WeatherTimeConstants.languageCodes[i])))
                continue;
            code = WeatherTimeConstants.languageCodes[i];
            if (i == 1)
            {
                if (country.equalsIgnoreCase("GB"))
                {
                    code = "en-gb";
                    break;
                }
                continue;
            }
            if (i == 3)
            {
                if (country.equalsIgnoreCase("CA"))
                {
                    code = "fr-ca";
                    break;
                }
                continue;
            }
            if ((i != 13) || (!country.equalsIgnoreCase("TW")))
                continue;
            code = "zh-tw";
            break;
        }
        return code;
    }

    /**
     * Returns one CityWeatherInfo per location the search service finds for query, or an empty
     * list when every language attempt fails.
     */
    public final List<CityWeatherInfo> searchCities(String query)
    {
        List<CityWeatherInfo> localList = new ArrayList<CityWeatherInfo>();

        List<CityLocation> localArrayList = new ArrayList<CityLocation>();
        String code = getLanguageCode();

        // The first attempt uses getLanguageCode; each later attempt uses languageCodes[i] for i
        // from 1 upward, and the loop stops at the first response whose first location has a
        // non-empty key.
        for (int i = 0; i < WeatherTimeConstants.languageCodes.length; i++)
        {
            if (0 != i)
                code = WeatherTimeConstants.languageCodes[i];
            String url = "";
            try
            {
                Object[] arrayOfObject = new Object[3];
                arrayOfObject[0] = URLEncoder.encode(query, "UTF-8");
                arrayOfObject[1] = this.apiKey;
                arrayOfObject[2] = code;
                url = String.format(this.searchUrlFormat, arrayOfObject);
            }
            catch(UnsupportedEncodingException e)
            {
                e.printStackTrace();
                Log.e("WeatherTimeSearchCity", "UnsupportedEncodingException Error Type:" + e.getMessage());
                // An encoding failure skips this language and tries the next.
                continue;
            }
            catch (Exception e)
            {
                Log.e("WeatherTimeSearchCity", "Error Type:" + e.getMessage());
                // Any other failure while building the URL abandons the search and returns the
                // empty list.
                return localList;
            }
            LocationParser localLocationParser = new LocationParser(url, mContext);
            localArrayList = localLocationParser.getLocations();

            if (localArrayList.size() > 0 && localArrayList.get(0).getKey() != null && localArrayList.get(0).getKey().length() > 0)
                break;

            // Cleared so that when the last attempt also fails, the mapping loop below produces
            // nothing.
            localArrayList.clear();
        }

        for (int i = 0; i < localArrayList.size(); i++)
        {
            CityWeatherInfo locationPara = new CityWeatherInfo();
            // A weather icon of 1 marks these as searched cities; updateWeatherInfo treats icon 0
            // as the current location and runs the notification logic only for it.
            locationPara.setWeatherIcon(1);
            locationPara.setAdminArea(localArrayList.get(i).getAdministrativeArea().getLocalizedName());
            locationPara.setCityId(localArrayList.get(i).getKey());
            locationPara.setCityName(localArrayList.get(i).getLocalizedName());

            // The English name is matched against the GEO table with prefix fallback, using the
            // location's own position as the reference point.
            String nearestGeoId = findNearestGeoId(localArrayList.get(i).getEnglishName(), localArrayList.get(i).getGeoPosition().getFirst(), localArrayList.get(i).getGeoPosition().getSecond(), false);
            if (!TextUtils.isEmpty(nearestGeoId))
            {
                locationPara.setDetail(nearestGeoId);
            }
            locationPara.setCountry(localArrayList.get(i).getCountry().getLocalizedName());
            localList.add(locationPara);
        }
        return localList;
    }

    /**
     * Requests the weather of the given city and fills in its location details.
     * For the current location the weather alert, PSI and UV notifications are updated as well.
     *
     * @param objCityWeatherInfo the city to update
     * @return the updated city
     */
    public final CityWeatherInfo updateWeatherInfo(CityWeatherInfo objCityWeatherInfo)
    {
        List<Message> msgList = null;

        // Latitude and longitude travel in the postal-code and location-key fields, as in
        // fillLocationFromGeocoder; missing values become 0.0.
        String latitude = objCityWeatherInfo.getPostalCode();
        String longitude = objCityWeatherInfo.getLocationKey();
        String cityId = objCityWeatherInfo.getCityId();
        double lat = 0.0d;
        double lng = 0.0d;
        if (!TextUtils.isEmpty(latitude))
            lat = WeatherStaticMethod.toDouble(latitude);
        if (!TextUtils.isEmpty(longitude))
            lng = WeatherStaticMethod.toDouble(longitude);
        WeatherFeedParser parser = null;
        try
        {
            // A missing city id, including the literal text "null", selects the coordinate-based
            // request; otherwise the id is passed with the "cityId:" prefix, added when absent, so
            // "123" becomes "cityId:123".
            if ((null == cityId) || TextUtils.isEmpty(cityId) || "null".equals(cityId))
            {
                parser = new WeatherFeedParser(lat, lng);
                parser.setContext(mContext);
            }
            else if (cityId.contains("cityId:"))
            {
                parser = new WeatherFeedParser(cityId);
                parser.setContext(mContext);
            }
            else
            {
                parser = new WeatherFeedParser("cityId:"+cityId);
                parser.setContext(mContext);
            }
            msgList = parser.getForecastMessages();
        }
        catch (Exception localException)
        {
            // On any failure msgList stays null, so the record gets null messages and is returned
            // with no further changes.
            Log.e("WeatherTimeSearchCity", "requestWeatherInfo! error type:" + localException.getMessage());
        }

        // Messages are stored before the geocoder fill because fillLocationFromGeocoder reads the
        // first message's location key.
        objCityWeatherInfo.setMessages(msgList);

        if (msgList != null && msgList.size() > 0)
        {
            Message message = msgList.get(0);
            // When the first message reports isValid, only the geocoder fill runs; all field
            // copying, AQI and notification work below runs only when isValid is false.
            if (message.isValid())
            {
                objCityWeatherInfo = fillLocationFromGeocoder(objCityWeatherInfo,this.mContext, false);
            }
            else
            {
                objCityWeatherInfo.setAdminArea(message.getAdminArea());
                objCityWeatherInfo.setCountry(message.getCountry());
                objCityWeatherInfo.setCountryCode(msgList.get(0).getCountryCode());
                objCityWeatherInfo.setCityName(message.getLocationKey());
                // The message's link text is used as the English name and its icon and icon phrase
                // as latitude and longitude, the same pair later copied into the coordinate
                // fields.
                String nearestGeoId = findNearestGeoId(message.getLinkText(), message.getIcon(), message.getIconPhrase(), false);
                if (!TextUtils.isEmpty(nearestGeoId))
                    objCityWeatherInfo.setDetail(nearestGeoId);
                // Only the current location (icon 0) is geocoded; TW, CN and HK country codes pass
                // true as the last argument.
                if (mContext != null && objCityWeatherInfo.getWeatherIcon() == 0)
                {
                    if ("TW".equals(message.getCountryCode()) || "CN".equals(message.getCountryCode()) || "HK".equals(message.getCountryCode()))
                        objCityWeatherInfo = fillLocationFromGeocoder(objCityWeatherInfo, this.mContext, true);
                    else{
                        objCityWeatherInfo = fillLocationFromGeocoder(objCityWeatherInfo, this.mContext, false);
                    }
                }
                // The current location always takes its city id from the message's weather text,
                // while a searched city keeps its own id unless it has none.
                if (objCityWeatherInfo.getWeatherIcon() == 0 || TextUtils.isEmpty(objCityWeatherInfo.getCityId()))
                    objCityWeatherInfo.setCityId(message.getWeatherText());
                if (objCityWeatherInfo.getWeatherIcon() > 0)
                {
                    // Searched cities take their coordinates from the message, after any
                    // geocoding, so the next update uses them.
                    objCityWeatherInfo.setPostalCode(message.getIcon());
                    objCityWeatherInfo.setLocationKey(message.getIconPhrase());
                }
                objCityWeatherInfo.setLocalTime(message.getPressure());
                objCityWeatherInfo.setUpdateTime(message.getVisibility());
                objCityWeatherInfo.setSummary(message.getTimeOfDay());
            }
        }

        // The AQI and notification block runs under the same invalid-first-message condition as
        // the branch above.
        if (msgList != null && msgList.size() > 0 && !msgList.get(0).isValid())
        {
            parser = new WeatherFeedParser();
            parser.setContext(this.mContext);
            AQIInfo aqiInfo = msgList.get(0).getAqi();

            // AQI is fetched separately only for CN when the feed supplied none, using the
            // geocoder's localized city name from the weather text when present, else the city
            // name.
            if ((null == aqiInfo || TextUtils.isEmpty(aqiInfo.getAqiValue()))
                    && "CN".equalsIgnoreCase(msgList.get(0).getCountryCode()))
            {
                WeatherStaticMethod.logDebug("WeatherTimeSearchCity", "air_city = " + objCityWeatherInfo.getWeatherText());
                if (TextUtils.isEmpty(objCityWeatherInfo.getWeatherText()))
                    aqiInfo = parser.getAqiInfo(objCityWeatherInfo.getCityName());
                else
                    aqiInfo = parser.getAqiInfo(objCityWeatherInfo.getWeatherText());

                msgList.get(0).setAqi(aqiInfo);
            }


            Message message = msgList.get(0);
            // Notifications are handled only for the current location and only with a context.
            if (mContext != null && message != null && objCityWeatherInfo.getWeatherIcon() == 0)
            {
                WeatherDbManager dbManager = WeatherDbManager.getInstance(mContext);
                // The stored current-location record supplies the previous city, the previous
                // alert and the timestamps used to throttle PSI and UV notifications.
                NewCityWeatherInfo cachedWeatherInfo = dbManager.getCityWeatherWithDetails(0);

                // The value returned by getSunset is read here and later parsed as the UV index.
                String sunset = message.getSunset();
                String cityIdStr = objCityWeatherInfo.getCityId();
                String cityName = objCityWeatherInfo.getCityName();
                String cachedCityIdStr = null;
                String cachedCityName = null;
                if (cachedWeatherInfo != null)
                {
                    cachedCityIdStr = cachedWeatherInfo.getCityId();
                    cachedCityName = cachedWeatherInfo.getCityName();
                }

                String tapText = mContext.getResources().getString(R.string.weather_alert);
                boolean isCityChanged = false;
                boolean needUVCheck = false;
                // A city change needs both the cached id and the cached name to be non-empty and
                // to differ, ignoring case, from the current ones; if either matches, the city
                // counts as unchanged.
                if (!TextUtils.isEmpty(cachedCityIdStr) && !cachedCityIdStr.equalsIgnoreCase(cityIdStr)
                        && !TextUtils.isEmpty(cachedCityName) && !cachedCityName.equalsIgnoreCase(cityName))
                {
                    isCityChanged = true;
                    needUVCheck = true;
                }

                String notifyId = String.format("%s", new Object[]{cityIdStr});
                if(objCityWeatherInfo.getWeatherIcon() == 0)
                    notifyId = "currentlocation";

                // PUSH NOTIFICATION for AlertInfo
                AlertInfo origAlertInfo = new AlertInfo();
                AlertInfo curAlertInfo = new AlertInfo();
                if(null != cachedWeatherInfo && null != cachedWeatherInfo.getAlertInfo())
                    origAlertInfo =  cachedWeatherInfo.getAlertInfo();

                if(null != message && null != message.getAlert())
                    curAlertInfo = message.getAlert();

                // After a city change, the old city's alert notification is cleared and the new
                // alert, if any, is shown without comparing ids.
                if(isCityChanged)
                {
                    if(!TextUtils.isEmpty(origAlertInfo.getAlertId()))
                    {
                        WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.ALERTNOTIFY, notifyId);
                    }

                    if(WeatherStaticMethod.shouldNotify(mContext, PSIUVAlertNotifyType.ALERTNOTIFY, 0L) &&
                            !TextUtils.isEmpty(curAlertInfo.getAlertId()))
                    {
                        long alertExpirationMillis = System.currentTimeMillis();
                        long expiresInFutureMillis = curAlertInfo.getExpireTime();

                        // The expire time is in seconds while the clock is in milliseconds, hence
                        // the factor 1000; an expire time of 100 keeps the alert showable until
                        // 100000 ms.
                        if(alertExpirationMillis <= expiresInFutureMillis*1000){
                            WeatherStaticMethod.showNotification(mContext, true, PSIUVAlertNotifyType.ALERTNOTIFY, notifyId, R.drawable.asus_weathertime_notification_icon, tapText, message.getAlert().getAlertDescription());
                            dbManager.updateAlertNotify(notifyId, PSIUVAlertNotifyType.ALERTNOTIFY, 0L);
                            dbManager.updateAlertNotify(notifyId, PSIUVAlertNotifyType.ALERT_PUSH_NOTIFICATION, System.currentTimeMillis());
                        }
                    }
                }
                else
                {
                    // With no current alert, a previously shown one is cleared and its push time
                    // reset to 0.
                    if(TextUtils.isEmpty(curAlertInfo.getAlertId())){
                        if(!TextUtils.isEmpty(origAlertInfo.getAlertId())){
                            WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.ALERTNOTIFY, notifyId);
                            dbManager.updateAlertNotify(notifyId, PSIUVAlertNotifyType.ALERT_PUSH_NOTIFICATION, 0L);
                        }
                    }
                    else
                    {
                        long curTimeMillis = System.currentTimeMillis();
                        long expiresInFutureMillis = curAlertInfo.getExpireTime();

                        if(WeatherStaticMethod.shouldNotify(mContext, PSIUVAlertNotifyType.ALERTNOTIFY, 0L)){
                            String curAlertInfoId = curAlertInfo.getAlertId();
                            String origAlertInfoId = origAlertInfo.getAlertId();
                            // Stays -1 when there is no cached record, so only the id comparison
                            // can trigger a notification then.
                            long expiredTime = -1;

                            if(null != cachedWeatherInfo)
                                expiredTime = cachedWeatherInfo.getUpdateTime();

                            // A new notification is shown when the cached update time is 0 or the
                            // alert id changed; equalsIgnoreCase returns false for a null old id,
                            // so a missing old id counts as a change.
                            if(0 == expiredTime || !curAlertInfoId.equalsIgnoreCase(origAlertInfoId))
                            {
                                if(curTimeMillis <= expiresInFutureMillis*1000)
                                {
                                    WeatherStaticMethod.showNotification(mContext, true, PSIUVAlertNotifyType.ALERTNOTIFY, notifyId, R.drawable.asus_weathertime_notification_icon, tapText, message.getAlert().getAlertDescription());
                                    dbManager.updateAlertNotify(notifyId, PSIUVAlertNotifyType.ALERTNOTIFY, 0L);
                                    dbManager.updateAlertNotify(notifyId, PSIUVAlertNotifyType.ALERT_PUSH_NOTIFICATION, System.currentTimeMillis());
                                }
                                else if(!TextUtils.isEmpty(origAlertInfo.getAlertId()))
                                {
                                    WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.ALERTNOTIFY, notifyId);
                                }
                            }
                        }else
                            WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.ALERTNOTIFY, notifyId);
                    }
                }

                // Set only together with a city change, which requires a cached record, so
                // cachedWeatherInfo is non-null here. The PSI and UV notify records and the cached
                // sunrise, sunset, moonrise and moonset times are reset to 0.
                if (needUVCheck) {
                    WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.PSINOTIFY, notifyId);
                    WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.UVNOTIFY, notifyId);
                    dbManager.saveAlertNotify(notifyId, PSIUVAlertNotifyType.PSINOTIFY, 0L);
                    dbManager.saveAlertNotify(notifyId, PSIUVAlertNotifyType.PSIALERT, 0L);
                    dbManager.saveAlertNotify(notifyId, PSIUVAlertNotifyType.UVNOTIFY, 0L);
                    dbManager.saveAlertNotify(notifyId, PSIUVAlertNotifyType.UVALERT, 0L);
                    cachedWeatherInfo.setSunriseTime(0L);
                    cachedWeatherInfo.setSunsetTime(0L);
                    cachedWeatherInfo.setMoonriseTime(0L);
                    cachedWeatherInfo.setMoonsetTime(0L);
                }

                // PSI Alert
                if (cachedWeatherInfo != null && WeatherStaticMethod.isNotifyIntervalElapsed(PSIUVAlertNotifyType.PSINOTIFY, cachedWeatherInfo.getSunsetTime()))
                {
                    WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.PSINOTIFY, notifyId);
                    Log.d("WeatherTimeSearchCity", "clear PSINOTIFY");
                }

                int psi = 0;
                AQIInfo airInfo = message.getAqi();
                if(airInfo != null)
                    psi = WeatherStaticMethod.toInt(airInfo.getAqiValue());

                // PSI titles by value: 50 to 53 use index 0, 54 to 70 index 1, 71 and above index
                // 2; a shorter title array leaves the title empty and no notification is shown.
                if (psi >= 50)
                {
                    String title = "";
                    String content = mContext.getResources().getString(R.string.notifications_tap);
                    final String[] PSITitles = mContext.getResources().getStringArray(R.array.notify_psi_title);
                    if(psi < 54){
                        if(PSITitles.length>0)
                            title = PSITitles[0];
                    }
                    else if(psi < 71){
                        if(PSITitles.length>=2)
                            title = PSITitles[1];
                    }
                    else{
                        if(PSITitles.length>=3)
                            title = PSITitles[2];
                    }
                    WeatherDbManager psiDbManager = WeatherDbManager.getInstance(mContext);
                    // Record 0 is read again here, and its sunset time decides whether a new PSI
                    // notification may be shown.
                    NewCityWeatherInfo cityWeatherInfo = psiDbManager.getCityWeatherWithDetails(0);

                    if (cityWeatherInfo != null && WeatherStaticMethod.shouldNotify(mContext, PSIUVAlertNotifyType.PSINOTIFY, cityWeatherInfo.getSunsetTime()))
                    {
                        if(!TextUtils.isEmpty(title))
                        {
                            WeatherStaticMethod.showNotification(mContext, true, PSIUVAlertNotifyType.PSINOTIFY, cityIdStr, R.drawable.asus_weathertime_notification_icon, title, content);
                            psiDbManager.saveAlertNotify(notifyId, PSIUVAlertNotifyType.PSINOTIFY, System.currentTimeMillis());
                        }
                    }
                }

                // The cached moonset time serves as the last UV notification time, the same way
                // the sunset time does for PSI.
                if (cachedWeatherInfo != null && WeatherStaticMethod.isNotifyIntervalElapsed(PSIUVAlertNotifyType.UVNOTIFY, cachedWeatherInfo.getMoonsetTime()))
                {
                    WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.UVNOTIFY, notifyId);
                    Log.d("WeatherTimeSearchCity", "clear UVNOTIFY");
                }

                // Defaults to true, so an empty or unparseable sunrise string never clears the UV
                // notification.
                boolean isBeforeSunriseTime = true;
                String sunriseStr = message.getSunrise();
                if(!TextUtils.isEmpty(sunriseStr))
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date sunriseTime = sdf.parse(sunriseStr);
                        Date currentTime = new Date();
                        if(sunriseTime!=null && currentTime!=null){
                            // Once the parsed sunrise is not after the current time, the UV
                            // notification is cleared and no new one can be shown.
                            if(!sunriseTime.after(currentTime)){
                                isBeforeSunriseTime = false;
                            }
                        }
                    } catch (Exception ex) {
                        Log.d("WeatherTimeSearchCity", ex+"");
                        isBeforeSunriseTime = true;
                    }
                }
                if (!isBeforeSunriseTime)
                    WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.UVNOTIFY, notifyId);

                int uv = 0;
                if (!TextUtils.isEmpty(sunset))
                    uv = WeatherStaticMethod.toInt(sunset);

                int alertUVIndex = WeatherPreferences.getAlertUvIndex(mContext);
                Log.v("WeatherTimeSearchCity", "alert_uv_index = " + alertUVIndex);

                // Example: with an alert index of 6 and a UV value of 9, title index 1 is used,
                // and content index 1 between 10:00 and 13:59, otherwise content index 2.
                if (uv >= alertUVIndex)
                {
                    String title = "";
                    String content= "";
                    
                    final String[] UVTitles = mContext.getResources().getStringArray(R.array.notify_uv_title);
                    final String[] UVContents = mContext.getResources().getStringArray(R.array.notify_uv_content);

                    // Value bands: up to 7 use title and content index 0, 8 to 10 title index 1,
                    // and above 10 title index 2 with content index 3; missing array entries leave
                    // the text empty.
                    if(uv<=7){
                        if(UVTitles.length>0)
                            title = UVTitles[0];
                        if(UVContents.length>0)
                            content = UVContents[0];
                    }
                    else if(uv<=10){
                        if(UVTitles.length>=2)
                            title = UVTitles[1];
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        if(hour>=10 && hour<14){
                            if(UVContents.length>=2)
                                content = UVContents[1];
                        }
                        else{
                            if(UVContents.length>=3)
                                content = UVContents[2];
                        }
                    }
                    else{
                        if(UVTitles.length>=3)
                            title = UVTitles[2];
                        if(UVContents.length>=4)
                            content = UVContents[3];
                    }

                    // A UV notification needs the before-sunrise flag, a cached record and
                    // shouldNotify to allow it; an empty title suppresses it.
                    if (isBeforeSunriseTime && cachedWeatherInfo != null && WeatherStaticMethod.shouldNotify(mContext, PSIUVAlertNotifyType.UVNOTIFY, cachedWeatherInfo.getMoonsetTime()))
                    {
                        if(!TextUtils.isEmpty(title))
                        {
                            WeatherStaticMethod.showNotification(mContext, true, PSIUVAlertNotifyType.UVNOTIFY, cityIdStr, R.drawable.asus_weathertime_notification_icon, title, content);
                            dbManager.saveAlertNotify(notifyId, PSIUVAlertNotifyType.UVNOTIFY, System.currentTimeMillis());
                        }
                    }
                }
                else
                    WeatherStaticMethod.clearNotification(mContext, PSIUVAlertNotifyType.UVNOTIFY, notifyId);
            }
        }
        return objCityWeatherInfo;
    }
}
