/*
 * Describes one route step: distance, duration, start and end points, polyline, HTML instructions,
 * maneuver and travel mode, all nullable.
 */
package android.calltech.com.model

data class Steps(val distance: Distance?,
                 val duration: Duration?,
                 val end_location: End_location?,
                 val html_instructions: String?,
                 val maneuver: String?,
                 val polyline: Polyline?,
                 val start_location: Start_location?,
                 val travel_mode: String?)
