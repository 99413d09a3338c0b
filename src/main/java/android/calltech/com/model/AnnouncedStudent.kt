/*
 * Holds one announced student's details. Every text field may be null, and the fields after
 * announce_time have defaults, with number_announce defaulting to zero.
 */
package android.calltech.com.model

data class AnnouncedStudent (
    val student_identity: String?,
    val student_name: String?,
    val student_profile_image: String?,
    val grade: String?,
    val student_level: String?,
    val student_section: String?,
    val exit_travel_mode: String?,
    val announce_time: String?,
    val full_name:String? = null,
    val number_announce: Int = 0,
    val call_type: String? = null,
    val level_name: String? = null,
    val level_name_ar: String? = null,
    val grade_name: String? = null,
    val grade_name_ar:String? = null,
    val caller_type: String? = null

)
