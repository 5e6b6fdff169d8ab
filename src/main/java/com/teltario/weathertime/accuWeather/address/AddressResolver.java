/*
 * Fetches a geocoding response for the given query string in the constructor and reduces it to one
 * AddressResult holding a country, a region and a city, which getResult then returns. The
 * constructor walks the "results" array in order. For each entry, parseCountry fills the country
 * code and name once, and then parseAddress scans that entry's address_components. That order
 * matters: parseAddress reads countryCode to decide which component types may serve as the region.
 * The first entry that yields both a region and a city wins, and when none does, or the request or
 * parsing fails, the result stays null.
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.teltario.weathertime.accuWeather.newAPI.District;
import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;

public final class AddressResolver {
    /**
     * Stays null unless some results entry yields both a region and a city; it is assigned only
     * immediately before the constructor returns.
     */
    private AddressResult result = null;
    /**
     * Replaced only by a non-empty constructor argument, so an empty argument sends "" to fetch.
     */
    private String query = "";
    /**
     * Filled from the first results entry that has a country component and not overwritten by
     * later entries; while it is empty, parseAddress uses the default set of region types.
     */
    private String countryCode = "";
    /**
     * Set only as a side effect of parseCountry finding a country component; otherwise it stays ""
     * and the Country in the result gets an empty name.
     */
    private String countryName = "";

    /**
     * All network and parsing work happens synchronously here, so the caller blocks until it
     * finishes; str must be non-null because its length is read without a check.
     */
    public AddressResolver(String str, Context context) {
        if (str.length() > 0) {
            this.query = str;
        }
        Map<String, String> map = new HashMap<>();
        // The header map is the third argument to fetch and asks for a gzip-encoded body.
        map.put("Accept-Encoding", "gzip");
        HttpResponse response = new HttpClient(context).fetch(this.query, null, map);
        // A null response leaves result null and logs nothing.
        if (response != null) {
            try {
                String content = response.getContent();

                // The body must be a JSON object whose "results" value is an array: a missing key
                // throws JSONException, and any other value type throws ClassCastException, which
                // the general catch below handles.
                JSONArray jSONArray = (JSONArray) new JSONObject(content).get("results");
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Runs before parseAddress for the same entry because the region rules depend
                    // on countryCode; an entry with no country component leaves it empty, so the
                    // next entry tries again.
                    if (this.countryCode == null || this.countryCode.length() == 0) {
                        this.countryCode = parseCountry(jSONObject);
                    }
                    AddressResult parseAddress = parseAddress(jSONObject);
                    if (parseAddress != null) {
                        // Stops at the first complete entry, so later entries are never read; an
                        // entry for which parseAddress returns null just moves the loop on.
                        this.result = parseAddress;
                        return;
                    }
                    i++;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e("WeatherAddress", "Error Type:" + e.getMessage());
            } catch (JSONException e2) {
                e2.printStackTrace();
                Log.e("WeatherAddress", "Error Type:" + e2.getMessage());
                Log.e("WeatherTimeErrorCode", "30005");
            } catch (Exception e3) {
                e3.printStackTrace();
                Log.e("WeatherAddress", "Error Type:" + e3.getMessage());
            }
        }
    }

    /**
     * Ranks the three administrative levels so that a broader area scores higher: level_1 gives 3,
     * level_2 gives 2, level_3 gives 1, and any other type gives 0. parseAddress keeps the
     * highest-ranked component as the city. For example, components typed level_3 and then level_1
     * raise the best rank 0 to 1 to 3, and the level_1 names win.
     */
    private static int adminLevelRank(String str) {
        if (str.equalsIgnoreCase("administrative_area_level_3")) {
            return 1;
        }
        if (str.equalsIgnoreCase("administrative_area_level_2")) {
            return 2;
        }
        return str.equalsIgnoreCase("administrative_area_level_1") ? 3 : 0;
    }

    /**
     * Returns the short_name of the first component whose first type contains "country" and stores
     * its long_name in countryName; it returns "" if no component matches or "address_components"
     * is missing. If long_name is absent after short_name was read, the JSONException path returns
     * that short name while countryName stays unchanged. A non-array value throws
     * ClassCastException, which is not caught here.
     */
    private String parseCountry(JSONObject jSONObject) {
        String str = "";
        try {
            JSONArray jSONArray = (JSONArray) jSONObject.get("address_components");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                JSONArray jSONArray2 = (JSONArray) jSONObject2.get("types");
                // Only the first entry of each component's types array is examined, and by
                // substring rather than exact match.
                if (jSONArray2.getString(0).contains("country")) {
                    str = jSONObject2.getString("short_name");
                    this.countryName = jSONObject2.getString("long_name");
                    return str;
                }
            }
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Makes one pass over the components and picks two independent things. The city is a Place
     * from the highest-ranked administrative level. The region is a District from the first
     * component whose first type is accepted for the current countryCode. It returns an
     * AddressResult only when both were found, and null otherwise or on a JSONException, so the
     * constructor moves on to the next results entry.
     */
    private AddressResult parseAddress(JSONObject jSONObject) {
        try {
            JSONArray jSONArray = (JSONArray) jSONObject.get("address_components");
            District adminArea = null;
            // Best rank seen so far; the strict greater-than below keeps the first component of
            // any rank when ranks tie.
            int i = 0;
            AddressResult addressResult = null;
            Place place = null;
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                JSONArray jSONArray2 = (JSONArray) jSONObject2.get("types");
                String string = jSONArray2.getString(0);
                if (string != null && adminLevelRank(string) > i) {
                    Log.v("WeatherAddress", "type = " + string);
                    // The rank is raised before the names are checked, so a component with empty
                    // names still blocks later components of equal or lower rank, and any earlier
                    // place is kept.
                    i = adminLevelRank(string);
                    String longName = jSONObject2.getString("long_name");
                    String shortName = jSONObject2.getString("short_name");
                    if (longName != null && longName.length() > 0 && shortName != null && shortName.length() > 0) {
                        // Arguments map to key = short name, name = long name, and empty type,
                        // description and level name, with countryCode landing in the language
                        // field; getLocalizedName therefore returns the long name.
                        place = new Place(shortName, longName, "", "", "", this.countryCode);
                    }
                }
                // Once a region is accepted, later components no longer compete for it; the city
                // search above keeps running on every component.
                if (adminArea == null && string != null) {
                    // Component types accepted as the region, depending on the country
                    boolean isTarget;
                    // The country is compared case-insensitively, and the accepted set is fixed
                    // per country. Components are tested in response order, so the earliest
                    // accepted component wins, not the earliest type in a set. For "US", if
                    // sublocality_level_1 comes before locality in the response, the sublocality
                    // becomes the region. For "JP", an administrative_area_level_1 component is
                    // never taken as the region.
                    if (this.countryCode.equalsIgnoreCase("TW")) {
                        isTarget = string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_1");
                    } else if (this.countryCode.equalsIgnoreCase("CN")) {
                        isTarget = string.equalsIgnoreCase("sublocality_level_1")
                                || string.equalsIgnoreCase("locality");
                    } else if (this.countryCode.equalsIgnoreCase("HK")) {
                        isTarget = string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("VN")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("TH")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("RU")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("JP")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("sublocality_level_1");
                    } else if (this.countryCode.equalsIgnoreCase("MM")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("FR")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("DE")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3");
                    } else if (this.countryCode.equalsIgnoreCase("IT")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("GB")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("ES")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("NL")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("GR")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_5")
                                || string.equalsIgnoreCase("administrative_area_level_4");
                    } else if (this.countryCode.equalsIgnoreCase("PT")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("HU")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("CZ")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("SK")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("SE")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("NO")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("DK")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("FI")) {
                        isTarget = string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("PL")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("BR")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("TR")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("IL")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_1");
                    } else if (this.countryCode.equalsIgnoreCase("KR")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("sublocality_level_1");
                    } else if (this.countryCode.equalsIgnoreCase("UA")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("RO")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("EE")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("ID")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("MY")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_1");
                    } else if (this.countryCode.equalsIgnoreCase("BG")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("IN")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("SA")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_1");
                    } else if (this.countryCode.equalsIgnoreCase("IR")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("US")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("sublocality_level_1")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("PH")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_2");
                    } else if (this.countryCode.equalsIgnoreCase("SG")) {
                        isTarget = string.equalsIgnoreCase("locality");
                    } else if (this.countryCode.equalsIgnoreCase("AE")) {
                        isTarget = string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_1");
                    } else {
                        // Used for any country code not listed above, including an empty code when
                        // no country component was found.
                        isTarget = string.equalsIgnoreCase("sublocality_level_1")
                                || string.equalsIgnoreCase("locality")
                                || string.equalsIgnoreCase("administrative_area_level_3")
                                || string.equalsIgnoreCase("administrative_area_level_2")
                                || string.equalsIgnoreCase("administrative_area_level_1");
                    }
                    if (isTarget) {
                        Log.v("WeatherAddress", "type = " + string);
                        String longName = jSONObject2.getString("long_name");
                        String shortName = jSONObject2.getString("short_name");
                        // Both names must be non-empty; otherwise this component is skipped and a
                        // later accepted component may still become the region.
                        if (longName != null && longName.length() > 0 && shortName != null && shortName.length() > 0) {
                            // District receives long name, short name and the type, in the
                            // opposite name order to Place.
                            adminArea = new District(longName, shortName, string);
                        }
                    }
                }
            }
            // Both parts are required. For example, for "SG" only a locality can be the region,
            // and the city needs an administrative level of rank 1 to 3, so an entry with a
            // locality but no administrative levels returns null.
            if (!(adminArea == null || place == null)) {
                // Country receives the code, the stored country name and an empty third argument;
                // the city is attached afterwards through setCity.
                addressResult = new AddressResult(new Country(this.countryCode, this.countryName, ""), adminArea);
                addressResult.setCity(place);
            }
            return addressResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fixed once the constructor returns: either the first complete entry's result or null.
     */
    public final AddressResult getResult() {
        return this.result;
    }
}
