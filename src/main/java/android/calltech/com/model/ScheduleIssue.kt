package android.calltech.com.model

/**
 * One issue reported for a schedule, with English and Arabic messages.
 */
data class ScheduleIssue(
    val severity: String? = null,
    val code: String? = null,
    val message_en: String? = null,
    val message_ar: String? = null,
    val schedule_id: Int? = null,
    val name: String? = null,
    val from_date: String? = null,
    val to_date: String? = null
) {
    /**
     * A null severity is never an error; matching ignores case, so "ERROR" also counts.
     */
    fun isError(): Boolean = severity.equals("error", ignoreCase = true)
}
