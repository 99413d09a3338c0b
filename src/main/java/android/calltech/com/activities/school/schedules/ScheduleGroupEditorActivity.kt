/*
 * Edits one schedule group, which arrives as JSON in the "group" extra along with its index in
 * "position". The group is kept in memory and changed through a levels picker, a days picker and
 * time dialogs. Results from the child screens come back through onActivityResult, matched by
 * request code, and each one triggers a re-render. Every edit ends in renderLevels or renderRows,
 * and both call publish first, so the activity result always holds the latest JSON however the
 * screen is closed.
 */
package android.calltech.com.activities.school.schedules

import android.app.Activity
import android.app.TimePickerDialog
import android.calltech.com.R
import android.calltech.com.activities.school.LevelsNGradesActivity
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityScheduleGroupEditorBinding
import android.calltech.com.databinding.ItemScheduleTimeRowBinding
import android.calltech.com.model.ScheduleGroup
import android.calltech.com.model.ScheduleTime
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import java.util.Locale

class ScheduleGroupEditorActivity : BaseActivity() {
    private lateinit var binding: ActivityScheduleGroupEditorBinding
    private var group = ScheduleGroup()
    /**
     * Stays -1 when the extra is missing, so the toolbar then shows group number 0.
     */
    private var position = -1
    private var editingRow = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleGroupEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        position = intent.getIntExtra("position", -1)
        // A missing "group" extra starts an empty ScheduleGroup.
        group = intent.getStringExtra("group")?.let { Gson().fromJson(it, ScheduleGroup::class.java) } ?: ScheduleGroup()
        binding.toolbar.title = getString(R.string.schedule_timing_group, position + 1)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.layoutLevels.setOnClickListener { pickLevels() }
        binding.btnAddRow.setOnClickListener { addRow() }
        // There is no explicit save step; publish keeps the result current instead.
        binding.btnDone.visibility = View.GONE
        renderLevels()
        renderRows()
    }

    private fun pickLevels() {
        val intent = Intent(this, LevelsNGradesActivity::class.java)
        intent.putExtra(LevelsNGradesActivity.EXTRA_RETURN_RESULT, true)
        // Sends the current selection, or an empty string when it is null.
        intent.putExtra(LevelsNGradesActivity.EXTRA_LEVELS_N_GRADES, group.levelsNGrades ?: "")
        startActivityForResult(intent, REQ_LEVELS)
    }

    private fun renderLevels() {
        publish()
        // Entries are separated by ";" and their parts by "/". For example, "Primary/Grade 1/All"
        // becomes "Primary · Grade 1". A trailing "All" (or its Arabic label) is dropped only when
        // an entry has exactly three parts.
        val labels = group.levelsNGrades.orEmpty().split(";").filter { it.isNotBlank() }.map { item ->
            val parts = item.split("/").map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
            if (parts.size == 3 && (parts.last() == "All" || parts.last() == "الكل")) parts.removeAt(2)
            parts.joinToString(" · ")
        }
        binding.txtLevels.text = labels.joinToString(",  ")
        binding.txtNoLevels.visibility = if (labels.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun addRow() {
        // A new row starts with every day selected.
        group.times.add(ScheduleTime(week_day = ScheduleDays.join(ScheduleDays.ALL)))
        renderRows()
    }

    private fun renderRows() {
        publish()
        binding.layoutTimeRows.removeAllViews()
        group.times.forEachIndexed { index, time ->
            val row = ItemScheduleTimeRowBinding.inflate(LayoutInflater.from(this), binding.layoutTimeRows, false)
            val label = ScheduleDays.label(this, time.week_day)
            // An empty day label shows the "add day" placeholder.
            row.txtDays.text = label.ifEmpty { getString(R.string.schedule_add_day) }
            row.txtLateness.text = time.attendance_from
            row.txtAbsence.text = time.attendance_to
            row.txtDismissal.text = time.dismissal_from
            row.layoutDays.setOnClickListener { pickDays(index) }
            row.layoutLateness.setOnClickListener { pickTime(index, FIELD_LATENESS) }
            row.layoutAbsence.setOnClickListener { pickTime(index, FIELD_ABSENCE) }
            row.layoutDismissal.setOnClickListener { pickTime(index, FIELD_DISMISSAL) }
            // Delete is hidden on the last remaining row, so the UI never empties the list.
            row.imgDeleteRow.visibility = if (group.times.size > 1) View.VISIBLE else View.GONE
            row.imgDeleteRow.setOnClickListener {
                // The index was captured when this row was rendered; re-rendering rebinds every
                // row to its new index.
                group.times.removeAt(index)
                renderRows()
            }
            binding.layoutTimeRows.addView(row.root)
        }
    }

    private fun pickDays(index: Int) {
        val intent = Intent(this, ScheduleDaysActivity::class.java)
        intent.putExtra("week_day", group.times[index].week_day)
        // The index goes out and comes back with the result so the answer lands on the right row.
        intent.putExtra("position", index)
        startActivityForResult(intent, REQ_DAYS)
    }

    private fun pickTime(index: Int, field: Int) {
        val value = when (field) {
            FIELD_LATENESS -> group.times[index].attendance_from
            FIELD_ABSENCE -> group.times[index].attendance_to
            else -> group.times[index].dismissal_from
        }
        // Expects "HH:mm". Missing or non-numeric parts fall back to 07:00, so "" opens at 7:00
        // and "8:x" at 8:00. The final true selects 24-hour mode.
        val parts = value.split(":")
        TimePickerDialog(this, { _, h, m ->
            val picked = String.format(Locale.US, "%02d:%02d", h, m)
            when (field) {
                FIELD_LATENESS -> group.times[index].attendance_from = picked
                FIELD_ABSENCE -> group.times[index].attendance_to = picked
                else -> group.times[index].dismissal_from = picked
            }
            renderRows()
        }, parts.getOrNull(0)?.toIntOrNull() ?: 7, parts.getOrNull(1)?.toIntOrNull() ?: 0, true).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without data leave the group unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQ_LEVELS -> {
                group.levelsNGrades = data.getStringExtra(LevelsNGradesActivity.EXTRA_LEVELS_N_GRADES) ?: ""
                renderLevels()
            }
            REQ_DAYS -> {
                val index = data.getIntExtra("position", -1)
                val value = data.getStringExtra("week_day")
                // Out-of-range indices and missing day values are ignored.
                if (index in group.times.indices && value != null) {
                    group.times[index].week_day = value
                    renderRows()
                }
            }
        }
    }

    // Keeps the activity result in sync with the group being edited
    private fun publish() {
        // Serializes the whole group each time and echoes position so the caller can replace the
        // matching group.
        val data = Intent()
        data.putExtra("group", Gson().toJson(group))
        data.putExtra("position", position)
        setResult(Activity.RESULT_OK, data)
    }

    companion object {
        /**
         * These request codes route child results in onActivityResult, and the FIELD values choose
         * which time of a row pickTime reads and writes.
         */
        private const val REQ_LEVELS = 4001
        private const val REQ_DAYS = 4002
        private const val FIELD_LATENESS = 1
        private const val FIELD_ABSENCE = 2
        private const val FIELD_DISMISSAL = 3
    }
}
