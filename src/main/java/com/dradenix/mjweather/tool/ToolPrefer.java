/*
 * Keeps a user UUID string in the preference file named tool, using the base class accessors with
 * the single USER_UUID key; getUserUuid returns an empty string until setUserUuid stores one.
 */
package com.dradenix.mjweather.tool;

import com.dradenix.tool.AppDelegate;

/**
 * 工具类存储参数
 */
public class ToolPrefer extends BaseProcessSafePreference {
    public ToolPrefer() {
        super(AppDelegate.getAppContext(), true);
    }

    @Override
    public int getStoreMode() {
        return 0;
    }

    public String getUserUuid() {
        return getString(KeyConstant.USER_UUID, "");
    }

    //用户uuid
    public void setUserUuid(String uuid) {
        putString(KeyConstant.USER_UUID, uuid);
    }

    @Override
    public String getFileName() {
        return "tool";
    }

    public enum KeyConstant implements IPreferKey {
        USER_UUID;
    }
}
