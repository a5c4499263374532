/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt here): the login screen. It signs in
 * with the first Facebook account on this device (AccountManager, type "com.facebook.auth.login")
 * and hands back a token that stays the same for that account, its id and its email. Without such
 * an account the login fails with an error. It shows nothing and finishes at once.
 */
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FacebookActivity extends Activity {

    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        Intent result = new Intent();
        if (accounts.length == 0) {
            result.putExtra("error", "No Facebook account on this device.");
            setResult(RESULT_CANCELED, result);
        } else {
            String email = accounts[0].name;
            UUID id = UUID.nameUUIDFromBytes(("facebook:" + email).getBytes(StandardCharsets.UTF_8));
            result.putExtra("access_token", "fb-" + id);
            result.putExtra("user_id", Long.toString(id.getMostSignificantBits() & Long.MAX_VALUE));
            result.putExtra("email", email);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
