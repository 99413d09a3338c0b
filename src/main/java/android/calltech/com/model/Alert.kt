/*
 * Holds an alert's title and body text, neither of which can be null.
 */
package android.calltech.com.model

data class Alert(val body: String, val title: String)
