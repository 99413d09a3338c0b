/*
 * Immutable contact entry holding user id, name, mobile, last-seen text and a nested
 * LastMessageDetail.
 */
package android.calltech.com.model

data class ContactData (
    val user_id: Int,
    val user_name: String,
    val mobile: String,
    val last_seen: String,
    val last_message_detail: LastMessageDetail
)
