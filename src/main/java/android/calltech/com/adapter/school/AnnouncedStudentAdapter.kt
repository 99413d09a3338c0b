/*
 * Binds each announced student into a row with a name, a language-aware level/grade/section line,
 * the announce time, a coloured pill naming the caller, and a circular photo. Every field has a
 * fallback, so missing data shows as blank, hidden or a default icon instead of failing.
 */
package android.calltech.com.adapter.school

import android.calltech.com.R
import android.calltech.com.databinding.ItemAnnouncedStudentBinding
import android.calltech.com.model.AnnouncedStudent
import android.calltech.com.utilities.Constants
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Roster of announced students.
 *
 * Each row shows the student's name, level / grade / section, when their
 * call was made and who made it (driver / parent / school).
 */
class AnnouncedStudentAdapter(
    private val students: ArrayList<AnnouncedStudent>
) : RecyclerView.Adapter<AnnouncedStudentAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemAnnouncedStudentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(student: AnnouncedStudent) {
            // Uses full_name unless it is null or blank, then student_name, then an empty string.
            binding.tvStudentName.text = student.full_name?.takeIf { it.isNotBlank() }
                ?: student.student_name
                ?: ""

            binding.tvSchoolName.text = buildLevelText(student)

            // Announcement time + caller type pill.
            binding.tvAnnounceTime.text = student.announce_time ?: ""
            // The time view is hidden when the value is null or empty, so the row shows no empty
            // gap.
            binding.tvAnnounceTime.visibility =
                if (student.announce_time.isNullOrEmpty()) View.GONE else View.VISIBLE

            // call_type is used only when caller_type is null. An empty caller_type is kept and
            // falls through to the generic label.
            val callerType = student.caller_type ?: student.call_type
            val (labelRes, colorRes) = announcerLabel(callerType)
            // The background is mutated before recolouring so the colour stays on this pill and
            // does not spread to other views sharing the drawable's state. The cast requires the
            // pill background to be a GradientDrawable.
            binding.tvAnnouncePill.setText(labelRes)
            (binding.tvAnnouncePill.background.mutate() as GradientDrawable)
                .setColor(ContextCompat.getColor(itemView.context, colorRes))

            val imageUrl = student.student_profile_image
            // A blank or null URL shows the person icon directly. Otherwise the trimmed URL loads
            // through Glide, circle-cropped, with the same icon as the placeholder while loading.
            if (imageUrl.isNullOrBlank()) {
                binding.imgUserPic.setImageResource(R.drawable.icon_person)
            } else {
                Glide.with(itemView.context)
                    .load(imageUrl.trim())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.icon_person))
                    .into(binding.imgUserPic)
            }
        }

        /** Returns the label string resource and the pill background color resource for the caller type. */
        private fun announcerLabel(callType: String?): Pair<Int, Int> {
            // Matching is a case-insensitive substring check, so "Parent_App" becomes "parent_app"
            // and gets the parent label. The checks run in order, so a value containing both
            // "driver" and "parent" gets the driver label. Null becomes empty and gets the generic
            // label.
            val raw = callType?.lowercase() ?: ""
            return when {
                raw.contains("driver") -> Pair(R.string.announced_by_driver, R.color.statusLate)
                raw.contains("parent") -> Pair(R.string.announced_by_parent, R.color.statusPresent)
                raw.contains("school") -> Pair(R.string.announced_by_school, R.color.announcedPill)
                else -> Pair(R.string.announced, R.color.announcedPill)
            }
        }

        /** Builds "Level / Grade / Section" using the active language. */
        private fun buildLevelText(student: AnnouncedStudent): String {
            val ar = Constants.isLangArabic()
            // Each name falls back to the raw student_level or grade field when the localized name
            // is null or blank.
            val level = if (ar) student.level_name_ar else student.level_name
            val levelText = level?.takeIf { it.isNotBlank() } ?: (student.student_level ?: "")
            val grade = if (ar) student.grade_name_ar else student.grade_name
            val gradeText =
                grade?.takeIf { it.isNotBlank() } ?: (student.grade ?: "")
            val section = student.student_section ?: ""
            // Blank parts are dropped before joining, so level "KG", a blank grade and section "A"
            // give "KG / A". In English, when both level and grade are present, the grade first
            // goes through Constants.convertGradesEn together with the level.
            val raw = listOf(
                levelText,
                if (!ar && levelText.isNotBlank() && gradeText.isNotBlank())
                    Constants.convertGradesEn(levelText, gradeText) else gradeText,
                section
            )
                .filter { it.isNotBlank() }
                .joinToString(" / ")
            // The joined string then passes through the conversion helper for the active language.
            return if (ar) Constants.convertToAr(raw) else Constants.convertToEn(raw)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAnnouncedStudentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(students[position])
    }

    override fun getItemCount(): Int = students.size
}
