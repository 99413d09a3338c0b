/*
 * Collects a plan name and an inclusive date range, then asks the server to create the plan,
 * copying an existing plan when a source id arrives in the Intent. onCreate starts both dates on
 * today and wires the two date rows and the create button. pickDate and renderDates share fromDate
 * and toDate as yyyy-MM-dd strings, and renderDates redraws the labels and the day count after
 * each change. create checks the name, sends one request through apiServe, and on success opens
 * ScheduleGroupsActivity with the new id and closes; a failed result is shown through failureText.
 * onDestroy disposes the pending request.
 */
package android.calltech.com.activities.school.schedules

import android.app.DatePickerDialog
import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivitySchedulePlanBasicsBinding
import android.calltech.com.model.DuplicateScheduleRequest
import android.calltech.com.model.ScheduleSaveResult
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Name and dates of a new plan. Opened with "source_schedule_id" it
 * duplicates that plan; without it the plan starts empty (source 0).
 * On success the new plan's groups open.
 */
class SchedulePlanBasicsActivity : BaseActivity() {

    private lateinit var binding: ActivitySchedulePlanBasicsBinding

    /** The plan copied from; 0 when a new plan is created */
    private var sourceScheduleId = 0

    /**
     * Locale.US keeps these strings in Western digits and the Gregorian calendar whatever the
     * device language, which the string comparison in pickDate and the substring parsing in
     * shortDate depend on.
     */
    private val iso = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Always in yyyy-MM-dd form; pickDate keeps toDate on or after fromDate, and these same
     * strings go into the request.
     */
    private var fromDate: String = ""
    private var toDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchedulePlanBasicsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra reads as 0, which picks the new-plan title below and is sent unchanged
        // as the source id.
        sourceScheduleId = intent.getIntExtra("source_schedule_id", 0)

        binding.toolbar.title = getString(
            if (sourceScheduleId != 0) R.string.schedule_plan_duplicate else R.string.schedule_plan_new)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Both dates start on today, so the first summary reads one day.
        fromDate = iso.format(Calendar.getInstance().time)
        toDate = fromDate
        renderDates()

        binding.layoutFrom.setOnClickListener { pickDate(true) }
        binding.layoutTo.setOnClickListener { pickDate(false) }
        binding.btnCreate.setOnClickListener { create() }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun renderDates() {
        binding.txtFrom.text = shortDate(fromDate)
        binding.txtTo.text = shortDate(toDate)
        // An unreadable date gives 0 days instead of an exception.
        val days = try {
            // Dividing by a day's length and rounding absorbs a 23- or 25-hour day across a
            // daylight-saving change; the +1 counts both ends, so the 1st to the 3rd gives 2 + 1 =
            // 3 days and equal dates give 1.
            Math.round((iso.parse(toDate)!!.time - iso.parse(fromDate)!!.time) / DAY_MS.toDouble()).toInt() + 1
        } catch (e: Exception) {
            0
        }
        binding.txtRangeSummary.text = getString(R.string.schedule_plan_range_summary,
                shortDate(fromDate), shortDate(toDate), days)
    }

