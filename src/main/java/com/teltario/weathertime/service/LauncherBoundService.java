/*
 * Lets a bound client ask, through a Messenger, for a weather update of one city and receive a
 * JSON report. onBind creates a ServiceHandler, whose constructor also registers the shared
 * receiver. A message with what 3 queues the sender's replyTo in the static clients list and
 * resolves the city. It then either answers at once with a status code and a snapshot from
 * buildResultJson, or asks UpdateManager for a refresh. Replies use what 4 and carry a string or
 * Bundle under "data". sendToClients and sendResultToClients both send to every queued client and
 * then empty the list.
 */
package com.teltario.weathertime.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.teltario.weathertime.WeatherConstants;
import com.teltario.weathertime.WeatherUtils;
import com.teltario.weathertime.b.NetworkState;
import com.teltario.weathertime.d.WeatherRepository;
import com.teltario.weathertime.d.a.CityWeather;
import com.teltario.weathertime.d.a.ForecastItem;
import com.teltario.weathertime.i.PermissionChecker;
import com.teltario.weathertime.m.Logger;
import com.teltario.weathertime.m.UpdateManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound by the launcher to request weather info and trigger weather updates.
 */
public class LauncherBoundService extends Service {

    /**
     * Log tag shared by the service and its handler.
     */
    static String TAG = LauncherBoundService.class.getSimpleName();

    // Clients waiting for the result of a triggered update.
    static ArrayList<Messenger> clients = new ArrayList<>();
    /**
     * One receiver instance for the whole process. It is registered in the ServiceHandler
     * constructor and unregistered in onDestroy.
     */
    static BroadcastReceiver receiver = new WeatherUpdateReceiver();

