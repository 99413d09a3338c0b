/*
 * Data class linking a student and school to a call's type, caller and optional card.
 */
package android.calltech.com.model

data class StudentCall(
    val student_id: Int,
    val school_id: Int,
    val call_type: String,
    val caller_id: Int,
    val card_id: String?
)
