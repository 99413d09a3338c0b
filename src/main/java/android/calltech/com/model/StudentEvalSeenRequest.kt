/*
 * Wraps a single evaluation id in a one-field data class.
 */
package android.calltech.com.model

data class StudentEvalSeenRequest(
    val evaluation_id: String
)
