/*
 * Holds a code string plus ArrayLists of Waypoints and Trips, each of which may be null.
 */
package android.calltech.com.model

import java.util.ArrayList

data class OSRMRoutes(
    val code: String?,
    val waypoints: ArrayList<Waypoints>?,
    val trips: ArrayList<Trips>?

)
