/*
 * Wraps a single nullable school id, with no default, so it must be passed explicitly.
 */
package android.calltech.com.model

data class SchoolId(
    val school_id: Int?
)
