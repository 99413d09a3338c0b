// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): the crash-report service can't be reached here.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the keys, user id and non-fatal exceptions it is given for the running application, in memory. */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;
    private static Object owner;

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        Object app = currentApplication();
        if (instance == null || app != owner) {
            instance = new FirebaseCrashlytics();
            owner = app;
        }
        return instance;
    }

    public synchronized void setCustomKey(@NonNull String key, @NonNull String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(@NonNull String identifier) {
        userId = identifier;
    }

    public synchronized void recordException(@NonNull Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        recordedExceptions.add(throwable);
        Log.w(TAG, "Non-fatal exception recorded", throwable);
    }

    /** Stand-in only: the custom keys set so far, as a report would carry them. */
    @NonNull
    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    /** Stand-in only: the user id set so far, or null. */
    public synchronized String getUserId() {
        return userId;
    }

    /** Stand-in only: the non-fatal exceptions recorded so far. */
    @NonNull
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
