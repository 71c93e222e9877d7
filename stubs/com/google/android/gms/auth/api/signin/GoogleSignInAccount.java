// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth). No
// instance is ever made: no Google account signs in here.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private GoogleSignInAccount() {}

    public String getIdToken() {
        return null;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }
}
