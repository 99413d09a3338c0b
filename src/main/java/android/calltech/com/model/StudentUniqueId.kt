/*
 * Wraps a single non-null String so it can be passed as its own typed value.
 */
package android.calltech.com.model

data class StudentUniqueId(
    val student_unique_id: String,
)
