/*
 * Tests the levels-and-grades filter screen, which loads levels and grades from the stub API and
 * keeps the chosen entries in selectedLevelsNGrade as (level, grade, section). Rather than tapping
 * rows, the tests mostly call the adapter's levelsInterface. Sections are chosen by starting a
 * real SectionSelectionActivity from the recorded intent and passing its result back with
 * receiveResult. The screen is checked in three uses: opened from the students tab with a
 * SelectedLevels JSON extra, where Done reloads the list; opened with return_result and a
 * "level/grade/section;…" text, where Done is hidden and the result intent is kept current; and
 * with no server reachable, where a toast reports the error.
 */
package android.calltech.com.students

import android.app.Activity
import android.calltech.com.R
import android.calltech.com.activities.school.LevelsNGradesActivity
import android.calltech.com.activities.school.SectionSelectionActivity
import android.calltech.com.adapter.school.SectionsAdapter
import android.calltech.com.model.LevelsNGrade
import android.calltech.com.model.Section
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import calltech.stub.StubApiServer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LevelsNGradesActivityTest {

    @Before
    fun start() {
        StubApiServer.start()
        signIn()
    }

    /**
     * Levels arrive asynchronously, so the screen is returned only once the first row's holder
     * exists.
     */
    private fun open(intent: Intent): LevelsNGradesActivity {
        val activity = Robolectric.buildActivity(LevelsNGradesActivity::class.java, intent).setup().get()
        waitUntil("levels") { activity.findViewById<RecyclerView>(R.id.rvLevelsList).findViewHolderForAdapterPosition(0) != null }
        return activity
    }

    /**
     * Finds a grade by id in the adapter's list; first throws if no grade has that id.
     */
    private fun LevelsNGradesActivity.grade(id: String) = levelsGradesAdapter.grades.first { it.grade_id == id }

    /** Opens the sections of the grade, toggles the sections given and hands the result back. */
    private fun LevelsNGradesActivity.pickSections(grade: String, vararg toggles: String): Intent {
        // openSections starts the section screen for a result; the recorded request supplies the
        // intent for a real section screen, so its own selection logic runs.
        levelsGradesAdapter.levelsInterface.openSections(grade(grade))
        val started = shadowOf(this).nextStartedActivityForResult
        val sections = Robolectric.buildActivity(SectionSelectionActivity::class.java, started.intent).setup().get()
        val adapter = sections.findViewById<RecyclerView>(R.id.rvSectionsList).adapter as SectionsAdapter
        // Each id is looked up in Section.all() and toggled in the order given, so ALL_ID first
        // and then "2" leaves only section 2.
        toggles.forEach { id -> adapter.sectionInterface.selectSection(Section.all().first { it.id == id }) }
        // The result is whatever the section screen last set, handed back as RESULT_OK, as if the
        // user had confirmed; it is also returned so callers can read its "sections" extra.
        val result = shadowOf(sections).resultIntent
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, result)
        return result
    }

    /**
     * A null section in an entry stands for the whole grade.
     */
    private fun LevelsNGradesActivity.selected() = selectedLevelsNGrade.map { listOf(it.level_id, it.grade_id, it.section) }

    @Test
    fun filterReloadsTheStudentsList() {
        // With nothing filtered yet, the filter screen is sent an empty JSON array.
        val (main, kids) = openKidsTab()
        main.binding.appBarDrawer.toolbarFilterIcon.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("[]", intent.getStringExtra("SelectedLevels"))
        val filter = open(intent)
        filter.findViewById<RecyclerView>(R.id.rvLevelsList).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.linLevels).performClick()
        // Going by the selection read back below, clicking the first level selected its grades 11
        // and 12, and the section toggles then narrowed grade 11 to section 2.
        filter.pickSections("11", Section.ALL_ID, "2")
        // Done finishes the screen, and the tab reloads to the four students matching that
        // selection.
        filter.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(filter.isFinishing)
        waitUntil("filtered list") { kids.names() == listOf("Maya Qasim", "Zaid Khalil", "Reem Nasser", "Lina Haddad") }

        main.binding.appBarDrawer.toolbarFilterIcon.performClick()
        // Opening the filter again passes the current selection back as JSON, parsed with Gson for
        // comparison.
        val again = Gson().fromJson(shadowOf(main).nextStartedActivity.getStringExtra("SelectedLevels"), Array<LevelsNGrade>::class.java)
        assertEquals(listOf(LevelsNGrade(level_id = "1", grade_id = "12"), LevelsNGrade(level_id = "1", grade_id = "11", section = "2")), again.toList())
    }

    @Test
    fun levelsGradesAndSectionsToggle() {
        val filter = open(Intent())
        val pick = filter.levelsGradesAdapter.levelsInterface
        // Selecting level 2 selects both its grades whole; removing grade 22 leaves 21, and
        // selecting level 2 again with only 21 left clears the level entirely.
        pick.selectLevels("2", true)
        assertEquals(listOf(listOf("2", "21", null), listOf("2", "22", null)), filter.selected())
        pick.selectGrades(filter.grade("22"), true)
        assertEquals(listOf(listOf("2", "21", null)), filter.selected())
        pick.selectLevels("2", true)
        assertEquals(emptyList<Any>(), filter.selected())
        pick.selectGrades(filter.grade("31"), true)

        // With no toggles the grade stays whole, and "sections" is an empty array.
        val all = filter.pickSections("31")
        assertEquals("[]", all.getStringExtra("sections"))
        // Toggling All off and sections 3 and 5 on splits grade 31 into one entry per section.
        assertEquals("[\"3\",\"5\"]", filter.pickSections("31", Section.ALL_ID, "3", "5").getStringExtra("sections"))
        assertEquals(listOf(listOf("3", "31", "3"), listOf("3", "31", "5")), filter.selected())
        // Toggling 3 off leaves only 5; toggling All then empties the list and turns the grade
        // back into a single whole-grade entry.
        assertEquals("[\"5\"]", filter.pickSections("31", "3").getStringExtra("sections"))
        assertEquals("[]", filter.pickSections("31", Section.ALL_ID).getStringExtra("sections"))
        assertEquals(listOf(listOf("3", "31", null)), filter.selected())
        pick.selectGrades(filter.grade("31"), true)
        assertEquals(emptyList<Any>(), filter.selected())
    }

    @Test
    fun returnResultGivesTheTextFormBack() {
        val text = "Mid School/First Grade/2;KG/KG-1/All"
        // The input names section B of First Grade and All of KG-1; the selection holds section id
        // "2" and a whole-grade entry for them, and the text written back uses "2", so it does not
        // match the input word for word.
        val filter = open(Intent().putExtra("return_result", true).putExtra("levelsNGrades", "Mid School/First Grade/B;KG/KG-1/All"))
        // In return-result mode there is no Done button, and the result intent is already set as
        // soon as the screen opens.
        assertEquals(View.GONE, filter.findViewById<View>(R.id.btnDone).visibility)
        assertEquals(listOf(listOf("2", "21", "2"), listOf("3", "31", null)), filter.selected())
        assertEquals(text, shadowOf(filter).resultIntent.getStringExtra("levelsNGrades"))
        // Selecting level 3 again removes KG, and the result text drops it.
        filter.levelsGradesAdapter.levelsInterface.selectLevels("3", true)
        val back = shadowOf(filter).resultIntent.getStringExtra("levelsNGrades")
        assertEquals("Mid School/First Grade/2", back)
        // Opening with that text and no return_result selects the same entry, so the text form
        // round-trips.
        assertEquals(listOf(listOf("2", "21", "2")), open(Intent().putExtra("levelsNGrades", back)).selected())
    }

    @Test
    fun levelsThatCannotBeLoadedAreTold() {
        // No network: the app's calls go to a server that is gone
        val gone = StubApiServer(0, File(System.getProperty("calltech.stubData", "stubs/data")))
        // The current base URL is kept so it can be put back in finally.
        val shared = System.getProperty("calltech.baseUrl")
        // The app's calls are pointed at the port of a server started on port 0, plus the stub API
        // path.
        System.setProperty("calltech.baseUrl", "http://127.0.0.1:${gone.port()}${StubApiServer.API}")
        // Stopping that server after reading its port leaves an address with nothing listening.
        gone.stop()
        try {
            val filter = Robolectric.buildActivity(LevelsNGradesActivity::class.java, Intent()).setup().get()
            // The failed load of levels ends in the common error toast.
            waitUntil("error message") { ShadowToast.getTextOfLatestToast() == filter.getString(R.string.common_error) }
        } finally {
            System.setProperty("calltech.baseUrl", shared)
        }
    }
}
