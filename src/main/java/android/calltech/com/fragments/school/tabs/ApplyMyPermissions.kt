/*
 * Reads a permission list and writes the report and bus-tracking capacities to preferences. If
 * mobile-app access was not granted, it logs the user out through the hosting school activity. The
 * shared reference is only ever set to true here, so a true left by an earlier call survives.
 */
package android.calltech.com.fragments.school.tabs

import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.Permission
import android.calltech.com.utilities.Constants
import java.util.concurrent.atomic.AtomicReference

internal class ApplyMyPermissions(
    private val isMobileAppsAllowed: AtomicReference<Boolean?>,
    private val fragment: SchoolKidsFragment
) :
    (ArrayList<Permission>) -> Unit {
    override fun invoke(permissions: ArrayList<Permission>) {
        // The capacities of the active report and bus permissions are kept for the charts' ranges and bus tracking
        var reportCapacity = 0
        var busCapacity = 0
        for (permission in permissions) {
            // Inactive entries are skipped, so an inactive report or bus permission leaves its
            // capacity at 0.
            if (permission.is_active != 1) continue
            when (permission.permission_code) {
                MOBILE_APPS -> isMobileAppsAllowed.set(true)
                // If the same code appears more than once, the last active entry wins.
                REPORTS -> reportCapacity = permission.permission_capacity
                BUS_TRACKING -> busCapacity = permission.permission_capacity
            }
        }
        // Both values are written on every call, storing 0 when no matching active permission was
        // seen.
        AppDelegate.getInstance().addIntToPref(Constants.permReport, reportCapacity)
        AppDelegate.getInstance().addIntToPref(Constants.permBus, busCapacity)

        // Null counts as not allowed. The safe cast skips the logout when the activity is null or
        // is not a SchoolMainActivity.
        if (isMobileAppsAllowed.get() != true) {
            (fragment.activity as? SchoolMainActivity)?.logOut()
        }
    }

    companion object {
        const val MOBILE_APPS = "MobileApps"
        const val REPORTS = "Reports"
        const val BUS_TRACKING = "BusTracking"
    }
}
