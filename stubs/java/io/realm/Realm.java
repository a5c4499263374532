/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One opened view of an in-memory store. Objects are keyed by their @PrimaryKey field; stored
 * objects are given out as they are (managed), and copyFromRealm gives detached copies.
 */
public class Realm implements Closeable {

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final Store store;
    private boolean closed;
    private boolean inTransaction;

    /**
     * Work done inside a transaction.
     */
    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = configuration.store;
    }

    /**
     * Sets up the default configuration, once for each application (a process of its own).
     */
    public static synchronized void init(Context context) {
        if (applicationContext != context.getApplicationContext()) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration();
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Unlike Realm, which caches one reference-counted instance per thread and configuration, this
     * makes a new instance on every call, and all of them share the configuration's store.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Realm also throws when an instance is used on a thread other than the one that opened it;
     * this stub checks only that the instance is still open.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void checkIfValidAndInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Unlike Realm, which throws if a write transaction is already open and blocks other writers
     * until it ends, this stub only sets a flag.
     */
    public void beginTransaction() {
        checkIfValid();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValidAndInTransaction();
        inTransaction = false;
        store.version++;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Realm cancels the transaction here and undoes its writes; this stub only clears the
            // flag, so objects written before the throw stay in the store.
            inTransaction = false;
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction later on the main looper, in a Realm of its own, then calls onSuccess,
     * or onError with what it threw.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
            Transaction.OnError onError) {
        checkIfValid();
        // Realm runs the transaction on a background thread and calls back on the caller's looper
        // thread; this stub runs the transaction and the callbacks later, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            Realm realm = getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } catch (RuntimeException e) {
                if (onError == null) {
                    throw e;
                }
                onError.onError(e);
                return;
            } finally {
                realm.close();
            }
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        });
    }

    public void insert(RealmModel object) {
        checkIfValidAndInTransaction();
        copyIn(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfValidAndInTransaction();
        for (RealmModel object : objects) {
            copyIn(object, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfValidAndInTransaction();
        copyIn(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValidAndInTransaction();
        for (RealmModel object : objects) {
            copyIn(object, true);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValidAndInTransaction();
        return copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValidAndInTransaction();
        return copyIn(object, true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copyOut(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    @Override
    public void close() {
        closed = true;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update) {
        if (object instanceof RealmObject && ((RealmObject) object).realmStore == store) {
            return object;
        }
        Class<?> clazz = object.getClass();
        RealmObject target = null;
        Field primaryKey = primaryKey(clazz);
        // Realm's copyToRealmOrUpdate and insertOrUpdate throw IllegalArgumentException for a
        // class without a @PrimaryKey; here such an object is added as a new one.
        if (primaryKey != null) {
            Object key = read(primaryKey, object);
            target = store.find(clazz, primaryKey, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) {
            target = (RealmObject) newInstance(clazz);
        }
        for (Field field : storedFields(clazz)) {
            write(field, target, copyValueIn(read(field, object), update));
        }
        if (created) {
            target.realmStore = store;
            store.table(clazz).add(target);
        }
        return (E) target;
    }

    private Object copyValueIn(Object value, boolean update) {
        if (value instanceof RealmModel) {
            return copyIn((RealmModel) value, update);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(element instanceof RealmModel ? copyIn((RealmModel) element, update) : element);
            }
            list.store = store;
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOut(E object) {
        E copy = (E) newInstance(object.getClass());
        for (Field field : storedFields(object.getClass())) {
            write(field, copy, copyValueOut(read(field, object)));
        }
        return copy;
    }

    private static Object copyValueOut(Object value) {
        if (value instanceof RealmModel) {
            return copyOut(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueOut(element));
            }
            return list;
        }
        return value;
    }

    /**
     * The fields that Realm stores: every instance field of the class and its superclasses up to
     * RealmObject, but static and transient ones.
     */
    static synchronized List<Field> storedFields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : storedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /**
     * The objects of a configuration, one table a class.
     */
    static final class Store {
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        long version;

        @SuppressWarnings("unchecked")
        <E> List<E> table(Class<?> clazz) {
            return (List<E>) tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        RealmObject find(Class<?> clazz, Field primaryKey, Object key) {
            for (RealmObject object : this.<RealmObject>table(clazz)) {
                if (Objects.equals(read(primaryKey, object), key)) {
                    return object;
                }
            }
            return null;
        }

        void delete(RealmObject object) {
            this.<RealmObject>table(object.getClass()).removeIf(stored -> stored == object);
        }
    }
}
