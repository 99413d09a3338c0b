/*
 * Immutable value carrying a user id, mobile, device id, and old and new passwords.
 */
package android.calltech.com.model

data class ChangePassword (
    val user_id: Int,
    val mobile: String,
    val oldPassword: String,
    val newPassword: String,
    val device_unique_id: String
)
