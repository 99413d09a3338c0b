/*
 * Immutable value pairing a string unique_id with an Int is_user field.
 */
package android.calltech.com.model

/**
 * Both fields are non-null, so every instance has a unique_id and an is_user value.
 */
data class DeletePicture(
    val unique_id: String,
    val is_user: Int
)
