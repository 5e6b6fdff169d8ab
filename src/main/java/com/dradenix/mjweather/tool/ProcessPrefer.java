/*
 * Reads and writes identifiers, timestamps and a device-info hash in the preference file
 * default_process_safe, through accessors inherited from BaseProcessSafePreference and keyed by
 * the nested KeyConstant enum; most getters return a fixed default when a key is absent. It also
 * derives a language code: detectLanguage picks a locale and maps it onto HK, TW or CN, and
 * getLanguageName returns that constant's name. The supported tags are built once from ELanguage
 * into a static list shared by all instances.
 */
package com.dradenix.mjweather.tool;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.tool.AppDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ProcessPrefer extends BaseProcessSafePreference {

    /**
     * Filled lazily by loadLanguageTags on first detection; a null or empty list is rebuilt on the
     * next call.
     */
    private static List<String> languageTags;

    public ProcessPrefer() {
        // Uses the application context from AppDelegate, so callers need not pass one.
        super(AppDelegate.getAppContext(), true);
    }

    @Override
    public String getFileName() {
        return "default_process_safe";
    }

    @Override
    public int getStoreMode() {
        return 0;
    }

    /**
     * UAID
     */
    public void setUaid(String uaid) {
        this.putString(KeyConstant.UAID, uaid);
    }

    /**
     * UAID 注册时间
     */
    public void setUaidRegTime(long time) {
        this.putLong(KeyConstant.UAID_REG_TIME, time);
    }

    /**
     * 上次上传埋点事件的时间戳
     */
    public void setLastEventUploadTime(long time) {
        this.putLong(KeyConstant.DOT_LAST_EVENT_UPLOAD_TIME, time);
    }

    public long getLastEventUploadTime() {
        return this.getLong(KeyConstant.DOT_LAST_EVENT_UPLOAD_TIME, 0);
    }

    /**
     * 设置项记录时间
     */
    public void setSettingRecordTime(int time) {
        this.putInt(KeyConstant.SETTING_RECORD_TIME, time);
    }

    public int getSettingRecordTime() {
        // Returns -1 when no record time is stored, while getLastEventUploadTime above returns 0
        // instead.
        return this.getInt(KeyConstant.SETTING_RECORD_TIME, -1);
    }

    /**
     * 识别出的语系
     */
    public String getLanguageName() {
        // detectLanguage returns only HK, TW or CN, so the result is one of those three names; for
        // example, a zh-TW device yields "TW".
        ELanguage language = detectLanguage();
        if (language != ELanguage.DEFAULT) {
            return language.name();
        }
        return ELanguage.CN.name();
    }


    /**
     * 识别用户语言
     */
    private ELanguage detectLanguage() {
        Locale locale = null;
        // Locale lists are consulted only above M (API 23). Below that, or when the lookup throws
        // and is logged, locale stays null and the default Locale decides.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                LocaleList localeList = ContextLanguageHelper.getLocales();
                // 只在需要时加载语系标签
                if (languageTags == null || languageTags.isEmpty()) {
                    loadLanguageTags();
                }

                // This is checked again because loadLanguageTags leaves the list empty if every
                // ELanguage tag is empty; matching is then skipped.
                if (languageTags != null && !languageTags.isEmpty()) {
                    String[] stringsTags = new String[languageTags.size()];
                    // The array is sized exactly, so toArray fills it in place; getFirstMatch then
                    // chooses from the user's ordered locale list against these supported tags.
                    locale = localeList.getFirstMatch(languageTags.toArray(stringsTags));
                }

            } catch (Exception e) {
                MJLogger.error("ProcessPrefer", e);
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }

        String language = locale.getLanguage().toUpperCase(locale);
        String country = locale.getCountry();

        // Only Chinese locales are split by region: HK and MO both map to HK, and TW maps to TW. A
        // zh locale with any other country, such as zh-CN or zh-SG, falls through to CN, as does
        // every non-Chinese locale such as en-US.
        if ("zh".equalsIgnoreCase(language)) {
            if ("HK".equalsIgnoreCase(country)) {
                return ELanguage.HK;
            } else if ("TW".equalsIgnoreCase(country)) {
                return ELanguage.TW;
            } else if ("MO".equalsIgnoreCase(country)) {
                return ELanguage.HK;
            }
        }

        return ELanguage.CN;
    }

    /**
     * toLanguageTag needs API 21; the only caller reaches this method from the branch above M.
     */
    @TargetApi(21)
    private void loadLanguageTags() {
        ELanguage[] languageEnums = ELanguage.values();
        // Replaces the shared list with a fresh one rather than appending, so repeated loads
        // cannot duplicate tags.
        languageTags = new ArrayList<>();
        for (ELanguage language : languageEnums) {
            if (ELanguage.DEFAULT != language) {
                String tag = language.getLocale().toLanguageTag();
                if (!TextUtils.isEmpty(tag)) {
                    languageTags.add(tag);
                }
            }
        }
    }

    /**
     * 客户端ID
     */
    public String getClientId() {
        return getString(KeyConstant.CLIENT_ID, "");
    }

    /**
     * 用户ID
     */
    public void setUserId(String id) {
        putString(KeyConstant.USER_ID, id);
    }

    // SessionID
    @Deprecated
    public String getSessionId() {
        String sessionId = getString(KeyConstant.SESSION_ID, "");
        return Utils.isEmpty(sessionId) ? "" : sessionId;
    }
    //snsid
    @Deprecated
    public String getSnsId() {
        String sessionId = getString(KeyConstant.SNS_ID, "");
        return Utils.isEmpty(sessionId) ? "" : sessionId;
    }
    /**
     * 第一次注册的时间
     */
    public void setRegTime(long id) {
        putLong(KeyConstant.REG_TIME, id);
    }

    /**
     * 用户ID
     */
    public String getUserId() {
        // Defaults to "0" rather than an empty string when no user ID is stored; getUaid below
        // follows the same convention.
        return getString(KeyConstant.USER_ID, "0");
    }

    public String getUaid() {
        return getString(KeyConstant.UAID, "0");
    }

    /**
     * 获取OAID， 万一OAID没取到。。。就是空串
     */
    public String getOaid() {
        return getString(KeyConstant.OPEN_OAID, "");
    }

    /**
     * 保存机型数据 hash
     *
     * @param code
     */
    public void setAndroidInfoHash(int code) {
        putInt(KeyConstant.REG_ANDROID_INFO_HASH, code);
    }

    /**
     * 机型数据 hash
     */
    public int getAndroidInfoHash() {
        return getInt(KeyConstant.REG_ANDROID_INFO_HASH, 0);
    }

    public enum KeyConstant implements IPreferKey {
        /**
         * IMEI
         */
        IMEI,
        /**
         * 用户id
         */
        UID,
        /**
         * sns的session字符串
         */
        SNS_SESSION,
        /**
         * 渠道号
         */
        CHANNEL,

        /**
         * 开发者渠道号
         */
        DEVELOP_CHANNEL,
        /**
         * 开发者模式下显示开屏广告时间
         */
        DEVELOP_SPLASH_TIME,

        DEVELOP_SPLASH_LOCAL,

        /**
         * 版本号
         */
        VERSION,

        /**
         * 构建id
         */
        Build,

        /**
         * 当前城市的索引
         */
        CURRENT_AREA_INDEX,

        /**
         * 天气皮肤id
         */
        SKIN_ID,

        /**
         * 24小时制
         */
        HOUR24,

        /**
         * 风的显示单位
         */
        WIND_UNIT,

        AW_BACK,

        /**
         * 当前用户设置的语言
         */
        KEY_SETTING_CURRENT_LANGUAGE,

        /**
         * 当前用户设置的单位制
         */
        KEY_UNIT,

        /**
         * 设置中的sessionID
         */
        SESSION_ID,
        /**
         * 设置中的snsid
         */
        SNS_ID,
        /**
         * 设置中的AccessToken
         **/
        ACCESS_TOKEN,
        /**
         * 用户ID
         */
        USER_ID,

        /**
         * UAID
         */
        UAID,

        /**
         * UAID 注册时间
         */
        UAID_REG_TIME,

        /***
         * 客户端ID
         */
        CLIENT_ID,

        /**
         * 用户绑定的电话号码
         */
        MOBILE,

        /**
         * 注册时间
         */
        REG_TIME,

        /**
         * 上次埋点成功上传的时间戳
         **/
        DOT_LAST_EVENT_UPLOAD_TIME,

        /**
         * 上次设置的时间戳
         **/
        SETTING_RECORD_TIME,

        /**
         * 机型数据 hash
         */
        REG_ANDROID_INFO_HASH,

        /**
         * 获取到的 OAID
         */
        OPEN_OAID,

        /**
         * 获取到的 VAID
         */
        OPEN_VAID,

        /**
         * 获取到的 AAID
         */
        OPEN_AAID;
    }
}
