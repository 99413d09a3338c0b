/*
 * Carries one nullable integer status, with no default, so callers must supply it.
 */
package android.calltech.com.model

data class SchoolLeavePermissionsRequest(
    val status: Int?
)
