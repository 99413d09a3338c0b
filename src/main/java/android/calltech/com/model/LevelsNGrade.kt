/*
 * Combines level and grade ids and names with a section and selectedAll flag; every field is
 * nullable and defaults to null, so partial construction is allowed.
 */
package android.calltech.com.model

data class LevelsNGrade(
    val selectedAll: Boolean? = null,
    val level_id: String? = null,
    val level_name: String? = null,
    val level_name_ar: String? = null,
    val grade_id: String? = null,
    val grade_name: String? = null,
    val grade_name_ar: String? = null,
    val section: String? = null
)
