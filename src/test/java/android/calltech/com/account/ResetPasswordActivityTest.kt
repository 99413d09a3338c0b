/*
 * Exercises ResetPasswordActivity's form against the StubApiServer after signing in. submit fills
 * the old, new and confirm fields and presses reset. A successful change finishes the activity
 * with a toast, and is verified by logging in through loginCall with both the new and the old
 * password. Each local check and a server refusal show a dialog message and leave the activity
 * open.
 */
package android.calltech.com.account

import android.calltech.com.R
import android.calltech.com.activities.profile.ResetPasswordActivity
import android.calltech.com.latestDialogMessage
import android.calltech.com.loginCall
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import calltech.stub.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    @Before
    fun signedIn() {
        StubApiServer.start()
        signIn()
    }

    private fun open() = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()

    private fun ResetPasswordActivity.submit(old: String, new: String, confirm: String) {
        // Cleared first so a message from an earlier submit cannot satisfy this submission's
        // assertion.
        ShadowDialog.reset()
        findViewById<android.widget.EditText>(R.id.etoldPassword).setText(old)
        findViewById<android.widget.EditText>(R.id.etNewPassword).setText(new)
        findViewById<android.widget.EditText>(R.id.etConfirmNewPassword).setText(confirm)
        findViewById<android.view.View>(R.id.btnResetPassword).performClick()
    }

    @Test
    fun changedPasswordIsTheOneALaterLoginNeeds() {
        val activity = open()
        activity.submit("Pickup2026", "NewGate2026", "NewGate2026")
        // Success is recognised by the activity finishing, not by a dialog.
        waitUntil("back from change password") { activity.isFinishing }
        assertEquals(activity.getString(R.string.success_reset_password), ShadowToast.getTextOfLatestToast())

        // The new password now logs in and the old one is rejected, which proves the change
        // reached the server.
        assertEquals("success", loginCall("mona.haddad@alnoor.example", "NewGate2026").message)
        assertEquals("Invalid email or password", loginCall("mona.haddad@alnoor.example", "Pickup2026").message)
    }

    @Test
    fun eachCheckShowsItsMessageAndAWrongOldPasswordIsRefused() {
        val activity = open()
        // Each row breaks exactly one rule. The rows are: empty old password; a single space as
        // the new one, which counts as missing; empty confirmation; mismatched confirmation; and a
        // seven-character new password, which triggers the length message.
        val checks = listOf(
            Triple("", "NewGate2026", "NewGate2026") to R.string.check_old_password,
            Triple("Pickup2026", " ", "NewGate2026") to R.string.chceck_new_password,
            Triple("Pickup2026", "NewGate2026", "") to R.string.check_confirm_password,
            Triple("Pickup2026", "NewGate2026", "NewGate2027") to R.string.check_mismatch_password,
            Triple("Pickup2026", "short7!", "short7!") to R.string.enter_password_length,
        )
        for ((entered, message) in checks) {
            activity.submit(entered.first, entered.second, entered.third)
            // These checks are synchronous, so the message is asserted right after the click
            // without waiting.
            assertEquals(activity.getString(message), latestDialogMessage())
        }
        // A wrong old password passes every local check and is refused by the server. The screen
        // stays open and the original password still logs in.
        activity.submit("NotMine2026", "NewGate2026", "NewGate2026")
        waitUntil("refusal") { latestDialogMessage() != null }
        assertEquals(activity.getString(R.string.fail_reset_password), latestDialogMessage())
        assertFalse(activity.isFinishing)
        assertEquals("success", loginCall("mona.haddad@alnoor.example", "Pickup2026").message)

        // All three fields empty makes the activity leave instead of showing check_old_password,
        // unlike the first row where only the old field is empty.
        activity.submit("", "", "")
        assertTrue("nothing entered leaves", activity.isFinishing)
    }
}
