// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Takes no error code, unlike the real class.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
