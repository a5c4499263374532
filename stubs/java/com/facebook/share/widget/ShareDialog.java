/*
 * Stand-in for Facebook sharing (a social service, not rebuilt here): the share dialog. It shares
 * as the first Facebook account on this device (AccountManager, type "com.facebook.auth.login",
 * as the login stand-in does); nothing is posted, the post is written to the log. Without such an
 * account it throws FacebookException, so the caller can share another way.
 */
package com.facebook.share.widget;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.util.Log;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.share.model.SharePhotoContent;

public final class ShareDialog {

    private ShareDialog() {
    }

    public static void show(Activity activity, SharePhotoContent content) {
        Account[] accounts = AccountManager.get(activity).getAccountsByType(FacebookActivity.ACCOUNT_TYPE);
        if (accounts.length == 0) {
            throw new FacebookException("No Facebook account on this device.");
        }
        Log.i("ShareDialog", accounts[0].name + " shares " + content.photos.size() + " photo(s)"
                + (content.hashtag != null ? " with " + content.hashtag.hashtag : ""));
    }
}
