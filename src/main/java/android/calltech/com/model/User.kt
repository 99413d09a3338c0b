/*
 * A complete user record: names, mobile, document name and type id are non-null, while the
 * identity and image fields may be null.
 */
package android.calltech.com.model

/**
 * Also requires the user's Permission list and DeviceInfo when constructed.
 */
data class User(
    val user_id: Int,
    val first_name: String,
    val second_name: String,
    val third_name: String,
    val mobile: String,
    val user_type_id: Int,
    val user_identity: String?,
    val documentName: String,
    val user_identity_image: String?,
    val user_image: String?,
    val user_profile_image: String?,
    val user_unique_id: String?,
    val permissions: List<Permission>,
    val deviceInfo: DeviceInfo
)
