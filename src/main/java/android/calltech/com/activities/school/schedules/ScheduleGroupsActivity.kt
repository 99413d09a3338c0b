/*
 * Lets a user edit the groups of one school timing plan fetched by id, and also its name and start
 * date, then saves the whole draft in one request. The plan loads into `schedule` and the mutable
 * `groups` list, and every edit screen works on those two fields. `payload` joins them into the
 * object that is checked, serialized and saved. A JSON snapshot taken right after load is compared
 * with the current payload to tell whether leaving needs confirmation. Group edits go to
 * `ScheduleGroupEditorActivity` and come back by list position through `onActivityResult`, so
 * positions must match the current list order.
 */
package android.calltech.com.activities.school.schedules

import android.app.DatePickerDialog
import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityScheduleGroupsBinding
import android.calltech.com.databinding.ItemScheduleGroupBinding
import android.calltech.com.model.ScheduleGroup
import android.calltech.com.model.ScheduleIdRequest
import android.calltech.com.model.ScheduleIssue
import android.calltech.com.model.ScheduleTime
import android.calltech.com.model.SchoolSchedule
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The plan's groups, one card each showing its audience and weekly
 * timings.
 *
 * Back or toolbar-back only confirms discarding a dirty draft, adding a
 * group happens in memory, and nothing reaches the server before Save.
 *
 * The draft is sent to the server for validation after load and after
 * each change to groups or dates, and the returned issues are listed.
 */
class ScheduleGroupsActivity : BaseActivity() {

    private lateinit var binding: ActivityScheduleGroupsBinding

    /** The schedule as loaded, with the name and dates edited here applied. */
    private var schedule: SchoolSchedule? = null
    /**
     * Taken from the "schedule_id" extra; 0 when the extra is absent, and `load` treats a response
     * id of 0 as a failed load.
     */
    private var scheduleId = 0

    /**
     * Working copy of the groups; cards, validation, save and the dirty check all read this list
     * rather than `schedule.groups`.
     */
    private var groups: MutableList<ScheduleGroup> = mutableListOf()

    /** Ids for groups added here before they are saved; counts down from -1. */
    private var nextClientId = -1

    /** Serialized state right after load; compared on back to detect unsaved changes */
    private var openedAs: String? = null

    /**
     * Reads and writes the plan's dates as yyyy-MM-dd; Locale.US keeps digits ASCII whatever the
     * device language.
     */
    private val iso = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        scheduleId = intent.getIntExtra("schedule_id", 0)

        // Toolbar back goes through the same dirty check as the system back key.
        binding.toolbar.setNavigationOnClickListener { confirmDiscard() }
        binding.btnAddGroup.setOnClickListener { addGroup() }
        binding.btnSave.setOnClickListener { save() }

