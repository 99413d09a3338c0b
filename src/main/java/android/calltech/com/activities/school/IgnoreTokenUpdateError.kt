/*
 * Error callback that accepts a possibly null Throwable and discards it.
 */
package android.calltech.com.activities.school

object IgnoreTokenUpdateError : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
    }

}
