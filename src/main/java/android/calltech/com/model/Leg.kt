/*
 * Numeric distance, summary text, and untyped duration, steps and weight values.
 */
package android.calltech.com.model

data class Leg(
    val distance: Double,
    val duration: Any,
    val steps: List<Any>,
    val summary: String,
    val weight: Any
)
