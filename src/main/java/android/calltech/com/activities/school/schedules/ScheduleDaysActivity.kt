package android.calltech.com.activities.school.schedules

import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityScheduleDaysBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

/**
 * Day picker of a schedule: one box per day plus one for "Every day".
 *
 * The days are not a form sent at the end: each change updates the "week_day" extra
 * of the result.
 */
class ScheduleDaysActivity : BaseActivity() {

    private lateinit var binding: ActivityScheduleDaysBinding
    private val boxes = linkedMapOf<String, CheckBox>()
    private var syncing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleDaysBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        val selected = ScheduleDays.parse(intent.getStringExtra("week_day")).toMutableSet()

        // One box per day in the order of the week.
        for (day in ScheduleDays.ALL) {
            val checkBox = CheckBox(this).apply {
                text = ScheduleDays.name(this@ScheduleDaysActivity, day)
                textSize = 15f
                isChecked = selected.contains(day)
                setPadding(36, 0, 36, 0)
                setBackgroundResource(R.drawable.bg_card_white)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)).apply {
                    bottomMargin = dp(8)
                }
            }
            // The listener is attached after isChecked is set, so building the boxes neither
            // publishes nor syncs.
            checkBox.setOnCheckedChangeListener { _, _ ->
                if (!syncing) {
                    syncEveryDay()
                    publish()
                }
            }
            boxes[day] = checkBox
            binding.layoutDays.addView(checkBox)
        }

        // "Every day" moves all the others and reflects their state when they are moved one by one.
        binding.chkEveryDay.setOnCheckedChangeListener { _, checked ->
            if (syncing) return@setOnCheckedChangeListener
            syncing = true
            // Each assignment fires that box's listener, which skips its work while syncing is
            // set. publish therefore runs once, not eight times.
            boxes.values.forEach { it.isChecked = checked }
            syncing = false
            publish()
        }

        syncEveryDay()
        // Have the result ready with the days the schedule already had.
        publish()

        // There is no "save": each change is already in the result.
        binding.btnDone.visibility = View.GONE
    }

    private fun syncEveryDay() {
        syncing = true
        // Setting "Every day" here fires its listener. Because syncing is true, that listener
        // returns at once instead of setting every box to match.
        binding.chkEveryDay.isChecked = boxes.values.all { it.isChecked }
        syncing = false
    }

    /** Passes the selection on to the result, keeping the "position" it was opened with. */
    private fun publish() {
        // This reads ALL rather than the map so the days come out in week order. With every box
        // checked the result is "1;2;3;4;5;6;7".
        val selected = ScheduleDays.ALL.filter { boxes[it]?.isChecked == true }
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("week_day", ScheduleDays.join(selected))
                // Sends back the row the caller passed in, or -1 when there was none.
                putExtra("position", intent.getIntExtra("position", -1))
            }
        )
    }

    /**
     * With a density of 2.0, dp(56) gives 112 px. Fractions are truncated.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
