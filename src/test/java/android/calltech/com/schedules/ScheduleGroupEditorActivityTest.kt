/*
 * Drives the timing-group editor under Robolectric against the stub API server. It opens the
 * editor with the second group of plan 3 as JSON, changes that group's audience on the levels
 * screen and one row's days on the days screen, then edits a dismissal time and adds and deletes
 * rows. After each step it reads the group back from the editor's result intent. `through` runs
 * each helper screen: it builds the screen from the intent the editor started for a result, lets
 * the test act on it, and returns that screen's result code and intent to the editor.
 */
package android.calltech.com.schedules

import android.app.Activity
import android.app.TimePickerDialog
import android.calltech.com.R
import android.calltech.com.activities.school.LevelsNGradesActivity
import android.calltech.com.activities.school.schedules.ScheduleDaysActivity
import android.calltech.com.activities.school.schedules.ScheduleGroupEditorActivity
import android.calltech.com.databinding.ItemScheduleTimeRowBinding
import android.calltech.com.model.ScheduleGroup
import android.calltech.com.model.ScheduleIdRequest
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import calltech.stub.StubApiServer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduleGroupEditorActivityTest {

    @Before
    fun start() {
        // Runs before each test, so the plan fetched through ApiService and the levels screen's
        // own request both have a server to reach.
        StubApiServer.start()
        signIn()
    }

    /**
     * Makes fresh bindings over the current children on every call, so indexes follow later
     * changes: after Add the new row is index 3, and after a delete the later rows move up one.
     */
    private fun ScheduleGroupEditorActivity.rows() = findViewById<LinearLayout>(R.id.layoutTimeRows).let { list ->
        (0 until list.childCount).map { ItemScheduleTimeRowBinding.bind(list.getChildAt(it)) }
    }

    /**
     * Reads the result the editor has set so far without finishing it, so calling this after each
     * change shows the editor rewrites its "group" extra on every edit.
     */
    private fun ScheduleGroupEditorActivity.result(): ScheduleGroup =
            Gson().fromJson(shadowOf(this).resultIntent.getStringExtra("group"), ScheduleGroup::class.java)

    /** Runs the screen the editor started for a result and hands its result back, as Android does on back. */
    private fun <T : Activity> ScheduleGroupEditorActivity.through(type: Class<T>, use: T.() -> Unit) {
        // The started intent is taken off the queue, so each `through` call must follow exactly
        // one click that started a screen for a result; the class check fails if the wrong screen
        // opened.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(type, started.intent).setup().get().apply(use)
        // The result is handed back while the helper screen is still open, using whatever code and
        // intent `use` left on it.
        shadowOf(this).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun audienceDaysTimesAndRowsAreInTheResult() {
        // Group index 1 is sent with position 1, and the title shows position + 1, so it reads as
        // group 2.
        val ramadan = ApiService.create().getSchoolSchedule(ScheduleIdRequest(3)).blockingFirst()
        val a = Robolectric.buildActivity(ScheduleGroupEditorActivity::class.java,
                Intent().putExtra("group", Gson().toJson(ramadan.groups[1])).putExtra("position", 1)).setup().get()
        assertEquals(a.getString(R.string.schedule_timing_group, 2), a.findViewById<Toolbar>(R.id.toolbar).title)
        // The display form turns each "level/grade/All" entry into "level · grade" and joins the
        // entries with a comma and two spaces.
        assertEquals("Mid School · First Grade,  Mid School · Second Grade,  KG · KG-1", a.findViewById<TextView>(R.id.txtLevels).text.toString())
        // One row per time in the group: this group has three.
        assertEquals(3, a.rows().size)

        a.findViewById<View>(R.id.layoutLevels).performClick()
        a.through(LevelsNGradesActivity::class.java) {
            assertEquals(true, intent.getBooleanExtra("return_result", false))
            val list = findViewById<RecyclerView>(R.id.rvLevelsList)
            waitUntil("levels") { list.adapter?.itemCount == 3 }
            // Each call creates a new holder and binds it to position i. The click therefore lands
            // on a freshly bound view of that level instead of on one of the list's laid-out
            // children.
            val level = { i: Int -> list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, i) }.itemView }
            level(2).findViewById<View>(R.id.linLevels).performClick() // KG off
            level(0).findViewById<View>(R.id.linLevels).performClick() // Elementary on
        }
        // Level 0 (Elementary) added both of its grades after the existing Mid School entries, and
        // the KG entry (level 2) was dropped.
        assertEquals("Mid School/First Grade/All;Mid School/Second Grade/All;Elementary/First Grade/All;Elementary/Second Grade/All",
                a.result().levelsNGrades)

        a.rows()[0].layoutDays.performClick()
        a.through(ScheduleDaysActivity::class.java) {
            val boxes = findViewById<LinearLayout>(R.id.layoutDays)
            val everyDay = findViewById<CheckBox>(R.id.chkEveryDay)
            // Row 0 starts on days 1;2;3, so only the first three of the seven boxes are checked.
            assertEquals(listOf(true, true, true, false, false, false, false), (0 until 7).map { (boxes.getChildAt(it) as CheckBox).isChecked })
            everyDay.performClick()
            assertEquals("1;2;3;4;5;6;7", shadowOf(this).resultIntent.getStringExtra("week_day"))
            (boxes.getChildAt(3) as CheckBox).performClick()
            // Unchecking any single day clears the every-day box.
            assertEquals(false, everyDay.isChecked)
            everyDay.performClick()
            // The first click checks all seven days and the second clears them all. Box 6 is then
            // the only day left, so the row ends as "7".
            everyDay.performClick()
            (boxes.getChildAt(6) as CheckBox).performClick()
        }
        assertEquals("7", a.result().times[0].week_day)
        // Day 7 is labelled as Saturday.
        assertEquals(a.getString(R.string.day_saturday), a.rows()[0].txtDays.text.toString())

        a.rows()[1].layoutDismissal.performClick()
        (latestDialog() as TimePickerDialog).updateTime(13, 5)
        confirmLatest()
        // The picked time shows only after the dialog is confirmed, with the minutes padded to two
        // digits.
        assertEquals("13:05", a.rows()[1].txtDismissal.text.toString())

        a.findViewById<View>(R.id.btnAddRow).performClick()
        // A new row starts on every day.
        assertEquals(a.getString(R.string.schedule_every_day), a.rows()[3].txtDays.text.toString())
        a.rows()[2].imgDeleteRow.performClick()
        val result = a.result()
        // Rows 0, 1 and the new row remain after row 2 is deleted, in their on-screen order.
        assertEquals(listOf("7", "4", "1;2;3;4;5;6;7"), result.times.map { it.week_day })
        assertEquals("13:05", result.times[1].dismissal_from)
        // The position passed in comes back unchanged, so the caller knows which group to replace.
        assertEquals(1, shadowOf(a).resultIntent.getIntExtra("position", -1))
    }
}
