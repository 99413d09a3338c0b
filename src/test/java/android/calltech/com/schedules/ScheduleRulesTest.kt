/*
 * Checks the ScheduleDays and ScheduleAudience helpers directly, then checks the stub server's
 * schedule endpoints. Those endpoints cover statuses and counts measured from today, timings in
 * effect on a given date, refused apply and delete requests, and validation issues. Only the third
 * test starts the server and signs in; the first two touch no network.
 */
package android.calltech.com.schedules

import android.calltech.com.R
import android.calltech.com.activities.school.schedules.ScheduleAudience
import android.calltech.com.activities.school.schedules.ScheduleDays
import android.calltech.com.model.DeleteSchedulesRequest
import android.calltech.com.model.ScheduleDateRequest
import android.calltech.com.model.ScheduleIdRequest
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import org.robolectric.RuntimeEnvironment
import calltech.stub.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ScheduleRulesTest {

    @Test
    fun scheduleDaysParseJoinAndLabel() {
        val context = RuntimeEnvironment.getApplication()
        // A 0 among the days makes parse return ALL.
        assertEquals(ScheduleDays.ALL, ScheduleDays.parse("3;0"))
        // Blank and out-of-range entries such as 9 are dropped, and the remaining days keep their
        // given order.
        assertEquals(listOf("5", "1"), ScheduleDays.parse("5; ;1;9"))
        assertEquals(emptyList<String>(), ScheduleDays.parse(null))
        // join sorts the days numerically before joining them with ';'.
        assertEquals("1;3;5", ScheduleDays.join(listOf("5", "1", "3")))
        // All seven days, in any order, give the every-day label.
        assertEquals(context.getString(R.string.schedule_every_day), ScheduleDays.label(context, "7;6;5;4;3;2;1"))
        // Other sets are labelled by day name joined with ", ": here 2 is Monday and 6 is Friday.
        assertEquals(context.getString(R.string.day_monday) + ", " + context.getString(R.string.day_friday),
                ScheduleDays.label(context, "2;6"))
        assertEquals("", ScheduleDays.label(context, ""))
    }

    @Test
    fun scheduleAudienceEntriesSameClassAndDisplay() {
        // Each entry is trimmed, and blank entries are dropped.
        assertEquals(listOf("KG/KG-1/All", "Elementary/First Grade/A"), ScheduleAudience.entries(" KG/KG-1/All ; ;Elementary/First Grade/A"))
        // "All" or a missing section matches any section of the same level and grade, and spaces
        // around the parts are ignored.
        assertTrue(ScheduleAudience.sameClass("Elementary/First Grade/All", "Elementary/First Grade/A"))
        assertTrue(ScheduleAudience.sameClass("Elementary/First Grade", "Elementary/First Grade/B"))
        assertTrue(ScheduleAudience.sameClass("Elementary/First Grade/A", " Elementary / First Grade / A"))
        assertFalse(ScheduleAudience.sameClass("Elementary/First Grade/A", "Elementary/First Grade/B"))
        assertFalse(ScheduleAudience.sameClass("Elementary/First Grade/All", "Mid School/First Grade/All"))
        // A level with no grade never matches, not even itself.
        assertFalse(ScheduleAudience.sameClass("Elementary", "Elementary"))
        assertEquals("Elementary · First Grade", ScheduleAudience.display("الابتدائية/الأول/الكل"))
        // Names are mapped per part: the same grade text can display differently depending on its
        // level. "All" is left out of the display.
        assertEquals("Mid School · Seventh Grade · B", ScheduleAudience.display("Mid School/الأول/B"))
        val before = Locale.getDefault()
        try {
            // chips follows the default locale, so it is switched here and restored in finally to
            // keep other tests on the original locale.
            Locale.setDefault(Locale("ar"))
            assertEquals(listOf("رياض الأطفال · الروضة 1"), ScheduleAudience.chips("KG/KG-1/All"))
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun theServerWorksStatusesAndTimingsOutFromToday() {
        StubApiServer.start()
        signIn()
        val api = ApiService.create()
        // Keyed by name, which assumes the plan names are unique.
        val all = api.getSchoolSchedules().blockingFirst().associateBy { it.name }
        assertEquals("Fallback", all["Regular timings"]!!.status)
        // Winter started 60 days ago, ran for 50 days and has ended.
        all["Winter timings"]!!.let { assertEquals("Expired", it.status); assertEquals(-60, it.starts_in_days); assertEquals(50, it.day_count) }
        all["Ramadan timings"]!!.let {
            assertEquals("Active", it.status); assertTrue(it.is_effective_today); assertEquals(day(-10).toString(), it.started_on)
            assertEquals(2, it.group_count); assertEquals(4, it.time_count)
        }
        // Exam week is a draft starting 45 days from now.
        all["Exam week"]!!.let { assertEquals("Upcoming", it.status); assertTrue(it.isDraft); assertEquals(45, it.starts_in_days) }

        // A Friday in the spring term: the rows that apply on it are marked.
        val friday = (25..31).map { day(it.toLong()) }.first { it.dayOfWeek == java.time.DayOfWeek.FRIDAY }
        // Any seven days in a row contain one Friday, so `first` always finds one.
        val spring = api.getEffectiveSchoolTimings(ScheduleDateRequest(friday.toString())).blockingFirst()
        assertEquals("Spring term", spring.name)
        assertFalse(spring.groups[0].times[0].applies_on_date)
        val thursday = api.getEffectiveSchoolTimings(ScheduleDateRequest(friday.minusDays(1).toString())).blockingFirst()
        // The same row does not apply on the Friday but does apply on the Thursday before it.
        assertTrue(thursday.groups[0].times[0].applies_on_date)

        // A draft can't be applied; the default can't be deleted; applying it puts it in force until the next plan.
        assertEquals(-3, api.applySchoolSchedule(ScheduleIdRequest(5)).blockingFirst().status_code)
        // The request naming plans 4 and 1 is refused as a whole: the list still holds all five
        // plans below.
        api.deleteSchoolSchedules(DeleteSchedulesRequest(listOf(4, 1))).blockingFirst().let { assertFalse(it.status); assertEquals(-5, it.status_code) }
        assertTrue(api.applySchoolSchedule(ScheduleIdRequest(1)).blockingFirst().status)
        assertEquals("Regular timings", api.getEffectiveSchoolTimings(ScheduleDateRequest()).blockingFirst().name)
        // Applying plan 1 makes it effective today, but Spring term still takes over from its own
        // start.
        assertEquals("Spring term", api.getEffectiveSchoolTimings(ScheduleDateRequest(day(20).toString())).blockingFirst().name)
        assertEquals(5, api.getSchoolSchedules().blockingFirst().size)

        // The issues of a draft, in English and Arabic.
        val draft = api.getSchoolSchedule(ScheduleIdRequest(5)).blockingFirst().copy(name = " ", from_date = day(-70).toString(), to_date = day(-70).toString())
        val issues = api.validateSchoolSchedule(draft).blockingFirst()
        // A blank name, a start in the past and no groups each give an issue, in that order.
        assertEquals(listOf("name_required", "starts_in_past", "no_groups"), issues.map { it.code })
        // Of the three issues, only the missing name is an error.
        assertEquals(listOf(true, false, false), issues.map { it.isError() })
        // Each issue also carries an Arabic message.
        assertEquals("الخطة تحتاج إلى اسم.", issues[0].message_ar)
    }
}
