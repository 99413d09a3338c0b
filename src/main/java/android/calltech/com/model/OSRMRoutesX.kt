/*
 * Uses the Trip type for both trips and routes, alongside Waypoint entries; unlike OSRMRoutes,
 * every field is non-nullable.
 */
package android.calltech.com.model

import java.util.ArrayList

data class OSRMRoutesX(
    val code: String,
    val trips: ArrayList<Trip>,
    val waypoints: ArrayList<Waypoint>,
    val routes: ArrayList<Trip>
)
