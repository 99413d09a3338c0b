/*
 * Thin static wrappers, callable from Java, that build a NotificationChannel from its three
 * arguments, do nothing, or have a ProfilePicActivity request permissions under a request code.
 */
package android.calltech.com

import android.app.NotificationChannel
import android.calltech.com.activities.profile.ProfilePicActivity

object PlatformApiCalls {
    @JvmStatic
    fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun requestPermissions(activity: ProfilePicActivity, permissions: Array<String>, requestCode: Int) {
        activity.requestPermissions(permissions, requestCode)
    }
}
