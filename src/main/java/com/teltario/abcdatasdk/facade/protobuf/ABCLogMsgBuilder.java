package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the top-level ABCLogMsg that carries the device fields and each kind of sub-log.
 */
public final class ABCLogMsgBuilder extends com.google.protobuf.j<ABCProtos$ABCLogMsg, ABCLogMsgBuilder> implements GenericMsgOrBuilder {
    private ABCLogMsgBuilder() {
        super(ABCProtos$ABCLogMsg.DEFAULT_INSTANCE);
    }
    /**
     * Package-private entry point; the byte argument is ignored and it delegates to the private
     * constructor.
     */
    ABCLogMsgBuilder(byte b) {
        this();
    }

    /**
     * Every mutator calls vE() before it writes to the message held in avc, then returns this for
     * chaining. Keep that order in any new setter.
     */
    public final ABCLogMsgBuilder setAccountName(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setAccountName(str);
        return this;
    }

    public final ABCLogMsgBuilder setAccountList(AccountMsg$AccountListMsg accountMsg$AccountListMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setAccountList(accountMsg$AccountListMsg);
        return this;
    }

    public final ABCLogMsgBuilder setAccountLog(AccountMsg$AccountLogMsg accountMsg$AccountLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setAccountLog(accountMsg$AccountLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setCallLog(CallLogMsgOuterClass$CallLogMsg callLogMsgOuterClass$CallLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setCallLog(callLogMsgOuterClass$CallLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setDvpLog(DVPLogMsgOuterClass$DVPLogMsg dVPLogMsgOuterClass$DVPLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setDvpLog(dVPLogMsgOuterClass$DVPLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setEventAnalytics(EventAnalyticsMsgOuterClass$EventAnalyticsMsg eventAnalyticsMsgOuterClass$EventAnalyticsMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setEventAnalytics(eventAnalyticsMsgOuterClass$EventAnalyticsMsg);
        return this;
    }

    public final ABCLogMsgBuilder setExtraColumn(ExtraColumnMsgOuterClass$ExtraColumnMsg extraColumnMsgOuterClass$ExtraColumnMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setExtraColumn(extraColumnMsgOuterClass$ExtraColumnMsg);
        return this;
    }

    public final ABCLogMsgBuilder setIChannelLog(IChannelLogMsgOuterClass$IChannelLogMsg iChannelLogMsgOuterClass$IChannelLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setIChannelLog(iChannelLogMsgOuterClass$IChannelLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setImeLog(IMELogMsgOuterClass$IMELogMsg iMELogMsgOuterClass$IMELogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setImeLog(iMELogMsgOuterClass$IMELogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setLauncherLog(LauncherLogMsgOuterClass$LauncherLogMsg launcherLogMsgOuterClass$LauncherLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setLauncherLog(launcherLogMsgOuterClass$LauncherLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setLocation(LocationMsgOuterClass$LocationMsg locationMsgOuterClass$LocationMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setLocation(locationMsgOuterClass$LocationMsg);
        return this;
    }

    public final ABCLogMsgBuilder setMonetizationLog(MonetizationLogMsgOuterClass$MonetizationLogMsg monetizationLogMsgOuterClass$MonetizationLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setMonetizationLog(monetizationLogMsgOuterClass$MonetizationLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmAppActivityLog(SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg sMAppActivityLogMsgOuterClass$SMAppActivityLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setSmAppActivityLog(sMAppActivityLogMsgOuterClass$SMAppActivityLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmAutoStartMangerLog(SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg sMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setSmAutoStartMangerLog(sMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmBatteryHealthLog(SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg sMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setSmBatteryHealthLog(sMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmDeviceRestartLog(SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg sMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setSmDeviceRestartLog(sMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setSmPowerSaverModeLog(SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg sMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setSmPowerSaverModeLog(sMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setZfRecordType1Log(ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setZfRecordType1Log(zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setZfRecordType2Log(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setZfRecordType2Log(zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg);
        return this;
    }

    public final ABCLogMsgBuilder setZfRecordType3Log(ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg zFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setZfRecordType3Log(zFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg);
        return this;
    }

    /**
     * The argument is a builder, not a built message, so it is passed to setExtraMsg as is.
     */
    public final ABCLogMsgBuilder setExtraMsg(AccountListMsgBuilder accountListMsgBuilder) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setExtraMsg(accountListMsgBuilder);
        return this;
    }

    /**
     * Read-only, so unlike the setters it does not call vE() first.
     */
    public final int getEntryCount() {
        return ((ABCProtos$ABCLogMsg) this.avc).getExtraColumnsCount();
    }

    /**
     * Despite the set prefix, this delegates to mergeDCSDK. The argument is merged into the
     * current value rather than replacing it.
     */
    public final ABCLogMsgBuilder setDcsdkLog(DCSDKMsgOuterClass$DCSDKMsg dCSDKMsgOuterClass$DCSDKMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).mergeDCSDK(dCSDKMsgOuterClass$DCSDKMsg);
        return this;
    }

    /**
     * Delegates to mergeDeviceInfo, so the argument is merged into the current value rather than
     * replacing it.
     */
    public final ABCLogMsgBuilder setDiLog(DIMsgOuterClass$DIMsg dIMsgOuterClass$DIMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).mergeDeviceInfo(dIMsgOuterClass$DIMsg);
        return this;
    }

    /**
     * Appends to the repeated list, while setZfRecordType1Log assigns a value instead.
     */
    public final ABCLogMsgBuilder addZfRecordType1Log(ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).addZfRecordType1Log(zFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg);
        return this;
    }

    public final ABCLogMsgBuilder addZfRecordType2Log(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).addZfRecordType2Log(zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg);
        return this;
    }

    /**
     * Calls vE() first like any other mutator, because it changes the message.
     */
    public final ABCLogMsgBuilder clearLogs() {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).clearLogs();
        return this;
    }

    public final ABCLogMsgBuilder setZfRecordType2LogList(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setZfRecordType2LogList(zFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg);
        return this;
    }

    /**
     * Writes the isInspireASUSOn field of the message.
     */
    public final ABCLogMsgBuilder setIsValue(ABCProtos$ABCLogMsg$IsValueEnum isValueEnum) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setIsInspireASUSOn(isValueEnum);
        return this;
    }

    /**
     * Index i follows the order of the extra columns list; the count comes from getEntryCount().
     */
    public final ExtraColumnMsgOuterClass$ExtraColumnMsg getExtraColumn(int i) {
        return ((ABCProtos$ABCLogMsg) this.avc).getExtraColumns(i);
    }

    /**
     * Writes the isAutommaticDatetimeOn field of the message.
     */
    public final ABCLogMsgBuilder setIsValueRaw(ABCProtos$ABCLogMsg$IsValueEnum isValueEnum) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setIsAutommaticDatetimeOn(isValueEnum);
        return this;
    }

    /**
     * Writes the isAutommaticTimeZoneOn field of the message.
     */
    public final ABCLogMsgBuilder setIsValueOther(ABCProtos$ABCLogMsg$IsValueEnum isValueEnum) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setIsAutommaticTimeZoneOn(isValueEnum);
        return this;
    }

    public final ABCLogMsgBuilder setAppVersion(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setAppVersion(str);
        return this;
    }

    public final ABCLogMsgBuilder setDeviceModel(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setDeviceModel(str);
        return this;
    }

    public final ABCLogMsgBuilder setCarrier(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setCarrier(str);
        return this;
    }

    public final ABCLogMsgBuilder setCountry(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setCountry(str);
        return this;
    }

    public final ABCLogMsgBuilder setLanguage(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setLanguage(str);
        return this;
    }

    public final ABCLogMsgBuilder setRegion(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setRegion(str);
        return this;
    }

    public final ABCLogMsgBuilder setTimeZone(String str) {
        vE();
        ((ABCProtos$ABCLogMsg) this.avc).setTimeZone(str);
        return this;
    }
}
