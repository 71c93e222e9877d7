// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served
// here). Backed by the in-process store LocalFirestore, whose data a run gives in the "firestore"
// section of the stubs.data JSON file.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
