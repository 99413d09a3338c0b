/*
 * Tests the screen that starts a plan from a name and a date range. Without "source_schedule_id"
 * it makes a new plan; with one it copies the groups of that plan. `pick` opens a date field, sets
 * the picker and confirms it. `create` clicks Create, waits for the screen to finish, checks that
 * it opened the groups screen, and returns the "schedule_id" passed to that screen. Each test then
 * fetches the plan by that id from the stub server.
 */
package android.calltech.com.schedules

import android.app.DatePickerDialog
import android.calltech.com.R
import android.calltech.com.activities.school.schedules.ScheduleGroupsActivity
import android.calltech.com.activities.school.schedules.SchedulePlanBasicsActivity
import android.calltech.com.latestDialogMessage
import android.calltech.com.model.ScheduleIdRequest
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import calltech.stub.StubApiServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SchedulePlanBasicsActivityTest {

    @Before
    fun start() {
        StubApiServer.start()
        signIn()
    }

    private fun open(source: Int?) = Robolectric.buildActivity(SchedulePlanBasicsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SchedulePlanBasicsActivity::class.java).apply {
                // The extra is left out entirely for a new plan, so the screen sees no source id
                // at all rather than a null one.
                if (source != null) putExtra("source_schedule_id", source)
            }).setup().get()

    private fun SchedulePlanBasicsActivity.pick(layout: Int, date: LocalDate) {
        findViewById<android.view.View>(layout).performClick()
        (latestDialog() as DatePickerDialog).updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        confirmLatest()
    }

    /** Creates the plan and answers the id of the plan whose groups open. */
    private fun SchedulePlanBasicsActivity.create(): Int {
        findViewById<android.view.View>(R.id.btnCreate).performClick()
        // Creation finishes after the click returns, so the test waits until the screen is
        // finishing.
        waitUntil("the new plan's groups") { isFinishing }
        val next = shadowOf(this).nextStartedActivity
        assertEquals(ScheduleGroupsActivity::class.java.name, next.component!!.className)
        // If the id extra is missing, this returns 0, and the fetch below then asks the server for
        // plan 0.
        return next.getIntExtra("schedule_id", 0)
    }

    @Test
    fun aNewPlanWithItsNameAndDatesOpensItsGroups() {
        val a = open(null)
        assertEquals(a.getString(R.string.schedule_plan_new), a.findViewById<Toolbar>(R.id.toolbar).title)
        a.findViewById<android.view.View>(R.id.btnCreate).performClick()
        // An empty name is refused on the field itself, and nothing is created.
        assertEquals(a.getString(R.string.schedule_plan_name_required), a.findViewById<TextInputLayout>(R.id.tilName).error)

        a.findViewById<TextView>(R.id.edtName).text = "Summer school"
        a.pick(R.id.layoutFrom, day(60))
        a.pick(R.id.layoutTo, day(66))
        // Day 60 to day 66 counts both ends, so the summary reports 7 days.
        assertEquals(a.getString(R.string.schedule_plan_range_summary, planDate(day(60)), planDate(day(66)), 7),
                a.findViewById<TextView>(R.id.txtRangeSummary).text.toString())
        val id = a.create()

        val plan = ApiService.create().getSchoolSchedule(ScheduleIdRequest(id)).blockingFirst()
        assertEquals("Summer school", plan.name)
        // Dates are stored as ISO text, which is the form LocalDate.toString gives.
        assertEquals(day(60).toString(), plan.from_date)
        assertEquals(day(66).toString(), plan.to_date)
        assertTrue(plan.isDraft)
        // A new plan is a draft and is upcoming, since it starts in the future.
        assertEquals("Upcoming", plan.status)
    }

    @Test
    fun aDuplicateCopiesTheGroupsAndOverlappingDatesAreRefused() {
        val a = open(4)
        assertEquals(a.getString(R.string.schedule_plan_duplicate), a.findViewById<Toolbar>(R.id.toolbar).title)
        a.findViewById<TextView>(R.id.edtName).text = "Spring copy"
        ShadowDialog.reset()
        a.findViewById<android.view.View>(R.id.btnCreate).performClick()
        waitUntil("the overlap message") { latestDialogMessage() != null }
        // The message has two lines: the overlap text, then the plan it overlaps. Before any dates
        // are picked, the copy's range clashes with Ramadan timings.
        val message = latestDialogMessage()!!.lines()
        assertEquals(a.getString(R.string.schedule_error_overlap), message[0])
        assertTrue(message[1], message[1].contains("Ramadan timings"))

        a.pick(R.id.layoutTo, day(60))
        a.pick(R.id.layoutFrom, day(70))
        // Picking a start after the current end moves the end to that start, so both now read day
        // 70.
        assertEquals(planDate(day(70)), a.findViewById<TextView>(R.id.txtTo).text.toString())
        val copy = ApiService.create().getSchoolSchedule(ScheduleIdRequest(a.create())).blockingFirst()
        assertEquals("Spring copy", copy.name)
        assertEquals(listOf("1;2;3;4;5"), copy.groups.flatMap { g -> g.times.map { it.week_day } })
        // The copy carries plan 4's single group and its one row.
        assertEquals(1, copy.group_count)
    }
}
