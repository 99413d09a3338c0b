/*
 * Pairs a message string with a nullable list of DataStudent entries.
 */
package android.calltech.com.model

data class Parent (
val message: String,

val data: List<DataStudent>?,

)
