/*
 * Takes a throwable and discards it without doing anything.
 */
package android.calltech.com.fragments.school.tabs

internal object TrackBySchoolError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
