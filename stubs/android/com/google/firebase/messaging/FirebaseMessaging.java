// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging): the push service can't be reached here.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * The registration token is made once per app install, without any network, and kept in the application's
 * SharedPreferences (in memory when no application is running), as FCM keeps it until the app is reinstalled.
 */
public class FirebaseMessaging {
    static final String PREFS = "com.google.android.gms.appid";
    static final String KEY_TOKEN = "|T|fcm|token";
    private static final String BASE64URL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseMessaging instance;
    private static Application owner;

    private String memoryToken;

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        Application app = currentApplication();
        if (instance == null || app != owner) {
            instance = new FirebaseMessaging();
            owner = app;
        }
        return instance;
    }

    /** The install's registration token, made on first request and returned unchanged afterwards. */
    @NonNull
    public Task<String> getToken() {
        return Tasks.forResult(token());
    }

    private synchronized String token() {
        Application app = owner;
        if (app == null) {
            if (memoryToken == null) memoryToken = newToken();
            return memoryToken;
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /** Same shape as an FCM token: an instance id, a colon, then an "APA91b" registration part. */
    private static String newToken() {
        return random(22) + ":APA91b" + random(134);
    }

    private static String random(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(BASE64URL.charAt(RANDOM.nextInt(BASE64URL.length())));
        return sb.toString();
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
