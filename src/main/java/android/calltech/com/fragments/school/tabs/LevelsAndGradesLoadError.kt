/*
 * Accepts a throwable and takes no action on it at all.
 */
package android.calltech.com.fragments.school.tabs

internal object LevelsAndGradesLoadError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
