package android.calltech.com.model

/**
 * A schedule group with its weekday time rows.
 */
data class ScheduleGroup(
    var group_id: Int = 0,
    var schedule_id: Int = 0,
    var levelsNGrades: String? = null,
    var sort_order: Int = 0,
    var times: MutableList<ScheduleTime> = arrayListOf()
)
