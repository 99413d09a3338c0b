/*
 * Holds a level's id and two names as mutable strings defaulting to empty.
 */
package android.calltech.com.model

data class Levels(var level_id: String? = "", var level_name: String? = "", var level_name_ar: String? = "") {
}
