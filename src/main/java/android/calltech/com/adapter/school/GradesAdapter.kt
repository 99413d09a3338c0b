/*
 * Shows the grades of one level as rows for a filter screen, each with its name in the current
 * language and a checked or unchecked box. A row counts as selected when `selectedGrades` holds at
 * least one entry with this adapter's `levelId` and the row's `grade_id`. Selected rows also show
 * which sections are picked, or "all". Clicks go to `LevelsInterface`, and the adapter never
 * changes `selectedGrades` itself. The caller must update that list and then notify the adapter,
 * because each bind reads the list as it stands then.
 */
package android.calltech.com.adapter.school

import android.calltech.com.R
import android.calltech.com.databinding.ItemFilterGradesBinding
import android.calltech.com.model.LevelsNGrade
import android.calltech.com.model.Section
import android.calltech.com.utilities.Constants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GradesAdapter(
    var levelId: String,
    var grades: ArrayList<LevelsNGrade>,
    var gradeInterface: LevelsAdapter.LevelsInterface,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One entry per picked level, grade and section, so the same grade can appear several times
     * with different sections. Every holder gets this same list by reference on each bind.
     */
    var selectedGrades = arrayListOf<LevelsNGrade>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderItem) {
            holder.bind(levelId, grades[position], position, gradeInterface, selectedGrades)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterGradesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolderItem(binding)
    }

    override fun getItemCount(): Int {
        return grades.size
    }

    /**
     * The id is just the position, so it stays with the slot rather than following a grade if the
     * list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolderItem(val binding: ItemFilterGradesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            levelId: String,
            grade: LevelsNGrade,
            position: Int,
            gradeInterface: LevelsAdapter.LevelsInterface,
            selectedGrades: ArrayList<LevelsNGrade>
        ) {
            // Always passes true; the row does not toggle itself, so the interface decides what a
            // repeat click means.
            binding.linLevels.setOnClickListener {
                gradeInterface.selectGrades(grade, true)
            }

            if (Constants.isLangArabic()) {
                binding.lblLevels.text = grade.grade_name_ar
            } else {
                binding.lblLevels.text = grade.grade_name
            }

            // A list is kept instead of a single match because the section names below are built
            // from every matching entry.
            val selectedForGrade = selectedGrades.filter {
                it.level_id == levelId && it.grade_id == grade.grade_id
            }
            val isSelected = selectedForGrade.isNotEmpty()
            if (isSelected) {
                // The two boxes swap places. INVISIBLE keeps the hidden box's space, so the label
                // does not shift when the state flips.
                binding.levelCheckBox.visibility = View.VISIBLE
                binding.selectCheckBox.visibility = View.INVISIBLE
            } else {
                binding.levelCheckBox.visibility = View.INVISIBLE
                binding.selectCheckBox.visibility = View.VISIBLE
            }

            if (isSelected) {
                binding.lnSections.visibility = View.VISIBLE
                // Entries with a null section are dropped. Example: entries with sections s1, s2
                // and null show the names of s1 and s2. A single null-section entry leaves the
                // list empty and shows "all".
                val sectionIds = selectedForGrade.mapNotNull { it.section }
                binding.txtSelectedSections.text = if (sectionIds.isEmpty()) {
                    binding.root.context.getString(R.string.all)
                } else {
                    sectionIds.joinToString(", ") { Section.displayNameForId(it) }
                }
                binding.lnSections.setOnClickListener {
                    gradeInterface.openSections(grade)
                }
            } else {
                binding.lnSections.visibility = View.GONE
                // The listener is cleared because holders are recycled. Otherwise the hidden row
                // would keep a click handler for an earlier grade.
                binding.lnSections.setOnClickListener(null)
            }
        }
    }
}
