/*
 * Immutable record of one message with its ids, text and string timestamps.
 */
package android.calltech.com.model

data class LastMessageDetail(
    val message_id: Int,
    val message: String,
    val message_from: Int,
    val message_to: Int,
    val receiver_name: Any,
    val message_sent_time: String,
    val modified: String,
    val created: String
)
