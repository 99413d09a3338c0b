package android.calltech.com.main

import android.calltech.com.LoginActivity
import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.fragments.signin.EnterPasswordFragment
import android.content.Intent
import android.provider.Settings
import android.widget.EditText
import calltech.stub.StubApiServer
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import android.calltech.com.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Fixed id put into ANDROID_ID below.
 */
const val DEVICE_ID = "9774d56d682e549c"

/** Signs in through LoginActivity as a person does and returns the intent it starts the main screen with. */
fun signInThroughLogin(email: String = "mona.haddad@alnoor.example", password: String = "Pickup2026"): Intent {
    // A device always has its ANDROID_ID (Constants.getUniqueId, the device the server knows the user by); Robolectric's has none
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    fun enter(id: Int, text: String) {
        login.supportFragmentManager.findFragmentById(R.id.loginContainer)!!.requireView().findViewById<EditText>(id).setText(text)
        // The same Done button advances both sign-in steps, and the field is filled before the
        // click.
        login.binding.btnDone.performClick()
    }
    enter(R.id.etEmail, email)
    // The password field exists only after the email step finishes, so the test waits for the
    // fragment change.
    waitUntil("password step") { login.supportFragmentManager.findFragmentById(R.id.loginContainer) is EnterPasswordFragment }
    enter(R.id.etpassword, password)
    waitUntil("signed in") { login.isFinishing }
    // nextStartedActivity takes the intent off the shadow's queue of started activities.
    val next = shadowOf(login).nextStartedActivity
    assertEquals(SchoolMainActivity::class.java.name, next.component!!.className)
    return next
}

/** Opens the main screen with the intent that signing in started it with. */
fun openMainScreen(intent: Intent): ActivityController<SchoolMainActivity> =
    Robolectric.buildActivity(SchoolMainActivity::class.java, intent).setup()

/** A user of the server's data, by id. */
fun StubApiServer.user(id: Int): JsonObject = StubApiServer.find(array("users"), "user_id", id)!!

/** Changes the server's data as its own calls do: under the server's lock. */
fun <T> StubApiServer.edit(change: StubApiServer.() -> T): T = synchronized(this) { change() }

