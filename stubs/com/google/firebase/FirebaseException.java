// Stand-in for com.google.firebase.FirebaseException (firebase-common; the real artifact resolves but
// its FirebaseApp needs an initialised app, which this app never makes): base of the stand-ins'
// exceptions.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
