/*
 * Loads a city's attractions on a background thread into the static lists on
 * CityAttractionsActivity. It first tries the database cache for the activity's location key,
 * dropping the cache when the language has changed or the rows are over a day old. Otherwise it
 * fetches the list from the attractions web API and saves it back. It then adds placeholder
 * entries at the enabled ad positions, asks the UI handler to redraw, and downloads the photos one
 * at a time with a redraw after each. Screen updates go through uiHandler messages.
 */
package com.teltario.weathertime.tripAdvisor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;

import com.teltario.weathertime.accuWeather.WeatherFeedParser;
import com.teltario.weathertime.accuWeather.address.Attraction;
import com.teltario.weathertime.accuWeather.address.AttractionParser;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AttractionInfo;
import com.teltario.weathertime.util.WeatherPreferences;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class AttractionsLoaderThread extends Thread {

    final CityAttractionsActivity activity;

    public AttractionsLoaderThread(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    /**
     * Downloads and decodes an image at full size (sample size 1) with a six-second connect
     * timeout; any failure, such as a bad URL, a network error or undecodable data, is printed and
     * gives null.
     */
    private static Bitmap loadBitmap(String imagePath) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(imagePath);
            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
            bfoOptions.inSampleSize = 1;
            bm = BitmapFactory.decodeStream(is, null, bfoOptions);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    public void run() {
        // Both lists are emptied in place first, so a reload does not add to the previous entries.
        if (CityAttractionsActivity.attractionList != null) {
            CityAttractionsActivity.attractionList.clear();
        }
        if (CityAttractionsActivity.attractionInfoList != null) {
            CityAttractionsActivity.attractionInfoList.clear();
        }
        if (activity.dbManager == null) {
            activity.dbManager = WeatherDbManager.getInstance(activity.mContext);
        }
        if (!TextUtils.isEmpty(activity.locationKey)) {
            String language = WeatherFeedParser.getLanguageCode();
            // If the current language differs from the one stored at the last fetch, all cached
            // attractions are discarded, since they were saved in the old language.
            if (!TextUtils.isEmpty(language)
                    && !language.equalsIgnoreCase(WeatherPreferences.getTripadvisorLanguage(activity.mContext, language))) {
                activity.dbManager.clearAttractions();
            }
            CityAttractionsActivity.attractionInfoList = activity.dbManager.getAttractions(activity.locationKey);
            AttractionInfo attraction = null;
            if (CityAttractionsActivity.attractionInfoList != null && CityAttractionsActivity.attractionInfoList.size() > 0) {
                attraction = CityAttractionsActivity.attractionInfoList.get(0);
            }
            // Freshness is judged by the first cached row alone, because every row of one fetch is
            // saved with the same update time.
            long update_time = attraction != null ? attraction.getUpdateTime() : 0;
            // cached attractions expire after one day
            if (CityAttractionsActivity.attractionInfoList != null && CityAttractionsActivity.attractionInfoList.size() > 0
                    && Math.abs(System.currentTimeMillis() - update_time) > 24 * 60 * 60 * 1000) {
                CityAttractionsActivity.attractionInfoList.clear();
                activity.dbManager.deleteAttractions(activity.locationKey);
            }
        }
        // A missing or emptied cache leads to a network fetch; the language is stored first, so
        // the next run can tell whether the cache still matches.
        if (CityAttractionsActivity.attractionInfoList == null || CityAttractionsActivity.attractionInfoList.size() == 0) {
            String language = WeatherFeedParser.getLanguageCode();
            WeatherPreferences.setTripadvisorLanguage(activity.mContext, language);
            // The parser's result replaces the shared list object instead of filling the one
            // cleared above.
            CityAttractionsActivity.attractionList = new AttractionParser("http://api.tripadvisor.com/api/partner/2.0/location/" + activity.tripAdvisorLocationId + "/attractions?subcategory=nature_parks,landmarks,museums,cultural,zoos_aquariums,amusement&key=" + activity.tripAdvisorKey + "&lang=" + language, activity.mContext).getAttractions();
            if (CityAttractionsActivity.attractionList != null && CityAttractionsActivity.attractionList.size() > 0) {
                long update_time = System.currentTimeMillis();
                // The loop index becomes the sort order, so an unnamed entry leaves a gap, for
                // example orders 0, 1, 3 when entry 2 has no name.
                for (int i = 0; i < CityAttractionsActivity.attractionList.size(); i++) {
                    Attraction attraction = CityAttractionsActivity.attractionList.get(i);
                    if (attraction != null && !TextUtils.isEmpty(attraction.getName())) {
                        // Fields go into columns with other names: rating into detail, ranking
                        // into category, review count into summary, photo URL into address and web
                        // URL into phone; the cache rebuild below reads them back with the same
                        // mapping.
                        AttractionInfo DBattraction = new AttractionInfo();
                        DBattraction.setLocationId(activity.locationKey);
                        DBattraction.setTitle(activity.tripAdvisorLocationId);
                        DBattraction.setAreaId(attraction.getCity());
                        DBattraction.setName(attraction.getName());
                        DBattraction.setDetail(attraction.getRating());
                        DBattraction.setCategory(attraction.getRankingString());
                        DBattraction.setType(attraction.getType());
                        DBattraction.setSummary(attraction.getNumReviews());
                        DBattraction.setAddress(attraction.getPhotoUrl());
                        DBattraction.setPhone(attraction.getWebUrl());
                        DBattraction.setSortOrder(i + "");
                        DBattraction.setUpdateTime(update_time);
                        CityAttractionsActivity.attractionInfoList.add(DBattraction);
                    }
                }
                activity.dbManager.saveAttractions(CityAttractionsActivity.attractionInfoList);
            }
        } else {
            // Rebuilds attractions from cached rows, passing the row index as the last constructor
            // argument and giving each attraction a 1-based position, so the first one added gets
            // 1.
            for (int i = 0; i < CityAttractionsActivity.attractionInfoList.size(); i++) {
                AttractionInfo info = CityAttractionsActivity.attractionInfoList.get(i);
                if (info != null && !TextUtils.isEmpty(info.getName())) {
                    Attraction attraction = new Attraction(info.getName(), info.getDetail(), info.getCategory(),
                            info.getType(), info.getSummary(), info.getAddress(), info.getPhone(), info.getAreaId(), i);
                    attraction.setPosition(CityAttractionsActivity.attractionList.size() + 1);
                    CityAttractionsActivity.attractionList.add(attraction);
                }
            }
        }
        // When no attractions were found, no title, ad or redraw messages are sent.
        if (CityAttractionsActivity.attractionList.size() > 0) {
            if (CityAttractionsActivity.attractionList.get(0) != null && !TextUtils.isEmpty(CityAttractionsActivity.attractionList.get(0).getCity())) {
                activity.cityName = CityAttractionsActivity.attractionList.get(0).getCity();
                // Message 0 makes the handler set the title from cityName, which was written just
                // above on this thread.
                Message msg = activity.uiHandler.obtainMessage(0, null);
                activity.uiHandler.sendMessageDelayed(msg, 10);
            }
            // Each enabled ad gets a blank entry tagged with its slot position so the adapter can
            // recognise it; if the list is too short, the entry is appended, so with three entries
            // and position 5 it goes to index 3. Each insertion shifts later entries, so the order
            // of these four blocks decides the final placement.
            if (activity.showPrimaryContentAd) {
                Attraction attraction = new Attraction();
                attraction.setListIndex(activity.primaryContentAdPosition);
                CityAttractionsActivity.attractionList.add(CityAttractionsActivity.attractionList.size() > activity.primaryContentAdPosition ? activity.primaryContentAdPosition : CityAttractionsActivity.attractionList.size(), attraction);
            }
            if (activity.showSecondaryContentAd) {
                Attraction attraction = new Attraction();
                attraction.setListIndex(activity.secondaryContentAdPosition);
                CityAttractionsActivity.attractionList.add(CityAttractionsActivity.attractionList.size() > activity.secondaryContentAdPosition ? activity.secondaryContentAdPosition : CityAttractionsActivity.attractionList.size(), attraction);
            }
            if (activity.showPrimaryAppInstallAd) {
                Attraction attraction = new Attraction();
                attraction.setListIndex(activity.primaryAppInstallAdPosition);
                CityAttractionsActivity.attractionList.add(CityAttractionsActivity.attractionList.size() > activity.primaryAppInstallAdPosition ? activity.primaryAppInstallAdPosition : CityAttractionsActivity.attractionList.size(), attraction);
            }
            if (activity.showSecondaryAppInstallAd) {
                Attraction attraction = new Attraction();
                attraction.setListIndex(activity.secondaryAppInstallAdPosition);
                CityAttractionsActivity.attractionList.add(CityAttractionsActivity.attractionList.size() > activity.secondaryAppInstallAdPosition ? activity.secondaryAppInstallAdPosition : CityAttractionsActivity.attractionList.size(), attraction);
            }
            // Redraws once the text rows and ad slots are in place, before any photo is fetched.
            Message message = activity.uiHandler.obtainMessage(1, null);
            activity.uiHandler.sendMessageDelayed(message, 100);
            // Photos are fetched one by one on this thread; an entry that already has a photo or
            // has no photo URL is skipped, and each fetch is followed by a delayed redraw.
            for (int i = 0; i < CityAttractionsActivity.attractionList.size(); i++) {
                if (CityAttractionsActivity.attractionList.get(i) != null && CityAttractionsActivity.attractionList.get(i).getPhoto() == null) {
                    String photo_path = CityAttractionsActivity.attractionList.get(i).getPhotoUrl();
                    if (!TextUtils.isEmpty(photo_path)) {
                        Bitmap loadedImage = loadBitmap(photo_path);
                        // Checks the index again after the slow download before storing the
                        // result, which may be null.
                        if (CityAttractionsActivity.attractionList.size() > i) {
                            CityAttractionsActivity.attractionList.get(i).setPhoto(loadedImage);
                        }
                        message = activity.uiHandler.obtainMessage(1, null);
                        activity.uiHandler.sendMessageDelayed(message, 100);
                    }
                }
            }
        }
    }
}
