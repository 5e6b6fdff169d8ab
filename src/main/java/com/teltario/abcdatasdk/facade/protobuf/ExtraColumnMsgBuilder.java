package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the extra-column message, with label adders and one flag setter that all return
 * this.
 */
public final class ExtraColumnMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ExtraColumnMsgOuterClass$ExtraColumnMsg, ExtraColumnMsgBuilder> implements ExtraColumnMsgOrBuilder {
    private ExtraColumnMsgBuilder() {
        super(ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE);
    }

    // Package-private entry point used by the message class to create builders.
    ExtraColumnMsgBuilder(byte b) {
        this();
    }

    /**
     * Adds every string in the iterable in a single call instead of one addLabel call per entry.
     */
    public final ExtraColumnMsgBuilder addAllLabels(Iterable<String> iterable) {
        copyOnWrite();
        ExtraColumnMsgOuterClass$ExtraColumnMsg.addAllValueList(this.instance, iterable);
        return this;
    }

    /**
     * Adds a single label per call; calling it twice with the same string passes it to the message
     * twice.
     */
    public final ExtraColumnMsgBuilder addLabel(String str) {
        copyOnWrite();
        ExtraColumnMsgOuterClass$ExtraColumnMsg.setColumnName(this.instance, str);
        return this;
    }

    /**
     * Uses a different accessor from addLabel, so extra labels go through setValue rather than
     * setColumnName.
     */
    public final ExtraColumnMsgBuilder addExtraLabel(String str) {
        copyOnWrite();
        ExtraColumnMsgOuterClass$ExtraColumnMsg.setValue(this.instance, str);
        return this;
    }

    // The message receives the given value.
    public final ExtraColumnMsgBuilder setFlag(int i) {
        // copyOnWrite() must run before each write, as in the other setters.
        copyOnWrite();
        this.instance.setTailKey(i);
        return this;
    }
}
