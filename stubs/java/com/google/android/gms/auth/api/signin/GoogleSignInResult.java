/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): the status of a sign-in and,
 * when it succeeded, the account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED: the screen closed without a result. */
    static final int SIGN_IN_CANCELLED = 12501;

    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public static GoogleSignInResult fromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
        Status status = data.getParcelableExtra("googleSignInStatus");
        return new GoogleSignInResult(account, status != null ? status : new Status(SIGN_IN_CANCELLED));
    }

    public Status getStatus() {
        return status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
