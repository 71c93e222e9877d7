// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore).
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public <T> T toObject(Class<T> valueType) {
        return ObjectMapper.toObject(data, valueType);
    }
}
