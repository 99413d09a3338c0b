/*
 * Shows the school's schedule in force and its list of non-default plans, and lets the user apply,
 * edit, duplicate or delete plans. Every resume calls load, which fetches all schedules, picks the
 * default, renders the plan list and only then asks for the effective timings. The fields
 * schedules, effective and defaultSchedule are filled in network callbacks on the main thread and
 * read later by the renderers and click handlers. Apply and delete both confirm in a dialog, call
 * the server and reload on success. Editing and planning hand a schedule id to other activities as
 * an intent extra.
 */
package android.calltech.com.activities.school.schedules

import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivitySchoolSchedulesBinding
import android.calltech.com.databinding.ItemEffectiveGroupBinding
import android.calltech.com.databinding.ItemEffectiveTimeBinding
import android.calltech.com.databinding.ItemSchoolScheduleBinding
import android.calltech.com.model.DeleteSchedulesRequest
import android.calltech.com.model.EffectiveTimings
import android.calltech.com.model.ScheduleDateRequest
import android.calltech.com.model.ScheduleGroup
import android.calltech.com.model.ScheduleIdRequest
import android.calltech.com.model.SchoolSchedule
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Lists today's effective timings and the school's schedule plans.
 */
class SchoolSchedulesActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener or renderer can touch a view.
     */
    private lateinit var binding: ActivitySchoolSchedulesBinding

    /**
     * Whole list from the last successful load, default included; each renderer filters it for its
     * own purpose.
     */
    private var schedules: List<SchoolSchedule> = emptyList()
    /**
     * Null until loadEffective succeeds; a later reload does not clear it, so it can still hold
     * timings from an earlier fetch.
     */
    private var effective: EffectiveTimings? = null
    /**
     * Null means the school has no default schedule; render then shows the not-onboarded layout
     * and hides the plans card and the plan-ahead button.
     */
    private var defaultSchedule: SchoolSchedule? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolSchedulesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // A null source starts a new plan, while the duplicate button passes an existing id
        // instead.
        binding.fabScheduleAhead.setOnClickListener { openPlanBasics(null) }
        binding.imgEditEffective.setOnClickListener {
            // Falls back to the default schedule when no effective timings have loaded or they
            // carry no schedule id; if both are missing the tap does nothing.
            val open = effective?.schedule_id ?: defaultSchedule?.schedule_id
            if (open != null) openGroups(open)
        }
        // Edits the default schedule.
        binding.imgEditBaseAlt.setOnClickListener { defaultSchedule?.let { openGroups(it) } }
        // Applies the default schedule again.
        binding.imgApplyBase.setOnClickListener { onApplyBase() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the plan and group
        // screens.
        load()
    }

    override fun onDestroy() {
        // Only the subscription last stored in disposable is cancelled here; load and
        // loadEffective store theirs there.
        disposable?.dispose()
        super.onDestroy()
    }

    /** Loads the school's schedules, then the timings in force if a default schedule exists. */
    private fun load() {
        binding.progressBar.visibility = View.VISIBLE
        // The success handler must assign defaultSchedule before calling loadEffective, which
        // returns early without it.
        disposable = apiServe.getSchoolSchedules()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.progressBar.visibility = View.GONE
                    // A null body becomes an empty list, which leaves defaultSchedule null and
                    // shows the not-onboarded layout.
                    schedules = it ?: emptyList()
                    // If several entries are flagged default, only the first one counts.
                    defaultSchedule = schedules.firstOrNull { schedule -> schedule.isDefault }
                    render()
                    loadEffective()
                },
                {
                    binding.progressBar.visibility = View.GONE
                    // Uses the exception's own message when it has one, otherwise the generic
                    // error text.
                    showMessage(it.localizedMessage ?: getString(R.string.schedule_error_generic),
                            getString(R.string.schedule_title))
                }
            )
    }

    private fun loadEffective() {
        // Without a default schedule the effective timings are not requested and renderEffective
        // is not called.
        if (defaultSchedule == null) return
        // A failed request is ignored, so the effective card keeps whatever it showed before.
        disposable = apiServe.getEffectiveSchoolTimings(ScheduleDateRequest(null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effective = it; renderEffective() }, { })
    }

    private fun render() {
        binding.layoutNotOnboarded.visibility = if (defaultSchedule == null) View.VISIBLE else View.GONE
        binding.cardPlans.visibility = if (defaultSchedule != null) View.VISIBLE else View.GONE
        binding.fabScheduleAhead.visibility = if (defaultSchedule != null) View.VISIBLE else View.GONE

        // The default schedule is not listed among the plans.
        val plans = schedules.filter { it.isDefault.not() }
        renderPlans(plans)
        // Placeholder appears when every loaded schedule is the default one or the list is empty.
        binding.layoutNoPlans.visibility = if (plans.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun renderPlans(schedules: List<SchoolSchedule>) {
        // Clearing first keeps rows from piling up, since load runs on every resume and after each
        // apply or delete.
        binding.layoutSchedules.removeAllViews()
        schedules.forEach { schedule ->
            val row = ItemSchoolScheduleBinding.inflate(LayoutInflater.from(this),
                    binding.layoutSchedules, false)

            row.txtName.text = schedule.name
            // started_on is preferred over from_date when both exist.
            row.txtDates.text = getString(R.string.schedule_starts_on,
                    shortDate(schedule.started_on ?: schedule.from_date))
            // For starts_in_days 3 this shows the "starts in" text with 3; for 0, a negative value
            // or null it stays blank.
            row.txtLength.text = schedule.starts_in_days
                    ?.takeIf { it > 0 }?.let { getString(R.string.schedule_starts_in, it) } ?: ""

            row.txtDraft.visibility = if (schedule.isDraft) View.VISIBLE else View.GONE

            row.txtStatus.text = statusLabel(schedule.status)
            row.txtStatus.setBackgroundResource(statusBackground(schedule.status))
            row.txtStatus.setTextColor(ContextCompat.getColor(this, statusColour(schedule.status)))

            // Hidden for the schedule in force today and for drafts.
            row.imgApply.visibility = if (schedule.is_effective_today || schedule.isDraft) View.GONE
            else View.VISIBLE
            row.imgApply.setOnClickListener { onApply(schedule) }
            row.imgEdit.setOnClickListener { openGroups(schedule) }
            // Duplicating opens the plan basics screen with this schedule as the source rather
            // than the groups screen.
            row.imgDuplicate.setOnClickListener { openPlanBasics(schedule.schedule_id) }
            row.imgDelete.setOnClickListener { onDelete(schedule) }
            row.root.setOnClickListener { openGroups(schedule) }

            binding.layoutSchedules.addView(row.root)
        }
    }

    /**
     * Any status outside the five listed, null included, is labelled as overridden.
     */
    private fun statusLabel(status: String?): String = getString(
        when (status) {
            "Active" -> R.string.schedule_status_active
            "Upcoming" -> R.string.schedule_status_upcoming
            "Expired" -> R.string.schedule_status_expired
            "Paused" -> R.string.schedule_status_paused
            "Fallback" -> R.string.schedule_status_fallback
            else -> R.string.schedule_status_overridden
        }
    )

    /**
     * Only Active and Upcoming get their own chip; every other status shares the muted chip and
     * the grey text colour below.
     */
    private fun statusBackground(status: String?): Int = when (status) {
        "Active" -> R.drawable.bg_chip_active
        "Upcoming" -> R.drawable.bg_chip_upcoming
        else -> R.drawable.bg_chip_muted
    }

    private fun statusColour(status: String?): Int = when (status) {
        "Active" -> R.color.scheduleActiveText
        "Upcoming" -> R.color.scheduleUpcomingText
        else -> R.color.CoolGrey
    }

    private fun renderEffective() {
        // No timings loaded hides the whole card.
        val effective = this.effective ?: run {
            binding.cardEffective.visibility = View.GONE
            return
        }
        // Timings with no schedule id behind them are hidden the same way.
        if (effective.schedule_id == null) {
            binding.cardEffective.visibility = View.GONE
            return
        }
        binding.cardEffective.visibility = View.VISIBLE
        binding.txtEffectiveName.text = effective.name

        val isDefault = effective.schedule_kind == SchoolSchedule.KIND_DEFAULT
        binding.txtEffectiveKind.text = getString(
            if (isDefault) R.string.schedule_base_timings else R.string.schedule_plan)

        // Only a plan in force shows since when it applies.
        binding.txtEffectiveRange.visibility = if (isDefault) View.GONE else View.VISIBLE
        if (!isDefault) {
            // The start date comes from the matching entry in the loaded list when it has
            // started_on, otherwise from the effective timings' from_date.
            val since = schedules.firstOrNull { it.schedule_id == effective.schedule_id }
                ?.started_on ?: effective.from_date
            binding.txtEffectiveRange.text = getString(R.string.schedule_in_force_since, shortDate(since))
        }
        // The base-schedule card, with its edit and re-apply buttons, only appears while a plan
        // overrides the default.
        binding.cardBase.visibility = if (isDefault) View.GONE else View.VISIBLE

        // The nearest active plan that starts today or later.
        val nextUp = schedules
            .filter { it.isDefault.not() && it.is_active && (it.starts_in_days ?: -1) >= 0 }
            .minByOrNull { it.starts_in_days ?: Int.MAX_VALUE }
        // Null starts_in_days count as -1 and are dropped, so only active plans starting today or
        // later compete; with plans at 0 and 5 days the one at 0 wins. Its date shown below is
        // from_date, not started_on.
        binding.txtNextUp.visibility = if (nextUp != null) View.VISIBLE else View.GONE
        nextUp?.let {
            binding.txtNextUp.text = getString(R.string.schedule_next_up, it.name, shortDate(it.from_date))
        }

        // Cleared before re-adding because renderEffective runs after every reload.
        binding.layoutEffectiveGroups.removeAllViews()
        effective.groups.forEach { addEffectiveGroup(it) }
    }

    /**
     * Builds one card per group: audience chips, then one row per timing, with all but the first
     * timing folded behind a toggle.
     */
    private fun addEffectiveGroup(group: ScheduleGroup) {
        val row = ItemEffectiveGroupBinding.inflate(LayoutInflater.from(this),
                binding.layoutEffectiveGroups, false)
        ScheduleAudience.fill(this, row.chipsAudience, group.levelsNGrades)

        row.layoutTimes.removeAllViews()
        group.times.forEach { time ->
            val timeRow = ItemEffectiveTimeBinding.inflate(LayoutInflater.from(this),
                    row.layoutTimes, false)
            timeRow.txtDays.text = dayNames(time.week_day)
            timeRow.txtLateness.text = time.attendance_from
            timeRow.txtAbsence.text = time.attendance_to
            timeRow.txtDismissal.text = time.dismissal_from
            row.layoutTimes.addView(timeRow.root)
        }

        // Show the first timing; the rest sit behind a toggle.
        val hidden = group.times.size - 1
        // With three timings hidden is 2, so the label counts 2 and children 1 and 2 are the ones
        // toggled; with one timing no toggle is wired.
        if (hidden > 0) {
            // Captured by the local function and listener, so each group card keeps its own
            // expanded state.
            var expanded = false
            fun applyExpansion() {
                // Starting at 1 keeps the first timing visible in both states.
                for (i in 1 until row.layoutTimes.childCount) {
                    row.layoutTimes.getChildAt(i).visibility =
                        if (expanded) View.VISIBLE else View.GONE
                }
                row.imgExpand.rotation = if (expanded) 180f else 0f
                row.txtMoreTimings.text = if (expanded)
                    getString(R.string.schedule_show_less_timings)
                else
                    getString(R.string.schedule_show_more_timings, hidden)
            }
            row.imgExpand.visibility = View.VISIBLE
            row.txtMoreTimings.visibility = View.VISIBLE
            // Called once before any tap so the card starts collapsed with the "more" label.
            applyExpansion()
            val toggle = View.OnClickListener {
                expanded = !expanded
                applyExpansion()
            }
            row.imgExpand.setOnClickListener(toggle)
            // The arrow and the text share one listener, so either flips the same state.
            row.txtMoreTimings.setOnClickListener(toggle)
        }

        binding.layoutEffectiveGroups.addView(row.root)
    }

    /** The upcoming plan that starts soonest, other than [excluding]. */
    private fun nextPlanToStart(excluding: Int): SchoolSchedule? =
        schedules
            .filter { it.isDefault.not() && it.schedule_id != excluding && it.status == "Upcoming" }
            .minByOrNull { it.starts_in_days ?: Int.MAX_VALUE }

    private fun onApply(schedule: SchoolSchedule) {
        // A plan with no name is confirmed with an empty string.
        confirmApply(schedule.schedule_id, schedule.name.orEmpty())
    }

    private fun onApplyBase() {
        // Without a default schedule the base button does nothing.
        val base = defaultSchedule ?: return
        confirmApply(base.schedule_id, getString(R.string.schedule_base_timings))
    }

    private fun confirmApply(scheduleId: Int, name: String) {
        // Excluding the schedule being applied keeps the message from naming that same plan;
        // unlike the next-up line, this picks by status "Upcoming" rather than is_active.
        val next = nextPlanToStart(excluding = scheduleId)
        val message = if (next != null)
            getString(R.string.schedule_apply_until_next,
                    name, next.name.orEmpty(),
                    shortDate(next.started_on ?: next.from_date))
        else
            getString(R.string.schedule_apply_until_changed, name)

        // Only the positive button calls apply; cancel just dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.schedule_apply_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> apply(scheduleId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun apply(scheduleId: Int) {
        binding.progressBar.visibility = View.VISIBLE
        // This subscription is not stored in disposable.
        apiServe.applySchoolSchedule(ScheduleIdRequest(scheduleId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.progressBar.visibility = View.GONE
                    // Only an explicit true status counts as success; a null body or false status
                    // shows the generic error.
                    if (it?.status == true) {
                        // Reload so the screen reflects the applied schedule.
                        showMessage(getString(R.string.schedule_applied), getString(R.string.schedule_title))
                        // Reloading fetches both the list and the effective timings, so the card
                        // and the apply buttons match the new state.
                        load()
                    } else {
                        showMessage(getString(R.string.schedule_error_generic), getString(R.string.schedule_title))
                    }
                },
                {
                    binding.progressBar.visibility = View.GONE
                    showMessage(getString(R.string.schedule_error_generic), getString(R.string.schedule_title))
                }
            )
    }

    private fun onDelete(schedule: SchoolSchedule) {
        // A schedule in force today gets a different warning text.
        AlertDialog.Builder(this)
            .setTitle(R.string.schedule_delete_title)
            .setMessage(if (schedule.is_effective_today) R.string.schedule_delete_active_text
                    else R.string.schedule_delete_text)
            .setPositiveButton(android.R.string.ok) { _, _ -> delete(schedule) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun delete(schedule: SchoolSchedule) {
        binding.progressBar.visibility = View.VISIBLE
        // The request takes a list of ids; here it always holds just this one.
        apiServe.deleteSchoolSchedules(DeleteSchedulesRequest(listOf(schedule.schedule_id)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.progressBar.visibility = View.GONE
                    if (it?.status == true) {
                        load()
                    } else {
                        // A status code of -5 maps to the default-protected message; any other
                        // refusal shows the generic error.
                        showMessage(
                            getString(
                                if (it?.status_code == -5) R.string.schedule_error_default_protected
                                else R.string.schedule_error_generic
                            ),
                            getString(R.string.schedule_title)
                        )
                    }
                },
                {
                    binding.progressBar.visibility = View.GONE
                    showMessage(getString(R.string.schedule_error_generic), getString(R.string.schedule_title))
                }
            )
    }

    private fun openPlanBasics(sourceScheduleId: Int?) {
        // The extra is absent when starting a new plan and present when duplicating.
        startActivity(Intent(this, SchedulePlanBasicsActivity::class.java).apply {
            if (sourceScheduleId != null) putExtra("source_schedule_id", sourceScheduleId)
        })
    }

    private fun openGroups(schedule: SchoolSchedule) {
        openGroups(schedule.schedule_id)
    }

    /**
     * Both the row tap and the edit icon pass the schedule id under the "schedule_id" key.
     */
    private fun openGroups(scheduleId: Int) {
        startActivity(Intent(this, ScheduleGroupsActivity::class.java).apply {
            putExtra("schedule_id", scheduleId)
        })
    }

    private fun dayNames(weekDay: String?): String {
        if (weekDay == null) return ""
        // Days are separated by semicolons and blank pieces are dropped, so "1;;3" gives two
        // entries, each passed to ScheduleDays.name and joined with commas.
        val days = weekDay.split(";").filter { it.isNotBlank() }
        // "0", or all seven days, means every day.
        if (days.contains("0") || days.size == 7) return getString(R.string.schedule_every_day)
        return days.joinToString(", ") { ScheduleDays.name(this, it) }
    }

    /**
     * Turns a "yyyy-MM-dd…" date into "d MMM yyyy" with the device's short month names;
     * input that can't be parsed is returned unchanged.
     */
    private fun shortDate(dateString: String?): String {
        // Null or empty input gives an empty string instead of reaching the parser.
        if (dateString.isNullOrEmpty()) return ""
        return try {
            // Only the first ten characters are read, so a time suffix is ignored; month "03"
            // picks shortMonths index 2, day "07" becomes 7 through toInt and the year is kept as
            // text.
            val parts = dateString.substring(0, 10).split("-")
            val month = DateFormatSymbols.getInstance(Locale.getDefault())
                .shortMonths[parts[1].toInt() - 1]
            "${parts[2].toInt()} $month ${parts[0]}"
        } catch (_: Exception) {
            // Strings shorter than ten characters, or with non-numeric parts, throw above and are
            // shown as they came.
            dateString
        }
    }
}
