package app.auth.signup;

/**
 * A subclass of e.g.s with no members of its own.
 */
public class FacebookGraphRequest extends e.g.s {

    public FacebookGraphRequest(FacebookLoginCallback loginCallback) {
    }

}
