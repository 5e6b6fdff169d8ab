/*
 * Builds an ABCProtos$ABCLogMsg, a log message that gathers device strings, settings flags, merged
 * device and SDK messages and lists of many kinds of log records, using the protobuf lite builder.
 * Each mutator calls the inherited copyOnWrite(), passes the working message held in instance to a
 * static helper or instance setter of ABCProtos$ABCLogMsg, and returns this so calls chain.
 * Because of copyOnWrite(), writes made after build() do not change a message that build() has
 * already returned. Most methods that take a log record call an add helper despite their set
 * prefix, while setDcsdkLog and setDiLog call merge helpers.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class ABCLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ABCProtos$ABCLogMsg, ABCLogMsgBuilder> implements GenericMsgOrBuilder {
    private ABCLogMsgBuilder() {
        // Starts from the message's default instance, so every field holds its default until a
        // mutator runs.
        super(ABCProtos$ABCLogMsg.DEFAULT_INSTANCE);
    }
    ABCLogMsgBuilder(byte b) {
        // The byte parameter is never read; this constructor only gives package code a way to
        // reach the private one.
        this();
    }

    /**
     * Every mutator calls copyOnWrite() before it writes to the message held in instance, then returns this for
     * chaining. Keep that order in any new setter.
     */
    public final ABCLogMsgBuilder setDeviceInfo5(String str) {
        copyOnWrite();
        // The static helper takes instance as its target; after copyOnWrite() that is the
        // builder's own working message, not the shared default instance.
        ABCProtos$ABCLogMsg.setDeviceInfo5(this.instance, str);
        return this;
    }

    /**
     * Overloaded by the AccountListMsgBuilder version further down; both hand their argument to
     * addAccounts, and the same set-over-add naming repeats in the log-record setters that follow.
     */
    public final ABCLogMsgBuilder setAccountList(AccountMsg$AccountListMsg accountMsg$AccountListMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addAccounts(this.instance, accountMsg$AccountListMsg);
        return this;
    }

    public final ABCLogMsgBuilder setAccountLog(AccountMsg$AccountLogMsg accountMsg$AccountLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addAccountsLogs(this.instance, accountMsg$AccountLogMsg);
        return this;
    }

    /**
     * Every record setter from here to setZfSleepLog has this shape: copyOnWrite(), one add helper
     * for its own list, then return this.
     */
    public final ABCLogMsgBuilder setCallLog(CallLogMsgOuterClass$CallLogMsg callLogMsgOuterClass$CallLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addCallLogs(this.instance, callLogMsgOuterClass$CallLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setDvpLog(DVPLogMsgOuterClass$DVPLogMsg dVPLogMsgOuterClass$DVPLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addDVPLogs(this.instance, dVPLogMsgOuterClass$DVPLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setEventAnalytics(EventAnalyticsMsgOuterClass$EventAnalyticsMsg eventAnalyticsMsgOuterClass$EventAnalyticsMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addEventAnalytics(this.instance, eventAnalyticsMsgOuterClass$EventAnalyticsMsg);
        return this;
    }

    public final ABCLogMsgBuilder setExtraColumn(ExtraColumnMsgOuterClass$ExtraColumnMsg extraColumnMsgOuterClass$ExtraColumnMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addExtraColumns(this.instance, extraColumnMsgOuterClass$ExtraColumnMsg);
        return this;
    }

    public final ABCLogMsgBuilder setIChannelLog(IChannelLogMsgOuterClass$IChannelLogMsg iChannelLogMsgOuterClass$IChannelLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addIChannelLogs(this.instance, iChannelLogMsgOuterClass$IChannelLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setImeLog(IMELogMsgOuterClass$IMELogMsg iMELogMsgOuterClass$IMELogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addIMELogs(this.instance, iMELogMsgOuterClass$IMELogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setLauncherLog(LauncherLogMsgOuterClass$LauncherLogMsg launcherLogMsgOuterClass$LauncherLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addLauncherLogs(this.instance, launcherLogMsgOuterClass$LauncherLogMsg);
        return this;
    }

    /**
     * Takes only a built LocationMsg, so a LocationMsgBuilder has to be built first, since the
     * account list is the only field here with a builder overload.
     */
    public final ABCLogMsgBuilder setLocation(LocationMsgOuterClass$LocationMsg locationMsgOuterClass$LocationMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addLocation(this.instance, locationMsgOuterClass$LocationMsg);
        return this;
    }

    public final ABCLogMsgBuilder setMonetizationLog(MonetizationLogMsgOuterClass$MonetizationLogMsg monetizationLogMsgOuterClass$MonetizationLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addMonetizationLogs(this.instance, monetizationLogMsgOuterClass$MonetizationLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmAppActivityLog(SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg sMAppActivityLogMsgOuterClass$SMAppActivityLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addSMAppActivityLogs(this.instance, sMAppActivityLogMsgOuterClass$SMAppActivityLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmAutoStartMangerLog(SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg sMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addSMAutoStartMangerLogs(this.instance, sMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmBatteryHealthLog(SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg sMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addSMBatteryHealthLogs(this.instance, sMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmDeviceRestartLog(SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg sMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addSMDeviceRestartLogs(this.instance, sMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmPowerSaverModeLog(SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg sMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addSMPowerSaverModeLogs(this.instance, sMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg);
        return this;
    }

    /**
     * The three ZF record types feed several lists, so the method chosen, not the argument type,
     * picks the list: type 1 goes to activity or workout logs, type 2 to heart rate, weight or
     * five-a-day logs, and type 3 to sleep logs.
     */
    public final ABCLogMsgBuilder setZfActivityLog(ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addZFActivityLogs(this.instance, zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setZfHeartRateLog(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addZFHeartRateLogs(this.instance, zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setZfSleepLog(ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg zFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addZFSleepLogs(this.instance, zFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg);
        return this;
    }

    /**
     * The argument is a builder, not a built message, so it is passed to addAccounts as is.
     */
    public final ABCLogMsgBuilder setAccountList(AccountListMsgBuilder accountListMsgBuilder) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addAccounts(this.instance, accountListMsgBuilder);
        return this;
    }

    /**
     * Read-only, so unlike the setters it does not call copyOnWrite() first.
     */
    public final int getExtraColumnsCount() {
        return this.instance.getExtraColumnsCount();
    }

    /**
     * Goes through mergeDCSDKInto rather than an add helper; how an existing DCSDK value and the
     * argument combine is left to that helper.
     */
    public final ABCLogMsgBuilder setDcsdkLog(DCSDKMsgOuterClass$DCSDKMsg dCSDKMsgOuterClass$DCSDKMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.mergeDCSDKInto(this.instance, dCSDKMsgOuterClass$DCSDKMsg);
        return this;
    }

    /**
     * Same merge route as setDcsdkLog, here for the device info message.
     */
    public final ABCLogMsgBuilder setDiLog(DIMsgOuterClass$DIMsg dIMsgOuterClass$DIMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.mergeDeviceInfoInto(this.instance, dIMsgOuterClass$DIMsg);
        return this;
    }

    /**
     * Appends to the repeated zFWorkoutLogs list, as setZfActivityLog appends to zFActivityLogs.
     */
    public final ABCLogMsgBuilder addZfWorkoutLog(ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addZFWorkoutLogs(this.instance, zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg);
        return this;
    }

    /**
     * Uses the add prefix, unlike setZfHeartRateLog and setZfFiveADayLog, though all three pass a
     * type 2 record to an add helper.
     */
    public final ABCLogMsgBuilder addZfWeightLog(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addZFWeightLogs(this.instance, zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg);
        return this;
    }

    /**
     * Calls copyOnWrite() first like any other mutator, because it changes the message.
     */
    public final ABCLogMsgBuilder clearExtraColumns() {
        copyOnWrite();
        ABCProtos$ABCLogMsg.clearExtraColumns(this.instance);
        return this;
    }

    public final ABCLogMsgBuilder setZfFiveADayLog(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.addZFFiveADayLogs(this.instance, zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg);
        return this;
    }

    /**
     * This flag is written through the static helper setIsInspireASUSOnOf, while the automatic
     * date and time zone flags below use instance setters on the message; all three take an
     * IsValueEnum.
     */
    public final ABCLogMsgBuilder setIsInspireASUSOn(ABCProtos$ABCLogMsg$IsValueEnum isValueEnum) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setIsInspireASUSOnOf(this.instance, isValueEnum);
        return this;
    }

    /**
     * Index i follows the order of the extra columns list; the count comes from getExtraColumnsCount().
     */
    public final ExtraColumnMsgOuterClass$ExtraColumnMsg getExtraColumn(int i) {
        return this.instance.getExtraColumns(i);
    }

    /**
     * Calls the message's own setter instead of a static helper, but copyOnWrite() must still come
     * first so a message already returned by build() stays unchanged.
     */
    public final ABCLogMsgBuilder setIsAutommaticDatetimeOn(ABCProtos$ABCLogMsg$IsValueEnum isValueEnum) {
        copyOnWrite();
        this.instance.setIsAutommaticDatetimeOn(isValueEnum);
        return this;
    }

    public final ABCLogMsgBuilder setIsAutommaticTimeZoneOn(ABCProtos$ABCLogMsg$IsValueEnum isValueEnum) {
        copyOnWrite();
        this.instance.setIsAutommaticTimeZoneOn(isValueEnum);
        return this;
    }

    /**
     * setDeviceInfo1 to setDeviceInfo4 follow the setDeviceInfo5 pattern, each passing the string
     * to the static helper of the same name.
     */
    public final ABCLogMsgBuilder setDeviceInfo1(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setDeviceInfo1(this.instance, str);
        return this;
    }

    public final ABCLogMsgBuilder setDeviceInfo2(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setDeviceInfo2(this.instance, str);
        return this;
    }

    public final ABCLogMsgBuilder setDeviceInfo3(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setDeviceInfo3(this.instance, str);
        return this;
    }

    public final ABCLogMsgBuilder setDeviceInfo4(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setDeviceInfo4(this.instance, str);
        return this;
    }

    public final ABCLogMsgBuilder setLanguage(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setTimeZone(this.instance, str);
        return this;
    }

    /**
     * Does no checking of the string itself; any handling of null or empty input is up to
     * setCDNVersion.
     */
    public final ABCLogMsgBuilder setCDNVersion(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setCDNVersion(this.instance, str);
        return this;
    }

    /**
     * Takes the zone as a plain string; the builder does not parse or check it.
     */
    public final ABCLogMsgBuilder setTimeZone(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setTimeZone(this.instance, str);
        return this;
    }

    /**
     * The helper is spelled setSDKVersion while this method is setSdkVersion; callers use the
     * builder's spelling.
     */
    public final ABCLogMsgBuilder setSdkVersion(String str) {
        copyOnWrite();
        ABCProtos$ABCLogMsg.setSDKVersion(this.instance, str);
        return this;
    }
}
