/*
 * Tests the students tab of the school main screen against the stub API: paging, search, level
 * chips, marking attendance, pickup calls, a card read, the card buttons, and a subscribed school
 * with limited grade access. Each test starts the stub server, keeps it in server so it can change
 * the school's timings, attendance and calls between steps, and signs in; openKidsTab from the
 * support file opens the tab once the first page has arrived. Answers are asynchronous, so checks
 * wait with waitUntil, and the mark and call helpers reset recorded toasts or dialogs before
 * acting so each result read belongs to that action. Several tests rely on a server edit being
 * seen by the app's next request, so one test can step through several time windows.
 */
package android.calltech.com.students

import android.calltech.com.R
import android.calltech.com.activities.bus.TrackKidActivity
import android.calltech.com.activities.chart.ChartActivity
import android.calltech.com.activities.profile.ProfilePicActivity
import android.calltech.com.activities.profile.StudentProfileActivity
import android.calltech.com.adapter.HomeLevelsAdapter
import android.calltech.com.fragments.school.tabs.SchoolKidsFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.DataStudent
import android.calltech.com.signIn
import android.calltech.com.utilities.Constants
import android.calltech.com.waitUntil
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import calltech.stub.StubApiServer
import com.google.android.gms.ads.AdView
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SchoolKidsFragmentTest {
    private lateinit var server: StubApiServer

    @Before
    fun start() {
        server = StubApiServer.start()
        signIn()
    }

    /**
     * The query is set without submitting and the looper is moved 400 ms on; the first test shows
     * nothing has happened at 300 ms but the search runs after 100 ms more, so 400 ms clears that
     * wait.
     */
    private fun SchoolKidsFragment.search(text: String) {
        binding().studentSearchView.setQuery(text, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Marks by the card's dialog and waits for the reload the answer starts. */
    private fun SchoolKidsFragment.mark(student: DataStudent) = toastAfter {
        // MarkAttendance opens the confirm dialog, and its yes button sends the mark; the helper
        // returns the toast and then waits for the list to reload.
        MarkAttendance(student)
        ShadowDialog.getLatestDialog().view<TextView>(R.id.btnYes).performClick()
    }.also { waitUntil("reloaded") { studentList.isNotEmpty() } }

    /**
     * The call goes through the adapter's listener, as a card's call button would, and the helper
     * returns the message dialog that follows confirming.
     */
    private fun SchoolKidsFragment.call(student: DataStudent) = messageAfter {
        adapter!!.studnetListener!!.studentCall(student)
        ShadowDialog.getLatestDialog().view<Button>(R.id.btnYES).performClick()
    }

    @Test
    fun listPagesSearchesAndNarrowsByLevel() {
        val (_, kids) = openKidsTab()
        // The first page holds 10 students; an unsubscribed school shows an AdView in the banner.
        assertEquals(10, kids.studentList.size)
        assertEquals("Salma Rahman", kids.names().first())
        assertEquals(View.VISIBLE, kids.binding().adLinear.visibility)
        assertTrue(kids.binding().adLinear.getChildAt(0) is AdView)
        assertFalse(AppDelegate.getInstance().getBoolFromPref(Constants.Is_Subscribed))

        // Scrolling far down loads the next page: 14 in all, so the second page held 4. After that
        // loadMore is false, and a further scroll leaves pageNumber at 1.
        kids.binding().rvStudentList.scrollBy(0, 10000)
        waitUntil("second page") { kids.studentList.size == 14 }
        assertEquals("Adam Haddad", kids.names().last())
        kids.binding().rvStudentList.scrollBy(0, 10000)
        assertFalse(kids.loadMore)
        assertEquals(1, kids.pageNumber)

        kids.binding().studentSearchView.setQuery("haddad", false)
        // At 300 ms the list is still the full 14; only after another 100 ms does the search run
        // and narrow it to the two Haddads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(14, kids.studentList.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitUntil("search") { kids.names() == listOf("Lina Haddad", "Adam Haddad") }

        // A search for "STU-2" returns 10 students, so student ids are matched too; a search that
        // matches nobody empties the list and shows the empty text.
        kids.search("STU-2")
        waitUntil("search by id") { kids.studentList.size == 10 }
        kids.search("nobody")
        waitUntil("empty text") { kids.binding().txtNoKids.visibility == View.VISIBLE }
        assertTrue(kids.studentList.isEmpty())

        kids.search("")
        waitUntil("all again") { kids.studentList.size == 10 }
        val chip = kids.binding().rvLevels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvLevelName)
        assertEquals("KG", chip.text)
        chip.performClick()
        // The scroll during the level's load does not add a page of other students: the list ends
        // with only the two KG names.
        kids.binding().rvStudentList.scrollBy(0, 10000) // scrolled while the level's students load
        waitUntil("KG students") { kids.names() == listOf("Dana Mansour", "Hamza Nasser") }
        assertEquals(View.GONE, kids.binding().txtNoKids.visibility)

        // the checked chip, recycled for another level, shows that level's state, and KG's again when bound back
        val holder = kids.binding().rvLevels.findViewHolderForAdapterPosition(0) as HomeLevelsAdapter.ViewHolder
        // Rebinding the same holder to level 1 clears the check it had for KG, and binding it back
        // to position 0 checks it again.
        kids.homeLevelsAdapter!!.bindViewHolder(holder, 1)
        assertFalse(holder.binding.tvLevelName.isChecked)
        kids.homeLevelsAdapter!!.bindViewHolder(holder, 0)
        assertTrue(holder.binding.tvLevelName.isChecked)
    }

    @Test
    fun markPresentConfirmsSendsAndReloads() {
        // Sets the present window so marking counts as on time; row 0 is Salma (214).
        server.schoolDay("present")
        val (_, kids) = openKidsTab()
        ShadowDialog.reset()
        kids.row(0).findViewById<View>(R.id.imgCard).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.view<TextView>(R.id.txtTitle).text.toString()
        // The dialog title is the mark-present text with {{StudentName}} replaced by the first
        // name.
        assertEquals(kids.getString(R.string.mark_present_alert_title).replace("{{StudentName}}", "Salma"), title)
        assertTrue(title, title.contains("Salma"))
        assertEquals(kids.getString(R.string.responseCode1), toastAfter { dialog.view<TextView>(R.id.btnYes).performClick() })
        // After the toast the list reloads, and the wait ends when Salma's status has become 1 and
        // the pill reads present.
        waitUntil("reloaded") { kids.studentList.size == 10 && kids.student(214).attendance_status == 1 }
        assertEquals(kids.getString(R.string.status_present), kids.row(0).findViewById<TextView>(R.id.tvStatusPill).text)
        assertEquals("present", server.array("attendance")[0].asJsonObject["type"].asString)
    }

    @Test
    fun callConfirmsSendsAndShowsTheResult() {
        // An exit window with Salma already marked present today is the case where a call goes
        // through.
        server.schoolDay("exit")
        server.addToday("attendance", 214, "present")
        val (_, kids) = openKidsTab()
        ShadowDialog.reset()
        kids.row(0).findViewById<View>(R.id.imgCall).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's text is the confirm message followed by a space and the first name.
        assertEquals("${kids.getString(R.string.call_confirm_message)} Salma", sheet.view<TextView>(R.id.tvCall).text)
        assertEquals(kids.getString(R.string.call_success), messageAfter { sheet.view<Button>(R.id.btnYES).performClick() })
        assertEquals(214, server.array("calls")[0].asJsonObject["student_id"].asInt)
    }

    @Test
    fun aCallAnsweredAfterTheTabClosedIsDroppedQuietly() {
        server.schoolDay("exit")
        server.addToday("attendance", 214, "present")
        val (activity, kids) = openKidsTab()
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        try {
            kids.adapter!!.studnetListener!!.studentCall(kids.student(214))
            ShadowDialog.getLatestDialog().view<Button>(R.id.btnYES).performClick()
            activity.supportFragmentManager.beginTransaction().remove(kids).commitNow()
            waitUntil("the call made") { server.array("calls").size() == 1 }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aReadCardShowsItsStudentAndKeepsTheListOnce() {
        val (_, kids) = openKidsTab()
        val names = kids.names()
        ShadowDialog.reset()
        // The card read opens a dialog naming Salma and reloads the list; after waiting and
        // idling, the names must equal those from before, so the reload replaces the list rather
        // than adding to it.
        kids.NFCListner("04A1B2C30D")
        assertEquals("${kids.getString(R.string.assigned_nfc)} Salma", ShadowDialog.getLatestDialog().view<TextView>(R.id.txtStudentName).text)
        waitUntil("the list again") { kids.studentList.size >= 10 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(names, kids.names())
    }

    @Test
    fun markAnswersByTheSchoolTimings() {
        server.schoolDay("before")
        val (_, kids) = openKidsTab()
        val salma = kids.student(214)
        val tariq = kids.student(213)
        val string = { id: Int -> kids.getString(id) }
        assertEquals(string(R.string.responseFail), kids.mark(salma))
        server.schoolDay("present")
        assertEquals(string(R.string.responseCode1), kids.mark(salma))
        assertEquals(string(R.string.responseCode2), kids.mark(salma))
        server.schoolDay("late")
        assertEquals(string(R.string.responseCodeLate), kids.mark(tariq))
        assertEquals(2, kids.student(213).attendance_status)
        assertEquals(1, kids.student(214).attendance_status)
        server.schoolDay("exit")
        assertEquals(string(R.string.responseCodeExit), kids.mark(salma))
        assertEquals(string(R.string.responseCode2), kids.mark(salma))
        server.schoolDay("over")
        assertEquals(string(R.string.responseCode4), kids.mark(kids.student(212)))
    }

    @Test
    fun callResultCodesShowTheirMessages() {
        server.schoolDay("present")
        val (_, kids) = openKidsTab()
        val salma = kids.student(214)
        val string = { id: Int -> kids.getString(id) }
        assertEquals(string(R.string.call_warn_before_leave_time), kids.call(salma))
        server.schoolDay("exit")
        assertEquals(string(R.string.call_warn_absent), kids.call(salma))
        server.addToday("attendance", 214, "present")
        assertEquals(string(R.string.call_success), kids.call(salma))
        // A second call straight after a success gets the 5-minute error.
        assertEquals(string(R.string.call_error_5MIN), kids.call(salma))
        val calls = server.array("calls")
        // Rewrites every stored call's time to 00:00:00, so earlier calls no longer count as
        // recent.
        val earlier = { calls.forEach { it.asJsonObject.addProperty("time", "00:00:00") } }
        earlier()
        assertEquals(string(R.string.call_success), kids.call(salma))
        earlier()
        assertEquals(string(R.string.call_warn_3), kids.call(salma))
        earlier()
        assertEquals(string(R.string.call_warn_4), kids.call(salma))
        // Seven call attempts leave only three stored calls, so not every answer adds a call.
        assertEquals(3, calls.size())
        // Once Salma has an exit record today, a call reports she has passed the gate.
        server.addToday("attendance", 214, "exit")
        assertEquals(string(R.string.call_passed_gate), kids.call(salma))

        assertEquals(string(R.string.pick_up_announce_decline_F).replace("{{StudentName}}", "Maya"), kids.call(kids.student(212)))
        // Requiring a card under school 1's call rules, and clearing Tariq's card, makes his call
        // fail for having no card assigned.
        server.`object`("call_rules").getAsJsonObject("1").addProperty("card_required", true)
        StubApiServer.find(server.array("students"), "student_id", 213).add("card_id", null)
        server.addToday("attendance", 213, "present")
        assertEquals(string(R.string.card_not_assigned), kids.call(kids.student(213)))
    }

    @Test
    fun cardButtonsOpenTheirScreens() {
        // bus tracking not allowed for the user: the permission check hands capacity 0 on
        server.array("user_permissions").map { it.asJsonObject }
            .first { it["user_id"].asInt == 101 && it["permission_code"].asString == "BusTracking" }.addProperty("is_active", 0)
        val (activity, kids) = openKidsTab()
        // The test waits until the permission check has stored its result in preferences before
        // pressing any card button.
        waitUntil("the permission check") { AppDelegate.getInstance().getIntFromPref(Constants.permReport) == 3 }
        val card = kids.adapter!!.studnetListener!!
        val tariq = kids.student(213)
        // Reads the next started intent and asserts which screen it opens, returning it so its
        // extras can be checked.
        val opened = { cls: Class<*> -> shadowOf(activity).nextStartedActivity!!.also { assertEquals(cls.name, it.component!!.className) } }
        card.studentGraph(tariq)
        assertEquals(213, opened(ChartActivity::class.java).getIntExtra("studentId", 0))
        card.lnStudent(tariq)
        assertEquals("Al Noor International School", opened(StudentProfileActivity::class.java).getStringExtra("school_name"))
        card.imgPic(tariq)
        assertEquals("STU-213", opened(ProfilePicActivity::class.java).getStringExtra("selectedStudentUniqueId"))
        // With bus tracking turned off for the user, tracking shows a toast instead of opening a
        // screen.
        assertEquals(kids.getString(R.string.bus_tracking_disable), toastAfter { card.studentTrack(tariq) })
        AppDelegate.getInstance().addIntToPref(Constants.permBus, 1)
        // Even with permBus set to 1, tracking Salma starts nothing, while tracking Tariq opens
        // the tracking screen with his id.
        card.studentTrack(kids.student(214))
        assertNull(shadowOf(activity).nextStartedActivity)
        card.studentTrack(tariq)
        assertEquals(213, opened(TrackKidActivity::class.java).getIntExtra("studentId", 0))
    }

    @Test
    fun subscribedSchoolHidesTheBannerAndGradeAccessLimitsTheList() {
        // The school is marked subscribed and Omar signs in, so the tab loads with his access.
        StubApiServer.find(server.array("schools"), "school_id", 1).addProperty("subscribed", true)
        signIn("omar.saleh@alnoor.example", "Gate4Omar!")
        val (_, kids) = openKidsTab()
        waitUntil("subscription") { AppDelegate.getInstance().getBoolFromPref(Constants.Is_Subscribed) }
        assertEquals(View.GONE, kids.binding().adLinear.visibility)
        // Only six students come back, all on one page, and one level chip is shown.
        assertEquals(listOf("Maya Qasim", "Karim Qasim", "Zaid Khalil", "Reem Nasser", "Lina Haddad", "Adam Haddad"), kids.names())
        assertFalse(kids.loadMore)
        waitUntil("level chips") { kids.homeLevelsAdapter?.itemCount == 1 }
    }
}
