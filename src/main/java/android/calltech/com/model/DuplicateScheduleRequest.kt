/*
 * Carries a source schedule id with a new name and from/to date strings, none nullable.
 */
package android.calltech.com.model

data class DuplicateScheduleRequest(
    val source_schedule_id: Int,
    val name: String,
    val from_date: String,
    val to_date: String
)
