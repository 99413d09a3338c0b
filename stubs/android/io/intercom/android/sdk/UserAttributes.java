// Stand-in for Intercom's UserAttributes (io.intercom.android.sdk), the user data sent to the chat-support service.
package io.intercom.android.sdk;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserAttributes {
    private final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    /** The attributes under Intercom's names ("name", "phone", "user_id", "custom_attributes"). */
    @NonNull
    public Map<String, Object> toMap() {
        return Collections.unmodifiableMap(attributes);
    }

    public boolean isEmpty() {
        return attributes.isEmpty();
    }

    public static class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Map<String, Object> custom = new LinkedHashMap<>();

        @NonNull
        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        @NonNull
        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        @NonNull
        public Builder withUserId(String userId) {
            attributes.put("user_id", userId);
            return this;
        }

        @NonNull
        public Builder withCustomAttribute(@NonNull String key, Object attribute) {
            custom.put(key, attribute);
            return this;
        }

        @NonNull
        public UserAttributes build() {
            Map<String, Object> map = new LinkedHashMap<>(attributes);
            if (!custom.isEmpty()) map.put("custom_attributes", Collections.unmodifiableMap(new LinkedHashMap<>(custom)));
            return new UserAttributes(map);
        }
    }
}
