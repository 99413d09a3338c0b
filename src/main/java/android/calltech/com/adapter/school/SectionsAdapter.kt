/*
 * Shows a list of Section rows, each with a label and one of two checkbox views that marks whether
 * the row is selected. Selection state is kept in the adapter's selectedSectionIds and allSelected
 * fields and is read only when a row is bound. The adapter never changes these fields itself. A
 * tap on a row goes to SectionInterface, so the caller must update the fields and notify the
 * adapter before rows redraw.
 */
package android.calltech.com.adapter.school

import android.calltech.com.databinding.ItemFilterSectionBinding
import android.calltech.com.model.Section
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SectionsAdapter(var sections: ArrayList<Section>, var sectionInterface: SectionInterface):RecyclerView.Adapter<SectionsAdapter.ViewHolderItem>() {

     /**
      * Ids of the selected sections, matched with contains, so a duplicate id changes nothing.
      */
     var selectedSectionIds:ArrayList<String> = ArrayList()
     var allSelected:Boolean = false

    interface SectionInterface{
        fun selectSection(section: Section)
    }

    class ViewHolderItem(val binding: ItemFilterSectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(section: Section, selectedSectionIds:ArrayList<String>, allSelected:Boolean, sectionInterface: SectionInterface){

            binding.lblSection.text = section.displayName

            // The "all" entry is checked by allSelected, the others by their id
            if (if (section.id != Section.ALL_ID) selectedSectionIds.contains(section.id) else allSelected){
                // Selected rows show levelCheckBox. INVISIBLE rather than GONE keeps the space of
                // both views, so the row does not shift.
                binding.levelCheckBox.visibility = View.VISIBLE
                binding.selectCheckBox.visibility = View.INVISIBLE

            }else{
                binding.levelCheckBox.visibility = View.INVISIBLE
                binding.selectCheckBox.visibility = View.VISIBLE
            }

            // The listener is reassigned on every bind, so a recycled holder reports the section
            // it currently shows.
            binding.linSection.setOnClickListener {
                sectionInterface.selectSection(section)
            }
        }


    }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
          val binding = ItemFilterSectionBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
          )
          return ViewHolderItem(binding)
    }

      override fun onBindViewHolder(holder: ViewHolderItem ,position: Int)
    {

        val data = sections[position]
        holder.bind(data, selectedSectionIds, allSelected ,sectionInterface)
    }



      override fun getItemCount(): Int = sections.size

}
