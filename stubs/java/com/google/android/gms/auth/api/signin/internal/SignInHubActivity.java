/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in screen. It signs
 * in with the first Google account on this device (AccountManager, type "com.google") and hands
 * back the account with an ID token that stays the same for that account and the options' server
 * client id. Without such an account the sign-in fails (status 12500, SIGN_IN_FAILED). It shows
 * nothing and finishes at once.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions options = getIntent().getParcelableExtra("config");
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        Intent result = new Intent();
        if (accounts.length == 0) {
            result.putExtra("googleSignInStatus", new Status(12500, "No Google account on this device."));
            setResult(RESULT_CANCELED, result);
        } else {
            String email = accounts[0].name;
            String clientId = options != null ? options.getServerClientId() : null;
            UUID id = UUID.nameUUIDFromBytes(("google:" + email).getBytes(StandardCharsets.UTF_8));
            UUID idToken = UUID.nameUUIDFromBytes((clientId + ":" + email).getBytes(StandardCharsets.UTF_8));
            result.putExtra("googleSignInAccount", GoogleSignIn.account(id.toString(), "google-" + idToken, email));
            result.putExtra("googleSignInStatus", new Status(CommonStatusCodes.SUCCESS));
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
