/*
 * Bundles optional mobile, name, identity and device fields with a required user_id and a required
 * update string.
 */
package android.calltech.com.model

data class UpdateMobileOrUserName(
    val mobile: String?,
    val first_name: String?,
    val second_name: String?,
    val third_name: String?,
    val user_identity: String?,
    val user_id: Int,
    val update: String,
    val device_unique_id: String?
)