    Messenger messenger;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind builds a fresh handler on the thread running onBind, the main thread, so
        // requests are handled there one at a time.
        messenger = new Messenger(new ServiceHandler(this));
        return messenger.getBinder();
    }

    static class ServiceHandler extends Handler {
        private Context appContext;

        ServiceHandler(Context context) {
            // The application context is kept for repository, update and provider calls. The
            // receiver is registered on the passed context instead.
            appContext = context.getApplicationContext();
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts carrying this exact action string reach the receiver.
            intentFilter.addAction("com.teltario.weathertime.weatherIntentAction");
            context.registerReceiver(receiver, intentFilter);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // The sender is queued before any check, so every early return below answers
                    // it. A request without replyTo is still processed, but nobody is answered for
                    // it.
                    Messenger client = msg.replyTo;
                    if (client != null) {
                        clients.add(client);
                    }
                    Bundle data = msg.getData();
                    // A missing key yields "", which the next check treats like the
                    // current-location id.
                    String cityId = data.getString("cityId", "");
                    WeatherRepository repository = WeatherRepository.getInstance(appContext);
                    CityWeather city;
                    // An empty id or the current-location id both resolve to the city at index 0,
                    // and cityId is normalised. For example, "" becomes "cid-current_location", so
                    // the later checks take the current-location branch.
                    if (TextUtils.isEmpty(cityId) || TextUtils.equals("cid-current_location", cityId)) {
                        city = repository.getCityAt(0);
                        cityId = "cid-current_location";
                    } else {
                        city = repository.getCityById(cityId);
                    }

                    JSONObject resultJson = new JSONObject();
                    try {
                        // The checks run in a fixed order, and the first one that fails decides
                        // the status: 2, then 3, then 4. Each of these answers still carries a
                        // snapshot of the cached city.
                        if (!NetworkState.isConnected()) {
                            resultJson.put("updateStatus", 2);
                            JSONObject data1 = buildResultJson(appContext, city);
                            // A null snapshot (no city or no usable id) is sent as an empty string
                            // under "data".
                            resultJson.put("data", data1 == null? "" : data1);
                            sendToClients(resultJson);
                            return;
                        }
                        if (!PermissionChecker.hasLocationPermission(appContext)) {
                            resultJson.put("updateStatus", 3);
                            JSONObject data12 = buildResultJson(appContext, city);
                            resultJson.put("data", data12 == null? "" : data12);
                            sendToClients(resultJson);
                            return;
                        }
                        if (!WeatherUtils.isNetworkAvailable(appContext)) {
                            resultJson.put("updateStatus", 4);
                            JSONObject data13 = buildResultJson(appContext, city);
                            resultJson.put("data", data13 == null? "" : data13);
                            sendToClients(resultJson);
                            return;
                        }
                        // Status 5 is only for a named city that the repository does not know. No
                        // snapshot is possible, so "data" is empty.
                        if (!TextUtils.equals(cityId, "cid-current_location") && city == null) {
                            resultJson.put("updateStatus", 5);
                            resultJson.put("data", "");
                            sendToClients(resultJson);
                            return;
                        }
                        // This path sends no reply here, and the client stays queued in clients.
                        // Current location is requested with id 0, an empty city id and true; a
                        // known city is requested with its own update id, its id and false.
                        if (TextUtils.equals(cityId, "cid-current_location")) {
                            UpdateManager.getInstance(appContext).requestUpdate(0, "", true);
                        } else if (city != null) {
                            UpdateManager.getInstance(appContext).requestUpdate(city.getUpdateId(), cityId, false);
                        }
                    } catch (JSONException e) {
                        // On a JSON error nothing is sent, and the client stays in the queue.
                        Logger.error(TAG, e, "handleMessage MSG_TRIGGER_UPDATE error");
                    } catch (RemoteException e) {
                        Logger.error(TAG, e, "handleMessage replyErrorMessage error");
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

        /**
         * Each client gets its own Message with what 4 and the JSON text under "data". Clearing
         * afterwards also drops clients still waiting on earlier requests, because they all share
         * one list.
         */
        private void sendToClients(JSONObject json) throws RemoteException {
            for(Messenger client: clients) {
                Message reply = Message.obtain(null, 4);
                Bundle replyData = new Bundle();
                replyData.putString("data", json.toString());
                reply.setData(replyData);
                // A failed send is logged and the loop moves on to the next client.
                try {
                    client.send(reply);
                } catch (RemoteException e) {
                    Logger.error(TAG, e, "sendToClients error");
                }
            }
            clients.clear();
        }
    }

    /**
     * Returns null when the city is missing or its id is empty or the literal text "null".
     * Otherwise the object holds unit, showLocationIcon, location, today and, when there is enough
     * data, forecasts.
     */
    static JSONObject buildResultJson(Context context, CityWeather city)
            throws JSONException {
        if (city == null || TextUtils.isEmpty(city.getCityId()) || TextUtils.equals("null", city.getCityId())) {
            return null;
        }
        JSONObject json = new JSONObject();
        // The provider returns the setting in the cursor extras, not in rows, so the cursor is
        // closed as soon as the extras are taken. A missing cursor, bundle or value falls back to
        // UNITS[0].
        Uri unitUri = Uri.parse("content://com.teltario.weathertime.shared.preference.provider/get_temperature_unit");
        Cursor unitCursor = context.getContentResolver().query(unitUri, null, null, null);
        String unit = null;
        if (unitCursor != null) {
            Bundle bundle = unitCursor.getExtras();
            unitCursor.close();
            if (bundle != null) {
                unit = bundle.getString("value");
            }
        }
        json.put("unit", TextUtils.isEmpty(unit)? WeatherConstants.UNITS[0] : unit);
        Uri followUri = Uri.parse("content://com.teltario.weathertime.shared.preference.provider/is_follow_my_location");
        Cursor followCursor = context.getContentResolver().query(followUri, null, null, null);
        // Following is assumed when the provider, bundle or value is missing.
        boolean isFollowed = true;
        if (followCursor != null) {
            Bundle bundle = followCursor.getExtras();
            followCursor.close();
            if (bundle != null) {
                isFollowed = bundle.getBoolean("value", true);
            }
        }
        // The icon shows only when following is on, the location type is 0 and the source is not
        // 1.
        boolean showLocationIcon = isFollowed && city.getLocationType() == 0 && city.getSource() != 1;
        json.put("showLocationIcon", showLocationIcon);
        JSONObject locationJson = new JSONObject();
        locationJson.put("city_id", city.getCityId());
        locationJson.put("nation", city.getNation());
        locationJson.put("province", city.getProvince());
        locationJson.put("city", city.getCity());
        locationJson.put("county", city.getCounty());
        json.put("location", locationJson);
        List<ForecastItem> futures = city.getForecasts();
        JSONObject today = new JSONObject();
        today.put("iconIndex", city.getIconIndex());
        JSONObject temperature = new JSONObject();
        temperature.put("current", city.getCurrentTemp());
        String sunrise = "";
        String sunset = "";
        // Today's low, high, sunrise and sunset are taken from the forecast at index 1, not 0.
        // With fewer than 2 entries, temperature holds only "current", and sunrise and sunset stay
        // "".
        if (futures != null && futures.size() > 1) {
            float min = WeatherUtils.parseTemperature(futures.get(1).getLowTemp());
            float max = WeatherUtils.parseTemperature(futures.get(1).getHighTemp());
            temperature.put("low", min);
            temperature.put("high", max);
            sunrise = futures.get(1).getSunrise();
            sunset = futures.get(1).getSunset();
        }
        today.put("sunrise", sunrise);
        today.put("sunset", sunset);
        today.put("temperature", temperature);
        json.put("today", today);
        // At least 3 entries are needed. The loop runs for i = 1 and 2 and writes index 1 under
        // key "0" and index 2 under key "1". With 5 entries, indexes 3 and 4 are unused; with
        // exactly 2, the "forecasts" key is absent.
        if (futures != null && futures.size() > 2) {
            int forecastNum = 2;
            JSONObject forecastsJson = new JSONObject();
            for (int i = 1, n = 1 + forecastNum; i < n; i++) {
                JSONObject forecastJson = new JSONObject();
                float min = WeatherUtils.parseTemperature(futures.get(i).getLowTemp());
                float max = WeatherUtils.parseTemperature(futures.get(i).getHighTemp());
                String time = futures.get(i).getTime();
                String icon = futures.get(i).getIcon();
                forecastJson.put("time", time);
                forecastJson.put("low", min);
                forecastJson.put("high", max);
                forecastJson.put("iconIndex", icon);
                forecastsJson.put("" + (i - 1), forecastJson);
            }
            json.put("forecasts", forecastsJson);
        }
        return json;
    }

    /**
     * Sends one Message, carrying the given Bundle as is, to every queued client. A null Bundle
     * gives a message with only what 4 set. The queue is emptied afterwards.
     */
    static void sendResultToClients (Bundle data) {
        Message reply = Message.obtain(null, 4);
        if (data != null) {
            reply.setData(data);
        }
        for(Messenger client: clients) {
            try {
                client.send(reply);
            } catch (RemoteException e) {
                Logger.error(TAG, e, "sendMessage MSG_GET_RESULT error");
            }
        }
        clients.clear();
    }
}
