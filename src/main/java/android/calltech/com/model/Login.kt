/*
 * Pairs a non-null message string with a non-null Data payload.
 */
package android.calltech.com.model

data class Login(
    val message: String,
    val data: Data
)
