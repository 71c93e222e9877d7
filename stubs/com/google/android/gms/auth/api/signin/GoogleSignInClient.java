// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth): its
// sign-in intent leads to no account (GoogleSignIn.getSignedInAccountFromIntent fails with
// SIGN_IN_REQUIRED).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.NO_IMPL").setPackage(context.getPackageName());
    }
}
