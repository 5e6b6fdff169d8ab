package com.teltario.abcdatasdk.provider;

/**
 * Column sets of the SDK provider's tables, in the order the callers read them by index.
 */
public final class TableColumns {
    public static final String[] infoColumns = {"key", "value"};
    public static final String[] baseElementColumns = {"key", "value", "PT", "LUT"};
    public static final String[] appElementColumns = {"_id", "key", "value", "extra_value", "flags"};
    public static final String[] accElementColumns = {"key", "value"};

    private TableColumns() {
    }
}
