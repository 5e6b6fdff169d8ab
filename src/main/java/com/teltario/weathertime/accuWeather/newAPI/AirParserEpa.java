/*
 * Builds at most one Air reading for a given AirSite from an XML feed of station records, and does
 * all of its work inside the constructor. The XML comes first from StaticMethod's stored copy,
 * then from an HTTP GET on the given URL, and last from StaticMethod's cache. Only a freshly
 * downloaded document is written back with setAirSiteXML. The DOM parser walks the Data elements
 * under the first AQX element and stops at the first record whose SiteName matches the site. It
 * maps that record's pollutant fields and a PSI-based level into an Air, which getAirs then
 * exposes. A missing site, empty data or a parse error shows up to callers as an empty list.
 */
package com.teltario.weathertime.accuWeather.newAPI;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.StaticMethod;
import com.teltario.weathertime.httprequest.HttpRequester;
import com.teltario.weathertime.httprequest.HttpResponser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Keeps its result in mAirs; mCityId and mCityName are never filled and are passed as empty
 * strings into each Air.
 */
public class AirParserEpa {
    /**
     * Stays empty when the constructor gets a null or empty URL, and that empty value is then the
     * URL the GET is sent to.
     */
    private String mGetCityURL = "";
    private String mCityId;
    private String mCityName;
    private List<Air> mAirs;

