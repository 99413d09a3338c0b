/*
 * Bundles a QR token string with an integer school id as one immutable value.
 */
package android.calltech.com.model

data class StudentQRLookupRequest(
    val qr_token: String,
    val school_id: Int,
)
