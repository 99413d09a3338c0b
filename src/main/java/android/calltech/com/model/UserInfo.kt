/*
 * Immutable holder of three boolean flags, with equality and copy generated from those fields.
 */
package android.calltech.com.model

data class UserInfo(
    val isDeviceExist: Boolean,
    val isUserHaveKids: Boolean,
    val isUserIsDriver: Boolean
)
