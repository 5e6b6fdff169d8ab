/*
 * Fetches location JSON, with a gzip Accept-Encoding header, and parses it into CityLocation
 * objects inside the constructor. The two constructors differ only in whether HttpClient gets a
 * Context. A body that is one object is wrapped as a one-element array. parseLocation reads the
 * required top-level fields and delegates each nested object to a static helper. The helpers catch
 * their own JSONException and return an object holding whatever fields were read before the
 * failure.
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.util.Log;

import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationParser {
	private String url;
	private List<CityLocation> locations = new ArrayList<CityLocation>();

	public final List<CityLocation> getLocations() {
		return locations;
	}

	/**
	 * Builds HttpClient without a Context; the parsing steps match the Context constructor below.
	 */
	public LocationParser(String url) {
		this.url = "";
		if (url.length() > 0) {
			this.url = url;
		}
		Map<String, String> mapHttpHeader = new HashMap<String, String>();
		mapHttpHeader.put("Accept-Encoding", "gzip");

		HttpClient client = new HttpClient();
		// A null response leaves the locations list empty.
		HttpResponse response = client.fetch(this.url, null, mapHttpHeader);

		if (response != null) {
			try {
				JSONArray jsonArr;
				String jsonStr = response.getContent();

				// a single object is wrapped so it can be read as an array
				if (!jsonStr.substring(0, 1).equalsIgnoreCase("[")) {
					jsonStr = String.format("[%s]", jsonStr);
				}

				jsonArr = new JSONArray(jsonStr);
				for (int i = 0; i < jsonArr.length(); i++) {

					CityLocation item = parseLocation(jsonArr.getJSONObject(i));
					// A location that fails to parse is skipped, so the list can be shorter than
					// the JSON array.
					if (item != null) locations.add(item);
					int size = locations.size();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
				Log.e("WeatherTimeErrorCode","30005");
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
			}
		}
	}

	/**
	 * Same flow as the constructor above, but the HttpClient is created with the given Context.
	 */
	public LocationParser(String url, Context context) {
		this.url = "";
		if (url.length() > 0) {
			this.url = url;
		}
		Map<String, String> mapHttpHeader = new HashMap<String, String>();
		mapHttpHeader.put("Accept-Encoding", "gzip");

		HttpClient client = new HttpClient(context);
		HttpResponse response = client.fetch(this.url, null, mapHttpHeader);

		if (response != null) {
			try {
				JSONArray jsonArr;
				String jsonStr = response.getContent();

				// a single object is wrapped so it can be read as an array
				if (!jsonStr.substring(0, 1).equalsIgnoreCase("[")) {
					jsonStr = String.format("[%s]", jsonStr);
				}

				jsonArr = new JSONArray(jsonStr);
				for (int i = 0; i < jsonArr.length(); i++) {

					CityLocation item = parseLocation(jsonArr.getJSONObject(i));
					if (item != null) locations.add(item);
					int size = locations.size();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
				Log.e("WeatherTimeErrorCode","30005");
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("WeatherCityParser", "Error Type:" + e.getMessage());
			}
		}
	}

	/**
	 * Returns null only for a null input. Otherwise fields are read in order, and a missing key
	 * leaves that field and the ones after it as "".
	 */
	private static SupplementalArea parseSupplementalArea(JSONObject j) {

        String Level = "";
        String LocalizedName = "";
        String EnglishName = "";

		if (j != null) {
            try {
                Level = j.getString("Level");
                LocalizedName = j.getString("LocalizedName");
                EnglishName = j.getString("EnglishName");
            } catch (JSONException ex) {
                ex.printStackTrace();
                Log.e("WeatherCityParser", "Error Type:" + ex.getMessage());
                Log.e("WeatherTimeErrorCode", "30005");
            }
            SupplementalArea item = new SupplementalArea(Level,LocalizedName,EnglishName);
			return item;
        }
		return null;
	}

	/**
	 * Always returns a PlaceNames, even when every key is missing.
	 */
	private static PlaceNames parseRegion(JSONObject j) {

        String id = "";
        String localizedName = "";
        String englishName = "";

		try {
			id = j.getString("ID");
			 localizedName = j.getString("LocalizedName");
			 englishName = j.getString("EnglishName");
        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + ex.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
        }

        return new PlaceNames(id,localizedName,englishName);
    }

	/**
	 * The English name is used only when LocalizedName is present but empty. If "EnglishName" is
	 * missing, the exception comes before the fallback.
	 */
	private static Country parseCountry(JSONObject j) {
        String id = "";
        String localized_name = "";
        String english_name = "";

		try {
            id = j.getString("ID");
            localized_name = j.getString("LocalizedName");
            english_name = j.getString("EnglishName");
			if (localized_name.length() == 0){
				localized_name = english_name;
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
			Log.e("WeatherCityParser", "Error Type:" + ex.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}

        return new Country(id,localized_name,english_name);
    }

	/**
	 * The name fallback runs before the type fields are read. So a missing "LocalizedType" still
	 * keeps the resolved name, but it leaves the type fields and CountryID as "".
	 */
	private static Place parseAdministrativeArea(JSONObject j) {

		String ID = "";
		String LocalizedName = "";
		String EnglishName = "";
		String LocalizedType = "";
		String EnglishType = "";
		String CountryID = "";

        try {
            ID = j.getString("ID");
            LocalizedName = j.getString("LocalizedName");
            EnglishName = j.getString("EnglishName");
			if (LocalizedName.length() == 0){
				LocalizedName = EnglishName;
			}
			LocalizedType = j.getString("LocalizedType");
            EnglishType = j.getString("EnglishType");
            CountryID = j.getString("CountryID");
        } catch (JSONException ex) {
			ex.printStackTrace();
			Log.e("WeatherCityParser", "Error Type:" + ex.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}
        return new Place(ID,LocalizedName,EnglishName,LocalizedType,EnglishType,CountryID);
    }

    /**
     * Name is read before GmtOffset, so a missing "Name" also leaves GmtOffset as "".
     */
    private static LocalizedPlace parseTimeZone(JSONObject j) {
        String Code = "";
        String GmtOffset = "";
        String Name = "";

        try {
            Code = j.getString("Code");
            Name = j.getString("Name");
            GmtOffset = j.getString("GmtOffset");
        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + ex.getMessage());
            Log.e("WeatherTimeErrorCode","30005");
        }

        return new LocalizedPlace(Code,Name,GmtOffset);
    }

    private static GeoPosition parseGeoPosition(JSONObject j) {
        String Latitude = "";
        String Longitude = "";

        try {
            Latitude = j.getString("Latitude");
            Longitude = j.getString("Longitude");
        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.e("WeatherCityParser", "Error Type:" + ex.getMessage());
            Log.e("WeatherTimeErrorCode","30005");
        }

        return new GeoPosition(Latitude,Longitude);
    }

    /**
     * Key, EnglishName, LocalizedName and the five nested objects are required; a missing one
     * throws, this returns null, and the caller skips the location. For example, an element
     * without "TimeZone" is dropped even though its region and country were already parsed.
     */
    private CityLocation parseLocation(JSONObject j) {

		String Key = "";
		String EnglishName = "";
		String LocalizedName = "";

		PlaceNames Region = null;
		Country Country = null;
		Place AdministrativeArea = null;
		LocalizedPlace TimeZone = null;
		GeoPosition GeoPosition = null;
		SupplementalArea SupplementalAdminAreas = null;

		try {

			Key = j.getString("Key");
			EnglishName = j.getString("EnglishName");
			LocalizedName = j.getString("LocalizedName");

			if (LocalizedName.length() == 0){
				LocalizedName = EnglishName;
			}

			Region = parseRegion(j.getJSONObject("Region"));
			Country = parseCountry(j.getJSONObject("Country"));
			AdministrativeArea = parseAdministrativeArea(j.getJSONObject("AdministrativeArea"));
			TimeZone = parseTimeZone(j.getJSONObject("TimeZone"));
			GeoPosition = parseGeoPosition(j.getJSONObject("GeoPosition"));

			// SupplementalAdminAreas is optional and only its first entry is used. An empty array
			// passes null to parseSupplementalArea, which returns null, so nothing is attached.
			if (j.has("SupplementalAdminAreas")) {
				JSONArray SupplementalAdminAreasObjArr = j.getJSONArray("SupplementalAdminAreas");
				JSONObject SupplementalAdminAreasObj = SupplementalAdminAreasObjArr.length() > 0 ? SupplementalAdminAreasObjArr.getJSONObject(0) : null;
				SupplementalAdminAreas = parseSupplementalArea(SupplementalAdminAreasObj);
			}

			CityLocation item = new CityLocation(Key, EnglishName, LocalizedName, Region, Country, AdministrativeArea, TimeZone,GeoPosition);

			if (SupplementalAdminAreas != null && item != null){
				item.setSupplementalArea(SupplementalAdminAreas);
			}

			return item;

		} catch (JSONException ex) {
			ex.printStackTrace();
			Log.e("WeatherCityParser", "Error Type:" + ex.getMessage());
			Log.e("WeatherTimeErrorCode","30005");
		}

		return null;
	}
}
