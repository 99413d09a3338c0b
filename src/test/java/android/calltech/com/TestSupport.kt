package android.calltech.com

import android.app.Dialog
import android.calltech.com.model.DataLogin
import android.calltech.com.model.Login
import android.calltech.com.network.ApiService
import android.provider.Settings
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until the condition holds: answers of the stub server arrive from Retrofit's io threads. */
fun waitUntil(what: String = "condition", timeoutMs: Long = 8000, condition: () -> Boolean) {
    val end = java.time.Instant.now().toEpochMilli() + timeoutMs // real time: Robolectric fakes System.currentTimeMillis
    while (java.time.Instant.now().toEpochMilli() < end) {
        // Runs what the io threads posted to the main looper before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Gives the io threads time to answer without spinning.
        Thread.sleep(10)
    }
    // Throws an AssertionError, so a timeout fails the calling test.
    fail("timed out waiting for $what")
}

/** The message of the dialog shown last, or null. */
fun latestDialogMessage(): String? {
    // Null when no dialog has been shown yet.
    val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
    return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** A login call to the stub server, as LoginActivity makes it. */
fun loginCall(email: String, password: String): Login =
    ApiService.create().login(DataLogin(0, email, null, password, null, "AndroidS", null, null, null, false, "device-1", false))
        .blockingFirst()

/** Signs in as LoginActivity does: a real login call, its answer stored by LoginActivity.fillData. */
fun signIn(email: String = "mona.haddad@alnoor.example", password: String = "Pickup2026") {
    // A device always has its ANDROID_ID (Constants.getUniqueId); Robolectric's has none.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    // The activity is only created, never shown. fillData stores the login answer as the app
    // would.
    Robolectric.buildActivity(LoginActivity::class.java).create().get().fillData(loginCall(email, password))
}
