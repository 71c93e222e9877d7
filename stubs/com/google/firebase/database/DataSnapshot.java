// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database): a copy of the value at
// a path of the in-process tree.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String k : LocalDatabase.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        }
        return new DataSnapshot(node);
    }

    /** The value as the real SDK gives it: String, Boolean, Long, Double, Map or List; null if none. */
    public Object getValue() {
        return value;
    }
}
