/*
 * Holds one student's card id, entry and exit travel modes, grade, level and section, and parent
 * contact details as immutable values.
 */
package android.calltech.com.model

data class TestStudent(
    val card_id: String,
    val enter_travel_mode: String,
    val exit_travel_mode: String,
    val grade: String,
    val parentName: String,
    val parent_identity: String,
    val parent_mobile: String,
    val student_id: Int,
    val student_identity: String,
    val student_level: String,
    val student_name: String,
    val student_section: String
)
