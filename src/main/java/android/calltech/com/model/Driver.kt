/*
 * Wraps a non-null message string together with exactly one DriverData payload.
 */
package android.calltech.com.model

data class Driver(
        val message: String,
        val data: DriverData
)
