// Stand-in for Intercom's Registration (io.intercom.android.sdk.identity), who logs in to the chat-support service.
package io.intercom.android.sdk.identity;

import android.util.Log;

import androidx.annotation.NonNull;

import io.intercom.android.sdk.UserAttributes;

/** As Intercom's: an empty user id or email is refused (logged) and left unset. */
public class Registration {
    private String userId;
    private String email;
    private UserAttributes attributes;

    @NonNull
    public static Registration create() {
        return new Registration();
    }

    @NonNull
    public Registration withUserId(String userId) {
        if (userId == null || userId.isEmpty()) {
            Log.e("Intercom", "userId cannot be null or empty");
        } else {
            this.userId = userId;
        }
        return this;
    }

    @NonNull
    public Registration withEmail(String email) {
        if (email == null || email.isEmpty()) {
            Log.e("Intercom", "email cannot be null or empty");
        } else {
            this.email = email;
        }
        return this;
    }

    @NonNull
    public Registration withUserAttributes(UserAttributes attributes) {
        this.attributes = attributes;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public UserAttributes getAttributes() {
        return attributes;
    }

    /** A registration needs a user id or an email. */
    public boolean isValidRegistration() {
        return userId != null || email != null;
    }
}
