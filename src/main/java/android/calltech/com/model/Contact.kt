/*
 * Pairs a message string with a list of ContactData entries; neither may be null.
 */
package android.calltech.com.model

data class Contact (
    val message: String,
    val contact: List<ContactData>
)
