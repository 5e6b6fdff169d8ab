/*
 * Builds at most one ForecastInfo2 for a single monitoring site from an XML document of site
 * readings. The constructor does all the work. It takes the data URL, tag URL and cache age from
 * resources and a Tag Manager container, then uses the XML from the cache. If the cache is empty,
 * it downloads the XML when the remote tag has changed, and falls back to the stored copy if that
 * yields nothing. Finally it scans the Data elements for the site's name. downloadContent serves
 * both downloads and reports data downloads to analytics, and parseEtag reads the tag JSON.
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.teltario.weathertime.browser.TagManagerHolder;
import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class EpaAirQualityParser {
    private String urlTemplate = "";
    /**
     * Neither cityId nor cityName is assigned in this class, so records built here carry empty
     * strings for both.
     */
    private String cityId = "";
    private String cityName = "";
    private List<ForecastInfo2> records = new ArrayList();
    /**
     * Default address of the tag document, replaced by the container's cdnaqxtag value when that
     * value is non-empty.
     */
    private String etagUrl = "http://aqx-opendata.example/AQX_Etag";

    /**
     * context is used for resources before any try block, so it must not be null.
     */
    public EpaAirQualityParser(String urlTemplate, MonitorSite site, Context context) {
        if (!TextUtils.isEmpty(urlTemplate)) {
            this.urlTemplate = urlTemplate;
            Log.d("WeatherAirParserEpa", this.urlTemplate);
        }

        int cacheHours = context.getResources().getInteger(R.integer.psi_cache_hour);
        String cdnUrl = "";
        String cdnEtagUrl = "";
        ContainerHolder containerHolder = TagManagerHolder.getInstance(context).getContainerHolder();
        Container container = null;
        if (containerHolder != null) {
            container = containerHolder.getContainer();
        }

        // Container values override the resource cache age and both URLs; getLong is cast to int,
        // and an empty URL from the container leaves the earlier one in place because of the
        // checks below.
        if (container != null) {
            cacheHours = (int)container.getLong("cdncachehours");
            cdnUrl = container.getString("cdnaqxurl");
            cdnEtagUrl = container.getString("cdnaqxtag");
        }

        WeatherStaticMethod.logDebug("WeatherAirParserEpa", "CDN cacheHours: " + cacheHours + " CDN UrlInGTM: " + cdnUrl + ", ETAG = " + cdnEtagUrl);
        if (!TextUtils.isEmpty(cdnUrl)) {
            this.urlTemplate = cdnUrl;
        }

        if (!TextUtils.isEmpty(cdnEtagUrl)) {
            this.etagUrl = cdnEtagUrl;
        }

        // An empty result sends control to the network path; a non-empty one is used directly and,
        // with storeXml false, is not written back.
        String xml = WeatherStaticMethod.getPsiCache(context, cacheHours);
        boolean storeXml;
        if (TextUtils.isEmpty(xml)) {
            String etag = "";
            // The small tag document is fetched first, so the data document is downloaded only
            // when its tag differs from the one saved in preferences.
            String etagContent = this.downloadContent(context, this.etagUrl);
            if (!TextUtils.isEmpty(etagContent)) {
                etag = parseEtag(etagContent);
            }

            SharedPreferences preferences = context.getSharedPreferences("PREF_WEATHERTIME_AQI_1", Context.MODE_MULTI_PROCESS);
            String storedEtag = preferences.getString("AQXEtag", "");
            boolean updated;
            // A missing stored tag or any difference counts as an update. The new tag is saved
            // with commit before the data download, so an empty tag from a failed tag fetch is
            // saved as well and still leads to a download.
            if (!TextUtils.isEmpty(storedEtag) && storedEtag.equals(etag)) {
                updated = false;
                Log.v("WeatherAirParserEpa", "cdn_AQX no update");
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("AQXEtag", etag);
                editor.commit();
                updated = true;
            }

            if (updated) {
                Log.v("WeatherAirParserEpa", "Get new psi data");
                xml = this.downloadContent(context, this.urlTemplate);
            }

            // storeXml marks XML that came from the network path, which may be cached once a
            // reading for the site is found.
            storeXml = true;
        } else {
            storeXml = false;
        }

        // Fall back to the stored xml when nothing new could be downloaded
        if (TextUtils.isEmpty(xml) && storeXml) {
            xml = WeatherStaticMethod.readPsiCache(context);
            // Cleared so that the copy just read from storage is not stored again.
            storeXml = false;
        }

        if (!TextUtils.isEmpty(xml)) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // External entities are turned off where the parser supports these features; a
                    // parser without them keeps its defaults and parsing continues.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                    // The parser does not support these features
                }
                // Only the first AQX element is read; if there is none, item(0) is null, the next
                // call throws, and the general Exception handler logs it without adding a record.
                NodeList dataNodes = ((Element)factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getElementsByTagName("AQX").item(0)).getElementsByTagName("Data");
                Log.v("WeatherAirParserEpa", "siteIndex = " + site.getIndex());
                String siteName = "";
                String pm25 = "";
                String level = "";
                String status = "";
                String psi = "";
                String so2 = "";
                String no2 = "";
                String pm10 = "";
                String publishTime = "";
                String co = "";
                String o3 = "";

                // The value variables live outside the loop but are set only in the matching
                // branch, which breaks, so they come from one Data element at most.
                for (int index = 0; index < dataNodes.getLength(); ++index) {
                    Element data = (Element)dataNodes.item(index);
                    NodeList nodes = data.getElementsByTagName("SiteName");
                    // A record without a SiteName keeps the name of the one before, which did not
                    // match, so it is skipped.
                    if (nodes != null && nodes.getLength() > 0) {
                        siteName = nodes.item(0).getTextContent();
                    }

                    // Names are compared after trimming and ignoring case, so "Site A " matches
                    // "site a".
                    if (siteName.trim().equalsIgnoreCase(site.getSiteName().trim())) {
                        nodes = data.getElementsByTagName("PM2.5");
                        if (nodes != null && nodes.getLength() > 0) {
                            pm25 = nodes.item(0).getTextContent();
                        }

                        nodes = data.getElementsByTagName("PM10");
                        if (nodes != null && nodes.getLength() > 0) {
                            pm10 = nodes.item(0).getTextContent();
                        }

                        nodes = data.getElementsByTagName("SO2");
                        if (nodes != null && nodes.getLength() > 0) {
                            so2 = nodes.item(0).getTextContent();
                        }

                        nodes = data.getElementsByTagName("NO2");
                        if (nodes != null && nodes.getLength() > 0) {
                            no2 = nodes.item(0).getTextContent();
                        }

                        nodes = data.getElementsByTagName("CO");
                        if (nodes != null && nodes.getLength() > 0) {
                            co = nodes.item(0).getTextContent();
                        }

                        nodes = data.getElementsByTagName("O3");
                        if (nodes != null && nodes.getLength() > 0) {
                            o3 = nodes.item(0).getTextContent();
                        }

                        nodes = data.getElementsByTagName("PSI");
                        if (nodes != null && nodes.getLength() > 0) {
                            psi = nodes.item(0).getTextContent();
                        }

                        nodes = data.getElementsByTagName("Status");
                        if (nodes != null && nodes.getLength() > 0) {
                            status = nodes.item(0).getTextContent();
                        }

                        // Map the PSI value to a level from 0 to 5
                        int psiValue = WeatherStaticMethod.toInt(psi);
                        // A negative value gives 0, 0 to 50 gives 1, 51 to 100 gives 2, 101 to 199
                        // gives 3, 200 to 299 gives 4, and 300 or more gives 5; for example, a PSI
                        // of 150 gives level 3.
                        if (psiValue < 0) {
                            level = "0";
                        } else if (psiValue <= 50) {
                            level = "1";
                        } else if (psiValue <= 100) {
                            level = "2";
                        } else if (psiValue <= 199) {
                            level = "3";
                        } else if (psiValue <= 299) {
                            level = "4";
                        } else if (psiValue >= 300) {
                            level = "5";
                        }

                        nodes = data.getElementsByTagName("PublishTime");
                        if (nodes != null && nodes.getLength() > 0) {
                            publishTime = nodes.item(0).getTextContent();
                        }
                        break;
                    }
                }

                // A record is made only if PSI, PM2.5, SO2, NO2 or PM10 was found; CO, O3 or
                // Status alone are not enough. CO goes into the note and O3 into the detail. The
                // XML is cached only from this branch, so a document with no reading for the site
                // is never stored.
                if (!TextUtils.isEmpty(psi) || !TextUtils.isEmpty(pm25) || !TextUtils.isEmpty(so2) || !TextUtils.isEmpty(no2) || !TextUtils.isEmpty(pm10)) {
                    ForecastInfo2 info = new ForecastInfo2(this.cityId, this.cityName, site.getSiteName(), "TW", pm25, level, status, psi, so2, no2, pm10, publishTime);
                    info.setNote(co);
                    info.setDetail(o3);
                    this.records.add(info);
                    if (storeXml) {
                        Log.v("WeatherAirParserEpa", "Store psi xml");
                        WeatherStaticMethod.storePsiCache(context, xml);
                    }

                    WeatherStaticMethod.logDebug("WeatherAirParserEpa", "mSiteName=" + siteName + "mPM25" + pm25 + "mPM10" + pm10 + "mSO2" + so2 + "mNO2" + no2 + "mAQI" + psi + "mDescripition" + status + "mLevel" + level);
                } else {
                    Log.v("WeatherAirParserEpa", "AQI no data!");
                }
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e("WeatherAirParserEpa", "Error Type:" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WeatherAirParserEpa", "Error Type:" + e.getMessage());
            }
        } else {
            Log.v("WeatherAirParserEpa", "aqi xml is null");
        }
    }

    /**
     * Expects a JSON object with an AQXEtag member and returns an empty string for anything else;
     * the constructor always counts an empty tag as an update.
     */
    private static String parseEtag(String content) {
        String etag = "";

        try {
            etag = (new JSONObject(content)).getString("AQXEtag");
            Log.v("WeatherAirParserEpa", "aqx_etag = " + etag);
        } catch (JSONException e) {
            Log.e("WeatherAirParserEpa", Log.getStackTraceString(e));
        } catch (Exception e) {
            Log.e("WeatherAirParserEpa", Log.getStackTraceString(e));
        }

        return etag;
    }

    /**
     * Returns the response body, or an empty string when there is no response or reading it
     * throws, so callers only need to test for emptiness.
     */
    private String downloadContent(Context context, String url) {
        HashMap<String, String> headers = new HashMap<>();
        HttpResponse response = (new HttpClient(context)).fetch(url, null, headers);
        String content;
        if (response != null) {
            try {
                content = response.getContent();
            } catch (IllegalStateException e) {
                Log.e("WeatherAirParserEpa", "Error Type:" + Log.getStackTraceString(e));
                content = "";
            } catch (Exception e) {
                Log.e("WeatherAirParserEpa", "Error Type:" + Log.getStackTraceString(e));
                content = "";
            }
        } else {
            content = "";
        }

        // Report downloads of the data url with the current hour
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(this.urlTemplate) && this.urlTemplate.equalsIgnoreCase(url)) {
            String label = "";
            String amPm = "";
            String hour = "";
            Calendar calendar = Calendar.getInstance();
            if (calendar != null) {
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar.HOUR runs 0-11.
                int amPmValue = calendar.get(Calendar.AM_PM);
                if (amPmValue == 0) {
                    amPm = "AM";
                } else if (amPmValue == 1) {
                    amPm = "PM";
                }

                hour = String.valueOf(calendar.get(Calendar.HOUR));
                // Calendar.HOUR gives 0 at noon, so it becomes 12 in the afternoon: 12:30 gives
                // CDN_Download_12PM and 13:30 gives CDN_Download_1PM, while midnight stays
                // CDN_Download_0AM.
                if (hour.equalsIgnoreCase("0") && amPmValue == 1) {
                    hour = "12";
                }
            }

            if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(amPm)) {
                label = String.format("%s_%s%s", "CDN_Download", hour, amPm);
            }

            if (!TextUtils.isEmpty(label)) {
                AnalyticsTracker.sendEvent(context, "AQI_CDN", "CDN_Download", label, (Long)null, "Weathertime_CDN");
            }
        }

        return content;
    }

    /**
     * Holds at most one record, because the constructor adds one only for the first matching site.
     */
    public final List<ForecastInfo2> getRecords() {
        return this.records;
    }
}
