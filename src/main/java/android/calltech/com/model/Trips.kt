/*
 * Trip data: a nullable Legs list, a geometry string, and integer weight, distance and duration,
 * all nullable.
 */
package android.calltech.com.model

data class Trips(
    val legs: ArrayList<Legs>?,
    val weight_name: String?,
    val geometry: String?,
    val weight: Int?,
    val distance: Int?,
    val duration: Int?
)
