package android.calltech.com.activities.school.schedules

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.Locale

/**
 * Formats a schedule's audience ("level/grade/section" entries separated by ';')
 * for display as chips, translating levels and grades to the current language.
 */
object ScheduleAudience {

    // Levels with their Arabic and English names, and their grades (Arabic to English).
    private val levels: List<Triple<String, String, List<Pair<String, String>>>> = listOf(
        Triple("الابتدائية", "Elementary", listOf(
            "الأول" to "First Grade", "الثاني" to "Second Grade", "الثالث" to "Third Grade",
            "الرابع" to "Fourth Grade", "الخامس" to "Fifth Grade", "السادس" to "Sixth Grade"
        )),
        Triple("المتوسطة", "Mid School", listOf(
            "الأول" to "Seventh Grade", "الثاني" to "Eighth Grade", "الثالث" to "Ninth Grade"
        )),
        Triple("الثانوية", "High School", listOf(
            "الأول" to "Tenth Grade", "الثاني" to "Eleventh Grade", "الثالث" to "Twelfth Grade"
        )),
        Triple("رياض الأطفال", "KG", listOf(
            "الحضانة" to "Pre-KG", "الروضة 1" to "KG-1", "الروضة 2" to "KG-2", "التمهيدي" to "KG-3"
        ))
    )

    /** "level/grade/section" refs of a row's audience, in their given order. */
    fun entries(levelsNGrades: String?): List<String> =
        levelsNGrades.orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }

    /** True when both refs name the same level and grade, and either one is the
     *  whole grade or both name the same section. */
    fun sameClass(a: String, b: String): Boolean {
        val first = a.split("/").map { it.trim() }
        val second = b.split("/").map { it.trim() }
        // Refs with fewer than two parts never match. Names are compared literally, so an Arabic
        // and an English name for the same level differ.
        if (first.size < 2 || second.size < 2 || first[0] != second[0] || first[1] != second[1]) return false
        val s1 = first.getOrNull(2) ?: ""
        val s2 = second.getOrNull(2) ?: ""
        // "Elementary/First Grade" matches "Elementary/First Grade/A", but "…/A" does not match
        // "…/B".
        return isWholeGrade(s1) || isWholeGrade(s2) || s1 == s2
    }

    private fun isWholeGrade(section: String) = section.isEmpty() || section == "All" || section == "الكل"

    private fun localised(parts: MutableList<String>, ar: Boolean): List<String> {
        // Expects a non-empty list. An unknown level returns the parts untouched, grade included.
        val level = levels.firstOrNull { it.first == parts[0] || it.second == parts[0] }
            ?: return parts
        parts[0] = if (ar) level.first else level.second
        if (parts.size > 1) {
            val grade = level.third.firstOrNull { it.first == parts[1] || it.second == parts[1] }
                ?: levels.flatMap { it.third }.firstOrNull { it.first == parts[1] || it.second == parts[1] }
            if (grade != null) parts[1] = if (ar) grade.first else grade.second
        }
        return parts
    }

    /** One audience entry with its level and grade translated. */
    fun display(entry: String): String {
        // Empty segments are dropped, so "A//B" yields two parts.
        val parts = entry.split("/").map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()

        // A whole-grade marker as the classroom adds nothing; drop it.
        if (parts.size == 3 && isWholeGrade(parts.last())) parts.removeAt(2)

        // The language comes from the default Locale, not the app's language setting.
        val ar = Locale.getDefault().language == "ar"
        // Hierarchy by separator, not a glued "/" run: level · grade · class.
        return localised(parts, ar).joinToString(" \u00b7 ")
    }

    /** The audience as chip labels. */
    fun chips(levelsNGrades: String?): List<String> = entries(levelsNGrades).map(::display)

    /**
     * Fills [group] with read-only chips for the audience ([chips]) and returns
     * the chip count.
     */
    fun fill(context: Context, group: ChipGroup, levelsNGrades: String?): Int {
        // Clearing first stops repeated fills of one group from piling up chips.
        group.removeAllViews()
        // One fixed height (32dp) for every chip.
        val minHeight = (32 * context.resources.displayMetrics.density).toInt()
        val chips = chips(levelsNGrades)
        for (text in chips) {
            val chip = Chip(context)
            chip.text = text
            chip.isClickable = false
            chip.isCheckable = false
            chip.textSize = 12f
            chip.isSingleLine = true
            chip.includeFontPadding = false
            chip.chipMinHeight = minHeight.toFloat()
            // Without this, Chip pads itself to a larger touch target and breaks the fixed 32dp
            // row height.
            chip.setEnsureMinTouchTargetSize(false)
            group.addView(chip, ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, minHeight))
        }
        return chips.size
    }
}
