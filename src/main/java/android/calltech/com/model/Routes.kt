/*
 * Route data whose fields are all nullable but have no defaults, so each must be passed.
 */
package android.calltech.com.model

data class Routes(
    val bounds: Bounds?,
    val copyrights: String?,
    val legs: List<Legs>?,
    val overview_polyline: Overview_polyline?,
    val summary: String?,
    val warnings: List<Any>?,
    val waypoint_order: List<Any>?
)
