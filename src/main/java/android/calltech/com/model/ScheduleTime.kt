package android.calltech.com.model

/**
 * One weekday slot within a group; times are HH:mm strings.
 */
data class ScheduleTime(
    var schedule_time_id: Int = 0,
    var group_id: Int = 0,
    var week_day: String = "",
    var attendance_from: String = "07:00",
    var attendance_to: String = "07:30",
    var dismissal_from: String = "12:00",
    var dismissal_to: String = "23:59",
    var sort_order: Int = 0,
    val applies_on_date: Boolean = false
)
