/*
 * Holds a nullable lat/lng pair typed as Number, so integer or decimal coordinates both fit.
 */
package android.calltech.com.model

data class End_location(
    val lat: Number?,
    val lng: Number?
)
