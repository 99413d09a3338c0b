/*
 * Holds one report entry with optional axis, table, sort and data fields, each defaulting to null.
 */
package android.calltech.com.model

data class Report(
    val xAxis:String?=null,
    val yAxis:Int?=null,
    val xAxis2:String?=null,
    val yAxis2:String?=null,
    val tableName:String?=null,
    val tablecolumn:String?=null,
    val sortBy:String?=null,
    val sortValue:Int?=null,
    val dataOneString:String?=null,
    val dataOneInt:Int?=null,
    val id:Int?=null
) {


}
