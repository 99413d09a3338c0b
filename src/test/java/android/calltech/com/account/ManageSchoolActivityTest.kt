/*
 * Drives ManageSchoolActivity against the stub API server, with a fresh sign-in before each test.
 * The tests tap school rows and compare the on-screen ticks with what the server reports as
 * selected. They check that a tap toggles a school through the server and that clearing the only
 * selected school is refused locally. A final test points the app at a server that then stops, and
 * checks that a toggle the server never saved is rolled back and an error dialog is shown.
 */
package android.calltech.com.account

import android.calltech.com.R
import android.calltech.com.latestDialogMessage
import android.calltech.com.activities.school.ManageSchoolActivity
import android.calltech.com.model.School
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import calltech.stub.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManageSchoolActivityTest {

    @Before
    fun signedIn() {
        StubApiServer.start()
        signIn()
    }

    /** The schools the server holds as selected for the user. */
    private fun selectedOnServer() =
        ApiService.create().GetUsersToSchool(School()).blockingFirst().filter { it.is_selected == 1 }.map { it.school_name }

    /**
     * A RecyclerView under Robolectric has no child views until it is measured and laid out. The
     * fixed 1000 by 4000 size is tall enough for both rows to be bound, so childCount covers every
     * school.
     */
    private fun ManageSchoolActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.rvSchoolsList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun ManageSchoolActivity.ticks() = rows().map { it.findViewById<View>(R.id.imgTick).visibility == View.VISIBLE }

    private fun ManageSchoolActivity.tap(index: Int, expected: List<Boolean>) {
        rows()[index].findViewById<View>(R.id.relStudents).performClick()
        // Tapping starts a server round trip. The helper waits until the progress bar is gone and
        // the ticks match, so the assertion never reads a list that is still reloading.
        waitUntil("list reloaded") { findViewById<View>(R.id.rlProgressBar).visibility == View.GONE && ticks() == expected }
    }

    @Test
    fun tapTogglesASchoolThroughTheServer() {
        val activity = Robolectric.buildActivity(ManageSchoolActivity::class.java).setup().get()
        waitUntil("schools") { activity.schools.size == 2 }
        assertEquals(listOf("Al Noor International School", "Green Valley Academy"),
            activity.rows().map { it.findViewById<android.widget.TextView>(R.id.tvSchoolName).text.toString() })
        assertEquals(listOf(true, false), activity.ticks())

        activity.tap(1, listOf(true, true))
        assertEquals(listOf("Al Noor International School", "Green Valley Academy"), selectedOnServer())
        activity.tap(0, listOf(false, true))
        assertEquals(listOf("Green Valley Academy"), selectedOnServer())
    }

    @Test
    fun theLastSelectedSchoolCannotBeCleared() {
        val activity = Robolectric.buildActivity(ManageSchoolActivity::class.java).setup().get()
        waitUntil("schools") { activity.schools.size == 2 }
        // There is no wait here: refusing to clear the last selected school must happen without a
        // request. The selection, progress bar and server state are therefore checked right after
        // the click.
        activity.rows()[0].findViewById<View>(R.id.relStudents).performClick()
        assertEquals(1, activity.schools[0].is_selected)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rlProgressBar).visibility)
        assertEquals(listOf("Al Noor International School"), selectedOnServer())
    }

    @Test
    fun aToggleTheServerDidNotSaveIsUndoneAndTold() {
        // A server of the test's own, gone (no network) once the list is shown
        val own = StubApiServer(0, File(System.getProperty("calltech.stubData", "stubs/data")))
        // Saves the shared server's base URL so that the finally block can restore it for the
        // tests that follow.
        val shared = System.getProperty("calltech.baseUrl")
        System.setProperty("calltech.baseUrl", "http://127.0.0.1:${own.port()}${StubApiServer.API}")
        try {
            // Signs in again so the session comes from this test's own server.
            signIn()
            val activity = Robolectric.buildActivity(ManageSchoolActivity::class.java).setup().get()
            waitUntil("schools") { activity.schools.size == 2 }
            // Stops the server only after the list has loaded, so the failure hits the toggle
            // request and not the initial fetch.
            own.stop()
            activity.rows()[1].findViewById<View>(R.id.relStudents).performClick()
            waitUntil("error message") { latestDialogMessage() == activity.getString(R.string.common_error) }
            // The second school stays at 0 because the failed toggle was undone locally, not kept
            // as if it had been saved.
            assertEquals(listOf(1, 0), activity.schools.map { it.is_selected })
        } finally {
            System.setProperty("calltech.baseUrl", shared)
        }
    }
}
