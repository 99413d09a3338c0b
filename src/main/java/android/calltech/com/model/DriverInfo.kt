/*
 * Carries a driver_id and a parent_id, both required non-null integers.
 */
package android.calltech.com.model

data class DriverInfo(
    val driver_id: Int,
    val parent_id: Int
)
