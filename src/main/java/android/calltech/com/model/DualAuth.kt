/*
 * Holds a mobile number, OTP and password, all nullable, plus a required integer user id.
 */
package android.calltech.com.model

data class DualAuth(
    val mobile: String?,
    val otp: String?,
    val password: String?,
    val user_id: Int
)
