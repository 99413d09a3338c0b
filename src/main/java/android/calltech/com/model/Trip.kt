/*
 * Holds one route's distance, duration, weight and its name, its geometry string, and its list of
 * Leg values.
 */
package android.calltech.com.model

data class Trip(
    val distance: Double,
    val duration: Double,
    val geometry: String,
    val legs: List<Leg>,
    val weight: Double,
    val weight_name: String
)
