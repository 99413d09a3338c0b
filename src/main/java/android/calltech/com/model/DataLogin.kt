/*
 * Bundles account, device and one-time-code fields into one immutable data class value.
 */
package android.calltech.com.model

data class DataLogin (
    val user_id:Int,
    val user_email_id: String?,
    val mobile:String?,
    val password: String?,
    val push_token:String?,
    val device:String?,
    val otp: String?,
    val step: Int?,
    val success: Boolean?,
    val forgotPassword: Boolean?,
    val device_unique_id: String?,
    val resendOtp: Boolean
)
