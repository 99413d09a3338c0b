/*
 * Groups student, school and device ids with a form type and a file string, and only
 * student_unique_id may be null.
 */
package android.calltech.com.model

data class TrackStudentRequest(val student_id:Int,val card_id: String,val student_unique_id:String?,
        val form_type: Int,
        val school_id: Int,
        val deviceId: String,
        val file: String
)
