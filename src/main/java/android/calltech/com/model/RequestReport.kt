/*
 * Report query parameters; unlike Report, every field is required and non-null.
 */
package android.calltech.com.model

data class RequestReport(
    val tableName:String,
    val tablecolumn:String,
    val sortBy:String,
    val sortValue: Int,
    val Id:Int
) {
}
