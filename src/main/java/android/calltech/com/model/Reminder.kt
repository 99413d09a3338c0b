/*
 * Ties a student id to a map LatLng and an integer radius.
 */
package android.calltech.com.model

import com.google.android.gms.maps.model.LatLng

data class Reminder(val studentId: String, val latLng: LatLng, val radius: Int)
