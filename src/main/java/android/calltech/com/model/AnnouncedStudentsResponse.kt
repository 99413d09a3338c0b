/*
 * Holds one page of announced students plus a total count and paging, with every field defaulted.
 */
package android.calltech.com.model

data class AnnouncedStudentsResponse(val students:ArrayList<AnnouncedStudent> = ArrayList(), val total_count:Int=0
                                                                    , val pageNumber:Int=0
                                                                    , val pageSize:Int=0 )
