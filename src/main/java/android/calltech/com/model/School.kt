/*
 * Holds one school's fields, all nullable and defaulted, so School() builds without arguments.
 */
package android.calltech.com.model

data class School(
    var school_id: Int? = 0,
    var is_selected: Int? = 0,
    var school_name: String? = "",
    var school_unique_id: String? = "",
    var user_unique_id: String? = "",
)
