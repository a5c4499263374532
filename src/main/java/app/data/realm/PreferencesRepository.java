/*
 * Writes user preferences into a realm the caller passes in, using insertOrUpdate; both static
 * writers do the same write and need that realm in a write transaction.
 */
package app.data.realm;

import com.torlania.java.models.signup.ModelPreferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class PreferencesRepository {
    public final RealmConfiguration realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public PreferencesRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    /**
     * Opens a realm for the stored configuration; the caller closes it.
     */
    public Realm openRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    public static void savePreferences(ModelPreferences modelPreferences, Realm realm) {
        realm.insertOrUpdate(modelPreferences);
    }

    public static void updatePreferences(ModelPreferences preferencesCopy, Realm bgRealm) {
        bgRealm.insertOrUpdate(preferencesCopy);
    }
}
