/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Conditions, then distinct and sort steps in the order given, over the objects of one class in a
 * Realm or over a managed list.
 */
public class RealmQuery<E> {

    /**
     * Collects conditions, plus distinct and sort steps kept in the order they are added.
     * evaluate() reads the source again each time it runs, keeps the objects that meet every
     * condition, and passes that list through each step. findFirst and count evaluate straight
     * away, while findAll gives the query to live results. Field values are read by reflection
     * over Realm.storedFields.
     */
    final Realm.Store store;
    private final Supplier<Collection<E>> source;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        this(realm.store, () -> realm.store.table(clazz));
    }

    RealmQuery(Realm.Store store, Supplier<Collection<E>> source) {
        this.store = store;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return matching(fieldName, value);
    }

    private RealmQuery<E> matching(String fieldName, Object value) {
        conditions.add(object -> {
            Object fieldValue = value(object, fieldName);
            if (fieldValue instanceof Number && value instanceof Number) {
                return ((Number) fieldValue).longValue() == ((Number) value).longValue();
            }
            return Objects.equals(fieldValue, value);
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        steps.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> distinct = new ArrayList<>();
            for (E row : rows) {
                if (seen.add(value(row, fieldName))) {
                    distinct.add(row);
                }
            }
            return distinct;
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = Comparator.comparing(row -> (Comparable) value(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        Comparator<E> sorted = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        steps.add(rows -> {
            List<E> copy = new ArrayList<>(rows);
            copy.sort(sorted);
            return copy;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (E object : source.get()) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                rows.add(object);
            }
        }
        for (UnaryOperator<List<E>> step : steps) {
            rows = step.apply(rows);
        }
        return rows;
    }

    private static Object value(Object object, String fieldName) {
        for (Field field : Realm.storedFields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }
}
