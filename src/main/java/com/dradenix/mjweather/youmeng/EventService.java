/*
 * Turns a tag, a numeric type and a Bundle into an EventEntity, then delivers it to each receiver
 * node listed on the tag. Each node's receiver class is instantiated by reflection, so receivers
 * get a new instance for every event. The type codes and Bundle keys must match the ones
 * EventManager writes.
 */
package com.dradenix.mjweather.youmeng;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class EventService implements Runnable {

    private EVENT_TAG tag = null;
    private int type = -1;
    private Bundle bundle;

    public EventService(EVENT_TAG tag, int type, Bundle bundle) {
        this.tag = tag;
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public void run() {

        if (null == tag) {
            return;
        }

        EventEntity entity;

        switch (type) {
            // params, optionally with duration
            case 2:

                if (null == bundle) {
                    return;
                }
                String param = bundle.getString("key_event_params");
                // getLong returns -1 when no duration was put, so only a duration of 0 or more
                // selects the duration constructor. EventManager.track with a string sends no
                // duration.
                long duration = bundle.getLong("key_event_duration", -1);
                entity = duration > -1 ? new EventEntity(tag, param, duration) : new EventEntity(tag, param);
                break;
            // params with additional EventParams
            case 4:
                if (null == bundle) {
                    return;
                }
                // The serialised EventParams under key_event_sp is merged over the spread param
                // value.
                entity = new EventEntity(tag, bundle.getString("key_event_params"), (EventParams) bundle.getSerializable("key_event_sp"));
                break;
            // EventParams only
            case 3:
                if (null == bundle) {
                    return;
                }
                entity = new EventEntity(tag, (EventParams) bundle.getSerializable("key_event_sp"));
                break;
            // EventParams with extra json
            case 5:
                if (null == bundle) {
                    return;
                }
                EventParams param_add = (EventParams) bundle.getSerializable("key_event_sp");
                JSONObject json = null;
                try {
                    // On invalid JSON, json stays null and the constructor then leaves extra
                    // unset.
                    json = new JSONObject(bundle.getString("key_event_json"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                entity = new EventEntity(tag, param_add, json);
                break;
            // params with extra json
            case 6:
                if (null == bundle) {
                    return;
                }
                String param_json = bundle.getString("key_event_params");
                JSONObject json_uninter = null;
                try {
                    json_uninter = new JSONObject(bundle.getString("key_event_json"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                entity = new EventEntity(tag, param_json, json_uninter);
                break;
            // params with extra json, optionally with duration
            case 7:
                if (null == bundle) {
                    return;
                }
                String p = bundle.getString("key_event_params");
                JSONObject js = null;
                try {
                    js = new JSONObject(bundle.getString("key_event_json"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                long dur = bundle.getLong("key_event_duration", -1);
                // As in case 2, -1 means no duration, which chooses between the four-argument and
                // three-argument constructors.
                entity = dur > -1 ? new EventEntity(tag, p, dur, js) : new EventEntity(tag, p, js);
                break;
            case 1:
            // Type 1 and any unknown code build an entity with the tag only and no parameters.
            default:
                entity = new EventEntity(tag);
                break;
        }
        try {
            for (EVENT_RECEIVER node : tag.mNodes) {
                // newInstance needs an accessible no-argument constructor. Because the try wraps
                // the whole loop, an InstantiationException or IllegalAccessException for one node
                // also skips the nodes after it.
                EventReceiver receiver = node.mReceiverClz.newInstance();
                receiver.onEvent(entity);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
