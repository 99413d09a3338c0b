package android.calltech.com.activities.school

import android.calltech.com.R
import android.calltech.com.launcher.AppDelegate
import android.widget.Toast
import kotlin.Unit

object LevelsNGradesActivityGetMyUserLevelsANDGradesClosure2 : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        Toast.makeText(AppDelegate.instance, R.string.common_error, Toast.LENGTH_SHORT).show()
    }

}
