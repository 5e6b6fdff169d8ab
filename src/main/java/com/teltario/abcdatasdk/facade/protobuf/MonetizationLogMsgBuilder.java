/*
 * Collects field values for one MonetizationLogMsg through chained setters. Each setter writes
 * into the working message held by the protobuf lite base builder, and build() later hands that
 * message out. Because copyOnWrite runs first, a message already returned by build() is left
 * unchanged by later setter calls.
 */
package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for MonetizationLogMsg, seeded from DEFAULT_INSTANCE. Every setter calls copyOnWrite() before
 * writing to instance and returns this, so calls can be chained.
 */
public final class MonetizationLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<MonetizationLogMsgOuterClass$MonetizationLogMsg, MonetizationLogMsgBuilder> implements MonetizationLogMsgOrBuilder {
    private MonetizationLogMsgBuilder() {
        super(MonetizationLogMsgOuterClass$MonetizationLogMsg.DEFAULT_INSTANCE);
    }

    /**
     * Package-visible entry point that ignores its byte argument and delegates to the private
     * constructor.
     */
    MonetizationLogMsgBuilder(byte unused) {
        this();
    }

    public final MonetizationLogMsgBuilder setAppNameID(int value) {
        copyOnWrite();
        instance.setAppNameID(value);
        return this;
    }

    public final MonetizationLogMsgBuilder setPageViewID(int value) {
        copyOnWrite();
        instance.setPageViewID(value);
        return this;
    }

    public final MonetizationLogMsgBuilder setState(int value) {
        copyOnWrite();
        // The state value is stored through the message's setTailKey, not through a setter named
        // for state.
        instance.setTailKey(value);
        return this;
    }

    public final MonetizationLogMsgBuilder setSerialNumber(long value) {
        copyOnWrite();
        instance.setSerialNumber(value);
        return this;
    }

    public final MonetizationLogMsgBuilder setEnterTimestamp(long value) {
        copyOnWrite();
        instance.setEnterTimestamp(value);
        return this;
    }

    public final MonetizationLogMsgBuilder setExitTimestamp(long value) {
        copyOnWrite();
        instance.setExitTimestamp(value);
        return this;
    }

    public final MonetizationLogMsgBuilder setVersionName(String value) {
        copyOnWrite();
        // The string is written through a static helper on the message class that receives the
        // instance, rather than through an instance method.
        MonetizationLogMsgOuterClass$MonetizationLogMsg.setVersionName(instance, value);
        return this;
    }

}
