/*
 * Pairs a parent id with bus stop and school coordinates, kept as nullable strings.
 */
package android.calltech.com.model

data class StudentLocation(
    val parent_id: Int,
    val bus_stop_lat: String?,
    val bus_stop_lng: String?,
    val school_lat: String?,
    val school_lng: String?
)
