/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm.internal;

/**
 * What generated proxies of stored classes implement. The in-memory store makes no proxies.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
