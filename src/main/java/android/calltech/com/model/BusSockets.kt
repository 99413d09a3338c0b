/*
 * Mutable value holding a bus identifier, its coordinates and its bearing; every field can be
 * reassigned.
 */
package android.calltech.com.model

data class BusSockets(
    var bus_unique_id: String,
    var latitude: Double,
    var longitude: Double,
    var bearing:Double)
