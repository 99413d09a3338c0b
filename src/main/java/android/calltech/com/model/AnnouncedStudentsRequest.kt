/*
 * Query for announced students in the given channel ids. It defaults to an empty filter, page 0
 * and a page size of 20.
 */
package android.calltech.com.model

data class AnnouncedStudentsRequest(
    val selectedChannels: List<Long>,
    val filter: String = "",
    val pageNumber: Int = 0,
    val pageSize: Int = 20
)
