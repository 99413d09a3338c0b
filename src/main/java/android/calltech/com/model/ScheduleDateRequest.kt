/*
 * Wraps one nullable date string, which is null when omitted.
 */
package android.calltech.com.model

data class ScheduleDateRequest(
    val date:String?=null
)
