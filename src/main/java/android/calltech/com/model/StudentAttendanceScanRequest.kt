package android.calltech.com.model

/**
 * Request body for the student attendance scan.
 */
data class StudentAttendanceScanRequest(
    val student_unique_id: String
)
