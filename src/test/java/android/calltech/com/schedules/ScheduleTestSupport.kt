package android.calltech.com.schedules

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Offsets count from the day the test runs, so date expectations move with it; negative offsets
 * are past days.
 */
fun day(offset: Long): LocalDate = LocalDate.now().plusDays(offset)

/** A date as the plans list shows it ("5 Mar 2026") and as the plan screens show it ("05 Mar 2026"). */
fun listDate(d: LocalDate): String = d.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault()))
/**
 * Fixed to Locale.US, unlike listDate, so the month abbreviation here never follows the device
 * locale.
 */
fun planDate(d: LocalDate): String = d.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Presses the positive button of the dialog shown last (an alert, a date or a time picker); its click arrives on the looper. */
fun confirmLatest() {
    // AppCompat and framework alert dialogs are separate classes; date and time pickers are
    // framework AlertDialog subclasses. Any other dialog gets no click, but the looper still
    // idles.
    when (val d = latestDialog()) {
        is AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        is android.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    // The click's work is posted to the main looper, so it has run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
