/*
 * Drives the leave-permission tab under Robolectric against the stub server. Each test signs in,
 * opens the tab and waits for exactly the four pending requests, then accepts, declines, changes
 * the status chip or searches. Actions are judged by the toast they raise, caught by toastAfter. A
 * decline goes through a confirmation AlertDialog whose message the decline helper checks before
 * confirming. The last test swaps the stored auth token to act as another staff member and then as
 * an expired session.
 */
package android.calltech.com.tabs

import android.calltech.com.R
import android.calltech.com.fragments.school.tabs.LeavePermissionsFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.LeavePermissionResponseRequest
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import android.calltech.com.utilities.Constants
import android.calltech.com.waitUntil
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import calltech.stub.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LeavePermissionsFragmentTest {

    /**
     * Pending requests in the order the tab first shows them. Tests drop names from the front as
     * rows are handled, so Adam Haddad must stay first.
     */
    private val pending = listOf("Adam Haddad", "Noura Saleh", "Jana Khalil", "Karim Qasim")

    @Before
    fun start() {
        StubApiServer.start()
        signIn()
    }

    private fun LeavePermissionsFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvLeavePermissions)
    private fun LeavePermissionsFragment.names() = list().names()
    private fun LeavePermissionsFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun openLoaded(): LeavePermissionsFragment {
        val fragment = openTab<LeavePermissionsFragment>(R.id.tab_leave_permission, "6").second
        // Exact equality: an extra or reordered pending row makes every test here time out.
        waitUntil("pending requests") { fragment.names() == pending }
        return fragment
    }

    /** Taps the row's button and waits for the toast it brings. */
    private fun LeavePermissionsFragment.toastAfter(action: () -> Unit): String {
        // Cleared first so that a toast from an earlier step cannot end the wait.
        ShadowToast.reset()
        action()
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun LeavePermissionsFragment.decline(name: String) = toastAfter {
        // Cleared so that the latest dialog after the tap is this row's confirmation. The name
        // must be in the list for its row to be found.
        ShadowDialog.reset()
        list().row(names().indexOf(name)).findViewById<View>(R.id.btnDecline).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Decline the leave request of $name?", latestMessage(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun latestMessage(dialog: AlertDialog) = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun acceptAndDeclineAPendingRequest() {
        val fragment = openLoaded()
        assertEquals("Leave request of Adam Haddad accepted",
            fragment.toastAfter { fragment.list().row(0).findViewById<View>(R.id.btnAccept).performClick() })
        waitUntil("accepted one gone") { fragment.names() == pending.drop(1) }

        assertEquals("Leave request of Noura Saleh declined", fragment.decline("Noura Saleh"))
        waitUntil("declined one gone") { fragment.names() == pending.drop(2) }

        fragment.tap(R.id.chipAccepted)
        // The newly accepted request comes last, after the two already accepted in the server's
        // data. Noura Saleh likewise ends the declined list.
        waitUntil("accepted list") { fragment.names() == listOf("Faris Mansour", "Lina Haddad", "Adam Haddad") }
        fragment.tap(R.id.chipDeclined)
        waitUntil("declined list") { fragment.names() == listOf("Tariq Rahman", "Noura Saleh") }
    }

    @Test
    fun searchFiltersTheLoadedListByNameReasonAndDate() {
        val fragment = openLoaded()
        val search = fragment.requireView().findViewById<SearchView>(R.id.leaveSearchView)
        // The date two days ahead, written "dd MMM yyyy" with English month names, is the form the
        // search matches. The server's data has Jana Khalil's request on that day.
        val inTwoDays = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        val cases = mapOf("haddad" to listOf("Adam Haddad"), "MEDICAL" to listOf("Adam Haddad", "Karim Qasim"),
            inTwoDays to listOf("Jana Khalil"), "nobody" to emptyList())
        for ((query, names) in cases) {
            search.setQuery(query, true)
            // Checked at once with no wait, so the filter runs over the rows already loaded. The
            // "MEDICAL" case shows that case is ignored.
            assertEquals(query, names, fragment.names())
        }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.emptyState).visibility)
        fragment.tap(R.id.chipAll)                       // a new status keeps the search over the new list
        search.setQuery("haddad", true)
        // Under All, the same search also finds the accepted Lina Haddad.
        waitUntil("all statuses") { fragment.names() == listOf("Lina Haddad", "Adam Haddad") }
    }

    @Test
    fun alreadyHandledAndServerFailures() {
        val fragment = openLoaded()
        val app = AppDelegate.getInstance()
        val mona = app.getStringFromPref(Constants.KEY_AUTH_TOKEN)
        signIn("omar.saleh@alnoor.example", "Gate4Omar!")  // another staff member answers first
        // As the other user, answers Adam Haddad's request directly through ApiService, which the
        // decline below then finds already handled.
        assertEquals(1, ApiService.create().LeavePermissionResponse(LeavePermissionResponseRequest(true, 1)).blockingFirst().response_code)
        // Puts the first user's token back, so the fragment's next requests go out as that user.
        app.addStringToPref(Constants.KEY_AUTH_TOKEN, mona)

        assertEquals(fragment.getString(R.string.leave_permission_already_handled), fragment.decline("Adam Haddad"))
        // After that toast the list is fetched again and no longer holds Adam Haddad.
        waitUntil("list fetched again") { fragment.names() == pending.drop(1) }

        app.addStringToPref(Constants.KEY_AUTH_TOKEN, "expired")
        assertEquals(fragment.getString(R.string.leave_permission_response_failed),
            fragment.toastAfter { fragment.list().row(0).findViewById<View>(R.id.btnAccept).performClick() })
        // A failed accept leaves the list as it was, and switching to All then fails to load as
        // well.
        assertEquals(pending.drop(1), fragment.names())
        assertEquals(fragment.getString(R.string.leave_permission_load_failed), fragment.toastAfter { fragment.tap(R.id.chipAll) })
    }
}
