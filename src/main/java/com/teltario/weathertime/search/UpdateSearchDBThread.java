/*
 * Adds one city to the local search table INFOALARM_WEATHER_CITY on a background thread. It looks
 * up the city key at the AccuWeather locations endpoint in English and stops if nothing comes back
 * or the same key and English name are already stored. It then requests zh-cn, zh-tw and a
 * language chosen through the language_id table for the city's country, and inserts a single row
 * with all four name sets. The constructor opens the DB helper so that post can query and insert;
 * run only catches the JSONException that post may throw.
 */
package com.teltario.weathertime.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.teltario.weathertime.accuWeather.newAPI.City;
import com.teltario.weathertime.accuWeather.newAPI.CityParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UpdateSearchDBThread extends Thread  {

    private static final String ACCU_API_KEY = "YOUR_ACCUWEATHER_API_KEY";

    private DBSearchHelper mDbHelper;

    /**
     * Format arguments in order: location key, API key, language code.
     */
    private String mAccCityAPI = "http://api.accuweather.com/locations/v1/%s.json?apikey=%s&detail=false&language=%s";
    private Context m_ctx = null;
    private String mStrCityKeyToAdd;

    public UpdateSearchDBThread(Context ctx, DBSearchHelper DbHelper, String strCityKeyToAdd){
        m_ctx = ctx;
        mDbHelper = DbHelper;
        // A null helper falls back to the shared DBSearchHelper instance, so the thread always has
        // one to open.
        if(mDbHelper == null){
            mDbHelper = DBSearchHelper.getInstance(ctx);
        }
        mDbHelper.open();

        mStrCityKeyToAdd = strCityKeyToAdd;
    }

    @Override
    public void run() {
        super.run();
        try {
            post();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void post() throws JSONException {

        // The key is stripped of its "cityId:" prefix so it can go into the URL path. isExitstInDB
        // and InsertDB add the prefix back, so stored keys always read "cityId:<key>".
        if(mStrCityKeyToAdd.contains("cityId:")){
            mStrCityKeyToAdd = mStrCityKeyToAdd.replace("cityId:","");
        }

        String CityNameENT = "";
        String AdminNameENT = "";
        String CountryNameENT = "";
        String CountryIDT = "";
        String UrlEN = String.format(mAccCityAPI, mStrCityKeyToAdd, ACCU_API_KEY, "en");
        CityParser cityParsercurrent = new CityParser(UrlEN, m_ctx);
        List<City> citiesCurrentEN = cityParsercurrent.getCitys();

        // Only the first returned city is used, and an empty English result ends the thread
        // without writing anything.
        if(citiesCurrentEN.size() > 0){
            CityNameENT = citiesCurrentEN.get(0).getCityName();
            AdminNameENT = citiesCurrentEN.get(0).getAdminArea().getEnglishName();
            CountryNameENT = citiesCurrentEN.get(0).getCountry().getEnglishName();
            CountryIDT = citiesCurrentEN.get(0).getCountry().getID();

        }else{
            return;
        }

        // The duplicate check runs before the three localized requests are built, so a stored city
        // skips them. A stored row with the same key but a different English name does not count
        // as a match.
        if(isExitstInDB(mStrCityKeyToAdd,CityNameENT))
            return;

        String strACCApiURLCN = String.format(mAccCityAPI, mStrCityKeyToAdd, ACCU_API_KEY, "zh-cn");
        String strACCApiURLTW = String.format(mAccCityAPI, mStrCityKeyToAdd, ACCU_API_KEY, "zh-tw");
        String strACCApiURLLocal = String.format(mAccCityAPI, mStrCityKeyToAdd, ACCU_API_KEY,  getLanID(CountryIDT));

        CityParser cityParsercn = new CityParser(strACCApiURLCN, m_ctx);
        CityParser cityParsertw = new CityParser(strACCApiURLTW, m_ctx);
        CityParser cityParserlocal = new CityParser(strACCApiURLLocal, m_ctx);

        String strInfoCNT = "";
        String strInfoTWT = "";
        String strInfoLocalT = "";

        List<City> citiescn = cityParsercn.getCitys();
        List<City> citiestw = cityParsertw.getCitys();
        List<City> citieslocal = cityParserlocal.getCitys();
        // An exception here, such as a missing admin area, is logged, and any info strings not yet
        // built stay empty. Strings built before the failure are kept.
        try {

            if (citiescn.size() > 0) {


               // City, admin and country names are joined with "_" so they can be split back into
               // three parts below.
               strInfoCNT = String.format("%s_%s_%s", citiescn.get(0).getCityLocalName(),
                       citiescn.get(0).getAdminArea().getLocalizedName(),
                       citiescn.get(0).getCountry().getLocalizedName());
            }

            if (citiestw.size() > 0) {


                strInfoTWT = String.format("%s_%s_%s", citiestw.get(0).getCityLocalName(),
                        citiestw.get(0).getAdminArea().getLocalizedName(),
                        citiestw.get(0).getCountry().getLocalizedName());
            }

            if (citieslocal.size() > 0) {


                strInfoLocalT = String.format("%s_%s_%s", citieslocal.get(0).getCityLocalName(),
                        citieslocal.get(0).getAdminArea().getLocalizedName(),
                        citieslocal.get(0).getCountry().getLocalizedName());
            }

        }catch(Exception e){
            Log.v("WeatherSearchThread", "Error Type:" + e.getMessage());
        }

        // No row is written when all three localized lookups produced nothing.
        if(strInfoCNT.length() == 0 && strInfoTWT.length() == 0 && strInfoLocalT.length() == 0) return;

        String strEmpty = "";

        // Splitting "" yields [""], and split drops trailing empty parts, so "Name__" gives
        // ["Name"]. The length checks turn every missing part into an empty string.
        String[] infosCN = strInfoCNT.split("_");
        String CityNameCNT = infosCN.length < 1 ? strEmpty : infosCN[0];
        String AdminNameCNT = infosCN.length < 2 ? strEmpty : infosCN[1];
        String CountryNameCNT = infosCN.length < 3 ? strEmpty : infosCN[2];

        String[] infosTW = strInfoTWT.split("_");
        String CityNameTWT = infosTW.length < 1 ? strEmpty : infosTW[0];
        String AdminNameTWT = infosTW.length < 2 ? strEmpty : infosTW[1];
        String CountryNameTWT = infosTW.length < 3 ? strEmpty : infosTW[2];

        String[] infosLocal = strInfoLocalT.split("_");
        String CityNameLocalT = infosLocal.length < 1 ? strEmpty : infosLocal[0];
        String AdminNameLocalT = infosLocal.length < 2 ? strEmpty : infosLocal[1];
        String CountryNameLocalT = infosLocal.length < 3 ? strEmpty : infosLocal[2];

        InsertDB(mStrCityKeyToAdd,CityNameENT,AdminNameENT,CountryIDT,CountryNameENT,
                CityNameCNT,AdminNameCNT,CountryNameCNT,
                CityNameTWT,AdminNameTWT,CountryNameTWT,
                CityNameLocalT,AdminNameLocalT,CountryNameLocalT);

    }

    /**
     * Returns the LanguageID stored for the country in the language_id table, or "1" when no row
     * matches. Underscores become hyphens, e.g. "zh_TW" becomes "zh-TW", which is the form used in
     * the request URL.
     */
    private String getLanID( String CountryID){
        Map<String, String> lanid = new HashMap<String, String>();
        lanid.clear();
        lanid.put("en","1");
        lanid.put("en_UK","28");
        lanid.put("fr","3");
        lanid.put("it","8");
        lanid.put("de","9");
        lanid.put("zh_TW","14");
        lanid.put("zh_CN","13");
        lanid.put("ru","25");
        lanid.put("es","2");
        lanid.put("nl","6");
        lanid.put("pt","5");
        lanid.put("sk", "19");
        lanid.put("sv","10");
        lanid.put("no","7");
        lanid.put("da", "4");
        lanid.put("pl","21");
        //japan
        lanid.put("ja","29");
        lanid.put("hu","20");
        lanid.put("sk","17");
        lanid.put("iw","33");
        lanid.put("tr","31");
        lanid.put("ar","26");
        lanid.put("el","27");
        lanid.put("fi","11");
        String strReturn = "1";

        // sqlEscapeString quotes the value as an SQL literal. String.valueOf turns a null country
        // id into the text "null", so the query still runs.
        Cursor lanCursor = this.mDbHelper.findList(false, "language_id", new String[]{"LanguageID"},
                "CountryID = " + DatabaseUtils.sqlEscapeString(String.valueOf(CountryID)), null, null, null, null, null);

        // Only the first matching row is read.
        if(lanCursor != null && lanCursor.moveToNext()) {
            String LanguageIDT = lanCursor.getString(lanCursor.getColumnIndexOrThrow("LanguageID"));
            strReturn = LanguageIDT;
        }

        if(lanCursor != null){
            lanCursor.close();
        }
        if(strReturn.contains("_")){
            strReturn = strReturn.replace("_", "-");
        }

        return strReturn;

    }

    /**
     * Builds one row from the English, localized, zh-TW and zh-CN names, making sure the key
     * carries the "cityId:" prefix. It returns true in every case, and post ignores the result.
     */
    private boolean InsertDB(String Key,String CityName,String AdminName,String CountryID,String CountryName,
            String CityNameCN,String AdminNameCN,String CountryNameCN,
            String CityNameTW,String AdminNameTW,String CountryNameTW,
            String CityNameLocal,String AdminNameLocal,String CountryNameLocal){


        boolean bReturn = true;
        String strKey = Key;
        if(!Key.contains("cityId:"))
            strKey = String.format("%s%s","cityId:",Key);


        ContentValues initialValues = new ContentValues();
        initialValues.put("Key", strKey);
        initialValues.put("CityName", CityName);
        initialValues.put("AdminName", AdminName);
        initialValues.put("CountryID", CountryID);
        initialValues.put("CountryName", CountryName);
        initialValues.put("CityNameLocal", CityNameLocal);
        initialValues.put("AdminNameLocal", AdminNameLocal);
        initialValues.put("CountryNameLocal", CountryNameLocal);
        initialValues.put("CityNameTW", CityNameTW);
        initialValues.put("AdminNameTW", AdminNameTW);
        initialValues.put("CountryNameTW", CountryNameTW);
        initialValues.put("CityNameCN", CityNameCN);
        initialValues.put("AdminNameCN", AdminNameCN);
        initialValues.put("CountryNameCN", CountryNameCN);

        mDbHelper.insert("INFOALARM_WEATHER_CITY", initialValues);

        return bReturn;
    }

    /**
     * Returns true only when a row with the prefixed key exists and its CityName equals the given
     * name exactly, with case counted. A null or empty id returns false without querying.
     */
    private boolean isExitstInDB(String cityId, String cityname){

        boolean bReturn = false;

        if(cityId == null || cityId.length() ==0) return bReturn;
        String strKey = cityId;
        if(!cityId.contains("cityId:"))
            strKey = String.format("%s%s","cityId:",cityId);


        Cursor returnCursor = mDbHelper.findList(false, "INFOALARM_WEATHER_CITY", new String[]{"CityName"},
                "Key = " + DatabaseUtils.sqlEscapeString(strKey), null, null, null, null, null);
        // Only the first row with the key is compared.
        if(returnCursor != null && returnCursor.moveToNext()) {
            String CityNameT = returnCursor.getString(returnCursor.getColumnIndexOrThrow("CityName"));
            if(CityNameT.equals(cityname)){
                bReturn = true;
            }
        }

        if(returnCursor != null){
            returnCursor.close();
        }
        return bReturn;

    }


}
