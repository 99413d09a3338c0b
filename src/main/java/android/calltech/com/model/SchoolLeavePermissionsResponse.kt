/*
 * Holds a list of leave permissions that defaults to a new empty ArrayList when none is given.
 */
package android.calltech.com.model

data class SchoolLeavePermissionsResponse(
    val leavePermissions: ArrayList<LeavePermission> = arrayListOf()
)
