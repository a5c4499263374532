package app.data.realm;

import com.torlania.java.models.ModelProgress;

import app.support.util.common.CommonUtils;

import app.model.realm.z;
import app.model.realm.d0;

import io.realm.RealmQuery;

import java.util.List;

/**
 * The static writers use the caller's realm. getProgressByLanguage opens its own realm and closes
 * it before returning.
 */
public class ProgressRepository {
    public final d0 realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public ProgressRepository(d0 realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public z openRealm() {
        return z.R(realmConfiguration);
    }

    public static void insertProgress(ModelProgress progress, z realm) {
        realm.V(progress);
    }

    public static void updateProgress(ModelProgress progress, z realm) {
        realm.W(progress);
    }

    public static void insertProgressList(List<ModelProgress> progressList, z realm) {
        realm.X(progressList);
    }

    /**
     * Returns the first progress row for the language, or null when none is stored.
     */
    public ModelProgress getProgressByLanguage(int languageId) {
        z realm = openRealm();
        RealmQuery<ModelProgress> query = CommonUtils.newQuery(realm, realm, ModelProgress.class);
        query.g("languageId", languageId);
        ModelProgress progress = query.j();
        if (progress != null) {
            progress = realm.A(progress);
        }
        realm.close();
        return progress;
    }
}
