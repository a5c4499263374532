package app.data.realm;

import com.torlania.java.models.signup.ModelPreferences;

import app.model.realm.z;
import app.model.realm.d0;

/**
 * Holds the configuration that openRealm uses. The static writers take the caller's realm and
 * neither open nor close it.
 */
public class PreferencesRepository {
    public final d0 realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public PreferencesRepository(d0 realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public z openRealm() {
        return z.R(realmConfiguration);
    }

    public static void savePreferences(ModelPreferences modelPreferences, z realm) {
        realm.W(modelPreferences);
    }

    public static void updatePreferences(ModelPreferences preferencesCopy, z bgRealm) {
        bgRealm.W(preferencesCopy);
    }
}
