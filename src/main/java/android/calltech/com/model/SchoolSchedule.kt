package android.calltech.com.model

/**
 * School schedule (kind 1 = default, kind 2 = planned) with its [groups].
 * A non-default schedule without any time blocks counts as a draft.
 */
data class SchoolSchedule(
    val schedule_id: Int = 0,
    val school_id: Int = 0,
    val name: String? = null,
    val schedule_kind: Int = KIND_PLANNED,
    val from_date: String? = null,
    val to_date: String? = null,
    val priority: Int = 100,
    val is_active: Boolean = true,
    val modified: String? = null,
    val is_effective_today: Boolean = false,
    val started_on: String? = null,
    val applied_at: String? = null,
    val status: String? = null,
    val day_count: Int? = null,
    val starts_in_days: Int? = null,
    val group_count: Int = 0,
    val time_count: Int = 0,
    val groups: List<ScheduleGroup> = arrayListOf(),
) {
    /**
     * Only kind 1 is default; any other value, not just KIND_PLANNED, counts as non-default.
     */
    val isDefault: Boolean get() = schedule_kind == KIND_DEFAULT
    /**
     * Uses the stored time_count, not the contents of groups. Kind 2 with time_count 0 is a draft;
     * kind 1 never is.
     */
    val isDraft: Boolean get() = !isDefault && time_count == 0

    companion object {
        const val KIND_DEFAULT = 1
        const val KIND_PLANNED = 2
    }
}
