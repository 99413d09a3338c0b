// Stand-in for Realm (io.realm.Realm): Realm's AAR needs its Android native library, which a JVM can't load.
// A small in-memory store per configuration name that really keeps, replaces and deletes the objects handed to it.
package io.realm;

import android.content.Context;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, List<RealmModel>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final List<RealmModel> objects;

    private Realm(List<RealmModel> objects) {
        this.objects = objects;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration first");
        }
        // Realm.init itself sets a default configuration, so Realm's getDefaultInstance works
        // right after init; here it throws until setDefaultConfiguration has been called.
        return new Realm(STORES.computeIfAbsent(defaultConfiguration.name, k -> new ArrayList<>()));
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (objects) {
            // Changes made before an exception stay in the store, whereas Realm cancels the
            // transaction and discards them.
            transaction.execute(this);
        }
    }

    /** Runs the transaction at once; success or error is reported the same way Realm does. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError != null) onError.onError(e);
            return;
        }
        if (onSuccess != null) onSuccess.onSuccess();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            Field key = primaryKey(clazz);
            key.setAccessible(true);
            key.set(object, primaryKeyValue);
            insertOrUpdate(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        synchronized (objects) {
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = get(key, object);
                objects.removeIf(o -> o != object && o.getClass() == object.getClass()
                        && java.util.Objects.equals(get(key, o), value));
            }
            // The very instance is kept, so later field changes show in the store without another
            // call; Realm copies the object and leaves the caller's instance unmanaged.
            if (!objects.contains(object)) objects.add(object);
        }
    }

    public void deleteAll() {
        synchronized (objects) {
            objects.clear();
        }
    }

    public void close() {
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return f;
            }
        }
        return null;
    }

    private static Object get(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
