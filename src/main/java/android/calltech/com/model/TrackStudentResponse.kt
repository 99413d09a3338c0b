/*
 * Carries a response code, status and reason with token, student, user and device details, and
 * message defaults to null when it is omitted.
 */
package android.calltech.com.model

data class TrackStudentResponse(
    val responseCode: Int,
    val status: String,
    val statusReason : String,
    val push_token: String,
    val student_name: String,
    val user_id: Int,
    val device: String,
    val message : String? = null
)
