/*
 * Wraps exactly one non-null NotificationJSON under the notification property.
 */
package android.calltech.com.model

data class Notification(

		val notification: NotificationJSON
)
