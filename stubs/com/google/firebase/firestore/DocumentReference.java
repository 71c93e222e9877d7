// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore): get, set and
// update on one document of the in-process store.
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

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, LocalFirestore.get().read(collectionPath, id)));
    }

    public Task<Void> set(Object data) {
        LocalFirestore.get().write(collectionPath, id, ObjectMapper.toMap(data));
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = LocalFirestore.get().read(collectionPath, id);
        if (data == null) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + collectionPath + "/" + id));
        }
        // Keeps a dotted field name as one key, where the real method treats it as a nested path.
        data.put(field, ObjectMapper.toValue(value));
        // An unpaired last field is ignored, where the real method throws.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put(String.valueOf(moreFieldsAndValues[i]),
                ObjectMapper.toValue(moreFieldsAndValues[i + 1]));
        }
        LocalFirestore.get().write(collectionPath, id, data);
        return Tasks.forResult(null);
    }
}
