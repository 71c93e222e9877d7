// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /**
     * Drops errorCode, which the real class returns from getErrorCode.
     */
    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
    }
}
