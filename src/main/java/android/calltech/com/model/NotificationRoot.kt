/*
 * Groups a list of NotificationModel entries with a code, a success flag and a result string;
 * every field is non-null.
 */
package android.calltech.com.model

data class NotificationRoot(

    val notificationModel: List<NotificationModel>,

    val code: Int,

    val success: Boolean,

    val result: String
)
