/*
 * Both fields are var and non-null, so either string can be reassigned but never set to null.
 */
package android.calltech.com.model

data class GooglePlaces (
    var placeId : String ,
    var fullPlace : String
)
