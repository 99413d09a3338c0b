/*
 * Holds two subject name strings and two subject id strings, all non-null.
 */
package android.calltech.com.model

data class StudentSubjectDetails(
    val subject_name: String,
    val subject_name_ar: String,
    val subject_id: String,
    val subject_detail_id: String,
)
