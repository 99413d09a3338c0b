/*
 * Immutable data class for a student's school, mobile number and optional bus stop coordinates,
 * stored as nullable strings.
 */
package android.calltech.com.model

data class Student(
    val student_id: Int,
    val parent_id: Int,
    val school_id: Int,
    val student_name: String,
    val mobile: String,
    val school_name: String,
    val bus_stop_lat: String?,
    val bus_stop_lng: String?
)