    /** Picks one of the dates; a From after To moves To to the same day, and To can't be before From. */
    private fun pickDate(isFrom: Boolean) {
        // The dialog opens on the date already chosen for this end, or on today when that string
        // cannot be parsed.
        val seed = Calendar.getInstance()
        try {
            iso.parse(if (isFrom) fromDate else toDate)?.let { seed.time = it }
        } catch (ignored: Exception) { }

        val dialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                val picked = Calendar.getInstance()
                // The picker's month is zero-based like Calendar's, so it passes straight through;
                // only the day survives formatting.
                picked.set(year, month, day, 0, 0, 0)
                val value = iso.format(picked.time)
                if (isFrom) {
                    fromDate = value
                    // Fixed-width, zero-padded ISO strings sort lexically in date order, so this
                    // string compare is a date compare; moving From past To drags To along instead
                    // of leaving an inverted range.
                    if (toDate < fromDate) toDate = fromDate
                } else {
                    toDate = value
                }
                renderDates()
            },
            seed.get(Calendar.YEAR), seed.get(Calendar.MONTH), seed.get(Calendar.DAY_OF_MONTH)
        )
        // Only the To picker gets a lower bound, which makes days before From unselectable; the
        // From picker relies on the push-forward in the listener instead.
        if (!isFrom) {
            try {
                iso.parse(fromDate)?.let { dialog.datePicker.minDate = it.time }
            } catch (ignored: Exception) { }
        }
        dialog.show()
    }

    private fun create() {
        hideKeyBoard()
        // A null field and a blank one both end up empty and stop here with the inline error; a
        // valid name clears any earlier error.
        val name = binding.edtName.text?.toString()?.trim() ?: ""
        if (name.isEmpty()) {
            binding.tilName.error = getString(R.string.schedule_plan_name_required)
            return
        }
        binding.tilName.error = null

        // Without a network nothing is sent and the button stays enabled.
        if (!isNetCheck(this)) return

        binding.progressBar.visibility = View.VISIBLE
        // Disabling the button until a callback runs blocks a second request while one is in
        // flight; both callbacks enable it again.
        binding.btnCreate.isEnabled = false

        // The request runs on the io scheduler and its callbacks on the main thread; holding it in
        // disposable lets onDestroy stop delivery once the screen is gone.
        disposable = apiServe.duplicateSchoolSchedule(
                DuplicateScheduleRequest(sourceScheduleId, name, fromDate, toDate))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                binding.progressBar.visibility = View.GONE
                binding.btnCreate.isEnabled = true

                // Success needs both the status flag and a nonzero schedule_id, since 0 gives no
                // plan to open.
                if (result != null && result.status && result.schedule_id != 0) {
                    startActivity(Intent(this, ScheduleGroupsActivity::class.java).apply {
                        putExtra("schedule_id", result.schedule_id)
                    })
                    // RESULT_OK tells the caller a plan was created; finishing removes this form,
                    // so Back from the groups screen does not return to it.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    showMessage(failureText(result), getString(R.string.schedule_title))
                }
            }, {
                binding.progressBar.visibility = View.GONE
                binding.btnCreate.isEnabled = true
                // A transport or parsing error shows only the generic text, with no server issues.
                showMessage(getString(R.string.schedule_error_generic), getString(R.string.schedule_title))
            })
    }

    /** The message for the result code, followed by the issues the server reported */
    private fun failureText(result: ScheduleSaveResult?): String {
        // Only status_code -1 has its own text; any other code, or a null result, falls back to
        // the generic message.
        val message = when (result?.status_code) {
            -1   -> R.string.schedule_error_overlap
            else -> R.string.schedule_error_generic
        }
        // Each issue gives its message_en or message_ar text depending on deviceLangIsEn; null and
        // blank texts are dropped. Example: code -1 with two non-blank issues yields three lines,
        // the overlap message first.
        val issues = (result?.issues ?: emptyList())
            .mapNotNull { if (deviceLangIsEn()) it.message_en else it.message_ar }
            .filter { it.isNotBlank() }
        return (listOf(getString(message)) + issues).joinToString("\n")
    }

    /** ISO date to e.g. {@code 25 Sep 2026}; returns the input unchanged when it cannot be read */
    private fun shortDate(raw: String?): String {
        // Null or empty input gives an empty label.
        if (raw.isNullOrEmpty()) return ""
        return try {
            // Only the first ten characters are read, so a value carrying a time part still
            // formats; month 09 becomes index 8, Sep, and the output runs day, month, year.
            val parts = raw.substring(0, 10).split("-")
            val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
            "${parts[2]} ${months[parts[1].toInt() - 1]} ${parts[0]}"
        } catch (e: Exception) {
            // Input shorter than ten characters, a non-numeric month or one outside 1 to 12 throws
            // and lands here, returning the text as given.
            raw
        }
    }

    companion object {
        /**
         * Milliseconds in one day, 86,400,000, used by renderDates to turn a time difference into
         * days.
         */
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
