/*
 * Sends one GET request for an address lookup from the constructor, reads the JSON "results" array
 * and keeps the first result that yields both a district and an administrative area as an
 * AddressComponent, which getAddressComponent then returns. The country code and local name come
 * from the first result that has a component whose first type contains "country". They live in
 * shared fields that getCountry writes and that parserAddressComponent and isGetType read, so
 * getCountry must run before a result is parsed. isGetType picks which component types count as a
 * district for that country, while getAdminType ranks administrative levels so the highest one
 * present becomes the admin area. Failures are logged and leave the result null.
 */
package com.teltario.weathertime.accuWeather.newAPI;

import android.content.Context;
import android.util.Log;

import com.teltario.weathertime.httprequest.HttpRequester;
import com.teltario.weathertime.httprequest.HttpResponser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressComponentParser {

    /**
     * Stays null when the response is null, the JSON cannot be read, or no result has both a
     * district and an admin area; getAddressComponent returns it as is.
     */
    private AddressComponent mAddressComponent = null;
    /**
     * Keeps its empty initial value when the constructor receives an empty URL; the request below
     * is still sent with this field.
     */
    private String mGetAddressURL = "";
    /**
     * Country code from the first result that has a country component. It is passed into every
     * AdminArea and Country built here and is tested by isGetType, where an unfound country falls
     * through to the default branch.
     */
    private String CountryID = "";
    /**
     * Long name of the same country component, written by getCountry as a side effect and read
     * only when the Country is built.
     */
    private String CountryLocalName = "";


    /**
     * GetAddressURL must not be null, since length() is called on it. All work, including the
     * network call, happens in this constructor, so the object is ready to read through
     * getAddressComponent once it returns.
     */
    public AddressComponentParser(String GetAddressURL, Context ctx) {

        if (GetAddressURL.length() > 0) {
            mGetAddressURL = GetAddressURL;
        }

        // Asks the server for a gzip-encoded body.
        Map<String, String> mpHeader = new HashMap<String, String>();
        mpHeader.put("Accept-Encoding", "gzip");

        HttpRequester request = new HttpRequester(ctx);
        HttpResponser response = request.sendGet(mGetAddressURL, null, mpHeader);

        // A null response skips parsing entirely, leaving mAddressComponent null.
        if (response != null) {
            try {
                String json = response.getContent(); // response content is in JSON format

                JSONObject jsonObject = new JSONObject(json);
                // A missing "results" key throws JSONException, and a value that is not an array
                // throws ClassCastException, which the generic catch below handles.
                JSONArray addresscomponentArray = (JSONArray) jsonObject.get("results");
                for (int cityindex = 0; cityindex < addresscomponentArray.length(); cityindex++) {
                    JSONObject addresscomponentobject = addresscomponentArray
                            .getJSONObject(cityindex);
                    // The country is looked up per result until one yields a code, so a first
                    // result without a country component does not block later ones; once found, it
                    // is reused for every later result.
                    if (CountryID == null || CountryID.length() == 0) {
                        // get country of this google search result,
                        // to compare with address_component type
                        CountryID = getCountry(addresscomponentobject);
                    }
                    // Overwritten on every pass; an incomplete result returns null here, so the
                    // field ends non-null only when the loop breaks on a complete result.
                    mAddressComponent = parserAddressComponent(addresscomponentobject);

                    // stop at the first result that yields a complete address
                    if (mAddressComponent != null) {
                        break;
                    }
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e("WeatherAddress", "Error Type:"
                        + e.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("WeatherAddress", "Error Type:"
                        + e.getMessage());
                // Only the JSON branch logs this extra error code, so the log separates unreadable
                // JSON from other failures.
                Log.e("WeatherTimeErrorCode", "30005");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WeatherAddress", "Error Type:"
                        + e.getMessage());
            }
        }
    }

    /**
     * Returns the short_name of the first address component whose first type contains "country",
     * and stores that component's long_name in CountryLocalName. Only the first entry of each
     * "types" array is checked, and contains matches substrings. Returns the empty string when no
     * component matches. If short_name is read but long_name is missing, the short name is still
     * returned while CountryLocalName keeps its earlier value.
     */
    private String getCountry(JSONObject addresscomponentobject) {
        String strRes = "";
        try {
            JSONArray adressArray = (JSONArray) addresscomponentobject
                    .get("address_components");
            for (int iadd = 0; iadd < adressArray.length(); iadd++) {
                JSONObject temadd = adressArray.getJSONObject(iadd);
                JSONArray Types = (JSONArray) temadd.get("types");
                // An empty "types" array makes getString(0) throw, which ends the scan with
                // whatever was found so far.
                String ResultType = Types.getString(0);
                if (ResultType.contains("country")) {
                    strRes = temadd.getString("short_name");
                    CountryLocalName = temadd.getString("long_name");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strRes;
    }

    /**
     * Builds a complete AddressComponent from one result or returns null. A single pass over the
     * components tracks two picks. The admin area is the component with the highest getAdminType
     * rank, and the district is the first component whose type isGetType accepts for CountryID.
     * Both must be found. A JSONException anywhere, such as an empty types array, discards the
     * whole result.
     */
    private AddressComponent parserAddressComponent(JSONObject addresscomponentobject) {
        AddressComponent addresscomponent = null;

        try {
            JSONArray adressArray = (JSONArray) addresscomponentobject
                    .get("address_components");
            AdminArea ada = null;
            District DistrictTemp = null;
            // Rank of the best administrative level seen so far; starting at 0 means types that
            // getAdminType ranks 0 never qualify.
            int AdminType = 0;

            for (int iadd = 0; iadd < adressArray.length(); iadd++) {
                JSONObject temadd = adressArray.getJSONObject(iadd);
                JSONArray Types = (JSONArray) temadd.get("types");
                String ResultType = Types.getString(0);
                // A higher level replaces a lower one whatever their order. Example: components
                // [locality, administrative_area_level_2 "X", administrative_area_level_1 "Y"]
                // rank 0, 2 and 3, so ada ends as "Y". getAdminType is evaluated again on the next
                // line.
                if (ResultType != null && getAdminType(ResultType) > AdminType) {
                    Log.v("WeatherAddress", "type = " + ResultType);
                    // The rank is raised before the names are checked, so a level with an empty
                    // name still blocks lower levels that come after it and leaves ada unchanged.
                    AdminType = getAdminType(ResultType);
                    String temstr_long = temadd.getString("long_name");
                    String temstr_short = temadd.getString("short_name");

                    if (temstr_long != null && temstr_long.length() > 0 && temstr_short != null
                            && temstr_short.length() > 0) {
                        String EngType = "";
                        String EngName = "";
                        String Type = "";

                        // Arguments map to ID = short name, LocalizedName = long name, EnglishName
                        // = "", LocalizedType = "", EnglishType = "" and the current CountryID;
                        // the empty EnglishType replaces AdminArea's "Province" default.
                        ada = new AdminArea(temstr_short, temstr_long, EngName, Type, EngType,
                                CountryID);

                    }
                }// administrative_area_level_1 stands for Province/region/state

                // Only the first accepted component becomes the district. When a country accepts
                // several types, the one earliest in the response wins, not the one listed first
                // in isGetType. One component can serve as both admin area and district, for
                // example administrative_area_level_1 when the country is TW.
                if (DistrictTemp == null && ResultType != null && isGetType(ResultType)) {
                    Log.v("WeatherAddress", "type = " + ResultType);
                    String temstr_long = temadd.getString("long_name");
                    String temstr_short = temadd.getString("short_name");
                    // Components with an empty long or short name are skipped, and the search
                    // continues with later ones.
                    if (temstr_long != null && temstr_long.length() > 0 && temstr_short != null
                            && temstr_short.length() > 0) {
                        // Passes long name, short name and the matched type, in that order; this
                        // is the reverse of AdminArea, which takes the short name first.
                        DistrictTemp = new District(temstr_long, temstr_short, ResultType);

                    }
                }

            }

            // If either part is missing the method returns null, and the constructor moves on to
            // the next result.
            if (DistrictTemp != null && ada != null) {
                // The third Country argument is passed as empty.
                Country cy = new Country(CountryID, CountryLocalName, "");
                addresscomponent = new AddressComponent(cy, DistrictTemp);
                addresscomponent.setmAdminArea(ada);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            addresscomponent = null;
        }
        return addresscomponent;

    }

    /**
     * Meaningful only after the constructor has run; null when no complete address was found.
     */
    public AddressComponent getAddressComponent() {
        return mAddressComponent;
    }

    /**
     * Ranks administrative levels for choosing the admin area, comparing without regard to case:
     * level_1 gives 3, level_2 gives 2, level_3 gives 1 and any other type gives 0. The largest
     * number wins, so level_1 is taken whenever it is present with a non-empty name.
     */
    private int getAdminType(String jsonTypes) {
        int HasType = 0;
        if (jsonTypes.equalsIgnoreCase("administrative_area_level_3")) {
            HasType = 1;
        } else if (jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
            HasType = 2;
        } else if (jsonTypes.equalsIgnoreCase("administrative_area_level_1")) {
            HasType = 3;
        }

        return HasType;
    }

    /**
     * Decides whether a component type may serve as the district, using an accepted set chosen by
     * CountryID, compared without case. Codes not listed, including an empty CountryID when no
     * country component was found, use the widest set at the bottom. The flag starts false and
     * each branch sets it true only on a match.
     */
    private boolean isGetType(String jsonTypes) {
        boolean bHasType = false;

        if (CountryID.equalsIgnoreCase("TW")) {
            if (jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_1")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("CN")) {
            // For CN only sub-locality and locality count, so a result with neither yields no
            // district even if it has administrative levels.
            if (jsonTypes.equalsIgnoreCase("sublocality_level_1")
                    || jsonTypes.equalsIgnoreCase("locality")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("HK")) {
            // HK accepts a single type, so a result without administrative_area_level_2 gives no
            // district, and the constructor tries the next result.
            if (jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("VN")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("TH")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("RU")) {
          if (jsonTypes.equalsIgnoreCase("locality")
                  || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }

        } else if (CountryID.equalsIgnoreCase("JP")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("sublocality_level_1")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("MM")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("FR")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("DE")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("IT")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("GB")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("ES")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("NL")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("GR")) {
            // GR is the only branch that accepts levels 4 and 5, and it accepts neither level 2
            // nor level 3.
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_5")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_4")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("PT")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("HU")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("CZ")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("SK")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("SE")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("NO")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("DK")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("FI")) {
            // FI and HK are the only branches that do not accept locality, so a locality component
            // is ignored for them.
            if (jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("PL")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("BR")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("TR")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("IL")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_1")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("KR")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("sublocality_level_1")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("UA")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("RO")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("EE")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("ID")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("MY")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_1")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("BG")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("IN")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("SA")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_1")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("IR")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("US")) {
            // US accepts four types. With components ordered [sublocality_level_1, locality, ...],
            // the sub-locality becomes the district because it comes first.
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("sublocality_level_1")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("PH")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("SG")) {
            // SG accepts only locality, so a Singapore result without one is skipped.
            if (jsonTypes.equalsIgnoreCase("locality")) {
                bHasType = true;
            }
        } else if (CountryID.equalsIgnoreCase("AE")) {
            if (jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_1")) {
                bHasType = true;
            }
        } else {
            // Fallback for any code not matched above, for example an empty CountryID, which
            // accepts all five types.
            if (jsonTypes.equalsIgnoreCase("sublocality_level_1")
                    || jsonTypes.equalsIgnoreCase("locality")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_3")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_2")
                    || jsonTypes.equalsIgnoreCase("administrative_area_level_1")) {
                bHasType = true;
            }
        }

        return bHasType;
    }

}
