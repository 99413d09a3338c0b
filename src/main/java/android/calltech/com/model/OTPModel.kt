/*
 * Holds a mobile number, an OTP code and a resend flag.
 */
package android.calltech.com.model

data class OTPModel (
val mobile: String?,

val otp: String?,

val resendOtp: Boolean
)
