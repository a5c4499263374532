/*
 * Saves and reads ModelProgress records: the static writers run in the caller's write transaction,
 * and the lookup opens and closes its own realm.
 */
package app.data.realm;

import com.torlania.java.models.ModelProgress;

import app.util.CommonUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import io.realm.RealmQuery;

import java.util.List;

public class ProgressRepository {
    public final RealmConfiguration realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public ProgressRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    /**
     * insert adds without updating, so where the model has a primary key, reusing one is rejected;
     * updateProgress and insertProgressList update instead.
     */
    public static void insertProgress(ModelProgress progress, Realm realm) {
        realm.insert(progress);
    }

    public static void updateProgress(ModelProgress progress, Realm realm) {
        realm.insertOrUpdate(progress);
    }

    public static void insertProgressList(List<ModelProgress> progressList, Realm realm) {
        realm.insertOrUpdate(progressList);
    }

    /**
     * First progress record for the language as a detached copy, or null when none exists.
     */
    public ModelProgress getProgressByLanguage(int languageId) {
        Realm realm = openRealm();
        RealmQuery<ModelProgress> query = CommonUtils.newQuery(realm, realm, ModelProgress.class);
        query.equalTo("languageId", languageId);
        ModelProgress progress = query.findFirst();
        if (progress != null) {
            progress = realm.copyFromRealm(progress);
        }
        realm.close();
        return progress;
    }
}
