package android.calltech.com.students

import android.app.Dialog
import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.databinding.FragmentSchoolKidsBinding
import android.calltech.com.fragments.school.tabs.SchoolKidsFragment
import android.calltech.com.helper.EventsListners
import android.calltech.com.waitUntil
import android.view.View
import androidx.lifecycle.LiveData
import calltech.stub.StubApiServer
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Sets the school's day so that now falls in the window named: before, present, late, exit, over. */
fun StubApiServer.schoolDay(window: String) {
    // Times before the window's index are 00:00, already passed; the rest are 24:00, not yet
    // reached. "late" gives 2: entry_start and late_after have passed, while exit_start and
    // day_end are ahead. An unknown window gives -1, the same as "before".
    val at = listOf("before", "present", "late", "exit", "over").indexOf(window)
    val t = JsonObject()
    listOf("entry_start", "late_after", "exit_start", "day_end").forEachIndexed { i, name ->
        t.addProperty(name, if (i < at) "00:00" else "24:00")
    }
    `object`("attendance_timings").add("1", t)
}

/** A record of today in a data array ("attendance" type present/exit, "calls"). */
fun StubApiServer.addToday(array: String, studentId: Int, type: String, time: String = "00:00:00") {
    array(array).add(JsonObject().apply {
        addProperty("student_id", studentId); addProperty("school_id", 1)
        addProperty("date", LocalDate.now().toString()); addProperty("time", time); addProperty("type", type)
    })
}

/** Events left by other tests would reach the new tab's observers at once; forget them. */
fun forgetEvents() {
    // Setting mData to NOT_SET and mVersion to -1 makes each LiveData look never set, so a new
    // observer gets no replayed value.
    val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
    for (event in listOf(EventsListners.filterLevelsSections, EventsListners.reloadKidsList)) {
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(event, notSet)
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(event, -1)
    }
}

/** The main screen, opened signed in, and its students tab once the first page has arrived. */
fun openKidsTab(): Pair<SchoolMainActivity, SchoolKidsFragment> {
    forgetEvents()
    val activity = Robolectric.buildActivity(SchoolMainActivity::class.java).setup().get()
    var kids: SchoolKidsFragment? = null
    waitUntil("students tab") {
        kids = activity.supportFragmentManager.findFragmentById(R.id.container_fragmnent) as? SchoolKidsFragment
        // A set adapter and a gone progress bar mean the first page has been shown.
        kids?.adapter != null && kids!!.binding().progressBar.visibility == View.GONE
    }
    return activity to kids!!
}

fun SchoolKidsFragment.binding() = FragmentSchoolKidsBinding.bind(requireView())

fun SchoolKidsFragment.names() = studentList.map { it.full_name }

fun SchoolKidsFragment.student(id: Int) = studentList.first { it.student_id == id }

fun SchoolKidsFragment.row(position: Int): View {
    // A row gets a view holder only once it has been laid out.
    waitUntil("row $position") { binding().rvStudentList.findViewHolderForAdapterPosition(position) != null }
    return binding().rvStudentList.findViewHolderForAdapterPosition(position)!!.itemView
}

fun <T : View> Dialog.view(id: Int): T = findViewById(id)

/** The text of the toast shown after the action. */
fun toastAfter(action: () -> Unit): String {
    // Cleared first so that a toast from an earlier step cannot end the wait.
    ShadowToast.reset()
    action()
    waitUntil("a toast") { ShadowToast.getLatestToast() != null }
    return ShadowToast.getTextOfLatestToast()
}

/** The message of the dialog shown after the action. */
fun messageAfter(action: () -> Unit): String {
    // Cleared for the same reason, for dialogs.
    ShadowDialog.reset()
    action()
    waitUntil("a message") { android.calltech.com.latestDialogMessage() != null }
    return android.calltech.com.latestDialogMessage()!!
}
