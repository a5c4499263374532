package app.util;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Small helpers shared by many screens.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * A query over the objects of clazz in realm, checked against the query's own realm.
     */
    public static <E extends RealmModel> RealmQuery<E> newQuery(Realm validRealm, Realm realm, Class<E> clazz) {
        validRealm.checkIfValid();
        return new RealmQuery<>(realm, clazz);
    }
}
