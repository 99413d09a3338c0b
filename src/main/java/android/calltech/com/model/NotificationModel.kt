/*
 * Immutable record holding notification text and body, plus an _ar variant of each, with user_id,
 * ref_id and the modified and created strings; ref_id is typed Any, so it accepts any non-null
 * value.
 */
package android.calltech.com.model

data class NotificationModel(

    val notification: String,

    val notification_body: String,

    val notification_ar: String,

    val notification_body_ar: String,

    val user_id: Int,

    val ref_id: Any,

    val modified: String,

    val created: String
)
