/*
 * Holds one message's text, urlImageString, r_name, integer ids, message_seen, and modified and
 * created strings; only urlImageString is nullable.
 */
package android.calltech.com.model

data class MessageData(
    val message_id: Int,
    val message: String,
    val urlImageString: String?,
    val message_from: Int,
    val message_to: Int,
    val r_name: String,
    val message_seen: Int,
    val modified: String,
    val created: String,
    val school_id: Int,
    val user_id: Int
)
