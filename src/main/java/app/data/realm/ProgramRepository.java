package app.data.realm;

import com.torlania.java.models.course.programs.ModelProgram;

import app.support.util.common.CommonUtils;

import app.model.realm.n0;
import app.model.realm.z;
import app.model.realm.d0;

import io.realm.RealmQuery;

import java.util.List;

public class ProgramRepository {
    public final d0 realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public ProgramRepository(d0 realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public z openRealm() {
        return z.R(realmConfiguration);
    }

    /**
     * A null list throws IllegalArgumentException. An empty list inserts nothing.
     */
    public static void insertPrograms(List<ModelProgram> programs, z bgRealm) {
        bgRealm.f();
        if (programs == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        if (!programs.isEmpty()) {
            bgRealm.b.j.k(bgRealm, programs);
        }
    }

    /**
     * Programs of the language, ordered by "category" ascending. This model's field is
     * "language_id", unlike the "languageId" used by other models.
     */
    public List<ModelProgram> getProgramsByLanguage(int languageId) {
        z realm = openRealm();
        RealmQuery<ModelProgram> programsQuery = CommonUtils.newQuery(realm, realm, ModelProgram.class);
        programsQuery.g("language_id", languageId);
        programsQuery.e("category");
        programsQuery.b.e();
        programsQuery.m("category", n0.ASCENDING);
        List<ModelProgram> programs = realm.B(programsQuery.i());
        realm.close();
        return programs;
    }
}
