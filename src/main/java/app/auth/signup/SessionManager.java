/*
 * Keeps the signed-in user's login data in memory, backed by one Realm preferences row with key
 * "user". That row's string value holds the data as Gson JSON. The single shared instance loads
 * the row on creation, and getLoginData loads again while nothing has been parsed yet. updateField
 * changes one field, then saveLoginData writes the whole object back in an asynchronous Realm
 * transaction. The in-memory preferences and loginData are the state every caller shares.
 */
package app.auth.signup;

import android.text.TextUtils;

import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.signup.ModelPreferences;

import app.common.Callback;
import app.data.realm.CallbackNotifier;
import app.data.realm.PreferencesRepository;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class SessionManager {

    public static SessionManager instance;

    public LoginData loginData;

    public PreferencesRepository repository;

    public ModelPreferences preferences;

    public SessionManager() {
        loadPreferences();
    }

    /**
     * Field codes for updateField's switch. Each value is distinct, and a code outside the list
     * changes nothing but still triggers a save.
     */
    public final static class Key {

        private Key() {
        }

        public static final int USER_ID = 4;
        public static final int USER_NAME = 5;
        public static final int AVATAR = 2;
        public static final int EMAIL = 9;
        public static final int PROFILE_PICS = 3;
        public static final int PASSWORD = 8;
        public static final int TOKEN = 7;
        public static final int IS_ACTIVE = 0;
        public static final int IS_PREMIUM = 1;
        public static final int USER_CURRENT_STATUS = 11;
        public static final int UNIQUE_ID = 13;
        private static final int IS_STUDENT = 12;
        
    }

    /**
     * Created on the first call and reused afterwards. The constructor already reads the stored
     * row.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public LoginData getLoginData() {
        if (loginData == null) {
            loadPreferences();
        }
        return loginData;
    }

    public final void loadPreferences() {
        if (repository == null) {
            repository = new PreferencesRepository(Realm.getDefaultConfiguration());
        }

        if (preferences == null) {
            // Read a detached copy of the stored "user" preferences, or start a new row
            Realm realm = repository.openRealm();
            realm.checkIfValid();
            RealmQuery query = new RealmQuery<>(realm, ModelPreferences.class);
            query.equalTo("key", "user");
            ModelPreferences stored = (ModelPreferences) query.findFirst();
            // copyFromRealm detaches the object, so it stays usable after the realm is closed on
            // the next line.
            ModelPreferences copy = stored != null ? realm.copyFromRealm(stored) : new ModelPreferences("user");
            realm.close();
            preferences = copy;
        }

        // A null or empty stored string leaves loginData unchanged, so with no saved login it
        // stays null.
        if (preferences != null && !TextUtils.isEmpty(preferences.getStringVal())) {
            loginData = new Gson().fromJson(preferences.getStringVal(), LoginData.class);
        }
    }

    public boolean isLoggedIn() {
        // Parsed login data whose token is null or empty counts as logged out.
        return getLoginData() != null && !TextUtils.isEmpty(getLoginData().getToken());
    }

    public void saveLoginData(LoginData data, Callback callback) {
        // Null data is ignored, and the callback is never told.
        if (data != null) {
            // Memory is updated before the write, so getLoginData returns the new data while the
            // transaction is pending, and also if it fails.
            preferences.setStringVal(new Gson().toJson(data));
            loginData = data;

            ModelPreferences modelPreferences = preferences;
            Realm realm = repository.openRealm();
            Realm.Transaction transaction = transactionRealm -> PreferencesRepository.savePreferences(modelPreferences, transactionRealm);
            // The transaction runs on a background thread. Its success and error reach the
            // callback through CallbackNotifier.
            realm.executeTransactionAsync(transaction, () -> CallbackNotifier.complete(callback), error -> CallbackNotifier.fail(callback, error));
        }
    }

    public void updateField(int key, Object value, Callback callback) {
        switch (key) {

            case Key.IS_ACTIVE:
                loginData.setActive((Boolean) value);
                break;
            case Key.IS_PREMIUM:
                loginData.setPremium((Boolean) value);
                break;
            case Key.AVATAR:
                loginData.setAvatar((String) value);
                break;
            case Key.PROFILE_PICS:
                loginData.setProfilePics((String) value);
                break;
            case Key.USER_ID:
                loginData.setUserid((String) value);
                break;
            case Key.USER_NAME:
                loginData.setName((String) value);
                break;
            case Key.TOKEN:
                loginData.setToken((String) value);
                break;
            case Key.PASSWORD:
                loginData.setPassword((String) value);
                break;
            case Key.EMAIL:
                loginData.setEmail((String) value);
                break;
            case Key.UNIQUE_ID:
                loginData.setUniqueId((Integer) value);
                break;
            case Key.USER_CURRENT_STATUS:
                loginData.setUserCurrentStatus((List) value);
                break;
            case Key.IS_STUDENT:
                loginData.setStudent((Integer) value);
                break;
        }
        saveLoginData(loginData, callback);
    }

}
