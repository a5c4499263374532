/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt here): how a login ended.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
