/*
 * Defaulted result: a response code plus student name, travel mode, date.
 */
package android.calltech.com.model

data class LeavePermissionResponseResult(
    val response_code: Int = 0,
    val student_name: String? = null,
    val exit_travel_mode: String? = null,
    val leave_date: String? = null
)
