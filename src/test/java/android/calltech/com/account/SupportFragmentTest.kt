/*
 * Hosts SupportFragment in a plain AppCompatActivity after the StubApiServer starts and signIn
 * runs. It checks the Intercom user attributes the fragment registers, the help centre and
 * messenger buttons, and the delayed support call. callSupport asserts that the click itself
 * starts nothing, then advances the main looper's fake clock by 2 s and returns the dial intent.
 * Removing the fragment before that delay must cancel the dial. A subscribed school gets
 * intertialAdActive false but still dials.
 */
package android.calltech.com.account

import android.calltech.com.R
import android.calltech.com.fragments.school.tabs.SupportFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.signIn
import android.calltech.com.utilities.Constants
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import calltech.stub.StubApiServer
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SupportFragmentTest {

    @Before
    fun signedIn() {
        StubApiServer.start()
        signIn()
    }

    private fun open(): Pair<AppCompatActivity, SupportFragment> {
        // A bare AppCompatActivity hosts the fragment without the app's own screens.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SupportFragment()
        // commitNow attaches the fragment synchronously, and the idle then runs anything it posted
        // while starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /** Taps call support and lets the 2 s before dialling pass; the dial intent, if any. */
    private fun AppCompatActivity.callSupport(): Intent? {
        findViewById<View>(R.id.cardCall).performClick()
        // The click alone must not dial, because the dial happens only after the delay.
        assertNull(shadowOf(this).nextStartedActivity)
        // idleFor advances Robolectric's fake clock, which runs the delayed dial without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun helpCentreChatAndCallSupport() {
        val (activity, fragment) = open()
        val intercom = Intercom.client()
        assertEquals("U-101", intercom.registration.userId)
        assertEquals("Mona", intercom.userAttributes["name"])
        assertEquals("0551234567", intercom.userAttributes["phone"])
        // The custom attributes must match this two-entry map exactly, with no extra keys.
        assertEquals(mapOf("UserType" to "School", "AppLanguage" to "en"), intercom.userAttributes["custom_attributes"])

        activity.findViewById<View>(R.id.cardHelp).performClick()
        assertTrue(intercom.isHelpCenterDisplayed)
        activity.findViewById<View>(R.id.cardChat).performClick()
        assertTrue(intercom.isMessengerDisplayed)

        // Without the Is_Subscribed preference, the fragment sets intertialAdActive after opening.
        assertTrue("interstitial asked for when not subscribed", fragment.intertialAdActive)
        val dial = activity.callSupport()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0000000000", dial.data.toString())
    }

    @Test
    fun leavingBeforeTheDialDialsNothing() {
        val (activity, fragment) = open()
        activity.findViewById<View>(R.id.cardCall).performClick()
        // Removing the fragment during the 2 s delay must stop the pending dial from starting
        // anything.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun subscribedSchoolGetsNoInterstitialButStillDials() {
        // Set before open so the fragment already sees the subscription when it is created.
        AppDelegate.getInstance().addBoolToPref(Constants.Is_Subscribed, true)
        val (activity, fragment) = open()
        assertFalse(fragment.intertialAdActive)
        assertEquals(Intent.ACTION_DIAL, activity.callSupport()!!.action)
    }
}
