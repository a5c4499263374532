/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

/**
 * Base of the stored classes. An object that a Realm holds is managed: it is the stored object
 * itself, so a change made to it inside a transaction persists.
 */
public abstract class RealmObject implements RealmModel {

    transient Realm.Store realmStore;

    /**
     * Removes this managed object from its Realm.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        realmStore.delete(this);
        realmStore = null;
    }
}
