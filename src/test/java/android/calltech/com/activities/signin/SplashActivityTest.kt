/*
 * Checks where SplashActivity goes after its delay: to LoginActivity when no auth token is stored,
 * and to SchoolMainActivity when one is.
 */
package android.calltech.com.activities.signin

import android.calltech.com.LoginActivity
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.utilities.Constants
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun nextScreenAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the fake clock 5 s, long enough for the splash's delayed hand-off; by then the
        // splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun withoutTokenTheSplashOpensLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun withTokenTheSplashOpensTheMainScreen() {
        // The token is stored before the splash is built, so the splash reads it when it decides
        // where to go.
        AppDelegate.getInstance().addStringToPref(Constants.KEY_AUTH_TOKEN, "token-1")
        assertEquals(SchoolMainActivity::class.java.name, nextScreenAfterSplash())
    }
}
