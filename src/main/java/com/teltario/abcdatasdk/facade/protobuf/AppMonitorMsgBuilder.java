/*
 * Builds the per-app monitoring message for the SDK report. Each setter first calls copyOnWrite,
 * so the builder works on its own mutable copy and any message already built from it stays
 * unchanged; it then writes one field and returns this for chaining. Error and unrecognized-URI
 * entries arrive as their own builders. The finished builder is handed to
 * DCSDKMsgBuilder.setAppMonitor.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class AppMonitorMsgBuilder
    extends GeneratedMessageLite.Builder<DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg, AppMonitorMsgBuilder>
    implements AppMonitorMsgOrBuilder {

    private AppMonitorMsgBuilder() {
        // Starts from the shared default instance, and copyOnWrite swaps in a private copy before
        // the first write, so that default is never altered.
        super(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.defaultInstance);
    }

    /**
     * The byte value is ignored; it lets package code create a builder while the no-argument
     * constructor stays private.
     */
    AppMonitorMsgBuilder(byte b) {
        this();
    }

    public final AppMonitorMsgBuilder setPackageName(String value) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.setPackageName(instance, value);
        return this;
    }

    public final AppMonitorMsgBuilder setAppVersion(String value) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.setAppVersion(instance, value);
        return this;
    }

    /**
     * Despite the set prefix, this calls the message's add helper with the whole builder, and the
     * message decides how the entry is stored.
     */
    public final AppMonitorMsgBuilder setUnrecognizedUri(UnrecognizedUriMsgBuilder builderForValue) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.addUnrecognizedUris(instance, builderForValue);
        return this;
    }

    public final AppMonitorMsgBuilder setError(ErrorMsgBuilder builderForValue) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.addErrors(instance, builderForValue);
        return this;
    }

    public final AppMonitorMsgBuilder setRemainBytes(long value) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.setRemainBytesOf(instance, value);
        return this;
    }

    public final AppMonitorMsgBuilder setRemainRows(long value) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.setRemainRowsOf(instance, value);
        return this;
    }

    public final AppMonitorMsgBuilder setUploadedBytes(long value) {
        copyOnWrite();
        instance.setUploadedBytes(value);
        return this;
    }

    public final AppMonitorMsgBuilder setUploadedRows(long value) {
        copyOnWrite();
        instance.setUploadedRows(value);
        return this;
    }
}
