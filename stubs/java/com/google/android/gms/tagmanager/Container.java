// Stand-in for Tag Manager's Container (see TagManager): typed reads of the container's values, with
// Tag Manager's defaults ("", 0, false) for a key that is absent.
package com.google.android.gms.tagmanager;

import java.util.Map;

public final class Container {
    private final Map<String, Object> values;

    Container(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value != null ? value.toString() : "";
    }

    public long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public double getDouble(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
