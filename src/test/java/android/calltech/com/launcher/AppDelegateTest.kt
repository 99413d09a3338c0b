/*
 * Exercises AppDelegate as the Robolectric application: its singleton and Realm, and its
 * preference helpers for strings, hash maps, ints and the auth token. Each test writes through the
 * helpers and reads back, checking that empty or null writes leave an earlier value in place and
 * that clearPref drops the token and other keys.
 */
package android.calltech.com.launcher

import android.calltech.com.utilities.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDelegateTest {

    /**
     * The cast fails if the test application is not AppDelegate.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppDelegate

    @Test
    fun isTheApplicationWithRealmSetUp() {
        assertEquals(app, AppDelegate.instance)
        assertNotNull(app.realm)
    }

    @Test
    fun emptyOrNullStringsAreNotStored() {
        app.addStringToPref(Constants.USER_NAME, "Mona")
        app.addStringToPref(Constants.USER_NAME, "")
        app.addStringToPref(Constants.USER_NAME, null)
        assertEquals("Mona", app.getStringFromPref(Constants.USER_NAME))
    }

    @Test
    fun hashMapRoundTripsAndEmptyMapIsNotStored() {
        val calls = hashMapOf("S-1" to 1700000000000L, "S-2" to 5L)
        app.addHashMapToPref("calls", calls)
        app.addHashMapToPref("calls", HashMap())
        assertEquals(calls, app.getHashMapToPref("calls"))
        // An unknown key yields an empty map, not null.
        assertTrue(app.getHashMapToPref("none").isEmpty())
    }

    @Test
    fun authTokenDecidesSignedInAndClearPrefForgetsIt() {
        assertFalse(app.isAuthToken())
        app.addStringToPref(Constants.KEY_AUTH_TOKEN, "token-1")
        app.addIntToPref(Constants.SCHOOL_ID, 3)
        assertTrue(app.isAuthToken())
        app.clearPref()
        assertFalse(app.isAuthToken())
        // clearPref also resets int keys, which read back as 0.
        assertEquals(0, app.getIntFromPref(Constants.SCHOOL_ID))
    }
}
