/*
 * Immutable record of device, user, school and app details, in which every field is nullable, so
 * any of them may be absent.
 */
package android.calltech.com.model

data class CheckDevice(
    val is_online: Int?,
    val push_token: String?,
    val user_id: Int?,
    val school_id: Int?,
    val user_type_id: Int?,
    val device_unique_id: String?,
    val device_lang: String?,
    val app_version: String?,
    val os_version: String?,
    val user_unique_id: String?,
    val device_info: String?
)
