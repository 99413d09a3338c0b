/*
 * Groups three Report lists, each nullable and null when not supplied.
 */
package android.calltech.com.model

data class StudentIndividualReport(
    val reports: List<Report>? = null,
    val presentReports: List<Report>? = null,
    val latenessReports: List<Report>? = null,
)
