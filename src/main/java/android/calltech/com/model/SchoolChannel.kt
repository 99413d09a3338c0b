/*
 * Screen record with a required Long id plus nullable name and mode strings.
 */
package android.calltech.com.model

data class SchoolChannel(
    val screen_id: Long,
    val screen_name: String?,
    val screen_mode: String?
)
