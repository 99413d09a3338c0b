/*
 * Holds a geocoder status, a place id and a list of type strings, all nullable.
 */
package android.calltech.com.model

data class Geocoded_waypoints(
    val geocoder_status: String?,
    val place_id: String?,
    val types: List<String>?
)
