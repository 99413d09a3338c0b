// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging): the push service's entry point.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;

/**
 * A started service that hands FCM's intents to its callbacks, as the real one does: a message intent
 * ("com.google.android.c2dm.intent.RECEIVE" or "com.google.firebase.MESSAGING_EVENT") goes to
 * onMessageReceived, a "com.google.firebase.messaging.NEW_TOKEN" intent with a "token" extra to onNewToken.
 * Here they are handled on the calling thread.
 */
public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_NEW_TOKEN.equals(action)) {
                String token = intent.getStringExtra("token");
                if (token != null) onNewToken(token);
            } else if (ACTION_RECEIVE.equals(action) || ACTION_MESSAGING_EVENT.equals(action)) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }
}
