/*
 * Each track method packs its arguments into a Bundle and submits an EventService task to MJPools,
 * so building and delivering the event happen off the calling thread. The number passed with each
 * task selects the constructor EventService uses, and the Bundle keys must match the ones it
 * reads. init separately starts the Umeng MobclickAgent.
 */
package com.dradenix.mjweather.youmeng;

import android.content.Context;
import android.os.Bundle;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.thread.MJPools;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 事件统计器
 */
public class EventManager {

    protected static EventManager instance = new EventManager();

    private EventManager() {
    }

    /**
     * Created eagerly. The track methods return it so calls can be chained.
     */
    public static EventManager getInstance() {
        return instance;
    }

    /**
     * 常规统计
     */
    public EventManager track(EVENT_TAG tag) {
        MJPools.submitTask(new EventService(tag, 1, null));
        return instance;
    }

    /**
     * 常规统计
     */
    public EventManager track(EVENT_TAG tag, String para) {
        Bundle bundle = new Bundle();
        bundle.putString("key_event_params", para);
        MJPools.submitTask(new EventService(tag, 2, bundle));

        return instance;
    }

    /**
     * 常规统计
     */
    public EventManager trackWithJson(EVENT_TAG tag, String param, JSONObject extra) {
        Bundle bundle = new Bundle();
        bundle.putString("key_event_params", param);
        bundle.putString("key_event_json", extra.toString());
        MJPools.submitTask(new EventService(tag, 6, bundle));

        return instance;
    }

    /**
     * 常规统计
     */
    public EventManager trackWithDuration(EVENT_TAG tag, String param, long duration) {
        // Sent with type 2 like track(tag, para). EventService finds the duration key and picks
        // the duration constructor.
        Bundle bundle = new Bundle();
        bundle.putString("key_event_params", param);
        bundle.putLong("key_event_duration", duration);
        MJPools.submitTask(new EventService(tag, 2, bundle));

        return instance;
    }

    public void init(Context context, String channel) {
        if (context == null) {
            return;
        }
        try {
            MobclickAgent.UMAnalyticsConfig mConfigInfo = new MobclickAgent.UMAnalyticsConfig(context.getApplicationContext(), "YOUR_UMENG_APP_KEY", channel, MobclickAgent.EScenarioType.E_UM_NORMAL);
            MobclickAgent.startWithConfigure(mConfigInfo);
            // Umeng is told not to catch uncaught exceptions. Any error during setup is logged and
            // init returns normally.
            MobclickAgent.setCatchUncaughtExceptions(false);
        } catch (Exception e) {
            MJLogger.warn("EventManager", e.getMessage());
        }
    }
}
