/*
 * Receives a throwable and ignores it, so invoking it changes nothing.
 */
package android.calltech.com.fragments.school.tabs

internal object MyPermissionsLoadError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
