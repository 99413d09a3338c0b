/*
 * Signs in through LoginActivity, then opens SchoolMainActivity with the intent login started and
 * checks what it loads from the stub server: toolbar, drawer header, tabs, push token, permissions
 * and gate status, plus what each resume checks again. Tests change the server's data through edit
 * so changes hold the server's lock, then call isGatesConnected or pause().resume() to make the
 * screen fetch again and waitUntil the result shows. signInThroughLogin has to run before
 * openMainScreen, since the main screen is built from its intent.
 */
package android.calltech.com.main

import android.calltech.com.LoginActivity
import android.calltech.com.R
import android.calltech.com.activities.profile.SettingActivity
import android.calltech.com.activities.school.ManageSchoolActivity
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.fragments.school.SchoolMainFragment
import android.calltech.com.fragments.school.tabs.SchoolKidsFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.utilities.Constants
import android.calltech.com.waitUntil
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import calltech.stub.StubApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: StubApiServer

    @Before
    fun startServer() {
        server = StubApiServer.start()
    }

    /**
     * A getter, so each read gets the current instance.
     */
    private val app get() = AppDelegate.getInstance()

    private fun SchoolMainActivity.gatesIcon() = binding.appBarDrawer.toolbarIcon

    /**
     * Identifies the icon by the resource id Robolectric records for its drawable.
     */
    private fun SchoolMainActivity.gatesIconRes() = shadowOf(gatesIcon().drawable).createdFromResId

    /**
     * Replaces school 1's gates with one gate per argument and keeps other schools' gates;
     * setGates(true, false) adds gates 10 and 11 with only the first connected.
     */
    private fun setGates(vararg connected: Boolean) = server.edit {
        val gates = array("gates")
        val others = JsonArray()
        gates.forEach { if (it.asJsonObject["school_id"].asInt != 1) others.add(it) }
        // The array is cleared and refilled in place rather than replaced, since the edit changes
        // the object array() returns.
        while (gates.size() > 0) gates.remove(0)
        gates.addAll(others)
        connected.forEachIndexed { i, on ->
            gates.add(com.google.gson.JsonParser.parseString("""{"gate_id": ${10 + i}, "school_id": 1, "gate_name": "Gate $i", "connected": $on}"""))
        }
    }

    @Test
    fun signedInMainScreenShowsTheUserTabsGatesAndSendsThePushToken() {
        val main = openMainScreen(signInThroughLogin()).get()

        // toolbar, drawer header and bottom tabs
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is SchoolMainFragment)
        assertEquals(main.getString(R.string.kids), main.binding.appBarDrawer.toolbarTitle.text.toString())
        assertEquals("Mona", main.nav_header.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("0551234567", main.nav_header.findViewById<TextView>(R.id.tvMobile).text.toString())
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(
            listOf(R.id.tab_kids, R.id.tab_NfcIcon, R.id.tab_announce, R.id.tab_leave_permission, R.id.tab_utilities),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId }
        )
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fragmnent) is SchoolKidsFragment)

        // push token: the install's token goes to the server for this user
        val token = FirebaseMessaging.getInstance().token.result
        // Reads the user through edit, under the same lock the server's own calls hold.
        waitUntil("push token on the server") { server.edit { StubApiServer.str(user(101), "push_token") } == token }
        waitUntil("push token kept") { app.getStringFromPref(Constants.PUSH_TOKEN) == token }

        // permissions handed on: report and bus capacities of the user's active permissions
        waitUntil("permissions kept") { app.getIntFromPref(Constants.permReport) == 3 }
        assertEquals(2, app.getIntFromPref(Constants.permBus))

        // gates: one of the school's two gates is connected
        waitUntil("gates status") { app.getIntFromPref(Constants.GATES_CONNECTION_STATUS) == 1 }
        assertEquals(View.VISIBLE, main.gatesIcon().visibility)
        assertEquals(R.drawable.gates_yellow, main.gatesIconRes())
        main.gatesIcon().performClick()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.toString()
        assertTrue(title, title.contains(main.getString(R.string.oneoutof)))

        // every gate connected, then none: the next check shows it
        setGates(true, true)
        // Called directly to run the next check instead of waiting for one.
        main.isGatesConnected()
        waitUntil("all connected") { main.gatesIconRes() == R.drawable.gates_green }
        assertEquals(0, app.getIntFromPref(Constants.GATES_CONNECTION_STATUS))
        main.gatesIcon().performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.contains(main.getString(R.string.gates_connected)))
        setGates(false, false)
        main.isGatesConnected()
        waitUntil("none connected") { main.gatesIconRes() == R.drawable.gates_red }
        main.gatesIcon().performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.contains(main.getString(R.string.no_gates_connected)))

        // school icon and user image
        main.binding.appBarDrawer.toolbarSchoolIcon.performClick()
        assertEquals(ManageSchoolActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.binding.appBarDrawer.userImage.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // tabs: one students fragment, hidden under another tab and shown again on its own
        val kids = main.supportFragmentManager.findFragmentById(R.id.container_fragmnent)!!
        tabs.selectedItemId = R.id.tab_utilities
        waitUntil("students hidden") { kids.isHidden }
        tabs.selectedItemId = R.id.tab_kids
        waitUntil("students shown") { kids.isVisible }
        // Switching back reuses the fragment instead of adding a second one.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is SchoolKidsFragment })
        assertFalse(main.isFinishing)
    }

    @Test
    fun aRecreatedMainScreenHoldsOneStudentsTab() {
        val controller = openMainScreen(signInThroughLogin())
        // The count below checks that recreating did not add another students fragment beside the
        // restored one.
        controller.recreate()
        // Idles the main looper so pending fragment transactions run before counting.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragments = controller.get().supportFragmentManager
        assertEquals(1, fragments.fragments.count { it is SchoolKidsFragment })
        assertTrue(fragments.findFragmentById(R.id.container_fragmnent) is SchoolKidsFragment)
    }

    @Test
    fun pushTokenNotSentWhileOpeningIsSentOnResume() {
        val intent = signInThroughLogin()
        // Saved so the finally block restores it before the resume retries the send.
        val base = Constants.baseUrl
        val controller = try {
            System.setProperty("calltech.baseUrl", "http://127.0.0.1:1/api/") // no network while the main screen opens
            openMainScreen(intent)
        } finally {
            System.setProperty("calltech.baseUrl", base)
        }
        val token = FirebaseMessaging.getInstance().token.result
        // The failed send left the kept token different from the install's.
        assertNotEquals(token, app.getStringFromPref(Constants.PUSH_TOKEN))
        // Pause and resume make the screen send the token again.
        controller.pause().resume()
        waitUntil("push token on the server") { server.edit { StubApiServer.str(user(101), "push_token") } == token }
        waitUntil("push token kept") { app.getStringFromPref(Constants.PUSH_TOKEN) == token }
    }

    @Test
    fun deviceCheckOnResumeRefreshesTheUserAsksForUpdatesAndResetsAnUnknownDevice() {
        val intent = signInThroughLogin()
        // Changed after sign-in, so only the checks of the main screen can pick them up.
        server.edit {
            user(101).addProperty("first_name", "Muna")
            user(101).addProperty("mobile", "0559999999")
            object_("app").addProperty("store_version", "1.4")
        }
        val controller = openMainScreen(intent)
        val main = controller.get()

        // refreshed user data, and an update that may wait
        waitUntil("refreshed name") { main.nav_header.findViewById<TextView>(R.id.tvUserName).text.toString() == "Muna" }
        assertEquals("0559999999", main.nav_header.findViewById<TextView>(R.id.tvMobile).text.toString())
        assertEquals("Muna", app.getStringFromPref(Constants.USER_NAME))
        // With only store_version raised, the prompt still has a later (negative) button.
        var prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        assertEquals(main.getString(R.string.update_available), prompt.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        // Dismissed through later so the next check starts with no prompt open.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // a forced update: no "later"
        server.edit { object_("app").addProperty("min_version", "1.2") }
        // Reset so the wait sees only a prompt shown by this resume.
        ShadowDialog.reset()
        controller.pause().resume()
        waitUntil("forced update prompt") { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertEquals(main.getString(R.string.update_now), prompt.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertFalse(main.isFinishing)

        // the device was removed from the account: back to sign in, nothing kept
        server.edit { user(101).add("devices", JsonArray()) }
        controller.pause().resume()
        waitUntil("signed out") { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Signing out removed the auth token.
        assertFalse(app.isAuthToken())
    }

    @Test
    fun permissionCheckHandsOnCapacitiesAndSignsOutWithoutMobileApps() {
        val intent = signInThroughLogin()
        // Returns the server's own permission object for user 101 so is_active can be edited in
        // place; first throws when the code is missing.
        fun grant(code: String) = server.edit {
            array("user_permissions").map { it.asJsonObject }.first { it["user_id"].asInt == 101 && it["permission_code"].asString == code }
        }
        server.edit { grant("BusTracking").addProperty("is_active", 0) } // bus tracking switched off for this user
        val controller = openMainScreen(intent)
        val main = controller.get()
        waitUntil("permissions kept") { app.getIntFromPref(Constants.permReport) == 3 }
        // Inactive bus tracking leaves bus capacity 0 while report capacity still arrives.
        assertEquals(0, app.getIntFromPref(Constants.permBus))
        assertFalse(main.isFinishing)

        server.edit { grant("MobileApps").addProperty("is_active", 0) } // mobile app access withdrawn
        controller.pause().resume()
        waitUntil("signed out") { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(app.isAuthToken())
        // Signing out clears the kept permissions too.
        assertEquals(0, app.getIntFromPref(Constants.permReport))
    }

    /**
     * A wrapper so calls to the keyword-named `object` need no backticks.
     */
    private fun StubApiServer.object_(name: String) = `object`(name)
}
