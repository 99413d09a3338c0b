/*
 * Holds nullable lists of geocoded waypoints and routes plus a nullable status string.
 */
package android.calltech.com.model

data class GMapRoutes(
    val geocoded_waypoints: List<Geocoded_waypoints>?,
    val routes: List<Routes>?,
    val status: String?
)
