/*
 * Shows one row per school level, each holding a checkbox state and a nested list of that level's
 * grades. On every bind the holder narrows the shared grades list and the shared selection list to
 * the row's level_id. It then decides whether the whole level reads as fully selected and builds a
 * fresh GradesAdapter for the nested RecyclerView. Taps go out through LevelsInterface, and
 * nothing in this file adds to or removes from selectedLevelsNGrade.
 */
package android.calltech.com.adapter.school

import android.calltech.com.databinding.ItemFilterLevelsBinding
import android.calltech.com.model.Levels
import android.calltech.com.model.LevelsNGrade
import android.calltech.com.utilities.Constants
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LevelsAdapter(
    var levels: ArrayList<Levels>,
    var grades: ArrayList<LevelsNGrade>,
    var levelsInterface: LevelsInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries marking chosen grades, read by every row on bind and handed to each nested
     * GradesAdapter; changes to it appear only after rows are bound again.
     */
    var selectedLevelsNGrade = arrayListOf<LevelsNGrade>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderItem) {
            // Each row receives the full grades and selection lists and filters them itself, so
            // binding costs grows with both list sizes per row.
            holder.bind(levels[position], position, levelsInterface, grades, selectedLevelsNGrade)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemFilterLevelsBinding =
            ItemFilterLevelsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderItem(binding)
    }

    override fun getItemCount(): Int {
        return levels.size
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    class ViewHolderItem(val binding: ItemFilterLevelsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            level: Levels,
            position: Int,
            levelsInterface: LevelsInterface,
            grades: ArrayList<LevelsNGrade>,
            selectedLevelsNGrade: ArrayList<LevelsNGrade>
        ) {
            if (Constants.isLangArabic()) {
                binding.lblLevels.text = level.level_name_ar
            } else {
                binding.lblLevels.text = level.level_name
            }
            // A null level_id throws at either !! below; the catch logs it and the rest of the row
            // setup is skipped.
            try {
                binding.linLevels.setOnClickListener {
                    // A tap on the level row always reports true; the row gives no way to report
                    // an uncheck here.
                    levelsInterface.selectLevels(level.level_id!!, true)
                }
                var tempGrades = arrayListOf<LevelsNGrade>()

                for (grade in grades) {
                    if (grade.level_id == level.level_id) {
                        tempGrades.add(grade)
                    }
                }

                val tempSelected = arrayListOf<LevelsNGrade>()

                for (selection in selectedLevelsNGrade) {
                    if( selection.level_id == level.level_id && selection.grade_id!=null)
                    {
                        tempSelected.add(selection)
                    }
                }

                // Example: a level with grades g1, g2 and g3, and selections g1, g1, g2, g3, gives
                // distinct ids [g1, g2, g3]; 3 equals 3, so levelCheckBox shows. Without distinct,
                // the duplicate g1 would make the count 4 and the level would not read as checked.
                val selectedGradeIds = tempSelected.mapNotNull { it.grade_id }
                val distinctGradeIds = selectedGradeIds.distinct()

                // The whole level counts as checked once every one of its grades is selected
                if (tempGrades.isNotEmpty() && distinctGradeIds.size == tempGrades.size) {
                    binding.levelCheckBox.visibility = View.VISIBLE
                    binding.selectCheckBox.visibility = View.INVISIBLE
                } else {
                    binding.levelCheckBox.visibility = View.INVISIBLE
                    binding.selectCheckBox.visibility = View.VISIBLE
                }

                // A new layout manager and GradesAdapter are created on every bind, so the nested
                // list never keeps state from an earlier level.
                binding.rvGradesList.layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.VERTICAL, false
                )
                binding.rvGradesList.setHasFixedSize(true)
                val gradesAdapter = GradesAdapter(
                    level.level_id!!,
                    tempGrades, levelsInterface
                )
                gradesAdapter.selectedGrades = selectedLevelsNGrade
                binding.rvGradesList.adapter = gradesAdapter
                binding.rvGradesList.adapter!!.notifyDataSetChanged()
                // Sets the selection again on a posted runnable, which runs after the work already
                // queued on the main thread.
                binding.rvGradesList.post {
                    gradesAdapter.selectedGrades =
                        selectedLevelsNGrade
                }
            } catch (ex: Exception) {
                Log.i("rvGradesList", "${ex.localizedMessage}")
            }
        }
    }


    interface LevelsInterface {
        fun selectLevels(
            levelId: String,
            isChecked: Boolean
        )

        fun openSections(
            grade: LevelsNGrade
        )

        fun selectGrades(
            grade: LevelsNGrade,
            isChecked: Boolean
        )
    }

}
