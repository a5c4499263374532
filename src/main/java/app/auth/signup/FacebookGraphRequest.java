package app.auth.signup;

/**
 * An object that the Facebook login callback makes once a login succeeds. Its Facebook superclass
 * and its body are lost, so it does nothing.
 */
public class FacebookGraphRequest {

    public FacebookGraphRequest(FacebookLoginCallback loginCallback) {
    }

}
