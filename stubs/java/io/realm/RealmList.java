/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a stored class. The list of a managed object is managed and can be queried.
 */
public class RealmList<E> extends ArrayList<E> {

    transient Realm.Store store;

    public RealmList() {
    }

    public boolean isManaged() {
        return store != null;
    }

    public RealmQuery<E> where() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return new RealmQuery<>(store, () -> this);
    }
}
