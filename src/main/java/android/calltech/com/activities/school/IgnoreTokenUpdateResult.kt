/*
 * Result callback that accepts a possibly null Void and discards it.
 */
package android.calltech.com.activities.school

object IgnoreTokenUpdateResult : Function1<Void?, Unit> {
    override fun invoke(result: Void?) {
    }

}
