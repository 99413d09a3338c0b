// Stand-in for Intercom (io.intercom.android.sdk.Intercom), a chat-support service that can't be had here.
package io.intercom.android.sdk;

import android.app.Application;

public class Intercom {
    private static Intercom client;

    public final String apiKey;
    public final String appId;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static Intercom client() {
        return client;
    }
}
