/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

/**
 * A class whose objects Realm stores.
 */
public interface RealmModel {
}
