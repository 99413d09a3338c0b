/*
 * Pairs a push token with a user id and a device id, and any of the three may be null.
 */
package android.calltech.com.model

data class TokenModel(val push_token:String?,val user_id:Int?,val device_unique_id:String?)
