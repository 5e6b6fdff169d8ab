package com.dradenix.mjweather.register;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the domains and their pins from a network security config XML resource.
 */
public class NetworkConfigParser {
    private final Map<String, Set<String>> domainPins = new HashMap<>();

    public void parse(Context context, int xmlRes) {
        List<String> domains = new ArrayList<>();
        Set<String> pins = new HashSet<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "domain-config".equals(parser.getName())) {
                    domains = new ArrayList<>();
                    pins = new HashSet<>();
                } else if (event == XmlPullParser.START_TAG && "domain".equals(parser.getName())) {
                    domains.add(parser.nextText().trim());
                } else if (event == XmlPullParser.START_TAG && "pin".equals(parser.getName())) {
                    pins.add(parser.nextText().trim());
                } else if (event == XmlPullParser.END_TAG && "domain-config".equals(parser.getName())) {
                    for (String domain : domains) {
                        domainPins.put(domain, pins);
                    }
                }
            }
        } catch (Exception e) {
            domainPins.clear();
        }
    }

    public TrustPinner getTrustPinner() {
        return new TrustPinner(domainPins);
    }
}
