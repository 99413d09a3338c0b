/*
 * Runs SchoolMainActivity with the StubApiServer set up by schoolDay("present") and NFC declared
 * as a system feature, and drives its attendance scan tab. QR codes go straight into the
 * CodeScanner's decode callback, and NFC tags arrive as ACTION_TAG_DISCOVERED intents through the
 * controller. scan and press clear the shadow dialog and toast records first, so the answer they
 * wait for belongs to that action. A repeat of the same code is ignored for a cooldown, so tests
 * advance the fake clock 11 s between scans of one student. After each test the activity is torn
 * down and EventsListners.cardScanned is emptied, so a card read cannot carry over.
 */
package android.calltech.com.attendance

import android.Manifest
import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.fragments.school.tabs.AttendanceFragment
import android.calltech.com.fragments.school.tabs.SchoolKidsFragment
import android.calltech.com.helper.EventsListners
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.DataStudent
import android.calltech.com.students.addToday
import android.calltech.com.students.schoolDay
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import calltech.stub.StubApiServer
import com.budiyev.android.codescanner.CodeScanner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AttendanceFragmentTest {
    private lateinit var controller: ActivityController<SchoolMainActivity>
    private lateinit var server: StubApiServer
    /**
     * Read through the controller each time, so it always refers to the current activity instance.
     */
    private val activity get() = controller.get()
    private val string = { id: Int -> activity.getString(id) }

    @Before
    fun start() {
        server = StubApiServer.start()
        server.schoolDay("present")
        signIn()
        val app = AppDelegate.getInstance()
        // Declaring FEATURE_NFC lets NfcAdapter.getDefaultAdapter return an adapter that the tag
        // tests can enable and inspect.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        controller = Robolectric.buildActivity(SchoolMainActivity::class.java).setup()
    }

    @After
    fun closeTheApp() {
        // Drives the activity through its remaining lifecycle so the next test builds a fresh one.
        controller.pause().stop().destroy()
        // EventsListners.cardScanned outlives the activity, so it is emptied here so a test cannot
        // see a card read from the previous test.
        EventsListners.cardScanned.value = ""
    }

    private fun openScanTab(): AttendanceFragment {
        // Selecting the tab starts the fragment switch, and the idle lets that transaction finish.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_NfcIcon
        shadowOf(Looper.getMainLooper()).idle()
        // single fails the test unless exactly one AttendanceFragment is visible.
        return activity.supportFragmentManager.fragments.filterIsInstance<AttendanceFragment>().single { it.isVisible }
    }

    /**
     * Reads the private codeScanner field by reflection, so tests can reach its decode callback
     * and preview state.
     */
    private val AttendanceFragment.scanner
        get() = AttendanceFragment::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(this) as CodeScanner

    /** Hands the code to the scanner's decode callback as the camera would, and waits for the sheet or a toast. */
    private fun AttendanceFragment.scan(code: String): BottomSheetDialog? {
        ShadowDialog.reset()
        ShadowToast.reset()
        // Builds a QR_CODE result with no raw bytes or points, which is all the decode callback is
        // given here.
        scanner.decodeCallback!!.onDecoded(Result(code, null, null, BarcodeFormat.QR_CODE))
        waitUntil("the scan's answer") { ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null }
        // Returns null when only a toast appeared, as with an unknown code; the nullable cast
        // allows that case.
        return ShadowDialog.getLatestDialog() as BottomSheetDialog?
    }

    private fun BottomSheetDialog.text(id: Int) = findViewById<TextView>(id)!!

    /**
     * Besides returning the toast text, this requires that pressing the button dismissed the
     * sheet.
     */
    private fun BottomSheetDialog.press(id: Int): String {
        ShadowToast.reset()
        findViewById<Button>(id)!!.performClick()
        waitUntil("the answer's toast") { ShadowToast.getLatestToast() != null }
        assertFalse(isShowing)
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * 11 s is longer than the scanner's repeat cooldown, as the ignored-repeat test shows.
     */
    private fun cooldownPasses() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))

    private fun tag(vararg id: Int) {
        ShadowToast.reset()
        // Each int is cut to one byte for EXTRA_ID, so 0xA1 is stored as -95. newIntent then
        // delivers the intent to the running activity, and the idle runs what it posted.
        controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id.map { it.toByte() }.toByteArray()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun decodedStudentCodeMarksThemPresentThroughTheSheet() {
        val fragment = openScanTab()
        // Opening the tab asks for the camera alone, and the preview stays off until that
        // permission is granted.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertFalse(fragment.scanner.isPreviewActive)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The grant is delivered to the activity by hand, after which the scanner's preview must
        // be running.
        assertTrue(fragment.scanner.isPreviewActive)

        val sheet = fragment.scan("STU-201")!!
        assertEquals("Adam Haddad", sheet.text(R.id.tvStudentName).text)
        assertEquals("Elementary · First Grade · A", sheet.text(R.id.tvStudentClass).text)
        assertEquals(string(R.string.mark_present), sheet.text(R.id.btnMarkPresent).text)
        assertEquals(View.GONE, sheet.text(R.id.tvStatusPill).visibility)
        assertEquals(string(R.string.responseCode1), sheet.press(R.id.btnMarkPresent))
        // Marking someone present must also signal the kids list to reload.
        assertEquals(true, EventsListners.reloadKidsList.value)
    }

    @Test
    fun aDeniedCameraIsNotAskedForAgainAtOnce() {
        openScanTab()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        // The same request object remaining last shows that a denial did not trigger a new request
        // straight away.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun tagReadWithTheScanTabOpenTracksTheCardsStudent() {
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
        tag(0x04, 0xA1, 0xB2, 0xC3, 0x00)
        // Tags read before the scan tab opens produce no track call, hence no toast.
        assertNull("no reader before the scan tab", ShadowToast.getLatestToast())
        openScanTab()
        // Opening the scan tab enables foreground dispatch for this activity.
        assertSame(activity, shadowOf(NfcAdapter.getDefaultAdapter(activity)).enabledActivity)

        tag(0x04, 0xA1, 0xB2, 0xC3, 0x00)
        waitUntil("track answer") { ShadowToast.getLatestToast() != null }
        assertEquals(string(R.string.responseCode1), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardTrackAnswersAndTheClosedTab() {
        val fragment = openScanTab()
        // The same card read twice answers responseCode1 and then responseCode2. A two-byte id
        // that matches no card answers responseFail.
        for ((card, message) in listOf(intArrayOf(0x04, 0xA1, 0xB2, 0xC3, 0x01) to R.string.responseCode1,
                intArrayOf(0x04, 0xA1, 0xB2, 0xC3, 0x01) to R.string.responseCode2,
                intArrayOf(0x0A, 0x0B) to R.string.responseFail)) {
            tag(*card)
            waitUntil("track answer") { ShadowToast.getLatestToast() != null }
            assertEquals(string(message), ShadowToast.getTextOfLatestToast())
        }
        // the student marked by card is present for the scan tab too
        fragment.scan("STU-202")!!.let { assertEquals(string(R.string.check_out), it.text(R.id.btnMarkPresent).text) }

        // Switching away from the scan tab must stop tag reads from tracking anything.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_kids
        shadowOf(Looper.getMainLooper()).idle()
        tag(0x04, 0xA1, 0xB2, 0xC3, 0x02)
        assertNull("tab closed: no track", ShadowToast.getLatestToast())
    }

    @Test
    fun lookupFallsBackToTheParentCardAndReportsUnknownCodes() {
        val fragment = openScanTab()
        // A card URL carrying Id=PC-204 does not match any student code directly, so the lookup
        // falls back to the parent card and finds that card's student.
        val sheet = fragment.scan("https://schoolcards.example/auth/student/card?Id=PC-204")!!
        assertEquals("Noura Saleh", sheet.text(R.id.tvStudentName).text)
        assertEquals("Mid School · Second Grade · B", sheet.text(R.id.tvStudentClass).text)
        // With no calls recorded today, the announced-today tag stays hidden.
        assertEquals(View.GONE, sheet.text(R.id.tvAnnouncedTag).visibility)
        sheet.dismiss()

        // An unknown code shows a toast instead of a sheet, and the preview is resumed for the
        // next scan.
        assertNull(fragment.scan("NO-SUCH-CODE"))
        assertEquals(string(R.string.qr_student_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.scanner.isPreviewActive)
    }

    @Test
    fun sameCodeWithinCooldownIsIgnoredAndCheckOutShowsHistory() {
        val fragment = openScanTab()
        fragment.scan("STU-203")!!.press(R.id.btnMarkPresent)
        // A call for student 203 is added on the server so the later check-out sheet has history
        // to show.
        server.addToday("calls", 203, "School")
        ShadowDialog.reset()
        fragment.scanner.decodeCallback!!.onDecoded(Result("STU-203", null, null, BarcodeFormat.QR_CODE))
        // A real-time pause plus an idle gives any background work time to run, so the missing
        // sheet reflects the cooldown and not a pending answer.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("ignored within the cooldown", ShadowDialog.getLatestDialog())

        cooldownPasses()
        var sheet = fragment.scan("STU-203")!!
        // After the check-in, the same code shows the present pill and offers check-out instead.
        assertEquals(string(R.string.status_present), sheet.text(R.id.tvStatusPill).text)
        assertEquals(string(R.string.check_out), sheet.text(R.id.btnMarkPresent).text)
        assertEquals(string(R.string.responseCodeExit), sheet.press(R.id.btnMarkPresent))
        assertEquals(true, EventsListners.reloadAnnouncedList.value)

        // After check-out, the sheet hides the action button and lists both times in HH:MM form.
        cooldownPasses()
        sheet = fragment.scan("STU-203")!!
        assertEquals(View.GONE, sheet.text(R.id.btnMarkPresent).visibility)
        assertTrue(sheet.text(R.id.tvHistory).text.matches(Regex("Entered \\d\\d:\\d\\d.*Left \\d\\d:\\d\\d")))
        // gone through the gate: announcing is refused
        assertEquals(string(R.string.call_passed_gate), sheet.press(R.id.btnAnnounce))
    }

    @Test
    fun announceAnswersByCodeAndCountsTodaysCalls() {
        // These setup calls put the day in schoolDay("exit") and mark student 205 present before
        // the tab opens.
        server.schoolDay("exit")
        server.addToday("attendance", 205, "present")
        val fragment = openScanTab()
        assertEquals(string(R.string.call_success), fragment.scan("STU-205")!!.press(R.id.btnAnnounce))
        cooldownPasses()
        val sheet = fragment.scan("STU-205")!!
        // The expected tag takes the first five characters (HH:MM) of the time of the last call on
        // the server.
        val last = server.array("calls").last().asJsonObject["time"].asString.substring(0, 5)
        assertEquals(activity.getString(R.string.attendance_announced_today, 1, last), sheet.text(R.id.tvAnnouncedTag).text)
        // A second announce soon after the first is answered with the call_error_5MIN message.
        assertEquals(string(R.string.call_error_5MIN), sheet.press(R.id.btnAnnounce))
    }

    @Test
    fun assigningAnotherStudentsCardAsksFirstThenMovesIt() {
        // Uses the last added SchoolKidsFragment, and sets its selected student fields directly so
        // that assignCard acts for student 205.
        val kids = activity.supportFragmentManager.fragments.filterIsInstance<SchoolKidsFragment>().last { it.isAdded }
        kids.studentId = 205
        kids.studentData = Gson().fromJson("""{"student_id":205,"student_name":"Hamza"}""", DataStudent::class.java)
        // Clears dialogs, runs the action and waits for a sheet, so the returned sheet is the one
        // that action opened.
        val sheetAfter = { action: () -> Unit ->
            ShadowDialog.reset()
            action()
            waitUntil("a sheet") { ShadowDialog.getLatestDialog() != null }
            ShadowDialog.getLatestDialog() as BottomSheetDialog
        }
        // This id matches the bytes the tag tests send, so it already belongs to another student,
        // whom the confirmation sheet names before anything changes.
        val confirm = sheetAfter { kids.assignCard("04A1B2C300", false) }
        assertTrue(confirm.text(R.id.tvCall).text.contains("Adam Haddad"))
        val done = sheetAfter { confirm.findViewById<Button>(R.id.btnYES)!!.performClick() }
        assertEquals(string(R.string.belongs_nfc) + " Hamza", done.text(R.id.txtStudentName).text)
        // Once the card is moved to student 205, assigning it again reports it as already assigned
        // to that student.
        val again = sheetAfter { kids.assignCard("04A1B2C300", false) }
        assertEquals(string(R.string.card_already_assigned) + " Hamza", again.text(R.id.txtStudentName).text)
    }
}
