/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt here): the error that a failed
 * login hands to FacebookCallback.onError. Only the members that the app calls.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
