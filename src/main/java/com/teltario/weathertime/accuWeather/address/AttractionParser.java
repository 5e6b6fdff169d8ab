/*
 * Fetches attraction JSON, an object holding a "data" array, and builds the attractions list in
 * the constructor. Each element goes through parseAttraction, which reads each field in its own
 * try block. The constructor then copies the first attraction's city onto the ones after it. When
 * more than one attraction was parsed, it keeps at most ten and numbers them from 1. Callers read
 * the finished result through getAttractions().
 */
package com.teltario.weathertime.accuWeather.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.network.HttpClient;
import com.teltario.weathertime.network.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AttractionParser {
	private String url = "";
	private List<Attraction> attractions = new ArrayList<Attraction>();

	public final List<Attraction> getAttractions() {
		return attractions;
	}

	public AttractionParser(String url, Context context) {
		// A null url throws here; an empty url leaves the field as "", and anything else is
		// trimmed of surrounding whitespace.
		if (url.length() > 0) {
			this.url = url.trim();
		}
		Map<String, String> mapHttpHeader = new HashMap<String, String>();
		mapHttpHeader.put("Accept-Encoding", "gzip");

		HttpClient client = new HttpClient(context);
		HttpResponse response = client.fetch(this.url, null, mapHttpHeader);

		String currentCity = "";

		if (response != null) {
			try {
				JSONArray jsonArr;
				String jsonStr = response.getContent();

				// The body must be a JSON object with a "data" array; otherwise a JSONException is
				// logged and the list stays empty.
				JSONObject objs = new JSONObject(jsonStr);
				jsonArr = objs.getJSONArray("data");
				for (int i = 0; i < jsonArr.length(); i++) {

					Attraction item = parseAttraction(jsonArr.getJSONObject(i));
					// the first attraction's city is applied to the following ones
					if (i == 0 && item != null) {
						currentCity = item.getCity();
					} else {
						// If the first element fails to parse or has an empty city, currentCity
						// stays "" and later attractions keep their own city.
						if (item != null && !TextUtils.isEmpty(currentCity)) {
							item.setCity(currentCity);
						}
					}
					if (item != null) attractions.add(item);
				}
				// Trimming and numbering happen only for two or more items. For example, 14 parsed
				// attractions drop the last 4 and get positions 1 to 10, while a single attraction
				// keeps position -1.
				if (attractions != null && attractions.size() > 1){
					int maxCount = 10;
					while (attractions.size() > maxCount) {
						attractions.remove(attractions.size() - 1);
					}

					for (int i = 0; i < attractions.size(); ++i){
						final int position = i+1;
						final Attraction item = attractions.get(i);
						item.setPosition(position);
					}
				}

			} catch (IllegalStateException e) {
				e.printStackTrace();
				Log.e("AttractionParser", "Error Type:" + e.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("AttractionParser", "Error Type:" + e.getMessage());
				Log.e("WeatherTimeErrorCode","30005");
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("AttractionParser", "Error Type:" + e.getMessage());
			}
		}
	}

	/**
	 * Missing keys leave their defaults ("" for the strings, 20 for ranking); null comes back only
	 * when another kind of exception occurs.
	 */
	private Attraction parseAttraction(JSONObject j) {
		String name = "";
		String rating = "";
		String rankingString = "";
		String type = "";
		String numReviews = "";
		String photoUrl = "";
		String webUrl = "";
		String city = "";
		int ranking = 20;
		JSONObject jObj = null;

		try {

			try {
				name = j.getString("name");
			} catch (JSONException ex) {
				Log.e("AttractionParser", "Name parse JSONException!");
			}

			try {
				rating = j.getString("rating");
			} catch (JSONException ex) {
				Log.e("AttractionParser", "Rating parse JSONException!");
			}

			try {
				webUrl = j.getString("web_url");
			} catch (JSONException ex) {
				Log.e("AttractionParser", "WebUrl parse JSONException!");
			}

			try {
				numReviews = j.getString("num_reviews");
			} catch (JSONException ex) {
				Log.e("AttractionParser", "NumberReviews parse JSONException!");
			}

			try {
				// rankingString and ranking share one block. If "ranking" is missing, the decoded
				// ranking string is kept and ranking stays 20.
				jObj = j.getJSONObject("ranking_data");
				if (jObj != null) {
					rankingString = jObj.getString("ranking_string");
					if (!TextUtils.isEmpty(rankingString)) {
						// Entity decoding is ordered so "&amp;" is replaced last; doing it first
						// would turn "&amp;lt;" into "<" instead of "&lt;".
						rankingString = rankingString.replaceAll("&#039;", "'");
						rankingString = rankingString.replaceAll("&#034;", "\"");
						// Matches the line-break entity without its trailing semicolon, so a
						// trailing ";" stays after the newline; it must run before the plain
						// "&lt;" and "&gt;" replacements.
						rankingString = rankingString.replaceAll("&lt;br/&gt", "\n");
						rankingString = rankingString.replaceAll("&lt;", "<");
						rankingString = rankingString.replaceAll("&gt;", ">");
						rankingString = rankingString.replaceAll("&amp;", "&");
						rankingString = rankingString.replaceAll("&nbsp;", " ");
					}
                    // The ranking text is converted to a number by WeatherStaticMethod.toInt.
                    ranking = WeatherStaticMethod.toInt(jObj.getString("ranking"));
                }else{
					Log.e("AttractionParser", "Ranking parse null point Exception!");
				}
			} catch (JSONException ex) {
				Log.e("AttractionParser", "Ranking parse JSONException!");
			}

			try {
				// Only the first attraction type is used; "name" is the fallback when
				// "localized_name" is present but blank after trimming.
				JSONArray typeArr = j.getJSONArray("attraction_types");
				if (typeArr != null && typeArr.length() > 0){
					jObj = typeArr.getJSONObject(0);
					if(jObj !=null){
						type = jObj.getString("localized_name").trim();
						if (TextUtils.isEmpty(type)) type = jObj.getString("name").trim();
					}
				}else{
					Log.e("AttractionParser", "Type parse null point Exception!");
				}
			} catch (JSONException ex) {
				Log.e("AttractionParser", "Type parse JSONException!");
			}

			try {
				// The photo path is photo.images.small.url; a missing level at any step throws and
				// leaves photoUrl "".
				jObj = j.getJSONObject("photo");
				if (jObj != null) {
					jObj = jObj.getJSONObject("images");
					if (jObj != null) {
						jObj = jObj.getJSONObject("small");
						if (jObj != null) {
							photoUrl = jObj.getString("url");
						}else{
							Log.e("AttractionParser", "Image parse null point Exception!");
						}
					}
				}
			} catch (JSONException ex) {
				Log.e("AttractionParser", "photo parse JSONException!" + ex.getMessage());
			}

			try {
				// The city read here is what the constructor copies onto later attractions when
				// this is the first element.
				jObj = j.getJSONObject("address_obj");
				if (jObj != null) {
					city = jObj.getString("city");
				}else{
					Log.e("AttractionParser", "Ranking parse null point Exception!");
				}
			} catch (JSONException ex) {
				Log.e("AttractionParser", "Ranking parse JSONException!");
			}

			Attraction a = new Attraction(name, rating, rankingString, type, numReviews, photoUrl,webUrl, city, ranking);

			return a;

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("AttractionParser", "Error Type:" + e.getMessage());
		}
		return null;
	}

}
