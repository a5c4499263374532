/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

/**
 * Names one in-memory store: every Realm opened with the same configuration sees the same objects.
 */
public class RealmConfiguration {

    final Realm.Store store = new Realm.Store();
}
