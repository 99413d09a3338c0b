/*
 * Paging and filter settings with defaults: page 1, ten items, descending order, no levels.
 */
package android.calltech.com.model

data class Pagination(
    val filter: String = "",
    val courseId: Int = 0,
    val pageNumber: Int = 1,
    val pageSize: Int = 10,
    val sortOrder : String = "DESC",
    val selectedLevels: ArrayList<LevelsNGrade>? = null,
)