    public AirParserEpa(String GetCityURL, AirSite asIn, Context mContext) {

        mCityId = "";
        mCityName = "";
        mAirs = new ArrayList<>();
        if (!TextUtils.isEmpty(GetCityURL)) {
            mGetCityURL = GetCityURL;
            Log.d("WeatherAirParserEpa",mGetCityURL);
        }
        // True only while the XML in hand was downloaded during this call; it decides whether the
        // document is saved back through setAirSiteXML.
        boolean bNeedToCatch = false;
        // The stored copy is tried first, so the network is contacted only when that copy is
        // empty.
        String xml = StaticMethod.getAirSiteXML(mContext);
        if (TextUtils.isEmpty(xml)) {
            bNeedToCatch = true;
            Map<String, String> mpHeader = new HashMap();
            HttpRequester requester = new HttpRequester(mContext);
            // A null response leaves xml empty, so control falls through to the cache fallback
            // below.
            HttpResponser response = requester.sendGet(mGetCityURL, null, mpHeader);
            if (response != null) {
                try {
                    xml = response.getContent();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Log.e("WeatherAirParserEpa", "Error Type:" + e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("WeatherAirParserEpa", "Error Type:" + e.getMessage());
                }
            }
        }

        // Reached only after a download that produced nothing. The older cache is used instead,
        // and clearing the flag stops that cached copy from being stored again as if it were
        // fresh.
        if (TextUtils.isEmpty(xml) && bNeedToCatch) {
            xml = StaticMethod.getAirSiteXMLCache(mContext);
            bNeedToCatch = false;
        }

        if (!TextUtils.isEmpty(xml)) {
            try {
                StringReader sr = new StringReader(xml);
                InputSource is = new InputSource(sr);
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                // Never resolve external entities from the downloaded XML
                builder.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                Document document = builder.parse(is);
                // If the document has no AQX element, item(0) is null and the next line throws;
                // the general Exception catch below absorbs this.
                Element root = (Element) document.getElementsByTagName("AQX").item(0);
                NodeList itemsData = root.getElementsByTagName("Data");
                // The site index is only logged; records are matched by name, not by position.
                int siteIndex = asIn.getIndex();
                Log.v("WeatherAirParserEpa", "siteIndex = " + siteIndex);
                // Every reading is tagged TW. The values start empty so that any tag missing from
                // the matched record reaches Air as an empty string.
                String mLanguage = "TW";
                String mSiteName = "";
                String mPM25 = "";
                String mLevel = "";
                String mDescripition = "";
                String mAQI = "";
                String mSO2 = "";
                String mNO2 = "";
                String mPM10 = "";
                String mDateTime = "";
                String mCO = "";
                String mO3 = "";
                for (int index = 0; index < itemsData.getLength(); index++) {
                    Element NodeSite = (Element) itemsData.item(index);
                    NodeList itemsSiteName = NodeSite.getElementsByTagName("SiteName");
                    // The guard passes only when the child exists; a record without a SiteName
                    // child keeps the previous name and is not read, so parsing carries on with
                    // the next record.
                    if (itemsSiteName != null && itemsSiteName.getLength() > 0) {
                        mSiteName = ((Element) itemsSiteName.item(0)).getTextContent();
                    }
                    // Both names are trimmed and compared ignoring case, so a record named " Site
                    // A " matches a site named "site a".
                    if (mSiteName.trim().equalsIgnoreCase(asIn.getSiteName().trim())) {
                        NodeList itemsPM25 = NodeSite.getElementsByTagName("PM2.5");
                        if (itemsPM25 != null && itemsPM25.getLength() > 0) {
                            mPM25 = ((Element) itemsPM25.item(0)).getTextContent();
                        }

                        NodeList itemsPM10 = NodeSite.getElementsByTagName("PM10");
                        if (itemsPM10 != null && itemsPM10.getLength() > 0) {
                            mPM10 = ((Element) itemsPM10.item(0)).getTextContent();
                        }


                        NodeList itemsSO2 = NodeSite.getElementsByTagName("SO2");
                        if (itemsSO2 != null && itemsSO2.getLength() > 0) {
                            mSO2 = ((Element) itemsSO2.item(0)).getTextContent();
                        }

                        NodeList itemsNO2 = NodeSite.getElementsByTagName("NO2");
                        if (itemsNO2 != null && itemsNO2.getLength() > 0) {
                            mNO2 = ((Element) itemsNO2.item(0)).getTextContent();
                        }

                        NodeList itemsCO = NodeSite.getElementsByTagName("CO");
                        if (itemsCO != null && itemsCO.getLength() > 0) {
                            mCO = ((Element) itemsCO.item(0)).getTextContent();
                        }

                        NodeList itemsO3 = NodeSite.getElementsByTagName("O3");
                        if (itemsO3 != null && itemsO3.getLength() > 0) {
                            mO3 = ((Element) itemsO3.item(0)).getTextContent();
                        }

                        // The PSI element supplies the value that is stored and passed on as AQI.
                        NodeList itemsAQI = NodeSite.getElementsByTagName("PSI");
                        if (itemsAQI != null && itemsAQI.getLength() > 0) {
                            mAQI = ((Element) itemsAQI.item(0)).getTextContent();
                        }
                        NodeList itemsDes = NodeSite.getElementsByTagName("Status");
                        if (itemsDes != null && itemsDes.getLength() > 0) {
                            mDescripition = ((Element) itemsDes.item(0)).getTextContent();
                        }
                        // Maps the value to a level string: 42 gives "1", 150 gives "3" and 320
                        // gives "5", while a negative value gives "0". Together the branches cover
                        // every int.
                        int aqivalue = StaticMethod.convertStringToInt(mAQI);
                        if (aqivalue < 0) {
                            mLevel = "0";
                        } else if (aqivalue <= 50) {
                            mLevel = "1";
                        } else if (aqivalue <= 100) {
                            mLevel = "2";
                        } else if (aqivalue <= 199) {
                            mLevel = "3";
                        } else if (aqivalue <= 299) {
                            mLevel = "4";
                        } else if (aqivalue >= 300) {
                            mLevel = "5";
                        }
                        NodeList itemsdt = NodeSite.getElementsByTagName("PublishTime");
                        if (itemsdt != null && itemsdt.getLength() > 0) {
                            mDateTime = ((Element) itemsdt.item(0)).getTextContent();
                        }
                        // Only the first matching record is used; later records with the same name
                        // are never read.
                        break;
                    }  //get city over

                }
                // No match, or a record with none of these five values, ends the constructor with
                // an empty list. CO and O3 on their own do not count as data.
                if (TextUtils.isEmpty(mAQI) && TextUtils.isEmpty(mPM25) && TextUtils.isEmpty(mSO2)
                        && TextUtils.isEmpty(mNO2) && TextUtils.isEmpty(mPM10)) {
                    Log.v("WeatherAirParserEpa", "AQI no data!");
                    return;
                }
                // The site name comes from the AirSite argument rather than from the XML, and the
                // city id and name are still empty here.
                Air cityReturn = new Air(mCityId, mCityName, asIn.getSiteName(), mLanguage, mPM25, mLevel, mDescripition,
                        mAQI, mSO2, mNO2, mPM10, mDateTime);
                cityReturn.setmCO(mCO);
                cityReturn.setmO3(mO3);
                mAirs.add(cityReturn);
                // The save uses the matched record's publish time. It happens only for a fresh
                // download, and only after the Air is already in the list.
                if (bNeedToCatch) {
                    StaticMethod.setAirSiteXML(mContext, xml, cityReturn.getDateTime());
                }
                StaticMethod.debugLog("WeatherAirParserEpa", "mSiteName=" + mSiteName
                        + "mPM25" + mPM25 + "mPM10" + mPM10 + "mSO2" + mSO2
                        + "mNO2" + mNO2 + "mAQI" + mAQI + "mDescripition" + mDescripition
                        + "mLevel" + mLevel);
            } catch (ParserConfigurationException e) {
                // Errors here are only printed or logged. An error raised before the add leaves
                // getAirs returning an empty list.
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
     * Returns the list itself, which holds zero or one Air.
     */
    public List<Air> getAirs() {
        return mAirs;
    }

}
