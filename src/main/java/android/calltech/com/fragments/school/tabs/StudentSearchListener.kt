/*
 * Serves both the framework and the AndroidX SearchView as a query listener. It copies the query
 * into the fragment's filter and reloads the fragment. A submitted query applies at once, while
 * typed changes wait on the shared handler.
 */
package android.calltech.com.fragments.school.tabs

import android.os.Handler

class StudentSearchListener internal constructor(
    private val handler: Handler,
    private val fragment: SchoolKidsFragment
) :
    android.widget.SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(newText: String): Boolean {
        fragment.filter = newText
        fragment.reLoad()
        // Returning false keeps the SearchView's default submit handling.
        return false
    }

    // Debounces typing: the filter is applied 400 ms after the last change
    override fun onQueryTextChange(newText: String): Boolean {
        // Passing null clears every pending callback and message on this handler, which cancels
        // the reload queued by the previous keystroke.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            fragment.filter = newText
            fragment.reLoad()
        }, 400)
        return false
    }

}
