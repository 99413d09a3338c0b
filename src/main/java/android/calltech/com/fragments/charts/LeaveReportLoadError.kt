/*
 * Error callback for the leave report that ignores whatever throwable it receives.
 */
package android.calltech.com.fragments.charts

internal object LeaveReportLoadError : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // errors are ignored
    }
}
