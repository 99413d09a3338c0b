package android.calltech.com.model

/**
 * Result of saving a schedule, including any reported [issues].
 */
data class ScheduleSaveResult(
    val status: Boolean = false,
    val status_code: Int = 0,
    val schedule_id: Int = 0,
    val message: String? = null,
    val issues: List<ScheduleIssue> = emptyList()
)
