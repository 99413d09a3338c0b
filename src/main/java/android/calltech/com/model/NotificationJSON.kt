/*
 * Declares an empty model class with no properties and no behaviour.
 */
package android.calltech.com.model

class NotificationJSON
