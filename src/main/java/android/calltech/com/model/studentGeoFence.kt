/*
 * Immutable wrapper around a single integer student_id, with equality and hashing derived from
 * that id.
 */
package android.calltech.com.model

data class studentGeoFence(
    val student_id: Int
)
