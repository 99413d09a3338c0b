/*
 * Holds a nullable latitude and longitude pair as generic Number values.
 */
package android.calltech.com.model

data class Southwest(val lat: Number?, val lng: Number?)
