/*
 * Pairs a list of Student values with a single Bus in one immutable value.
 */
package android.calltech.com.model

data class StudentStops(
    val students: List<Student>,
    val bus: Bus

    )
