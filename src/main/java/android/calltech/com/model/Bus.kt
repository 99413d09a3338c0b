/*
 * Describes one bus with its driver, school and students; only bus_unique_id is non-null, and
 * bus_marker and students stay reassignable.
 */
package android.calltech.com.model

data class Bus(
    val bus_id: Int?,
    val bus_unique_id:String,
    val user_id: Int?,
    val bus_name: String?,
    val user_name: String?,
    val bus_model: String?,
    val licence_plate: String?,
    val mobile: String?,
    val capacity: String?,
    val user_identity: String?,
    val school_id: Int?,
    val driver_id: Int?,
    var bus_marker: Int?,
    var students: ArrayList<Student>?
)
