package android.calltech.com.fragments.school.tabs

import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.model.Permission
import java.util.concurrent.atomic.AtomicReference

internal class SchoolKidsFragmentGetMyPermissionsClosure(
    private val isMobileAppsAllowed: AtomicReference<Boolean?>,
    private val fragment: SchoolKidsFragment
) :
    (ArrayList<Permission>) -> Unit {
    override fun invoke(it: ArrayList<Permission>) {
        for (permission in it) {
            if (permission.permission_code.equals("MobileApps") && permission.is_active== 1) {
                isMobileAppsAllowed.set(true)
            }
        }

        if (isMobileAppsAllowed.get() != true) {
            (fragment.activity as SchoolMainActivity).logOut()
        }
    }
}
