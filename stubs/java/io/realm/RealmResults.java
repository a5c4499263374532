/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The objects that a query found. The results are live: after each committed transaction they
 * run their query again. An iterator walks the results as they were when it began.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        if (version != query.store.version) {
            version = query.store.version;
            rows = query.evaluate();
        }
        return rows;
    }

    /**
     * A query over these results as they are now.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(query.store, () -> new ArrayList<>(rows()));
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }
}
