// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here).
// Email/password accounts are kept by the stand-in: first those of the "auth" section of the
// stubs.data JSON file ({"accounts": [{"email", "password", "uid"}],
// "signedIn": "email"}), then those created during the run. A Google credential never signs in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.StubData;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    static {
        stubs.StubData.onReset(() -> {
            synchronized (FirebaseAuth.class) {
                instance = null;
            }
        });
    }

    /** email -> {password, user} */
    private final Map<String, Object[]> accounts = new LinkedHashMap<>();
    private FirebaseUser currentUser;

    /**
     * Accounts come from the auth section of the stubs data, not from a server. An account without
     * a uid gets a random one. signedIn picks the starting user only when that email is listed.
     */
    private FirebaseAuth() {
        Map<String, Object> auth = StubData.section("auth");
        Object list = auth.get("accounts");
        if (list instanceof List) {
            for (Object a : (List<?>) list) {
                if (!(a instanceof Map)) continue;
                Map<String, Object> account = StubData.castMap(a);
                String email = String.valueOf(account.get("email"));
                Object uid = account.get("uid");
                accounts.put(email, new Object[] {String.valueOf(account.get("password")),
                    new FirebaseUser(uid == null ? newUid() : String.valueOf(uid), email)});
            }
        }
        Object signedIn = auth.get("signedIn");
        if (signedIn != null && accounts.containsKey(String.valueOf(signedIn))) {
            currentUser = (FirebaseUser) accounts.get(String.valueOf(signedIn))[1];
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The returned task is already complete, while the real SDK's tasks finish later after a
     * server round trip.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Object[] account = accounts.get(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!account[0].equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password."));
        }
        currentUser = (FirebaseUser) account[1];
        return Tasks.forResult(new Result(currentUser));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // All checks are local, in this order: email format, existing account, then password
        // length.
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email);
        accounts.put(email, new Object[] {password, user});
        currentUser = user;
        return Tasks.forResult(new Result(user));
    }

    /** No Google (or other provider) account signs in here. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Always fails, whatever the credential, where the real method signs in with it.
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
            "The supplied auth credential is malformed or has expired."));
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static final class Result implements AuthResult {
        private final FirebaseUser user;

        Result(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
