/*
 * ViewModel holding a LanguageRepository opened on Realm's default configuration, built once with
 * the ViewModel.
 */
package app.auth.signup;

import androidx.lifecycle.ViewModel;

import app.data.realm.LanguageRepository;

import io.realm.Realm;

public class RealmViewModel extends ViewModel {

    public final LanguageRepository languageRepository;

    public RealmViewModel() {
        languageRepository = new LanguageRepository(Realm.getDefaultConfiguration());
    }

}
