/*
 * Checks ChartActivity's three line charts and its range buttons against the stub API server.
 * open() stores a report permission in preferences, starts the activity for student 201 and waits
 * until all three charts have data; the view, chart, labels and values extensions then read one
 * frame's fragment. range() clicks a range button and tells a refusal, shown as a toast, from a
 * reload, shown by every chart's data object being replaced. withReports swaps the server's
 * StudentReports route for one that trims and edits its answer and puts the original back
 * afterwards, so it has to wrap whatever makes the activity fetch reports.
 */
package android.calltech.com.charts

import android.calltech.com.R
import android.calltech.com.activities.chart.ChartActivity
import android.calltech.com.fragments.charts.ChartLatenessFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.utilities.Constants
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import calltech.stub.StubApiServer
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ChartActivityTest {
    private lateinit var server: StubApiServer
    /**
     * Container ids of the three chart fragments, in the order range() compares their data.
     */
    private val frames = listOf(R.id.FramePresent, R.id.FrameLeave, R.id.FrameAnnounce)
    /**
     * Day buttons from six days ago on the left to today on the right, as the week test's labels
     * show.
     */
    private val dayButtons = listOf(R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive, R.id.btnSix, R.id.btnSeven)

    @Before
    fun start() {
        server = StubApiServer.start()
        signIn()
    }

    private fun open(permReport: Int): ChartActivity {
        // Stored before the activity is built; eachRangeOpensOnlyFromItsReportPermission shows it
        // is read again on every range click.
        AppDelegate.getInstance().addIntToPref(Constants.permReport, permReport)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChartActivity::class.java).putExtra("studentId", 201)
        val activity = Robolectric.buildActivity(ChartActivity::class.java, intent).setup().get()
        // Each fragment loads its chart on its own, so the wait covers all three.
        waitUntil("the three charts") { frames.all { activity.chart(it).data != null } }
        return activity
    }

    /**
     * !! and requireView fail the test at once when a frame has no fragment or view yet.
     */
    private fun ChartActivity.view(frame: Int): View = supportFragmentManager.findFragmentById(frame)!!.requireView()
    private fun ChartActivity.chart(frame: Int) = view(frame).findViewById<LineChart>(R.id.chartUIView)
    private fun ChartActivity.labels(frame: Int) = dayButtons.map { view(frame).findViewById<Button>(it) }
        .filter { (it.parent as View).visibility == View.VISIBLE && it.text.isNotEmpty() }.map { it.text.toString() }
    /**
     * Data set 0 is the charted line; set 1 holds entries only for days with a record, as
     * aDayWithoutARecordGreysItsButton shows.
     */
    private fun ChartActivity.values(frame: Int, set: Int = 0) = chart(frame).data.dataSets[set]
        .let { data -> (0 until data.entryCount).map { data.getEntryForIndex(it) } }

    /** Clicks a range button; answers the toast shown, or null when every chart reloaded. */
    private fun ChartActivity.range(button: Int): String? {
        // Clears earlier toasts so a stale one is not taken for this click's refusal.
        ShadowToast.reset()
        // A reload is recognised by identity, not content, so the current data objects are kept
        // for comparison.
        val before = frames.map { chart(it).data }
        findViewById<View>(button).performClick()
        // A toast straight after the click means the range was refused and nothing reloads, so the
        // wait is skipped.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast()
        waitUntil("charts reloaded") { frames.indices.all { chart(frames[it]).data !== before[it] } }
        return null
    }

    @Test
    fun theThreeChartsShowTheStudentsWeekFromTheServer() {
        val today = LocalDate.now()
        // what trackBySchool and callStudent record today
        server.array("attendance").add(record("""{"student_id":201,"school_id":1,"date":"$today","time":"07:50","type":"late"}"""))
        server.array("attendance").add(record("""{"student_id":201,"school_id":1,"date":"$today","time":"14:10","type":"exit"}"""))
        server.array("calls").add(record("""{"student_id":201,"school_id":1,"date":"$today","time":"13:40"}"""))

        val activity = open(permReport = 0)

        // Day-of-month labels from six days ago to today, oldest first.
        val week = (6 downTo 0).map { today.minusDays(it.toLong()).dayOfMonth.toString() }
        frames.forEach { assertEquals(week, activity.labels(it)) }
        val weekday = activity.view(R.id.FramePresent).findViewById<TextView>(R.id.lblSeven).text.toString()
        assertEquals(today.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH), weekday)
        // minutes after 5:30 AM, the charts' time axis; 0 where the day has no record
        assertEquals(listOf(100, 132, 105, 0, 110, 115, 140), activity.values(R.id.FramePresent).map { it.y.toInt() })
        assertEquals(listOf(485, 470, 490, 0, 480, 495, 520), activity.values(R.id.FrameLeave).map { it.y.toInt() })
        assertEquals(listOf(455, 448, 0, 0, 460, 450, 490), activity.values(R.id.FrameAnnounce).map { it.y.toInt() })
        // 120 minutes after 5:30 formats as 7:30 AM.
        assertEquals("7:30 AM", activity.chart(R.id.FramePresent).axisLeft.valueFormatter.getFormattedValue(120f))
    }

    @Test
    fun eachRangeOpensOnlyFromItsReportPermission() {
        // Ranges in permission order: the i-th opens only when permReport is greater than i, so 1
        // opens 4W and 4 opens All.
        val ranges = listOf(R.id.btnPerMonth to "4W", R.id.btnPerSem to "3M", R.id.btnPerYear to "12M", R.id.btnAll to "All")
        val activity = open(permReport = 0)
        for (permission in 0..4) {
            AppDelegate.getInstance().addIntToPref(Constants.permReport, permission)
            ranges.forEachIndexed { i, (button, range) ->
                val toast = activity.range(button)
                if (permission > i) {
                    assertNull("$range with permission $permission", toast)
                    assertEquals(range, activity.sortValue)
                } else {
                    assertEquals(activity.getString(R.string.ChartValidation), toast)
                    // A refused click leaves the last accepted range; with permission p that is
                    // ranges[p-1], or 1W when p is 0. For p = 2, 4W and 3M open, then 12M and All
                    // are refused with 3M still set.
                    assertEquals(if (permission == 0) "1W" else ranges[permission - 1].second, activity.sortValue)
                }
            }
            // 1W opens at any permission and resets the range before the next permission value.
            assertNull(activity.range(R.id.btnPerWeek))
            assertEquals("1W", activity.sortValue)
        }
    }

    @Test
    fun aRangeReloadsEveryChartWithItsPeriods() {
        val activity = open(permReport = 4)
        val week = activity.chart(R.id.FramePresent).data
        assertNull(activity.range(R.id.btnPerMonth))
        // The month range replaced the week's data object rather than changing it.
        assertNotSame(week, activity.chart(R.id.FramePresent).data)
        frames.forEach { assertEquals(4, activity.chart(it).data.dataSets[0].entryCount) }
        // weeks back from today: the mean entry of each week's days with a record
        assertEquals(listOf(108, 98, 107, 112), activity.values(R.id.FramePresent).map { it.y.toInt() })
        assertEquals(4, activity.labels(R.id.FramePresent).size)
        // With four periods the fifth day slot is hidden.
        assertEquals(View.GONE, activity.view(R.id.FramePresent).findViewById<View>(R.id.viewFive).visibility)
        assertNull(activity.range(R.id.btnPerSem))
        // 3M gives three periods in every chart.
        frames.forEach { assertEquals(3, activity.chart(it).data.dataSets[0].entryCount) }
    }

    @Test
    fun theWeekKeepsTheLastSevenOfTheServersEightDays() {
        val activity = open(permReport = 0)
        // the server's week runs from a week back (7 days ago, with a record) to today
        val present = activity.values(R.id.FramePresent).map { it.y.toInt() }
        assertEquals(7, present.size)
        // The first label is six days ago, so the server's oldest day is dropped.
        assertEquals(today(6), activity.labels(R.id.FramePresent).first())
        assertFalse(present.contains(95))
    }

    @Test
    fun aDayWithoutARecordGreysItsButton() {
        val activity = open(permReport = 0)
        val buttons = dayButtons.map { activity.view(R.id.FramePresent).findViewById<Button>(it) }
        // 3 days ago and today have no entry
        assertFalse(buttons[3].isEnabled)
        assertFalse(buttons[6].isEnabled)
        // A disabled day's text turns LightGrey.
        assertEquals(activity.getColor(R.color.LightGrey), buttons[3].currentTextColor)
        assertTrue(buttons.filterIndexed { i, _ -> i != 3 && i != 6 }.all { it.isEnabled })
        // Set 1 has x values only for indexes with a record, skipping 3 and 6.
        assertEquals(listOf(0, 1, 2, 4, 5), activity.values(R.id.FramePresent, set = 1).map { it.x.toInt() })
        val announce = dayButtons.map { activity.view(R.id.FrameAnnounce).findViewById<Button>(it).isEnabled }
        // The announce chart also lacks index 2, matching the zeros of its week where today has no
        // record unless a test adds one.
        assertEquals(listOf(true, true, false, false, true, true, false), announce)
    }

    /** Runs with StudentReports answering only the last [keep] of the server's reports, each changed by [change]. */
    private fun <T> withReports(keep: Int, change: (JsonObject) -> Unit = {}, run: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        val routes = StubApiServer::class.java.getDeclaredField("routes").apply { isAccessible = true }
            .get(server) as MutableMap<String, StubApiServer.Route>
        val path = StubApiServer.API + "Student/StudentReports"
        val reports = routes.getValue(path)
        // The replacement runs the original handler and then trims its answer.
        server.route("Student/StudentReports") { call ->
            (reports.handle(call) as JsonObject).apply {
                val list = getAsJsonArray("reports")
                // Removes from the front, keeping the newest keep reports: with the server's eight
                // and keep = 3, five are removed.
                while (list.size() > keep) list.remove(0)
                list.forEach { change(it.asJsonObject) }
            }
        }
        // finally puts the original route back under its full API path even when run() throws.
        try { return run() } finally { routes[path] = reports }
    }

    @Test
    fun aWeekOfFewerThanSevenReportsIsChartedWhole() {
        // Only the opening needs the trimmed route, since the charts load inside open().
        val activity = withReports(keep = 3) { open(permReport = 0) }
        frames.forEach { assertEquals(3, activity.values(it).size) }
        assertEquals(listOf(today(2), today(1), today(0)), activity.labels(R.id.FramePresent))
    }

    @Test
    fun theLatenessChartTakesAShortWeekWithoutSecondLabels() {
        val activity = open(permReport = 0)
        withReports(keep = 3, change = { it.remove("xAxis2") }) {
            // The activity opened with full data; only this new lateness fragment loads the
            // trimmed reports that lack xAxis2.
            activity.supportFragmentManager.beginTransaction().replace(R.id.FramePresent, ChartLatenessFragment()).commitNow()
            // Waits inside withReports so the fetch happens while the route is swapped.
            waitUntil("the lateness chart") { activity.chart(R.id.FramePresent).data != null }
        }
        assertEquals(3, activity.values(R.id.FramePresent).size)
    }

    /**
     * Day-of-month label text for the day daysAgo days before today.
     */
    private fun today(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).dayOfMonth.toString()

    private fun record(json: String): JsonObject = com.google.gson.JsonParser.parseString(json).asJsonObject
}
