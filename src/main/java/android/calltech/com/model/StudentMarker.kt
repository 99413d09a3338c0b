/*
 * Holds a student name with latitude and longitude, all kept as non-null strings.
 */
package android.calltech.com.model

data class StudentMarker(
    val lat: String,
    val lng: String,
    val studentName: String
)