        // The name watcher is attached before loading; until `schedule` is set it does nothing, so
        // the text set during load cannot create a change.
        bindPlanDetails()
        load()
    }

    override fun onBackPressed() = confirmDiscard()

    // ---- load ---------------------------------------------------------------

    private fun load() {
        binding.progressBar.visibility = View.VISIBLE

        apiServe.getSchoolSchedule(ScheduleIdRequest(scheduleId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                binding.progressBar.visibility = View.GONE
                // A null body or an id of 0 counts as a failed load; the screen closes, since
                // every other action needs a loaded plan.
                if (response == null || response.schedule_id == 0) {
                    showMessage(getString(R.string.schedule_error_generic), getString(R.string.schedule_title))
                    finish()
                    return@subscribe
                }
                schedule = response
                groups = response.groups.toMutableList()
                renderGroups()
                renderPlanDetails()
                // The baseline is captured after rendering, so the name text written by
                // `renderPlanDetails` is already part of it and a freshly opened plan is not
                // dirty.
                openedAs = currentState()
                validate()
            }, {
                binding.progressBar.visibility = View.GONE
                showMessage(getString(R.string.schedule_error_generic), getString(R.string.schedule_title))
                finish()
            })
    }

    // ---- validation marks -----------------------------------------------------

    /** The check of the latest draft; an earlier one still running is dropped */
    private var validation: Disposable? = null

    /** Asks the server to check the current draft and lists the issues it reports */
    private fun validate() {
        val draft = schedule ?: return
        // Cancels the previous check so a slow earlier reply cannot overwrite the issues of a
        // newer draft.
        validation?.dispose()
        validation = apiServe.validateSchoolSchedule(payload(draft))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ issues ->
                renderIssues(issues ?: emptyList())
            }, {
                // A failed check clears the list instead of leaving issues from an older draft on
                // screen.
                renderIssues(emptyList())
            })
    }

    private fun renderIssues(issues: List<ScheduleIssue>) {
        binding.layoutIssues.removeAllViews()
        // The issue panel is hidden when empty, so a clean draft takes no space.
        binding.layoutIssues.visibility = if (issues.isEmpty()) View.GONE else View.VISIBLE

        for (issue in issues) {
            val row = TextView(this).apply {
                text = if (deviceLangIsEn()) issue.message_en else issue.message_ar
                textSize = 13f
                gravity = Gravity.START
                setPadding(24, 20, 24, 20)
                // Errors and warnings differ only in colour; the text comes from `message_en` or
                // `message_ar`, chosen by `deviceLangIsEn`.
                if (issue.isError()) {
                    setBackgroundColor(ContextCompat.getColor(this@ScheduleGroupsActivity, R.color.scheduleErrorBg))
                    setTextColor(ContextCompat.getColor(this@ScheduleGroupsActivity, R.color.scheduleErrorText))
                } else {
                    setBackgroundColor(ContextCompat.getColor(this@ScheduleGroupsActivity, R.color.scheduleWarningBg))
                    setTextColor(ContextCompat.getColor(this@ScheduleGroupsActivity, R.color.scheduleWarningText))
                }
            }
            binding.layoutIssues.addView(row)
        }
    }

    // ---- groups ---------------------------------------------------------------

    /** In memory only; persists on Save */
    private fun addGroup() {
        // Client ids go -1, -2, -3 and so on, so they stay apart from each other and from the
        // positive ids of loaded groups.
        val group = ScheduleGroup(nextClientId--, levelsNGrades = "")
        // A new group starts with one timing row for every day in `ScheduleDays.ALL`, joined into
        // a single `week_day` value.
        group.times.add(ScheduleTime(week_day = ScheduleDays.join(ScheduleDays.ALL)))
        groups.add(group)
        renderGroups()
        // The group is already in the list when the editor opens, so returning without a result
        // leaves it in the draft with no levels.
        openGroup(groups.size - 1, group)
    }

    /**
     * Rebuilds every card from scratch; the click handlers capture the index at render time, so
     * the list must be re-rendered after each insert or removal.
     */
    private fun renderGroups() {
        binding.layoutGroups.removeAllViews()

        for ((i, group) in groups.withIndex()) {
            val cardBinding = ItemScheduleGroupBinding.inflate(
                LayoutInflater.from(this), binding.layoutGroups, false
            )

            cardBinding.txtGroupTitle.text = getString(R.string.schedule_timing_group, i + 1)

            // `fill` returns how many audience chips it added; zero shows the "no levels" hint
            // instead.
            val chipCount = ScheduleAudience.fill(this, cardBinding.chipsAudience, group.levelsNGrades)
            cardBinding.txtNoLevels.visibility = if (chipCount == 0) View.VISIBLE else View.GONE

            cardBinding.txtTimesSummary.text = group.times.joinToString("\n") { time ->
                "${ScheduleDays.label(this, time.week_day)}   " +
                        "${time.attendance_from} · ${time.attendance_to} · ${time.dismissal_from}"
            }

            cardBinding.root.setOnClickListener { openGroup(i, group) }
            cardBinding.imgEdit.setOnClickListener { openGroup(i, group) }
            cardBinding.imgDelete.setOnClickListener { onDelete(i, group) }

            binding.layoutGroups.addView(cardBinding.root)
        }
    }

    private fun openGroup(position: Int, group: ScheduleGroup) {
        val intent = Intent(this, ScheduleGroupEditorActivity::class.java)
        // The group travels as JSON and the position is echoed back so the result can replace the
        // right list entry.
        intent.putExtra("group", Gson().toJson(group))
        intent.putExtra("position", position)
        startActivityForResult(intent, REQ_GROUP)
    }

    private fun onDelete(position: Int, group: ScheduleGroup) {
        // A plan must keep at least one group, so deleting the only one is refused before any
        // dialog opens.
        if (groups.size == 1) {
            showMessage(getString(R.string.schedule_last_group), getString(R.string.schedule_title))
            return
        }

        AlertDialog.Builder(this)
            .setTitle(R.string.schedule_delete_group_title)
            .setMessage(R.string.schedule_delete_group_text)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                groups.removeAt(position)
                // Cards are rebuilt because every later index has shifted down by one.
                renderGroups()
                validate()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, leaving the list unchanged.
        if (requestCode == REQ_GROUP && resultCode == RESULT_OK && data != null) {
            val position = data.getIntExtra("position", -1)
            val json = data.getStringExtra("group") ?: return
            val edited = Gson().fromJson(json, ScheduleGroup::class.java) ?: return

            // A missing position (-1) or one past the list end is dropped without error.
            if (position in groups.indices) {
                // The edited group replaces the old entry in full, so whatever the editor sent
                // back becomes the draft state.
                groups[position] = edited
                renderGroups()
                validate()
            }
        }
    }

    // ---- save -----------------------------------------------------------------

    private fun payload(current: SchoolSchedule) = SchoolSchedule(
        schedule_id = current.schedule_id,
        name = current.name,
        schedule_kind = current.schedule_kind,
        from_date = current.from_date,
        to_date = current.to_date,
        priority = current.priority,
        is_active = current.is_active,
        groups = groups
    )

    /** First reason the draft cannot be saved as-is, or null when it can */
    private fun firstProblem(): String? {
        // Checks are made group by group in list order, and the first failure found is the only
        // one reported.
        for (group in groups) {
            if (group.levelsNGrades.isNullOrBlank()) {
                return getString(R.string.schedule_no_levels)
            }

            // Days are collected per group, so the same day may appear in different groups, but
            // not twice in one group.
            val days = HashSet<String>()
            for (time in group.times) {
                val dayList = ScheduleDays.parse(time.week_day)
                // A timing row whose `week_day` parses to no days is rejected outright.
                if (dayList.isEmpty()) return getString(R.string.schedule_no_days)

                for (day in dayList) {
                    // `add` returns false for a repeat: if row one covers two days and row two
                    // covers one of them again, that day is reported by name.
                    if (!days.add(day)) {
                        return getString(R.string.schedule_day_twice, ScheduleDays.name(this, day))
                    }
                }
            }
        }

        // The cross-group audience check runs only once every group passes its own checks.
        return audienceClash()
    }

    /**
     * Two groups covering the same class on the same day cannot both be
     * right. Classes are compared with {@code ScheduleAudience.sameClass}.
     */
    private fun audienceClash(): String? {
        // Each unordered pair of groups is compared once; with 3 groups the pairs are (0,1), (0,2)
        // and (1,2).
        for (i in groups.indices) {
            for (j in i + 1 until groups.size) {
                val daysI = daysCovered(groups[i])
                val daysJ = daysCovered(groups[j])

                // The first day in `ScheduleDays.ALL` order covered by both groups is the one
                // named; pairs with no day in common are skipped.
                val shared = ScheduleDays.ALL.firstOrNull { it in daysI && it in daysJ } ?: continue

                for (a in ScheduleAudience.entries(groups[i].levelsNGrades)) {
                    for (b in ScheduleAudience.entries(groups[j].levelsNGrades)) {
                        if (ScheduleAudience.sameClass(a, b)) {
                            return getString(
                                R.string.schedule_audience_clash,
                                ScheduleAudience.display(a),
                                ScheduleDays.name(this, shared)
                            )
                        }
                    }
                }
            }
        }

        // Null means no pair shares both a day and a class.
        return null
    }

    private fun daysCovered(group: ScheduleGroup): Set<String> {
        val out = HashSet<String>()
        // Union of the days from all timing rows of the group.
        for (time in group.times) out.addAll(ScheduleDays.parse(time.week_day))
        return out
    }

    private fun currentState(): String? {
        // Null until the plan has loaded; `confirmDiscard` then skips the comparison.
        val draft = schedule ?: return null
        return Gson().toJson(payload(draft))
    }

    private fun save() {
        // Save does nothing before the plan has loaded.
        val draft = schedule ?: return

        // Local checks run first, so a draft that fails them never reaches the server.
        val problem = firstProblem()
        if (problem != null) {
            showMessage(problem, getString(R.string.schedule_title))
            return
        }

        binding.progressBar.visibility = View.VISIBLE
        // The button stays disabled while the request runs, which blocks a second submit.
        binding.btnSave.isEnabled = false

        apiServe.saveSchoolSchedule(payload(draft))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                binding.progressBar.visibility = View.GONE
                // Re-enabled on every outcome so a failed save can be retried.
                binding.btnSave.isEnabled = true

                // Only a non-null result with `status` true counts as saved, and only then does
                // the screen close.
                if (result != null && result.status) {
                    showMessage(getString(R.string.schedule_saved), getString(R.string.schedule_title))
                    finish()
                } else {
                    // Issues returned by a failed save replace the ones shown by the last
                    // validation.
                    val issues = result?.issues ?: emptyList()
                    renderIssues(issues)

                    // A null result or any status code other than -1 and -5 falls back to the
                    // generic message.
                    val message = when (result?.status_code) {
                        -1   -> R.string.schedule_error_overlap
                        -5   -> R.string.schedule_error_audience_clash
                        else -> R.string.schedule_error_generic
                    }

                    showMessage(getString(message), getString(R.string.schedule_title))
                }
            }, {
                binding.progressBar.visibility = View.GONE
                binding.btnSave.isEnabled = true
                showMessage(getString(R.string.schedule_error_generic), getString(R.string.schedule_title))
            })
    }

    // ---- state / plan details ---------------------------------------------------

    private fun confirmDiscard() {
        // Compares the serialized payload with the load snapshot; any change to groups, name or
        // dates, even one undone by hand with a different JSON form, asks first.
        if (openedAs != null && currentState() != openedAs) {
            AlertDialog.Builder(this)
                .setTitle(R.string.schedule_discard_title)
                .setMessage(R.string.schedule_discard_text)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            return
        }
        finish()
    }

    /** Name and effective-from date of the plan, shown for plans other than the default */
    private fun renderPlanDetails() {
        val plan = schedule
        // With no plan loaded the title is null and the subtitle shows the base-timings text.
        binding.toolbar.title = plan?.name
        binding.toolbar.subtitle = if (plan != null && !plan.isDefault) {
            getString(R.string.schedule_starts_on, shortDate(plan.from_date))
        } else {
            getString(R.string.schedule_base_timings)
        }

        if (plan != null && !plan.isDefault) {
            binding.layoutPlanDetails.visibility = View.VISIBLE
            // Text is only rewritten when it differs, so the user's cursor is not reset and the
            // watcher gets no redundant change.
            if (binding.edtPlanName.text.toString() != (plan.name ?: "")) {
                binding.edtPlanName.setText(plan.name ?: "")
            }
            binding.txtPlanFrom.text = shortDate(plan.from_date)
            // The end field always shows the "until next plan" text, not `to_date`.
            binding.txtPlanTo.text = getString(R.string.schedule_until_next_plan)
        } else {
            binding.layoutPlanDetails.visibility = View.GONE
        }
    }

    private fun bindPlanDetails() {
        binding.edtPlanName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                schedule?.let { current ->
                    val value = s?.toString() ?: ""
                    // Each keystroke that changes the name swaps in a copy of `schedule`, so
                    // `payload` and the dirty check see the new name.
                    if (value != (current.name ?: "")) schedule = current.copy(name = value)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.layoutPlanFrom.setOnClickListener { pickPlanDate(true) }

        // The end-date field is shown dimmed and not enabled.
        binding.layoutPlanTo.isEnabled = false
        binding.layoutPlanTo.alpha = 0.5f
    }

    /**
     * Picks one of the plan's dates; picking From sets To to the same
     * day as well.
     */
    private fun pickPlanDate(isFrom: Boolean) {
        val plan = schedule ?: return

        // The picker opens on the stored date when it can be read, otherwise on today.
        val seed = Calendar.getInstance()
        val current = if (isFrom) plan.from_date else plan.to_date
        try {
            // Only the first 10 characters are parsed, so a value with a time part after the date
            // still seeds the picker; failures keep today.
            if (!current.isNullOrEmpty()) iso.parse(current.substring(0, 10))?.let { seed.time = it }
        } catch (ignored: Exception) { }

        DatePickerDialog(
            this,
            { _, year, month, day ->
                val picked = Calendar.getInstance()
                // DatePicker months are 0-based like Calendar's, so they pass through unchanged;
                // the time is zeroed before formatting.
                picked.set(year, month, day, 0, 0, 0)
                val value = iso.format(picked.time)

                // Picking From also moves To to the same day.
                schedule?.let { current ->
                    schedule = if (isFrom) current.copy(from_date = value, to_date = value)
                               else current.copy(to_date = value)
                    renderPlanDetails()
                    // A date change re-runs the server check.
                    validate()
                }
            },
            seed.get(Calendar.YEAR), seed.get(Calendar.MONTH), seed.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /** ISO date to e.g. {@code 25 Sep 2026}; returns the input unchanged when it cannot be read */
    private fun shortDate(raw: String?): String {
        // Null or empty gives an empty string, not the input.
        if (raw.isNullOrEmpty()) return ""
        return try {
            // For "2026-09-25T08:00" the first 10 characters split into 2026, 09 and 25, which
            // gives "25 Sep 2026"; input shorter than 10 characters or with a bad month throws and
            // falls back to raw.
            val parts = raw.substring(0, 10).split("-")
            val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
            "${parts[2]} ${months[parts[1].toInt() - 1]} ${parts[0]}"
        } catch (e: Exception) {
            raw
        }
    }

    companion object {
        /**
         * Request code that lets `onActivityResult` accept only results from the group editor.
         */
        private const val REQ_GROUP = 3001
    }

}
