// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database): a copy of the value at
// a path of the in-process tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String k : LocalDatabase.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        }
        return new DataSnapshot(LocalDatabase.lastKey(path), node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue()));
        }
        return children;
    }

    /** The value as the real SDK gives it: String, Boolean, Long, Double, Map or List; null if none. */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (valueType == String.class && !(value instanceof String)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (valueType == Long.class && value instanceof Number) return valueType.cast(((Number) value).longValue());
        if (valueType == Integer.class && value instanceof Number) return valueType.cast(((Number) value).intValue());
        if (valueType == Double.class && value instanceof Number) return valueType.cast(((Number) value).doubleValue());
        return valueType.cast(value);
    }
}
