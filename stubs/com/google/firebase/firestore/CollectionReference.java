// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(String collectionPath) {
        super(collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(collectionPath, documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        // Ids come from a local counter, not the real SDK's random 20-character ids.
        DocumentReference ref = new DocumentReference(collectionPath, LocalFirestore.get().newId());
        LocalFirestore.get().write(collectionPath, ref.getId(), ObjectMapper.toMap(data));
        return Tasks.forResult(ref);
    }
}
