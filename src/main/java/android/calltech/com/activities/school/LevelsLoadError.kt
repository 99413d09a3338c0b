/*
 * Shows a short generic error toast through the application instance when invoked, and ignores the
 * passed error, even null.
 */
package android.calltech.com.activities.school

import android.calltech.com.R
import android.calltech.com.launcher.AppDelegate
import android.widget.Toast

object LevelsLoadError : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        Toast.makeText(AppDelegate.instance, R.string.common_error, Toast.LENGTH_SHORT).show()
    }

}
