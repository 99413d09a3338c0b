/*
 * Pairs a nullable Report list with a nullable id, both defaulting to null.
 */
package android.calltech.com.model

data class ResposeReport(
    val reports:List<Report>?=null,
    val id:Int?=null
) {
}
