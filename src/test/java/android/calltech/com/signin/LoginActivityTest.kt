/*
 * Tests the two-step sign-in screen against the stub server: an email fragment followed by a
 * password fragment, each submitted with the activity's Done button. The helpers find the fragment
 * currently in the login container, type into one of its fields and press Done, then wait for the
 * answer, which arrives asynchronously. messageAfter clears earlier dialogs first, so the message
 * it returns is the one that action raised. One test signs in and checks the next screen and the
 * stored preferences; the other runs each refused email and password on the same activity.
 */
package android.calltech.com.signin

import android.calltech.com.LoginActivity
import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.fragments.signin.EnterEmailFragment
import android.calltech.com.fragments.signin.EnterPasswordFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.latestDialogMessage
import android.calltech.com.utilities.Constants
import android.calltech.com.waitUntil
import android.widget.EditText
import calltech.stub.StubApiServer
import io.intercom.android.sdk.Intercom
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
class LoginActivityTest {

    @Before
    fun startServer() {
        StubApiServer.start()
    }

    /**
     * Builds the login activity through its full lifecycle; the first fragment is the email step.
     */
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.current() = supportFragmentManager.findFragmentById(R.id.loginContainer)

    /**
     * The field id must belong to the fragment now on screen, or findViewById gives null and
     * setText throws.
     */
    private fun LoginActivity.enter(id: Int, text: String) {
        current()!!.requireView().findViewById<EditText>(id).setText(text)
        binding.btnDone.performClick()
    }

    /**
     * The switch to the password fragment comes after the server answers, so it is waited on.
     */
    private fun LoginActivity.reachPassword(email: String) {
        enter(R.id.etEmail, email)
        waitUntil("password step") { current() is EnterPasswordFragment }
    }

    /**
     * ShadowDialog is reset first so a dialog from an earlier step is not taken for this action's
     * message.
     */
    private fun LoginActivity.messageAfter(action: LoginActivity.() -> Unit): String {
        ShadowDialog.reset()
        action()
        waitUntil("a message") { latestDialogMessage() != null }
        return latestDialogMessage()!!
    }

    @Test
    fun goodCredentialsOpenTheMainScreenWithTheTokenStored() {
        val activity = login()
        assertTrue(activity.current() is EnterEmailFragment)
        activity.reachPassword("mona.haddad@alnoor.example")
        activity.enter(R.id.etpassword, "Pickup2026")
        // The activity finishes itself once sign-in succeeds, so that is what the test waits for
        // before reading the started intent.
        waitUntil("main screen") { activity.isFinishing }

        assertEquals(SchoolMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val app = AppDelegate.getInstance()
        // Sign-in leaves a token and the stub user's ids in preferences: user 101, school 1,
        // unique id U-101.
        assertTrue(app.isAuthToken())
        assertEquals(101, app.getIntFromPref(Constants.USER_ID))
        assertEquals(1, app.getIntFromPref(Constants.SCHOOL_ID))
        assertEquals("U-101", app.getStringFromPref(Constants.userUniqueId))
    }

    @Test
    fun errorBranchesShowTheirMessages() {
        val activity = login()
        val string = { id: Int -> activity.getString(id) }
        // Each email leads to a different refusal; after all four the screen is still on the email
        // step.
        assertEquals(string(R.string.login_error_msg), activity.messageAfter { enter(R.id.etEmail, "nobody@alnoor.example") })
        assertEquals(string(R.string.mobileappTeamNoAccess), activity.messageAfter { enter(R.id.etEmail, "team.member@alnoor.example") })
        assertEquals(string(R.string.signupNeeded), activity.messageAfter { enter(R.id.etEmail, "new.staff@alnoor.example") })
        assertEquals(string(R.string.mobileappNoAccessToSchoolOwner), activity.messageAfter { enter(R.id.etEmail, "owner@greenvalley.example") })
        assertTrue(activity.current() is EnterEmailFragment)
        // The support link opens the chat messenger.
        activity.binding.txtSupport.performClick()          // the support link opens the chat
        assertTrue(Intercom.client().isMessengerDisplayed)

        activity.reachPassword("omar.saleh@alnoor.example")
        // A password of one space is refused with the enter-password message, and a wrong password
        // with the login error; neither finishes the screen or stores a token.
        assertEquals(string(R.string.enter_password), activity.messageAfter { enter(R.id.etpassword, " ") })
        assertEquals(string(R.string.login_error_password_msg), activity.messageAfter { enter(R.id.etpassword, "gate4omar!") })
        assertFalse(activity.isFinishing)
        assertFalse(AppDelegate.getInstance().isAuthToken())
    }
}
