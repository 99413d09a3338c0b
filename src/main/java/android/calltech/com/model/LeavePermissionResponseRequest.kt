/*
 * Pairs a leave permission id with whether it is accepted.
 */
package android.calltech.com.model

data class LeavePermissionResponseRequest(
    val is_accepted: Boolean,
    val leave_permission_id: Long
)
