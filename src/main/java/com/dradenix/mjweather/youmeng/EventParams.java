/*
 * Maps each EVENT_RECEIVER to the parameter string meant for it, so one event can carry different
 * values for the server, the real-time server, ads and other receivers. Setters return this for
 * chaining and replace any earlier value for the same receiver. Getters return "" when a receiver
 * has no entry or a null one. toString renders the whole map for EventEntity.toString.
 */
package com.dradenix.mjweather.youmeng;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventParams implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * key 为EventReceiver， 以组成一个个Node的数据
     */
    private Map<EVENT_RECEIVER, String> receiverWithParamPairs = new HashMap<>();

    /**
     * 设置指定的Node的参数
     */
    public EventParams setParams(EVENT_RECEIVER node, String para) {
        receiverWithParamPairs.put(node, para);
        return this;
    }

    /**
     * 将参数依次放入property1、property2……字段
     */
    public static JSONObject getProperty(Object... objs) {
        // Builds property1, property2 and so on from the arguments in order. For example, ("x", 5)
        // gives property1 "x" and property2 5, and no arguments give an empty object.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            for (int i = 0; i < objs.length; i++) {
                jsonObject.put("property" + (i + 1), objs[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public EventParams setNewAdParams(String para) {
        receiverWithParamPairs.put(EVENT_RECEIVER.AD_SERVER, para);
        return this;
    }

    /**
     * Stores the RT_SERVER entry as a JSON string of ad_index, ad_id, the type's mValue as
     * stat_type and id as stat_value. A failure while building is swallowed, and whatever keys
     * were added are still stored.
     */
    public EventParams setRTParams(int position, long adId, RT_EVENT_TYPE type, int id) {
        JSONObject params_json = new JSONObject();
        try {
            params_json.put("ad_index", position);
            params_json.put("ad_id", adId);
            params_json.put("stat_type", type.mValue);
            params_json.put("stat_value", id);
        } catch (Exception e) {
        }
        receiverWithParamPairs.put(EVENT_RECEIVER.RT_SERVER, params_json.toString());
        return this;
    }

    /**
     * Copies every entry of params into this map, overwriting receivers both maps have. params
     * must not be null.
     */
    public void setParams(EventParams params) {
        Map<EVENT_RECEIVER, String> param_maps = params.getParaMap();
        for (EVENT_RECEIVER node : param_maps.keySet()) {
            setParams(node, params.receiverWithParamPairs.get(node));
        }
    }

    /**
     * 返回接收者与参数的映射
     */
    protected Map<EVENT_RECEIVER, String> getParaMap() {
        // Returns the backing map itself, so changes made through it affect this object.
        return this.receiverWithParamPairs;
    }


    /**
     * 根据指定的 {@link EVENT_RECEIVER}获取参数值
     */
    public String getParam(EVENT_RECEIVER node) {
        String para = receiverWithParamPairs.get(node);
        return null == para ? "" : para;
    }

    /**
     * 检查参数是否有指定的节点
     */
    public boolean contains(EVENT_RECEIVER node) {
        return this.receiverWithParamPairs.containsKey(node);
    }

    /**
     * 获取发给服务端的格式化参数值
     */
    public String getServerParam() {
        String para = receiverWithParamPairs.get(EVENT_RECEIVER.SERVER);
        return null == para ? "" : para;
    }

    /**
     * 获取发给实时服务端的格式化参数值
     */
    public String getRTServerParam() {
        String para = receiverWithParamPairs.get(EVENT_RECEIVER.RT_SERVER);
        return null == para ? "" : para;
    }


    /**
     * 获取发给友盟的参数值
     */
    public String getUmengParam() {
        String para = receiverWithParamPairs.get(EVENT_RECEIVER.UMENG);
        return null == para ? "" : para;
    }

    public String getNewAdParams() {
        String para = receiverWithParamPairs.get(EVENT_RECEIVER.AD_SERVER);
        return null == para ? "" : para;
    }

    public String getMiaozhenParam() {
        String para = receiverWithParamPairs.get(EVENT_RECEIVER.MIAOZHEN);
        return null == para ? "" : para;
    }

    /**
     * 将ParameterMap转为JSON数组字符串
     */
    @Override
    public String toString() {
        // An empty map gives "", not "[]".
        if (receiverWithParamPairs.isEmpty()) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        // Each entry becomes its own one-key object, such as [{"SERVER":"3"},{"UMENG":"3"}]. The
        // order follows HashMap iteration and is not fixed.
        for (EVENT_RECEIVER key : receiverWithParamPairs.keySet()) {
            String value = receiverWithParamPairs.get(key);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(key.name(), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

}
