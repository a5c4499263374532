/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt here): the token of a signed-in
 * local account. The email stays with the token so that the Graph "me" request can answer.
 */
package com.facebook;

public final class AccessToken {

    private final String token;
    private final String userId;
    final String email;

    public AccessToken(String token, String userId, String email) {
        this.token = token;
        this.userId = userId;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
