/*
 * Holds a nullable notification id, action code and OS string as one immutable value.
 */
package android.calltech.com.model

data class NotificationListnerModel(

		val noti_id: Int?,

		val notification_action: Int?,

		val os: String?
)
