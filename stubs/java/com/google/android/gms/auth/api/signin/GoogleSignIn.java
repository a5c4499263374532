/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): makes the client for the
 * options, and the account that the sign-in screen hands back.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import java.util.ArrayList;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** A signed-in account with its id, ID token and email, valid for an hour. */
    public static GoogleSignInAccount account(String id, String idToken, String email) {
        return new GoogleSignInAccount(3, id, idToken, email, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, new ArrayList<>(), null, null);
    }
}
