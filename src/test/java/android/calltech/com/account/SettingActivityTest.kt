/*
 * Checks SettingActivity's account header, its navigation rows and sign-out. It also checks how
 * the name and contact lines fall back as preferences are removed. Each test starts the
 * StubApiServer and calls signIn, which provides the preferences, Realm content and Intercom
 * registration being checked. next() clicks a row and returns the activity started by that click.
 * Sign-out is confirmed through the latest AlertDialog, and the main looper is idled before the
 * test checks that the token, stored user id, Realm objects and Intercom login were all cleared.
 */
package android.calltech.com.account

import android.calltech.com.LoginActivity
import android.calltech.com.R
import android.calltech.com.activities.profile.ResetPasswordActivity
import android.calltech.com.activities.profile.SettingActivity
import android.calltech.com.activities.school.schedules.SchoolSchedulesActivity
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.signIn
import android.calltech.com.utilities.Constants
import android.calltech.com.waitUntil
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import calltech.stub.StubApiServer
import io.intercom.android.sdk.Intercom
import io.realm.Realm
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
class SettingActivityTest {

    @Before
    fun signedIn() {
        StubApiServer.start()
        signIn()
    }

    /** What the Realm stand-in holds (it has no query members the app calls). */
    private fun realmObjects() =
        Realm::class.java.getDeclaredField("objects").apply { isAccessible = true }.get(Realm.getDefaultInstance()) as List<*>

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun SettingActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * nextStartedActivity removes the entry it returns, so each call sees only what this click
     * started.
     */
    private fun SettingActivity.next(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun accountSchoolLinksAndSignOut() {
        val activity = open()
        // Checked as non-empty first, so the isEmpty check after sign-out shows that sign-out
        // emptied it.
        assertTrue(realmObjects().isNotEmpty())
        assertEquals("Mona Khalid Haddad", activity.text(R.id.txtUserNmae))
        assertEquals("mona.haddad@alnoor.example", activity.text(R.id.txtMobile))
        // The school name is filled in asynchronously, so the test waits for it before checking
        // its visibility.
        waitUntil("selected school") { activity.text(R.id.txtSchoolName) == "Al Noor International School" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtSchoolName).visibility)
        assertEquals("U-101", Intercom.client().registration.userId)

        // The policy row opens an ACTION_VIEW intent, while change password and school timings
        // open explicit components.
        assertEquals(Intent.ACTION_VIEW, activity.next(R.id.relPolicy).action)
        assertEquals(ResetPasswordActivity::class.java.name, activity.next(R.id.relChangePassword).component!!.className)
        assertEquals(SchoolSchedulesActivity::class.java.name, activity.next(R.id.relSchoolTimings).component!!.className)

        activity.findViewById<View>(R.id.cardLogOut).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation text is read from the dialog's standard android.R.id.message view.
        assertEquals(activity.getString(R.string.msgLogOut), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the positive-button click before the sign-out results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(AppDelegate.getInstance().isAuthToken())
        // The stored user id reads back as 0 once the user has signed out.
        assertEquals(0, AppDelegate.getInstance().getIntFromPref(Constants.USER_ID))
        assertTrue(realmObjects().isEmpty())
        assertFalse(Intercom.client().isUserLoggedIn)
    }

    @Test
    fun accountLineFallsBackFromNamePartsToFullNameToEmail() {
        val app = AppDelegate.getInstance()
        // With the three name parts removed, the header must fall back to FULL_NAME.
        listOf(Constants.USER_NAME, Constants.SECOND_NAME, Constants.THIRD_NAME).forEach { app.removePref(it) }
        var activity = open()
        assertEquals("Mona Khalid Haddad", activity.text(R.id.txtUserNmae))

        // Without a full name, the email moves to the name line and the mobile number takes the
        // second line.
        app.removePref(Constants.FULL_NAME)
        activity = open()
        assertEquals("mona.haddad@alnoor.example", activity.text(R.id.txtUserNmae))
        assertEquals("0551234567", activity.text(R.id.txtMobile))

        // With no email either, a single USER_NAME part is enough for the name line, and the
        // mobile number stays below it.
        app.removePref(Constants.KEY_EMAIL)
        app.addStringToPref(Constants.USER_NAME, "Mona")
        activity = open()
        assertEquals("Mona", activity.text(R.id.txtUserNmae))
        assertEquals("0551234567", activity.text(R.id.txtMobile))
    }
}
