// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth). The Auth stand-in never
// signs in with such a credential: no Google account signs in here.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {};
    }
}
