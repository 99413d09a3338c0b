/*
 * Lists students, with a progress-bar row in the last position while hasMoreData is true.
 * getItemViewType picks the footer or student type per position, onCreateViewHolder inflates the
 * matching binding, and ViewHolderItem fills a row from its DataStudent: photo, name,
 * level/grade/section line, card icon, attendance pill and exit travel icon. Taps on the row's
 * views are forwarded to studentInterface with the bound student. After construction studentList
 * and mStudentList point to the same list, so changes made through either are seen by both.
 */
package android.calltech.com.adapter.school

import android.calltech.com.R
import android.calltech.com.databinding.ItemProgressbarBinding
import android.calltech.com.databinding.ItemSchoolStudentMainBinding
import android.calltech.com.model.DataStudent
import android.calltech.com.utilities.Constants
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class SchoolStudentAdapter(
    var mStudentList: ArrayList<DataStudent>,
    val studnetListener: studentInterface?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes: 1 for a student row, 0 for the loading footer.
     */
    private val TYPE_ITEM = 1
    private var TYPE_ITEM_FOOTER = 0
    /**
     * While true, the last position is drawn as a progress row instead of that student; setting it
     * false lets the last student show.
     */
    var hasMoreData = true

    var studentList: ArrayList<DataStudent> = ArrayList<DataStudent>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is kept out of RecyclerView's reuse pool, so it is never rebound to a
        // different position.
        holder.setIsRecyclable(false)
        if (holder is ViewHolderFooter) {
            // The footer ignores its arguments; the student at the last position is passed only to
            // keep the same call shape.
            holder.bind(studentList[position], studnetListener, position)
        } else if (holder is ViewHolderItem) {
            holder.bind(studentList[position], studnetListener, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM_FOOTER) {
            val binding: ItemProgressbarBinding =
                ItemProgressbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderFooter(binding)
        } else {
            val binding: ItemSchoolStudentMainBinding =
                ItemSchoolStudentMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderItem(binding)
        }
        return holder
    }

    /**
     * Example: with 10 students and hasMoreData true, position 9 returns 0 (footer) and positions
     * 0 to 8 return 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (isPositionFooter(position))
            return TYPE_ITEM_FOOTER

        return TYPE_ITEM
    }

    // The last row becomes the loading footer while more data is expected
    private  fun isPositionFooter(position: Int): Boolean {
        return position == mStudentList.size - 1  &&  hasMoreData
    }

    override fun getItemCount(): Int {
        return if (studentList.size == 0) {
            0
        } else {
            studentList.size
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolderFooter(val binding: ItemProgressbarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            student: DataStudent,
            studnetListener: studentInterface?,
            position: Int
        ) {

        }
    }


    class ViewHolderItem(val binding: ItemSchoolStudentMainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            student: DataStudent,
            studnetListener: studentInterface?,
            position: Int
        ) {
            // A null listener passes binding but throws on the first tap of any of these views.
            binding.imgUserPic.setOnClickListener {
                studnetListener!!.imgPic(student)
            }
            binding.imgDriverDetails.setOnClickListener {

            }
            binding.imgCall.setOnClickListener {
                studnetListener!!.studentCall(student)
            }
            binding.lnStudent.setOnClickListener {
                studnetListener!!.lnStudent(student)
            }
            binding.imgReport.setOnClickListener {
                studnetListener!!.studentGraph(student)
            }

            // This replaces the empty listener set on the same view above, so taps on
            // imgDriverDetails reach studentTrack.
            binding.imgDriverDetails.setOnClickListener {
                studnetListener!!.studentTrack(student)
            }
            binding.imgCard.setOnClickListener {
                studnetListener!!.studentCard(student)
            }

            // The image path is trimmed before loading and cropped to a circle; with no path a
            // default person icon is shown.
            if (student.student_profile_image != null) {
                Glide.with(itemView.context)
                    .load(student.student_profile_image!!.trim())
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imgUserPic)
            } else {
                binding.imgUserPic.setImageResource(R.drawable.icon_person)
            }
            binding.tvStudentName.text = student.full_name

            // Arabic text joins level, grade and section as given; the English branch first maps
            // the grade through convertGradesEn.
            if (Constants.isLangArabic()) {
                var schoolNGradeName = Constants.convertToAr(
                    student.student_level+"/ "+ student.grade+"/ "+student.student_section
                )
                binding.tvSchoolName.text = schoolNGradeName
            }
            else {
                // A null student_level or grade throws here in English mode.
                var gradeName = Constants.convertGradesEn(student.student_level!!, student.grade!!)
                val schoolNGradeName = Constants.convertToEn(student.student_level+"/ "+gradeName+"/ "+student.student_section)
                binding.tvSchoolName.text = schoolNGradeName
            }


            // A non-null, non-empty card_id shows the active card icon; null or "" shows the
            // inactive one.
            if(student.card_id!=null && student.card_id!=""){
                binding.imgCard.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.card_active))
            }else {
                binding.imgCard.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.card_inactive))
            }

            // Null counts as 0 and hides the pill. Example: 1 gives present, 2 late, and any other
            // value such as 3 or 5 gives absent.
            val status = student.attendance_status ?: 0

            if (status == 0) {
                binding.tvStatusPill.visibility = View.GONE
            } else {
                val (statusColorRes, statusLabelRes) = when (status) {
                    1 -> R.color.statusPresent to R.string.status_present
                    2 -> R.color.statusLate to R.string.status_late
                    else -> R.color.statusAbsent to R.string.status_absent
                }
                binding.tvStatusPill.visibility = View.VISIBLE
                binding.tvStatusPill.setText(statusLabelRes)
                // mutate gives this view its own drawable state so the color change does not reach
                // other views sharing the background; the cast requires the background to be a
                // GradientDrawable.
                val drawable = binding.tvStatusPill.background.mutate() as GradientDrawable
                drawable.setColor(ContextCompat.getColor(itemView.context, statusColorRes))
            }

            // Bus, car and walk each get their own icon; any other or null mode falls back to the
            // bus icon.
            if (student.exit_travel_mode == Constants.bus){
                binding.imgDriverDetails.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.icon_bus))
            } else if (student.exit_travel_mode == Constants.car){
                binding.imgDriverDetails.setImageDrawable(ContextCompat.getDrawable(itemView.context,
                    R.drawable.icon_small_car_inactive))
            } else if (student.exit_travel_mode == Constants.walk){
                binding.imgDriverDetails.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.icon_walk))
            } else {
                binding.imgDriverDetails.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.icon_bus))
            }
        }
    }

    /**
     * Runs after the property initializer, replacing the empty list with the constructor's list.
     */
    init {
        studentList = mStudentList
    }

    /**
     * Callbacks for row taps; each receives the student bound to the tapped row.
     */
    interface studentInterface {
        fun imgPic(
            student: DataStudent
        )
        fun studentGraph(
            student: DataStudent
        )
        fun studentTrack(
            student: DataStudent
        )


        fun studentCard(
            student: DataStudent
        )

        fun studentCall(
            student: DataStudent
        )

        fun lnStudent(
            student: DataStudent
        )
        fun setPermission(position: Int)
        fun getTakeUPDetails(takeUpId: Int)
    }

}
