// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore): get, set, update
// and delete on one document of the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, LocalFirestore.INSTANCE.read(collectionPath, id)));
    }

    public Task<Void> set(Object data) {
        LocalFirestore.INSTANCE.write(collectionPath, id, ObjectMapper.toMap(data));
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = LocalFirestore.INSTANCE.read(collectionPath, id);
        if (data == null) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + getPath()));
        }
        data.put(field, ObjectMapper.toValue(value));
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put(String.valueOf(moreFieldsAndValues[i]),
                ObjectMapper.toValue(moreFieldsAndValues[i + 1]));
        }
        LocalFirestore.INSTANCE.write(collectionPath, id, data);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        LocalFirestore.INSTANCE.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }
}
