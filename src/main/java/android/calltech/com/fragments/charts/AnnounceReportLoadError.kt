/*
 * Error callback that takes any throwable, including null, and discards it.
 */
package android.calltech.com.fragments.charts

internal object AnnounceReportLoadError : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // errors are ignored
    }
}
