/*
 * Plain data class of permission fields, where integer flags and a capacity sit beside string ids,
 * codes and names.
 */
package android.calltech.com.model

data class Permission(
    val inviteNeeded: Int,

    val is_active: Int,

    val permission_capacity: Int,

    val permission_code: String,

    val permission_id: String,

    val permission_name: String,

    val permission_name_ar: String,

    val user_permission_id: String,

    val user_type_id: Int,

    val user_unique_id: String
    )
