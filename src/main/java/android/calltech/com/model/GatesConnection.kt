/*
 * Groups three nullable integer ids: school, user and user type.
 */
package android.calltech.com.model

data class GatesConnection(
    val school_id: Int?,
    val user_id: Int?,
    val user_type_id: Int?
)
