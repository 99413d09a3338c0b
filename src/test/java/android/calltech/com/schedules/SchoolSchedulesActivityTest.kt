/*
 * Drives the school schedules screen against the stub API server and checks what it shows and what
 * its buttons do. Before each test the stub server is started and a user is signed in; the screen
 * fills itself asynchronously, so each check on loaded data first waits with waitUntil. The first
 * test is one ordered walk: it reads the plans list and today's timings, applies an upcoming plan,
 * deletes an expired one, then opens the plan screens, and each later step relies on what the
 * earlier steps changed on the server. The second test edits the stub user's data and signs in
 * again before opening the screen.
 */
package android.calltech.com.schedules

import android.calltech.com.R
import android.calltech.com.activities.school.schedules.ScheduleGroupsActivity
import android.calltech.com.activities.school.schedules.SchedulePlanBasicsActivity
import android.calltech.com.activities.school.schedules.SchoolSchedulesActivity
import android.calltech.com.databinding.ItemEffectiveGroupBinding
import android.calltech.com.databinding.ItemSchoolScheduleBinding
import android.calltech.com.latestDialogMessage
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import calltech.stub.StubApiServer
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchoolSchedulesActivityTest {

    /**
     * Every test begins with the server running and a user signed in; the second test builds on
     * this by editing data and signing in once more.
     */
    @Before
    fun start() {
        StubApiServer.start()
        signIn()
    }

    /**
     * The children of the schedules layout are bound afresh on each call, so after an apply or
     * delete the rebuilt list is read, not an old one.
     */
    private fun SchoolSchedulesActivity.rows() = findViewById<LinearLayout>(R.id.layoutSchedules).let { list ->
        (0 until list.childCount).map { ItemSchoolScheduleBinding.bind(list.getChildAt(it)) }
    }

    private fun SchoolSchedulesActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun plansTodaysTimingsApplyDeleteAndTheScreensOpened() {
        val a = Robolectric.buildActivity(SchoolSchedulesActivity::class.java).setup().get()
        // The wait covers both the four plan rows and the in-force name, so the checks below do
        // not run while either is still empty.
        waitUntil("plans and today's timings") { a.rows().size == 4 && a.text(R.id.txtEffectiveName).isNotEmpty() }
        // Shorthand that turns a resource id into its text, used to map the expected status ids to
        // what the rows show.
        val s = { id: Int -> a.getString(id) }
        assertEquals(listOf("Winter timings", "Ramadan timings", "Spring term", "Exam week"), a.rows().map { it.txtName.text.toString() })
        assertEquals(listOf(R.string.schedule_status_expired, R.string.schedule_status_active, R.string.schedule_status_upcoming,
                R.string.schedule_status_upcoming).map(s), a.rows().map { it.txtStatus.text.toString() })
        // Spring term, the third row, starts 20 days from today: its dates line uses the list
        // format ("d MMM yyyy") and its length line shows 20 days to go.
        assertEquals(a.getString(R.string.schedule_starts_on, listDate(day(20))), a.rows()[2].txtDates.text.toString())
        assertEquals(a.getString(R.string.schedule_starts_in, 20), a.rows()[2].txtLength.text.toString())
        // Only Exam week shows the draft label; the apply icon shows on Winter and Spring term and
        // is hidden on the active Ramadan row and the draft.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), a.rows().map { it.txtDraft.visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE), a.rows().map { it.imgApply.visibility })

        assertEquals("Ramadan timings", a.text(R.id.txtEffectiveName))
        assertEquals(a.getString(R.string.schedule_in_force_since, listDate(day(-10))), a.text(R.id.txtEffectiveRange))
        assertEquals(a.getString(R.string.schedule_next_up, "Spring term", listDate(day(20))), a.text(R.id.txtNextUp))
        val groups = a.findViewById<LinearLayout>(R.id.layoutEffectiveGroups)
        // The second group of today's timings has more times than it shows at first: the link
        // offers 2 more and the third time row stays hidden until the link is pressed.
        val second = ItemEffectiveGroupBinding.bind(groups.getChildAt(1))
        assertEquals(a.getString(R.string.schedule_show_more_timings, 2), second.txtMoreTimings.text.toString())
        assertEquals(View.GONE, second.layoutTimes.getChildAt(2).visibility)
        second.txtMoreTimings.performClick()
        assertEquals(s(R.string.schedule_show_less_timings), second.txtMoreTimings.text.toString())
        assertEquals(View.VISIBLE, second.layoutTimes.getChildAt(2).visibility)

        // Applying Spring term asks first, naming the plan, the one after it (Exam week) and the
        // date it would last until, 45 days ahead.
        a.rows()[2].imgApply.performClick()
        assertEquals(a.getString(R.string.schedule_apply_until_next, "Spring term", "Exam week", listDate(day(45))), latestDialogMessage())
        // The positive button is pressed and the looper idled, but the reload is asynchronous, so
        // the card is waited on before the success message is read.
        confirmLatest()
        waitUntil("Spring term in force") { a.text(R.id.txtEffectiveName) == "Spring term" }
        assertEquals(s(R.string.schedule_applied), latestDialogMessage())
        assertEquals(a.getString(R.string.schedule_in_force_since, listDate(day(0))), a.text(R.id.txtEffectiveRange))
        // Once Spring term is applied from today, the Ramadan row reads as overridden.
        assertEquals(s(R.string.schedule_status_overridden), a.rows()[1].txtStatus.text.toString())

        // Deleting the expired Winter row leaves three rows, with Ramadan moving to the top.
        a.rows()[0].imgDelete.performClick()
        assertEquals(s(R.string.schedule_delete_text), latestDialogMessage())
        confirmLatest()
        waitUntil("Winter deleted") { a.rows().size == 3 }
        assertEquals("Ramadan timings", a.rows()[0].txtName.text.toString())

        // The shadow records the intents the screen starts, read in order by nextStartedActivity.
        val app = shadowOf(a)
        a.findViewById<View>(R.id.fabScheduleAhead).performClick()
        app.nextStartedActivity.let {
            assertEquals(SchedulePlanBasicsActivity::class.java.name, it.component!!.className)
            // Scheduling ahead from the button starts plan basics with no source id, unlike
            // duplicating a row below.
            assertEquals(false, it.hasExtra("source_schedule_id"))
        }
        // After the delete, row 1 is Spring term, which has id 4 in the stub data; getIntExtra
        // falls back to 0 if the extra is missing, so that case would fail.
        a.rows()[1].imgDuplicate.performClick()
        assertEquals(4, app.nextStartedActivity.getIntExtra("source_schedule_id", 0))
        a.rows()[1].imgEdit.performClick()
        app.nextStartedActivity.let {
            assertEquals(ScheduleGroupsActivity::class.java.name, it.component!!.className)
            assertEquals(4, it.getIntExtra("schedule_id", 0))
        }
    }

    @Test
    fun aSchoolWithoutADefaultScheduleIsNotOnboarded() {
        // Adds school 2 to user 101's selected schools in the running server's data, then signs in
        // again so the new selection is read.
        StubApiServer.find(StubApiServer.start().array("users"), "user_id", 101).add("selected_schools", JsonArray().apply { add(2) })
        signIn()
        val a = Robolectric.buildActivity(SchoolSchedulesActivity::class.java).setup().get()
        // No plan rows appear in this case, so the wait is on the progress bar going away.
        waitUntil("schedules loaded") { a.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layoutNotOnboarded).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.cardPlans).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.fabScheduleAhead).visibility)
    }
}
