package android.calltech.com

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until the condition holds: answers of the stub server arrive from Retrofit's io threads. */
fun waitUntil(what: String = "condition", timeoutMs: Long = 8000, condition: () -> Boolean) {
    // Robolectric's System.currentTimeMillis() is the looper's clock, which idle() doesn't move: count the rounds.
    repeat((timeoutMs / 10).toInt()) {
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
