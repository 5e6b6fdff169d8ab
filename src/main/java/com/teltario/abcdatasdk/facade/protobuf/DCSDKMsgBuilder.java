/*
 * Builds the top-level SDK report message: host name, calling app, per-app monitor entries,
 * install count, totals, an event timestamp and a whole-bytes figure. Every setter calls
 * copyOnWrite before writing, so earlier built messages keep their values and setters can be
 * chained in any order. The order does not matter because each setter writes a separate field. App
 * entries come from AppMonitorMsgBuilder instances. String fields go through static helpers on the
 * message class. Numeric fields are written straight through instance setters.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class DCSDKMsgBuilder
    extends GeneratedMessageLite.Builder<DCSDKMsgOuterClass$DCSDKMsg, DCSDKMsgBuilder>
    implements DCSDKMsgOrBuilder {

    private DCSDKMsgBuilder() {
        super(DCSDKMsgOuterClass$DCSDKMsg.defaultInstance);
    }

    /**
     * The byte argument is unused; it only opens package access to the private constructor.
     */
    DCSDKMsgBuilder(byte b) {
        this();
    }

    public final DCSDKMsgBuilder setHostName(String value) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg.setHostName(this.instance, value);
        return this;
    }

    public final DCSDKMsgBuilder setCallSDKApp(String value) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg.setCallSDKApp(this.instance, value);
        return this;
    }

    /**
     * Passes the builder to the message's add helper rather than a setter, so the message class
     * controls how monitor entries are kept.
     */
    public final DCSDKMsgBuilder setAppMonitor(AppMonitorMsgBuilder builderForValue) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg.addAppMonitors(this.instance, builderForValue);
        return this;
    }

    public final DCSDKMsgBuilder setTotalInstalledSDKApps(int value) {
        copyOnWrite();
        this.instance.setTotalInstalledSDKApps(value);
        return this;
    }

    public final DCSDKMsgBuilder setTotalRemainBytes(long value) {
        copyOnWrite();
        this.instance.setTotalRemainBytes(value);
        return this;
    }

    public final DCSDKMsgBuilder setTotalRemainRows(long value) {
        copyOnWrite();
        this.instance.setTotalRemainRows(value);
        return this;
    }

    public final DCSDKMsgBuilder setTotalUploadedBytes(long value) {
        copyOnWrite();
        this.instance.setTotalUploadedBytes(value);
        return this;
    }

    public final DCSDKMsgBuilder setTotalUploadedRows(long value) {
        copyOnWrite();
        this.instance.setTotalUploadedRows(value);
        return this;
    }

    /**
     * Writes the message's timestamp field; the builder method's name differs from the field's.
     */
    public final DCSDKMsgBuilder setEventTimestamp(long value) {
        copyOnWrite();
        this.instance.setTimestamp(value);
        return this;
    }

    public final DCSDKMsgBuilder setWholeBytes(long value) {
        copyOnWrite();
        this.instance.setWholeBytes(value);
        return this;
    }
}
