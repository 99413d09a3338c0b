package android.calltech.com.model

// عند حذف عدة جدولات دفعة واحدة
data class DeleteSchedulesRequest(
    val schedule_ids: List<Int>
)
