/*
 * Immutable pair of lat and lng values typed as nullable Number, so either may be absent and each
 * may be an integer or a decimal.
 */
package android.calltech.com.model

data class Northeast(
	val lat: Number?,

	val lng: Number?
)
