package android.calltech.com

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until the condition holds: answers of the stub server arrive from Retrofit's io threads. */
fun waitUntil(what: String = "condition", timeoutMs: Long = 8000, condition: () -> Boolean) {
    val end = java.time.Instant.now().toEpochMilli() + timeoutMs // real time: Robolectric fakes System.currentTimeMillis
    while (java.time.Instant.now().toEpochMilli() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** The message of the dialog shown last, or null. */
fun latestDialogMessage(): String? {
    val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
    return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
