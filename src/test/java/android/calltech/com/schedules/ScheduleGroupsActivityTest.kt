/*
 * Tests the screen that lists a plan's timing groups, opened by "schedule_id" for plan 3 or plan
 * 4: adding, editing, deleting and renaming, saving, and asking before discarding on back. Edits
 * bypass the real editor. `edit` clicks a card's edit icon, decodes the "group" JSON from the
 * intent that was started for a result, applies the change, and hands the group back with
 * RESULT_OK and the same position. `saveMessage` clears earlier dialogs, clicks Save and waits for
 * a dialog, so it returns only that save's message. After a save, the plan is read back through
 * ApiService to see what reached the stub server.
 */
package android.calltech.com.schedules

import android.app.Activity
import android.app.DatePickerDialog
import android.calltech.com.R
import android.calltech.com.activities.school.schedules.ScheduleDays
import android.calltech.com.activities.school.schedules.ScheduleGroupEditorActivity
import android.calltech.com.activities.school.schedules.ScheduleGroupsActivity
import android.calltech.com.databinding.ItemScheduleGroupBinding
import android.calltech.com.latestDialogMessage
import android.calltech.com.model.ScheduleGroup
import android.calltech.com.model.ScheduleIdRequest
import android.calltech.com.model.ScheduleTime
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import calltech.stub.StubApiServer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScheduleGroupsActivityTest {

    @Before
    fun start() {
        StubApiServer.start()
        signIn()
    }

    /** The Ramadan plan: group 1 the elementary grades (Sun-Thu), group 2 mid school and KG (Sun-Thu in three rows). */
    private fun open(id: Int = 3) = Robolectric.buildActivity(ScheduleGroupsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ScheduleGroupsActivity::class.java).putExtra("schedule_id", id))
            .setup().get().also { a -> waitUntil("groups") { a.cards().isNotEmpty() } }

    /**
     * Bindings are rebuilt on each call, so the count and indexes reflect the cards currently
     * shown.
     */
    private fun ScheduleGroupsActivity.cards() = findViewById<LinearLayout>(R.id.layoutGroups).let { list ->
        (0 until list.childCount).map { ItemScheduleGroupBinding.bind(list.getChildAt(it)) }
    }

    /**
     * Each child of the issues layout is cast to TextView, so a child of any other type would fail
     * here.
     */
    private fun ScheduleGroupsActivity.issues() = findViewById<LinearLayout>(R.id.layoutIssues).let { list ->
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /** Edits a group the way the editor hands it back: opened from its card, its result received. */
    private fun ScheduleGroupsActivity.edit(index: Int, change: ScheduleGroup.() -> Unit) {
        cards()[index].imgEdit.performClick()
        // The intent is taken off the queue; its "group" extra is the card's group as the screen
        // serialized it.
        val started = shadowOf(this).nextStartedActivityForResult
        val group = Gson().fromJson(started.intent.getStringExtra("group"), ScheduleGroup::class.java).apply(change)
        // Returning the card's own index as "position" makes the screen replace that group instead
        // of adding one.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putExtra("group", Gson().toJson(group)).putExtra("position", index))
    }

    private fun ScheduleGroupsActivity.saveMessage(): String {
        // Clears earlier dialogs, so the wait below ends only on a dialog raised by this save.
        ShadowDialog.reset()
        findViewById<View>(R.id.btnSave).performClick()
        // The message can appear after the click returns, so the test polls for it.
        waitUntil("a message") { latestDialogMessage() != null }
        return latestDialogMessage()!!
    }

    @Test
    fun addEditDeleteRenameAndSave() {
        val a = open()
        assertEquals("Ramadan timings", a.findViewById<Toolbar>(R.id.toolbar).title)
        // The subtitle and the from field both show the plan's start, ten days before today, as
        // formatted by `planDate`.
        assertEquals(a.getString(R.string.schedule_starts_on, planDate(day(-10))), a.findViewById<Toolbar>(R.id.toolbar).subtitle)
        assertEquals(planDate(day(-10)), a.findViewById<TextView>(R.id.txtPlanFrom).text.toString())
        assertEquals(2, a.cards().size)

        a.findViewById<View>(R.id.btnAddGroup).performClick()
        val editor = shadowOf(a).nextStartedActivity
        assertEquals(ScheduleGroupEditorActivity::class.java.name, editor.component!!.className)
        // A new group is given position 2, the index after the two existing ones.
        assertEquals(2, editor.getIntExtra("position", -1))
        // The new card appears at once, before the editor returns, and shows the no-levels notice.
        assertEquals(View.VISIBLE, a.cards()[2].txtNoLevels.visibility)
        a.edit(2) { times = mutableListOf(ScheduleTime(week_day = "7")) }
        // The server numbers groups from 1, so the group at index 2 is reported as group 3.
        waitUntil("the server's issue") { a.issues().contains("Timing group 3 has no levels.") }
        a.edit(2) { levelsNGrades = "KG/KG-1/All" }
        waitUntil("no issues") { a.findViewById<View>(R.id.layoutIssues).visibility == View.GONE }
        // One chip per audience entry.
        assertEquals(1, a.cards()[2].chipsAudience.childCount)
        // Removes the third row of the second group. After the first card is deleted below, that
        // group's remaining rows are "1;2;3" and "4".
        a.edit(1) { times.removeAt(2) }
        a.cards()[0].imgDelete.performClick()
        // The delete takes effect only after the confirmation dialog is accepted.
        confirmLatest()
        assertEquals(2, a.cards().size)
        a.findViewById<TextView>(R.id.edtPlanName).text = "Ramadan (revised)"

        assertEquals(a.getString(R.string.schedule_saved), a.saveMessage())
        assertTrue(a.isFinishing)
        val saved = ApiService.create().getSchoolSchedule(ScheduleIdRequest(3)).blockingFirst()
        assertEquals("Ramadan (revised)", saved.name)
        // The saved groups are the old second group and then the new group, in that order, and
        // their rows are flattened.
        assertEquals(listOf("1;2;3", "4", "7"), saved.groups.flatMap { g -> g.times.map { it.week_day } })
        assertEquals("KG/KG-1/All", saved.groups[1].levelsNGrades)
        // The new group also gets a positive id and the plan's id, so the save returns ids for
        // groups that had none.
        assertTrue(saved.groups.all { it.group_id > 0 && it.schedule_id == 3 })
    }

    @Test
    fun backAsksBeforeDiscardingChangesAndTheLastGroupStays() {
        val unchanged = open()
        unchanged.onBackPressed()
        // With nothing changed, back finishes without asking.
        assertTrue(unchanged.isFinishing)

        val a = open(4)
        a.cards()[0].imgDelete.performClick()
        // Plan 4 has one group, so deleting it is refused with a message.
        assertEquals(a.getString(R.string.schedule_last_group), latestDialogMessage())
        a.findViewById<TextView>(R.id.edtPlanName).text = "Spring"
        a.onBackPressed()
        assertEquals(a.getString(R.string.schedule_discard_text), latestDialogMessage())
        // After the rename, back asks first and the screen stays open until the answer is
        // confirmed.
        assertFalse(a.isFinishing)
        confirmLatest()
        assertTrue(a.isFinishing)
        // Discarding leaves the server's name as it was.
        assertEquals("Spring term", ApiService.create().getSchoolSchedule(ScheduleIdRequest(4)).blockingFirst().name)
    }

    @Test
    fun localChecksComeBeforeTheServer() {
        val a = open()
        a.edit(0) { levelsNGrades = " " }
        // Each case below is caught by the screen itself. The last assertion shows the plan's name
        // on the server never changed.
        assertEquals(a.getString(R.string.schedule_no_levels), a.saveMessage())
        a.edit(0) { levelsNGrades = "Elementary/First Grade/All"; times[0].week_day = "" }
        assertEquals(a.getString(R.string.schedule_no_days), a.saveMessage())
        a.edit(0) { times = mutableListOf(ScheduleTime(week_day = "1;2"), ScheduleTime(week_day = "2;6")) }
        // Day 2 appears in both rows, and the message names that day.
        assertEquals(a.getString(R.string.schedule_day_twice, ScheduleDays.name(a, "2")), a.saveMessage())
        a.edit(0) { times = mutableListOf(ScheduleTime(week_day = "6")) }
        a.edit(1) { levelsNGrades = "Elementary/First Grade/B"; times = mutableListOf(ScheduleTime(week_day = "6;7")) }
        // "All" and section B of Elementary First Grade count as the same class. Day 6 is in both
        // groups, so the two groups clash on it.
        assertEquals(a.getString(R.string.schedule_audience_clash, "Elementary · First Grade", ScheduleDays.name(a, "6")), a.saveMessage())
        assertEquals("Ramadan timings", ApiService.create().getSchoolSchedule(ScheduleIdRequest(3)).blockingFirst().name)
    }

    @Test
    fun theServerRefusesOverlappingDatesAndOneClassInTwoGroups() {
        val a = open()
        a.findViewById<View>(R.id.layoutPlanFrom).performClick()
        (latestDialog() as DatePickerDialog).updateDate(day(25).year, day(25).monthValue - 1, day(25).dayOfMonth)
        confirmLatest()
        assertEquals(planDate(day(25)), a.findViewById<TextView>(R.id.txtPlanFrom).text.toString())
        // Moving the start to 25 days ahead overlaps the Spring term plan. The server refuses the
        // save and lists that plan among the issues.
        assertEquals(a.getString(R.string.schedule_error_overlap), a.saveMessage())
        assertTrue(a.issues().toString(), a.issues().any { it.contains("Spring term") })

        // A fresh screen on the same plan; the refused save above changed nothing on the server.
        val b = open()
        // One class named in Arabic and in English: the same class to the server only.
        b.edit(1) { levelsNGrades = "الابتدائية/الأول/الكل"; times = mutableListOf(ScheduleTime(week_day = "5")) }
        assertEquals(b.getString(R.string.schedule_error_audience_clash), b.saveMessage())
        // The server names the clashing entry in English, numbers the groups from 1, and reports
        // day 5 as Thursday.
        assertTrue(b.issues().toString(), b.issues().contains("Elementary/First Grade/All is in groups 1 and 2 on Thursday."))
        // The time count stays at 4, so the refused save stored nothing.
        assertEquals(4, ApiService.create().getSchoolSchedule(ScheduleIdRequest(3)).blockingFirst().time_count)
    }
}
