/*
 * Holds the same fields as Waypoint, but all are nullable except location, which is a Google Maps
 * LatLng.
 */
package android.calltech.com.model

import com.google.android.gms.maps.model.LatLng

data class Waypoints(
        val waypoint_index: Int?,
        val trips_index: Int?,
        val hint: String?,
        val distance: Double?,
        val location: LatLng,
        val name: String?
)
