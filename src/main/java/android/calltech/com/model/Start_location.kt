/*
 * Holds a nullable starting latitude and longitude as generic Number values.
 */
package android.calltech.com.model

data class Start_location(val lat: Number?, val lng: Number?)
