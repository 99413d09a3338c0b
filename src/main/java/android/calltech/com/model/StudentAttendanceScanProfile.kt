package android.calltech.com.model

/**
 * Student information and current attendance status from an attendance scan.
 */
data class StudentAttendanceScanProfile(
    val student_id: Int,
    val student_unique_id: String?,
    val student_name: String?,
    val full_name: String?,
    val student_profile_image: String?,
    val student_level: String?,
    val grade: String?,
    val student_section: String?,
    val card_id: String?,
    val school_id: Int,
    val gender: String?,
    val level_id: String?,
    val grade_id: String?,
    val level_name: String?,
    val level_name_ar: String?,
    val grade_name: String?,
    val grade_name_ar: String?,
    val attendance_status: Int,
    val announced_count_today: Int,
    val last_announce_time: String?,
    val last_caller_type: String?,
    val checked_out: Int = 0,
    val entry_time: String? = null,
    val checkout_time: String? = null,
    val scan_mode: Int = 0
)
