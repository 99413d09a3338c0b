/*
 * Holds one student-driver record whose fields, including the three name parts and is_active, may
 * all be null.
 */
package android.calltech.com.model

data class DriverResponse(

        val student_driver_id : Int?,
        val student_name :String?,
        val is_active : Int?,
        val first_name : String?,
        val second_name : String?,
        val third_name: String?
)
