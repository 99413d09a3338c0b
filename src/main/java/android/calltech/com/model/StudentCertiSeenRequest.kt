/*
 * Wraps a single certificate id, sc_id, in a one-field data class.
 */
package android.calltech.com.model

data class StudentCertiSeenRequest(
    val sc_id: String
)
