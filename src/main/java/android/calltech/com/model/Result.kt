/*
 * Holds message, status, code and two required card name strings.
 */
package android.calltech.com.model

data class Result(
    val message : String,
    val status : Boolean,
    val code : Int,
    val cardStudentFullName : String,
    val cardStudentName : String


)
