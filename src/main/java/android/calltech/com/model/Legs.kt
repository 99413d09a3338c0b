/*
 * Holds one leg's steps, weight, distance, summary and duration; all nullable.
 */
package android.calltech.com.model

data class Legs (
  val steps : ArrayList<Any>?,
  val weight : Int?,
  val distance : Int?,
  val summary : String?,
  val duration : Int?
)
