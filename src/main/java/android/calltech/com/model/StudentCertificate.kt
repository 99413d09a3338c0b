/*
 * Holds one certificate's id, title, year and link, all as non-null strings.
 */
package android.calltech.com.model

data class StudentCertificate(
    val sc_id: String,
    val certificate_title: String,
    val certificate_year: String,
    val certificate_link: String
)
