/*
 * Holds one student's record as immutable fields, and only student_id and school_id must always be
 * present as Ints.
 */
package android.calltech.com.model

data class StudentQRLookupResult(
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
)
