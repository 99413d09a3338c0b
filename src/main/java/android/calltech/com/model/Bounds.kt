/*
 * Pairs northeast and southwest corners, either of which may be null.
 */
package android.calltech.com.model

data class Bounds(
    val northeast: Northeast?,
    val southwest: Southwest?
)
