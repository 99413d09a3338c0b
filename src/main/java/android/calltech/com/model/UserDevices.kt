/*
 * Immutable value holder bundling five boolean flags with a User, compared by all six fields.
 */
package android.calltech.com.model

data class UserDevices(
    val isDeviceExist: Boolean,
    val isParent: Boolean,
    val isUserIsDriver: Boolean,
    val user: User,
    val isLogOutNeeded: Boolean,
    val isUpdateNeeded: Boolean
)
