package android.calltech.com.model

// When several schedules are deleted at once
data class DeleteSchedulesRequest(
    val schedule_ids: List<Int>
)
