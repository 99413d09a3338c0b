/*
 * Renders levels as checkable items whose names follow the active language. It records which level
 * ids are checked in a set that all rows share. Each toggle updates that set first and then
 * reports the level and its new state to the optional listener. Because rows are recycled, bind
 * restores each row's checked state from the set rather than trusting the view.
 */
package android.calltech.com.adapter

import android.calltech.com.databinding.ItemLevelsBinding
import android.calltech.com.model.LevelsNGrade
import android.calltech.com.utilities.Constants
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HomeLevelsAdapter(
    val levelsList: ArrayList<LevelsNGrade>,
    val schoolInterface: SchoolInterface?
) : RecyclerView.Adapter<HomeLevelsAdapter.ViewHolder>() {

    /**
     * Checked level ids, passed to every ViewHolder on bind and kept across rebinding; a null
     * level_id can also be stored, since the set accepts null.
     */
    val checkedLevels = hashSetOf<String?>()

    /**
     * Host callback that receives the toggled level and whether it is now checked.
     */
    interface SchoolInterface {
        fun levelSelection(levels:LevelsNGrade,isChecked:Boolean)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(levelsList[position], schoolInterface, position, checkedLevels)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLevelsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        if (levelsList.size == 0) {
            return 0
        } else
            return levelsList.size
    }

    // Define a ViewHolder class that represents each item in the RecyclerView
    class ViewHolder(val binding: ItemLevelsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(levels: LevelsNGrade, subListener: SchoolInterface?, position: Int, checkedLevels: HashSet<String?>) {
            if (Constants.isLangArabic()) {
                binding.tvLevelName.text = levels.level_name_ar
            } else {
                binding.tvLevelName.text = levels.level_name
            }
            // The previous listener is detached first, so setting isChecked from the set below
            // does not fire it for a recycled row. Otherwise the row would change the set and
            // notify the host with a stale level.
            binding.tvLevelName.setOnCheckedChangeListener(null)
            binding.tvLevelName.isChecked = checkedLevels.contains(levels.level_id)
            // The id is added or removed before the host is notified, so the listener already sees
            // the updated set.
            binding.tvLevelName.setOnCheckedChangeListener { chip, isChecked ->
                if (isChecked) checkedLevels.add(levels.level_id) else checkedLevels.remove(levels.level_id)
                subListener?.levelSelection(levels,isChecked)
            }
        }
    }
}
