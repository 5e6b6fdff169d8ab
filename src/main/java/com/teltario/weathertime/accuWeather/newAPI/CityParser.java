/*
 * Fetches location JSON over HTTP and turns it into City objects inside the constructor, and
 * getCitys returns the resulting list. Both constructors run the same steps and differ only in
 * whether HttpRequester receives a Context. A response that is a single object is wrapped into an
 * array, and each element goes through parserCity; a null result is skipped. parserCity hands each
 * nested object to a helper. The helpers fill missing keys with empty strings and still return an
 * object, but a missing required key in parserCity drops that whole city.
 */
package com.teltario.weathertime.accuWeather.newAPI;

import android.content.Context;
import android.util.Log;

import com.teltario.weathertime.httprequest.HttpRequester;
import com.teltario.weathertime.httprequest.HttpResponser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityParser
{
    private String mGetCityURL;
    private List<City> mCitys;

    /**
     * GetCityURL must be non-null, since its length is read before any try block; an empty string
     * leaves the URL empty.
     */
    public CityParser(final String GetCityURL) {
        this.mGetCityURL = "";
        this.mCitys = new ArrayList<City>();
        if (GetCityURL.length() > 0) {
            this.mGetCityURL = GetCityURL;
        }
        final Map<String, String> mpHeader = new HashMap<String, String>();
        // Asks the server for gzip-compressed content; no other headers are sent.
        mpHeader.put("Accept-Encoding", "gzip");
        final HttpRequester requester = new HttpRequester();
        final HttpResponser response = requester.sendGet(this.mGetCityURL, null, mpHeader);
        // A null response leaves the list empty without logging anything.
        if (response != null) {
            try {
                String json = response.getContent();
                // Wraps a lone object so that both response shapes parse the same way: {"Key":"1"}
                // becomes [{"Key":"1"}]. Empty or null content throws here and lands in the
                // general Exception catch.
                if (!json.substring(0, 1).equalsIgnoreCase("[")) {
                    json = String.format("[%s]", json);
                }
                final JSONArray jsonArray = new JSONArray(json);
                City parsedCity = null;
                // An element that is not an object throws JSONException and ends the loop; cities
                // already added stay in the list.
                for (int cityindex = 0; cityindex < jsonArray.length(); ++cityindex) {
                    JSONObject item = jsonArray.getJSONObject(cityindex);
                    parsedCity = this.parserCity(item);
                    if (parsedCity != null) {
                        this.mCitys.add(parsedCity);
                    }
                    this.mCitys.size();
                }
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            }
            catch (JSONException e2) {
                e2.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + e2.getMessage());
                // The same code, 30005, is logged after every JSON failure in this class.
                Log.e("WeatherTimeErrorCode", "30005");
            }
            catch (Exception e3) {
                e3.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + e3.getMessage());
            }
        }
    }

    /**
     * Same steps as the constructor above, except that the requester is built with the given
     * Context.
     */
    public CityParser(final String GetCityURL, Context ctx) {
        this.mGetCityURL = "";
        this.mCitys = new ArrayList<City>();
        if (GetCityURL.length() > 0) {
            this.mGetCityURL = GetCityURL;
        }
        final Map<String, String> mpHeader = new HashMap<String, String>();
        mpHeader.put("Accept-Encoding", "gzip");
        final HttpRequester requester = new HttpRequester(ctx);
        final HttpResponser response = requester.sendGet(this.mGetCityURL, null, mpHeader);
        if (response != null) {
            try {
                String json = response.getContent();
                if (!json.substring(0, 1).equalsIgnoreCase("[")) {
                    json = String.format("[%s]", json);
                }
                final JSONArray jsonArray = new JSONArray(json);
                City parsedCity = null;
                for (int cityindex = 0; cityindex < jsonArray.length(); ++cityindex) {
                    JSONObject item = jsonArray.getJSONObject(cityindex);
                    parsedCity = this.parserCity(item);
                    if (parsedCity != null) {
                        this.mCitys.add(parsedCity);
                    }
                    this.mCitys.size();
                }
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            }
            catch (JSONException e2) {
                e2.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + e2.getMessage());
                Log.e("WeatherTimeErrorCode", "30005");
            }
            catch (Exception e3) {
                e3.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + e3.getMessage());
            }
        }
    }

    public List<City> getCitys() {
        return this.mCitys;
    }

    /**
     * A null input returns null. Otherwise an object is always returned, and any key after the
     * first missing one stays an empty string.
     */
    private CSupplementalAdminAreas parserSupplementalAdminAreas(final JSONObject regionobject) {
        CSupplementalAdminAreas regionReturn = null;
        if (regionobject != null) {
            String ID = "";
            String LocalizedName = "";
            String EnglishName = "";
            try {
                // The JSON "Level" value is what becomes the first constructor argument.
                ID = regionobject.getString("Level");
                LocalizedName = regionobject.getString("LocalizedName");
                EnglishName = regionobject.getString("EnglishName");
            }
            catch (JSONException e) {
                e.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
                Log.e("WeatherTimeErrorCode", "30005");
            }
            regionReturn = new CSupplementalAdminAreas(ID, LocalizedName, EnglishName);
        }
        return regionReturn;
    }

    /**
     * Missing keys are logged and left as empty strings, so a Region is always returned; keys read
     * before the failure keep their values.
     */
    private Region parserRegon(final JSONObject regionobject) {
        String ID = "";
        String LocalizedName = "";
        String EnglishName = "";
        try {
            ID = regionobject.getString("ID");
            LocalizedName = regionobject.getString("LocalizedName");
            EnglishName = regionobject.getString("EnglishName");
        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        final Region regionReturn = new Region(ID, LocalizedName, EnglishName);
        return regionReturn;
    }

    private Country parserCountry(final JSONObject countryobject) {
        String ID = "";
        String LocalizedName = "";
        String EnglishName = "";
        try {
            ID = countryobject.getString("ID");
            LocalizedName = countryobject.getString("LocalizedName");
            EnglishName = countryobject.getString("EnglishName");
            // Falls back to the English name when the localized one is empty; for example "" and
            // "Paris" give "Paris". If EnglishName itself is missing, the fallback is skipped.
            if (LocalizedName.length() == 0) {
                LocalizedName = EnglishName;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        final Country countryReturn = new Country(ID, LocalizedName, EnglishName);
        return countryReturn;
    }

    private AdminArea parserAdminArea(final JSONObject adminAreaobject) {
        String ID = "";
        String LocalizedName = "";
        String EnglishName = "";
        String LocalizedType = "";
        String EnglishType = "";
        String CountryID = "";
        // Order matters: a missing LocalizedType keeps both names but leaves both types and
        // CountryID empty.
        try {
            ID = adminAreaobject.getString("ID");
            LocalizedName = adminAreaobject.getString("LocalizedName");
            EnglishName = adminAreaobject.getString("EnglishName");
            if (LocalizedName.length() == 0) {
                LocalizedName = EnglishName;
            }
            LocalizedType = adminAreaobject.getString("LocalizedType");
            EnglishType = adminAreaobject.getString("EnglishType");
            CountryID = adminAreaobject.getString("CountryID");
        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        final AdminArea adminAreaReturn = new AdminArea(ID, LocalizedName, EnglishName, LocalizedType, EnglishType,
                CountryID);
        return adminAreaReturn;
    }

    private TimeZone parserTimeZone(final JSONObject timeZoneobject) {
        String Code = "";
        String Name = "";
        String GmtOffset = "";
        try {
            Code = timeZoneobject.getString("Code");
            Name = timeZoneobject.getString("Name");
            // The offset is kept as the raw JSON string and is not converted to a number.
            GmtOffset = timeZoneobject.getString("GmtOffset");
        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        final TimeZone timeZoneReturn = new TimeZone(Code, Name, GmtOffset);
        return timeZoneReturn;
    }

    private GeoPosition parserGeoPosition(final JSONObject geoPositionobject) {
        String Latitude = "";
        String Longitude = "";
        try {
            Latitude = geoPositionobject.getString("Latitude");
            Longitude = geoPositionobject.getString("Longitude");
        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
        }
        final GeoPosition geoPositionReturn = new GeoPosition(Latitude, Longitude);
        return geoPositionReturn;
    }

    /**
     * Key, EnglishName, LocalizedName and the five nested objects are required, and getString or
     * getJSONObject throws when any is missing, so the city comes back null. Missing keys inside a
     * nested object do not drop the city, because each helper catches its own errors.
     */
    private City parserCity(final JSONObject cityobject) {
        CSupplementalAdminAreas supplementalAdminAreas = null;
        City city = null;

        try {
            final String Key = cityobject.getString("Key");
            final String EnglishName = cityobject.getString("EnglishName");
            String LocalizedName = cityobject.getString("LocalizedName");
            if (LocalizedName.length() == 0) {
                LocalizedName = EnglishName;
            }
            final JSONObject Region = cityobject.getJSONObject("Region");
            final Region region = this.parserRegon(Region);
            final JSONObject Country = cityobject.getJSONObject("Country");
            final Country country = this.parserCountry(Country);
            final JSONObject AdministrativeArea = cityobject.getJSONObject("AdministrativeArea");
            final AdminArea adminArea = this.parserAdminArea(AdministrativeArea);
            final JSONObject TimeZone = cityobject.getJSONObject("TimeZone");
            final TimeZone timeZone = this.parserTimeZone(TimeZone);
            final JSONObject GeoPosition = cityobject.getJSONObject("GeoPosition");
            final GeoPosition geoPosition = this.parserGeoPosition(GeoPosition);

            // Optional: only the first array element is used, and an empty array passes null,
            // which yields no supplemental area.
            if (cityobject.has("SupplementalAdminAreas")) {
                final JSONArray SupplementalAdminAreasArray = cityobject.getJSONArray("SupplementalAdminAreas");
                supplementalAdminAreas = this.parserSupplementalAdminAreas((SupplementalAdminAreasArray.length() > 0) ? SupplementalAdminAreasArray.getJSONObject(0) : null);
            }

            city = new City(Key, EnglishName, LocalizedName, region, country,
                    adminArea, timeZone, geoPosition);
            if (supplementalAdminAreas != null && city != null) {
                city.setSupplementalAdminAreas(supplementalAdminAreas);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
            Log.e("WeatherTimeErrorCode", "30005");
            city = null;
        }
        
        return city;
    }
}
