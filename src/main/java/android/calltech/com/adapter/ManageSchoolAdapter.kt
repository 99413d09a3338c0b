/*
 * Lists schools by name, shows a tick on each school whose is_selected flag is 1, and passes a
 * tapped school to the optional listener. The adapter never changes selection itself. The tick
 * only mirrors the data at bind time, so the host must update the School objects and rebind for
 * the tick to move.
 */
package android.calltech.com.adapter

import android.calltech.com.databinding.ItemManageSchoolBinding
import android.calltech.com.model.School
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ManageSchoolAdapter(
    val schoolList: ArrayList<School>,
    val schoolInterface: SchoolInterface?
) : RecyclerView.Adapter<ManageSchoolAdapter.ViewHolder>() {

    /**
     * Host callback invoked with the school whose row was tapped.
     */
    interface SchoolInterface {
        fun updateSchool(school: School)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(schoolList[position], schoolInterface, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemManageSchoolBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        if (schoolList.size == 0) {
            return 0
        } else
            return schoolList.size
    }
    // Define a ViewHolder class that represents each item in the RecyclerView
    class ViewHolder(val binding: ItemManageSchoolBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(school: School, subListener: SchoolInterface?, position: Int) {
            binding.tvSchoolName.text = school.school_name
            // The click listener is replaced on every bind, so a recycled row reports the school
            // it currently shows, not the one it showed before.
            binding.relStudents.setOnClickListener {
                subListener?.updateSchool(school)
            }
            // Only exactly 1 counts as selected; any other value, such as 0, hides the tick. Both
            // branches set visibility so a recycled row never keeps a stale tick.
            if(school.is_selected==1){
                binding.imgTick.visibility=View.VISIBLE
            }else{
                binding.imgTick.visibility=View.GONE
            }

        }
    }

}
