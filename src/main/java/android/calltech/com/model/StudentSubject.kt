/*
 * Groups three non-null string identifiers into one value with generated equality and copy.
 */
package android.calltech.com.model

data class StudentSubject(
    val subject_detail_id: String,
    val student_unique_id: String,
    val user_unique_id: String,
)
