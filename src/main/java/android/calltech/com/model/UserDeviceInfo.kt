/*
 * Pairs device and user unique ids; user_id defaults to 0 when omitted, but null can still be
 * passed.
 */
package android.calltech.com.model

data class UserDeviceInfo(
    val device_unique_id: String?,
    val user_unique_id: String?,
    val user_id: Int? = 0
)
