package android.calltech.com

import android.app.NotificationChannel
import android.calltech.com.activities.profile.ProfilePicActivity

object LoginActivityExternalSyntheticApiModelOutline0 {
    @JvmStatic
    public fun m(id: String, name: CharSequence, importance: Int): android.app.NotificationChannel {
        return android.app.NotificationChannel(id, name, importance)
    }

    @JvmStatic
    public fun m() {
    }

    @JvmStatic
    public fun m(activity: ProfilePicActivity, permissions: Array<String>, requestCode: Int): Unit {
        activity.requestPermissions(permissions, requestCode)
    }
}
