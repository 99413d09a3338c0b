/*
 * Pairs a nullable text form with a nullable value typed as Number, so integers or decimals fit.
 */
package android.calltech.com.model

data class Duration(
    val text: String?,
    val value: Number?
)
