/*
 * Holds one driver record in which only first_name and isUpdateDriverInfo are non-null; every
 * other field may be absent.
 */
package android.calltech.com.model

/**
 * studentsPending is the only var, so its list can be swapped out after construction, unlike
 * studentsAccepted.
 */
data class DriverData(
    val driver_id: Int?,
    val user_driver_id: Int?,
    val parent_id: Int?,
    val user_id: Int?,
    val first_name: String,
    val second_name: String?,
    val third_name: String?,
    val user_type_id: Int?,
    val mobile: String?,
    val user_identity: String?,
    val is_active: Int?,
    val studentsAccepted: ArrayList<Int>?,
    val kidsCount: Int?,
    var studentsPending: ArrayList<Int>?,
    val user_identity_image: String?,
    val user_image: String?,
    val isUpdateDriverInfo: Boolean
)
