/*
 * Handles the outcome of a Facebook login. On success it starts two independent asynchronous
 * steps. The first is a Graph "me" request; if its reply has an email, that email is written into
 * the session's login data. The second is a social sign-up call through the view model with the
 * access token. Cancel and error outcomes both end in the sign-up callback's onError.
 */
package app.auth.signup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import app.common.Callback;

import org.json.JSONException;

/**
 * Handles a successful Facebook login. It asks the Graph "me" endpoint for the email and sends the
 * access token to the server for sign-up. A cancelled or failed login reaches the sign-up
 * callback's error.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final SocialSignUpViewModel viewModel;
    public final Callback signUpCallback;

    public FacebookLoginCallback(SocialSignUpViewModel viewModel, Callback signUpCallback) {
        this.viewModel = viewModel;
        this.signUpCallback = signUpCallback;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest.GraphJSONObjectCallback emailCallback = (object, response) -> {

            // With no JSON object in the Graph reply, nothing is stored.
            if (object != null) {

                if (response != null) {
                    Log.v("LoginActivity", response.toString());
                }

                try {
                    // If the reply has no "email" key, getString throws JSONException and the
                    // stored email stays as it was.
                    String emailFb = object.getString("email");

                    if (!TextUtils.isEmpty(emailFb)) {
                        SessionManager.getInstance().updateField(SessionManager.Key.EMAIL, emailFb, null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), emailCallback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();

        new FacebookGraphRequest(this);

        // Sent at once, without waiting for the email request, so the two may finish in either
        // order.
        viewModel.signUpSocial(loginResult.getAccessToken().getToken(), "facebook", signUpCallback);
    }

    @Override
    public void onCancel() {
        // A cancel becomes an exception, so the sign-up callback handles it like any failure.
        signUpCallback.onError(new FacebookException("Facebook login cancelled"));
    }

    @Override
    public void onError(FacebookException error) {
        signUpCallback.onError(error);
    }

}
