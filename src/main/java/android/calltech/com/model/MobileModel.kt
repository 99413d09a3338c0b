/*
 * Immutable value holding an email, a mobile number, an OS string and two flags; only resendOtp is
 * non-nullable.
 */
package android.calltech.com.model

data class MobileModel(

    val user_email_id: String?,

    val mobile: String?,

    val forgotPassword: Boolean?,

    val resendOtp: Boolean,

    val os: String?
)
