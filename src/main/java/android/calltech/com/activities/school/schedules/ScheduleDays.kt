/*
 * Converts a schedule's semicolon-separated day codes into a list, back into stored text, and into
 * a readable label; label relies on parse, so "0" and a full week read the same.
 */
package android.calltech.com.activities.school.schedules

import android.calltech.com.R
import android.content.Context

/**
 * A schedule keeps its days as "1;2;3". Here they are turned into readable text.
 * 1 = Sunday … 7 = Saturday; "0" means every day.
 */
object ScheduleDays {

    val ALL = listOf("1", "2", "3", "4", "5", "6", "7")

    fun name(context: Context, day: String): String = when (day) {
        "1" -> context.getString(R.string.day_sunday)
        "2" -> context.getString(R.string.day_monday)
        "3" -> context.getString(R.string.day_tuesday)
        "4" -> context.getString(R.string.day_wednesday)
        "5" -> context.getString(R.string.day_thursday)
        "6" -> context.getString(R.string.day_friday)
        "7" -> context.getString(R.string.day_saturday)
        "0" -> context.getString(R.string.schedule_every_day)
        else -> day
    }

    fun parse(weekDay: String?): List<String> {
        val items = weekDay?.split(";")?.filter { it.isNotBlank() }.orEmpty()
        // Any "0" wins, so "0;3" yields all seven days; unknown codes such as "8" are dropped, and
        // null or blank input yields an empty list.
        if (items.contains("0")) return ALL
        return items.filter { it in ALL }
    }

    /**
     * The sort is by string, which orders single digits correctly: ["3","1"] becomes "1;3".
     */
    fun join(days: List<String>): String = days.sorted().joinToString(";")

    fun label(context: Context, weekDay: String?): String {
        val days = parse(weekDay)
        return when {
            days.isEmpty() -> ""
            // Seven parsed days, whether from "0" or "1;2;3;4;5;6;7", show the every-day text
            // instead of seven names.
            days.size == ALL.size -> context.getString(R.string.schedule_every_day)
            else -> days.joinToString(", ") { name(context, it) }
        }
    }
}
