/*
 * Immutable waypoint record whose location is a plain list of doubles and whose fields are all
 * non-null.
 */
package android.calltech.com.model

data class Waypoint(
        val distance: Double,
        val hint: String,
        val location: List<Double>,
        val name: String,
        val trips_index: Int,
        val waypoint_index: Int
)
