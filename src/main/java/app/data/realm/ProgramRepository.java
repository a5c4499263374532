/*
 * Stores programs in Realm and lists them per language, one program for each category.
 */
package app.data.realm;

import com.torlania.java.models.course.programs.ModelProgram;

import app.util.CommonUtils;

import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import io.realm.RealmQuery;

import java.util.List;

public class ProgramRepository {
    public final RealmConfiguration realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public ProgramRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    /**
     * Throws if bgRealm is closed or outside a write transaction, then rejects a null list with
     * IllegalArgumentException; an empty list writes nothing.
     */
    public static void insertPrograms(List<ModelProgram> programs, Realm bgRealm) {
        bgRealm.checkIfValidAndInTransaction();
        if (programs == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        if (!programs.isEmpty()) {
            bgRealm.insertOrUpdate(programs);
        }
    }

    /**
     * Matches on the language_id field; distinct keeps one program per category and the sort
     * orders them by category. The results are detached copies, so they stay readable after the
     * realm closes.
     */
    public List<ModelProgram> getProgramsByLanguage(int languageId) {
        Realm realm = openRealm();
        RealmQuery<ModelProgram> programsQuery = CommonUtils.newQuery(realm, realm, ModelProgram.class);
        programsQuery.equalTo("language_id", languageId);
        programsQuery.distinct("category");
        programsQuery.sort("category", Sort.ASCENDING);
        List<ModelProgram> programs = realm.copyFromRealm(programsQuery.findAll());
        realm.close();
        return programs;
    }
}
