/*
 * Builds the social sign-up request from a provider token and the courses the user is learning. It
 * sends the request through the app's API with a SignUpResponseCallback.
 */
package app.auth.signup;

import androidx.lifecycle.ViewModel;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.ModelSocialLogin;

import app.common.Callback;
import app.data.realm.LanguageRepository;

import io.realm.Realm;

import java.util.ArrayList;

public class SocialSignUpViewModel extends ViewModel {

    public final LanguageRepository languageRepository;

    public SocialSignUpViewModel() {
        languageRepository = new LanguageRepository(Realm.getDefaultConfiguration());
    }

    public void signUpSocial(String token, String from, Callback signUpCallback) {
        ArrayList<Integer> courseIDList = new ArrayList<>();
        // Collects the ids of languages marked as learning. For languages 1 (learning), 2 (not)
        // and 5 (learning) the list is [1, 5]; with none, an empty list is sent.
        for (ModelLanguage modelLanguage : languageRepository.getAllLanguages()) {
            if (modelLanguage.isLearning()) {
                courseIDList.add(modelLanguage.getLanguageId());
            }
        }

        ModelSocialLogin socialLogin = new ModelSocialLogin();
        socialLogin.setClient("android");
        socialLogin.setCourses(courseIDList);
        socialLogin.setFrom(from);
        socialLogin.setToken(token);

        // enqueue returns at once, and the reply reaches the callback later.
        PhApplication.instance.getApi().signUpSocial(socialLogin).enqueue(new SignUpResponseCallback(this, from, signUpCallback));

    }

}
