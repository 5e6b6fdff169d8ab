/*
 * Table from each GeneratedMessageLite.MethodToInvoke ordinal to a fixed case number from 1 to 8,
 * filled by the static initializer when the class loads.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

final class MethodToInvokeSwitchMap52 {
    /**
     * Sized from the runtime enum, so every ordinal is a valid index; an ordinal that no
     * assignment below reaches stays 0, which matches none of the cases 1 to 8.
     */
    static final int[] CASE_BY_ORDINAL = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    // Constants missing from the runtime enum are skipped.
    static {
        try {
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.PARSE_PARTIAL_FROM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.NEW_INSTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: whatever ordinal NEW_BUILDER has, CASE_BY_ORDINAL at that index becomes 5,
            // so a lookup by NEW_BUILDER.ordinal() yields 5.
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.MERGE_FROM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
