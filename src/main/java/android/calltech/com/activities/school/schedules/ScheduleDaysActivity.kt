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
 * Selector de días de un horario: una casilla por día más una para "Todos los días".
 *
 * Los días no son un formulario que se envía al final: cada cambio actualiza el extra "week_day"
 * del resultado.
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

        // Una casilla por día en el orden de la semana.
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
            checkBox.setOnCheckedChangeListener { _, _ ->
                if (!syncing) {
                    syncEveryDay()
                    publish()
                }
            }
            boxes[day] = checkBox
            binding.layoutDays.addView(checkBox)
        }

        // "Todos los días" mueve a todas las demás y refleja el estado cuando se mueven una por una.
        binding.chkEveryDay.setOnCheckedChangeListener { _, checked ->
            if (syncing) return@setOnCheckedChangeListener
            syncing = true
            boxes.values.forEach { it.isChecked = checked }
            syncing = false
            publish()
        }

        syncEveryDay()
        // Dejar lista la respuesta con los días que ya traía el horario.
        publish()

        // No hay "guardar": cada cambio ya queda en el resultado.
        binding.btnDone.visibility = View.GONE
    }

    private fun syncEveryDay() {
        syncing = true
        binding.chkEveryDay.isChecked = boxes.values.all { it.isChecked }
        syncing = false
    }

    /** Propaga la selección al resultado, conservando el "position" con el que se abrió. */
    private fun publish() {
        val selected = ScheduleDays.ALL.filter { boxes[it]?.isChecked == true }
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("week_day", ScheduleDays.join(selected))
                putExtra("position", intent.getIntExtra("position", -1))
            }
        )
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
