/*
 * Error callback for the present report that ignores any throwable passed.
 */
package android.calltech.com.fragments.charts

internal object PresentReportLoadError : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // errors are ignored
    }
}
