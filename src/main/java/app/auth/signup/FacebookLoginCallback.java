package app.auth.signup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.GraphRequest;

import app.common.Callback;
import e.g.c0.o_2;
import e.g.f_2;

import org.json.JSONException;

/**
 * Handles a successful Facebook login. It asks the Graph "me" endpoint for the email and sends the
 * access token to the server for sign-up.
 */
public class FacebookLoginCallback implements f_2<o_2> {

    public final SocialSignUpViewModel viewModel;
    public final Callback signUpCallback;

    public FacebookLoginCallback(SocialSignUpViewModel viewModel, Callback signUpCallback) {
        this.viewModel = viewModel;
        this.signUpCallback = signUpCallback;
    }

    @Override
    public void b(o_2 loginResult) {
        SocialSignUpViewModel.getTag();

        GraphRequest.e_2 emailCallback = (object, response) -> {

            if (object != null) {

                if (response != null) {
                    Log.v("LoginActivity", response.toString());
                }

                try {
                    // getString throws JSONException when "email" is missing. That is only
                    // printed, and the session email stays unchanged.
                    String emailFb = object.getString("email");

                    if (!TextUtils.isEmpty(emailFb)) {
                        SessionManager.getInstance().updateField(SessionManager.Key.EMAIL, emailFb, null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        e.g.i_2 requestCallback = new e.g.i_2(emailCallback);
        GraphRequest request = new GraphRequest(loginResult.a, "me", null, null, requestCallback);
        Bundle parameters = new Bundle();
        // Only the email field is requested.
        parameters.putString("fields", "email");
        request.f = parameters;
        request.e();

        new FacebookGraphRequest(this);

        // Sent with from set to "facebook". SignUpResponseCallback handles the reply and reports
        // to signUpCallback.
        viewModel.signUpSocial(loginResult.a.e_4, "facebook", signUpCallback);
    }

}
