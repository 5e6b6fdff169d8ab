/*
 * Represents one tracked event: its tag, parameter strings per receiver, an optional duration and
 * an optional extra JSON object kept as text. The constructors fill an EventParams from a single
 * value according to the tag's receiver nodes. The output methods render the same entity in
 * different wire formats, each wrapping the shared common block with the parameter string meant
 * for one receiver. They catch JSONException and return what was built so far, or null where that
 * receiver has no parameters.
 */
package com.dradenix.mjweather.youmeng;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static common field is one instance for all entities, and its JSON is rebuilt on every
 * serialisation.
 */
public class EventEntity implements Serializable {
    /**
     * 公共属性
     */
    public static final EventCommBody common = new EventCommBody();
    private static final long serialVersionUID = -8218679565375814290L;
    /**
     * Event ID
     */
    public EVENT_TAG mEventTag;
    public EventParams mEventParams;
    public String extra;
    /**
     * Starts as an empty string and is replaced only by the duration constructors, so du appears
     * in every record unless a caller sets this field to null.
     */
    public String mDu = "";

    /**
     * @param tag event tag
     */
    public EventEntity(EVENT_TAG tag) {
        this.mEventTag = tag;
    }


    /**
     * @param tag   event tag
     * @param para  event parameters
     * @param extra json string
     */
    public EventEntity(EVENT_TAG tag, String para, JSONObject extra) {
        this(tag, para);
        if (null != extra) {
            this.extra = extra.toString();
        }
    }

    /**
     * @param tag   event tag
     * @param value event parameters
     */
    public EventEntity(EVENT_TAG tag, String value) {
        // Copies value to every receiver node of the tag except RT_SERVER. For nodes [SERVER,
        // RT_SERVER] and value "3", only SERVER gets "3".
        this(tag);
        this.mEventParams = new EventParams();
        for (EVENT_RECEIVER node : tag.mNodes) {
            if (EVENT_RECEIVER.RT_SERVER != node) {
                mEventParams.setParams(node, value);
            }
        }
    }

    /**
     * @param tag   event tag
     * @param para  event parameters
     * @param extra json
     */
    public EventEntity(EVENT_TAG tag, String para, long duration, JSONObject extra) {
        this(tag, para, duration);
        if (null != extra) {
            this.extra = extra.toString();
        }
    }

    /**
     * @param tag   event tag
     * @param para  event parameters
     * @param value additional parameters
     */
    public EventEntity(EVENT_TAG tag, String para, EventParams value) {
        // Entries of value are copied after the single value was spread, so for the same receiver
        // the entry from value wins.
        this(tag, para);
        this.mEventParams.setParams(value);
    }

    /**
     * @param tag      event tag
     * @param para     event parameters
     * @param duration event duration
     */
    public EventEntity(EVENT_TAG tag, String para, long duration) {
        // Unlike the two-argument constructor, this sets para for every node, RT_SERVER included,
        // and stores the duration as text, so 1500 becomes "1500".
        this(tag);
        this.mDu = String.valueOf(duration);
        this.mEventParams = new EventParams();
        for (EVENT_RECEIVER node : tag.mNodes) {
            this.mEventParams.setParams(node, para);
        }
    }

    public EventEntity(EVENT_TAG tag, EventParams para, JSONObject extra) {
        this(tag, para);
        if (null != extra)
            this.extra = extra.toString();
    }

    public EventEntity(EVENT_TAG tag, EventParams para) {
        this(tag);
        // The given EventParams is stored by reference, not copied, and may be null.
        this.mEventParams = para;
    }

    /**
     * Returns null when there is no AD_SERVER parameter, and also when that parameter is not valid
     * JSON, because json is then never assigned.
     */
    public JSONObject toNewAdJSONObject() {
        JSONObject json = null;
        try {
            String adParams = "";
            if (null != mEventParams) {
                adParams = mEventParams.getNewAdParams();
            }
            if (TextUtils.isEmpty(adParams)) {
                return null;
            } else {
                json = new JSONObject(adParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static final String KEY = "key";
    private static final String VALUE = "value";
    private static final String DU = "du";
    private static final String EVENT = "event";
    private static final String COMMON = "common";
    private static final String PROPERTIES = "properties";

    /**
     * Returns null when there is no RT_SERVER parameter. If that parameter is not valid JSON, the
     * object comes back holding only common.
     */
    public JSONObject toRTJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put(COMMON, common.getJsonObject());
            String param = "";
            if (null != mEventParams) {
                param = mEventParams.getRTServerParam();
            }
            if (TextUtils.isEmpty(param)) {
                return null;
            } else {
                object.put("params", new JSONObject(param));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 将Event记录转为存储格式
     */
    public String toPermissionServerString() {
        // Same layout as toServerString, but value is the PERMISSION_RT parameter. If extra is not
        // valid JSON, the exception is caught and the output keeps common and event without
        // properties.
        JSONObject wrapper_json = new JSONObject();
        try {
            /** common 字段 */
            wrapper_json.put(COMMON, common.getJsonObject());
            /** event 字段 */
            JSONObject json = new JSONObject();
            json.put(KEY, mEventTag.name());
            String param = "";
            if (null != mEventParams) {
                param = mEventParams.getParam(EVENT_RECEIVER.PERMISSION_RT);
            }
            json.put(VALUE, param);
            if (mDu != null) {
                json.put(DU, mDu);
            }
            wrapper_json.put(EVENT, json);
            /** properties 字段 */
            if (null != extra) {
                JSONObject extra_object = new JSONObject(extra);
                wrapper_json.put(PROPERTIES, extra_object);
            }
            return wrapper_json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper_json.toString();
    }

    /**
     * 将Event记录转为存储格式
     *
     * @return String
     */
    public String toServerString() {
        // Produces {common, event:{key, value, du}, properties}, where key is the tag name and
        // value is the SERVER parameter or "".
        JSONObject wrapper_json = new JSONObject();
        try {
            /** common 字段 */
            wrapper_json.put(COMMON, common.getJsonObject());
            /** event 字段 */
            JSONObject json = new JSONObject();
            json.put(KEY, mEventTag.name());
            String param = "";
            if (null != mEventParams) {
                param = mEventParams.getServerParam();
            }
            json.put(VALUE, param);
            if (mDu != null) {
                json.put(DU, mDu);
            }
            wrapper_json.put(EVENT, json);
            /** properties 字段 */
            if (null != extra) {
                JSONObject extra_object = new JSONObject(extra);
                wrapper_json.put(PROPERTIES, extra_object);
            }
            return wrapper_json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper_json.toString();

    }

    @Override
    public String toString() {
        // Unlike the receiver-specific forms, value here is the whole parameter map rendered by
        // EventParams.toString as a JSON array string.
        JSONObject wrapper_json = new JSONObject();
        try {
            /** common 字段 */
            wrapper_json.put(COMMON, common.getJsonObject());

            /** event 字段 */
            JSONObject json = new JSONObject();
            json.put(KEY, mEventTag.name());
            String param = "";
            if (null != mEventParams) {
                param = mEventParams.toString();
            }
            json.put(VALUE, param);
            if (mDu != null) {
                json.put(DU, mDu);
            }

            wrapper_json.put(EVENT, json);

            /** properties 字段 */
            if (null != extra) {
                JSONObject extra_object = new JSONObject(extra);
                wrapper_json.put(PROPERTIES, extra_object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper_json.toString();
    }
}
