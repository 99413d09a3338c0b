/*
 * Pairs a non-null message string with a list of MessageData entries.
 */
package android.calltech.com.model

data class Message(
    val message: String,
    val data: List<MessageData>
)
