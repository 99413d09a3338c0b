// Stand-in for Intercom (io.intercom.android.sdk.Intercom), a chat-support service that can't be had here.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client records what the app tells it: who is logged in, the attributes sent, the push token, the pushes
 * handed over, and whether the messenger or help centre was opened. Its stand-in-only getters read that back.
 * As with Intercom, a registration without a user id or email is rejected, and the messenger and help centre
 * open only for a logged-in (identified or unidentified) user.
 */
public class Intercom {
    private static final String TAG = "Intercom";
    private static Intercom client;

    public final String apiKey;
    public final String appId;
    private final Application application;

    private boolean loggedIn;
    private Registration registration;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private String pushToken;
    private final List<Map<String, String>> pushes = new ArrayList<>();
    private int pushMessagesHandled;
    private boolean messengerDisplayed;
    private boolean helpCenterDisplayed;

    private Intercom(Application application, String apiKey, String appId) {
        this.application = application;
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(application, apiKey, appId);
    }

    @NonNull
    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public synchronized void loginIdentifiedUser(@NonNull Registration userRegistration) {
        if (userRegistration == null || !userRegistration.isValidRegistration()) {
            Log.e(TAG, "The registration object you provided was not valid: it needs a user id or an email");
            return;
        }
        registration = userRegistration;
        loggedIn = true;
        if (userRegistration.getAttributes() != null) attributes.putAll(userRegistration.getAttributes().toMap());
    }

    public synchronized void loginUnidentifiedUser() {
        registration = null;
        loggedIn = true;
    }

    public synchronized void updateUser(@NonNull UserAttributes userAttributes) {
        if (!loggedIn) {
            Log.e(TAG, "Failed to update user: no user is logged in");
            return;
        }
        attributes.putAll(userAttributes.toMap());
    }

    public synchronized void logout() {
        loggedIn = false;
        registration = null;
        attributes.clear();
    }

    public synchronized void displayMessenger() {
        if (!loggedIn) {
            Log.e(TAG, "The messenger was not opened: no user is logged in");
            return;
        }
        // Only the flag is set; Intercom opens its messenger screen at this point.
        messengerDisplayed = true;
    }

    public synchronized void displayHelpCenter() {
        if (!loggedIn) {
            Log.e(TAG, "The help center was not opened: no user is logged in");
            return;
        }
        // Only the flag is set; Intercom opens its help centre screen at this point.
        helpCenterDisplayed = true;
    }

    /** Opens the conversation of an Intercom push that brought the app up; counted here. */
    public synchronized void handlePushMessage() {
        pushMessagesHandled++;
    }

    // ---- fed by io.intercom.android.sdk.push.IntercomPushClient ----

    /** Stand-in only (called by IntercomPushClient): the device's push token. */
    public synchronized void setPushToken(String token) {
        pushToken = token;
    }

    /** Stand-in only (called by IntercomPushClient): an Intercom push message received. */
    public synchronized void receivePush(Map<String, String> message) {
        pushes.add(Collections.unmodifiableMap(new LinkedHashMap<>(message)));
    }

    // ---- stand-in only: what the client was told ----

    public Application getApplication() {
        return application;
    }

    /** Whether a user (identified or unidentified) is logged in. */
    public synchronized boolean isUserLoggedIn() {
        return loggedIn;
    }

    /** The registration of the identified user logged in, or null (none, or an unidentified user). */
    public synchronized Registration getRegistration() {
        return registration;
    }

    /** The user attributes sent since login, merged; custom attributes under "custom_attributes". */
    @NonNull
    public synchronized Map<String, Object> getUserAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    @NonNull
    public synchronized List<Map<String, String>> getReceivedPushes() {
        return Collections.unmodifiableList(new ArrayList<>(pushes));
    }

    public synchronized int getPushMessagesHandled() {
        return pushMessagesHandled;
    }

    public synchronized boolean isMessengerDisplayed() {
        return messengerDisplayed;
    }

    public synchronized boolean isHelpCenterDisplayed() {
        return helpCenterDisplayed;
    }
}
