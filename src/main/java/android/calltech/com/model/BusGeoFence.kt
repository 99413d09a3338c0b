/*
 * Pairs a school id with a reassignable, nullable list of student geofence entries.
 */
package android.calltech.com.model

data class BusGeoFence(
    var students: ArrayList<studentGeoFence>?,
    val school_id: Int?
)
