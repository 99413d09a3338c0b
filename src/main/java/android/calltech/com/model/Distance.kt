/*
 * Pairs an optional text form with an optional numeric value; either may be null.
 */
package android.calltech.com.model

data class Distance(

        val text: String?,
        val value: Number?


)
