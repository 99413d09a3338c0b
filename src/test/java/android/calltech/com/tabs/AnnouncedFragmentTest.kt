/*
 * Drives the announced tab under Robolectric against the stub API server. Each test starts the
 * server, signs in, opens the tab and waits for its first 20 rows. It then taps channel chips,
 * searches, scrolls or reloads, polling the adapter's item count until the list settles. The
 * fragment helpers read views through requireView(), so they work only after openTab has shown the
 * tab. The expected names and counts are the stub server's data.
 */
package android.calltech.com.tabs

import android.calltech.com.R
import android.calltech.com.fragments.school.tabs.AnnouncedFragment
import android.calltech.com.helper.EventsListners
import android.calltech.com.model.StudentCall
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import android.calltech.com.students.addToday
import android.calltech.com.students.schoolDay
import android.calltech.com.waitUntil
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import calltech.stub.StubApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnnouncedFragmentTest {

    @Before
    fun start() {
        // Kept in the field because call() adds records to this same server.
        server = StubApiServer.start()
        server.schoolDay("exit")
        signIn()
    }

    private fun AnnouncedFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvAnnounced)
    private fun AnnouncedFragment.count() = list().adapter!!.itemCount
    /**
     * Rethrows a timed-out wait with the names listed at that moment, so a failure shows what the
     * list held and not just the label.
     */
    private fun AnnouncedFragment.waitCount(n: Int, what: String) =
        try { waitUntil(what) { count() == n } } catch (e: AssertionError) { throw AssertionError("$what: ${list().names()}") }
    private fun AnnouncedFragment.chip(id: Int) = requireView().findViewById<Chip>(id)
    /**
     * The channel chips in group order, with the All chip left out. Every child is cast to Chip,
     * so any other view in the group throws.
     */
    private fun AnnouncedFragment.chips(): List<Chip> {
        val group = requireView().findViewById<ChipGroup>(R.id.chipGroupChannels)
        return (0 until group.childCount).map { group.getChildAt(it) as Chip }.filter { it.id != R.id.chipAll }
    }
    /**
     * first throws NoSuchElementException when no chip carries that exact text.
     */
    private fun AnnouncedFragment.chip(name: String) = chips().first { it.text == name }
    private lateinit var server: StubApiServer
    /** A student marked in today, called for pick-up through the server. */
    private fun call(studentId: Int) = server.addToday("attendance", studentId, "present").let { ApiService.create() }.callStudent(StudentCall(studentId, 1, "School", 1, null)).blockingFirst()

    /**
     * Tag "5" is where the announced tab's fragment is found. The tests count on a first page of
     * 20 rows.
     */
    private fun openLoaded(): AnnouncedFragment {
        val fragment = openTab<AnnouncedFragment>(R.id.tab_announce, "5").second
        fragment.waitCount(20, "announced list")
        return fragment
    }

    @Test
    fun aCallShowsUpInItsChannel() {
        val fragment = openLoaded()
        assertEquals(1, call(210).code)

        fragment.chip("KG Hall").performClick()
        // KG Hall held one row before (see channelChipsNarrowWidenAndEmpty). The new call makes it
        // two, and the first row carries the school's pill text.
        fragment.waitCount(2, "KG Hall list")
        assertEquals(listOf("Dana Mansour", "Hamza Nasser"), fragment.list().names())
        assertEquals("Announced by school", fragment.list().row(0).findViewById<android.widget.TextView>(R.id.tvAnnouncePill).text)
    }

    @Test
    fun channelChipsNarrowWidenAndEmpty() {
        val fragment = openLoaded()
        assertEquals(listOf("Elementary Gate", "Mid School Gate", "KG Hall"), fragment.chips().map { it.text })
        assertTrue(fragment.chip(R.id.chipAll).isChecked && fragment.chips().all { it.isChecked })

        fragment.chip("KG Hall").performClick()          // all were on: narrows to the one tapped
        assertEquals(listOf(false, false, true), fragment.chips().map { it.isChecked })
        assertFalse(fragment.chip(R.id.chipAll).isChecked)
        fragment.waitCount(1, "KG only")

        fragment.chip("Mid School Gate").performClick()  // then each tap adds or removes its channel
        // KG Hall alone gives 1 row and both channels give 11, so Mid School Gate brings 10.
        fragment.waitCount(11, "KG and mid school")
        fragment.chip("Mid School Gate").performClick()
        fragment.waitCount(1, "KG only again")
        fragment.chip("KG Hall").performClick()          // none chosen: no call, the empty text
        fragment.waitCount(0, "empty")
        // With no channel chosen, the list is empty and the no-announcements text shows.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.txtNoAnnounced).visibility)

        // Tapping All checks every channel chip again and brings back the full first page.
        fragment.chip(R.id.chipAll).performClick()
        assertTrue(fragment.chip(R.id.chipAll).isChecked && fragment.chips().all { it.isChecked })
        fragment.waitCount(20, "all again")
    }

    @Test
    fun searchPagingAndReloads() {
        val fragment = openLoaded()
        val search = fragment.requireView().findViewById<SearchView>(R.id.announceSearchView)
        search.setQuery("haddad", false)
        // After 300 ms the list still shows the old 20 rows. 100 ms more lets the search through,
        // and clearing the query below waits the same 400 ms in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(20, fragment.count())                // still debouncing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fragment.waitCount(4, "search result")
        // Four rows but only two names, so each of the two Haddads appears in two rows.
        assertEquals(setOf("Adam Haddad", "Lina Haddad"), fragment.list().names().toSet())

        search.setQuery("", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        fragment.waitCount(20, "first page")
        val list = fragment.list()
        list.scrollBy(0, 1_000_000)                       // the bottom: the next page, up to total_count
        fragment.waitCount(22, "second page")
        assertEquals("Adam Haddad", list.names().last()) // the day's first call
        // A second scroll past the 22 rows loads nothing more: the count stays 22 once the looper
        // is idle.
        list.scrollBy(0, 1_000_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(22, fragment.count())

        val tabs = fragment.requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.tab_leave_permission   // the leave tab takes the refresh icon, then gives it back
        waitUntil("leave tab") { fragment.parentFragmentManager.findFragmentByTag("6")?.isVisible == true }
        tabs.selectedItemId = R.id.tab_announce
        fragment.waitCount(20, "shown again")
        call(205)
        fragment.requireActivity().findViewById<View>(R.id.toolbarRefreshIcon).performClick()
        // Newest calls come first (the day's first call ends the last page). So after the refresh,
        // the new call, Hamza Nasser's, must head the list.
        waitUntil("refreshed") { fragment.count() == 20 && list.names().first() == "Hamza Nasser" }
        call(203)
        // Setting the shared reloadAnnouncedList value reloads the list with no tap. The call just
        // made then heads the refetched first page.
        EventsListners.reloadAnnouncedList.value = true
        waitUntil("reloaded") { fragment.count() == 20 && list.names().first() == "Yousef Saleh" }
    }
}
