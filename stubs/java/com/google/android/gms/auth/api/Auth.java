/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here; play-services-auth): the entry
 * that reads a sign-in screen's result. GoogleSignInAccount and GoogleSignInOptions are the
 * served play-services-base classes. Only the members that the app calls.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = GoogleSignInResult::fromIntent;

    private Auth() {
    }
}
