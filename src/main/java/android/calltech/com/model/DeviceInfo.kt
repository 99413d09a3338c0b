/*
 * Carries two update-requirement flags and a store version string, all non-null.
 */
package android.calltech.com.model

data class DeviceInfo(
        val is_force_update_required: Boolean,
        val is_update_required: Boolean,
        val store_version: String
)
