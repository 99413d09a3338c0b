package android.calltech.com.model

/**
 * Request body carrying a single schedule id.
 */
data class ScheduleIdRequest(
    val schedule_id: Int
)
