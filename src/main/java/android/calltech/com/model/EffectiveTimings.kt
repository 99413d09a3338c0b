/*
 * Every field has a default, so a no-argument call gives null schedule details and an empty
 * ScheduleGroup list.
 */
package android.calltech.com.model

data class EffectiveTimings(
    val effective_date: String? = null,
    val schedule_id: Int? = null,
    val name: String? = null,
    val schedule_kind: Int? = null,
    val from_date: String? = null,
    val to_date: String? = null,
    val groups: List<ScheduleGroup> = emptyList()
)
