/*
 * Carries the same single nullable points field as Overview_polyline, but as a separate type.
 */
package android.calltech.com.model

data class Polyline(
    val points: String?


)
