/*
 * Holds one student's leave request; every field has a default, so it can be built with no
 * arguments, and status is checked against the companion's codes.
 */
package android.calltech.com.model

data class LeavePermission(
    val leave_permission_id: Long = 0,
    val leave_permission_unique_id: String? = null,
    val student_unique_id: String? = null,
    val student_id: Long = 0,
    val school_id: Long = 0,
    val student_name: String? = null,
    val student_profile_image: String? = null,
    val exit_travel_mode: String? = null,
    val leave_date: String? = null,
    val reason_id: Int = 0,
    val reason_name: String? = null,
    val reason_name_ar: String? = null,
    val note: String? = null,
    val status: Int = 0,
    val created_on: String? = null
) {
    fun isPending() = status == STATUS_PENDING
    /**
     * The comparison ignores case, and a null travel mode gives false rather than throwing.
     */
    fun isBus() = exit_travel_mode.equals("bus", ignoreCase = true)

    companion object {
        const val STATUS_DECLINED = -1
        const val STATUS_PENDING = 0
        const val STATUS_ACCEPTED = 1
        const val STATUS_CANCELLED = -2
    }
}
