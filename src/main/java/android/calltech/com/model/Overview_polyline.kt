/*
 * Wraps a single nullable string of points in a data class.
 */
package android.calltech.com.model

data class Overview_polyline(
    val points: String?


)
