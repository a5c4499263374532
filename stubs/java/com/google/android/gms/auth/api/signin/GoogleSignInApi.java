/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): reads the sign-in screen's
 * result.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public interface GoogleSignInApi {

    /** The result that the sign-in screen handed back, or null without an intent. */
    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
