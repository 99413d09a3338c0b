// Stand-in for Intercom's IntercomPushClient (io.intercom.android.sdk.push), the chat-support service's push hook.
package io.intercom.android.sdk.push;

import android.app.Application;

import androidx.annotation.NonNull;

import io.intercom.android.sdk.Intercom;

import java.util.Map;

/** Tells Intercom's pushes (data "receiver" = "intercom_sdk") from the app's, and passes token and pushes to the client. */
public class IntercomPushClient {
    public boolean isIntercomPush(@NonNull Map<String, String> message) {
        return message != null && "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(@NonNull Application application, @NonNull Map<String, String> message) {
        if (isIntercomPush(message)) Intercom.client().receivePush(message);
    }

    public void sendTokenToIntercom(@NonNull Application application, @NonNull String token) {
        Intercom.client().setPushToken(token);
    }
}
