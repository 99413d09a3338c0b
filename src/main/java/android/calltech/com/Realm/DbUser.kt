/*
 * Realm-stored record of a user's names, contact, subscription state, identity images and auth
 * token.
 */
package android.calltech.com.Realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DbUser : RealmObject() {

    /**
     * Realm keeps at most one stored DbUser for each user_id value.
     */
    @PrimaryKey
    var user_id: Int? = 0

    var first_name: String? = null

    var second_name: String? = null

    var third_name: String? = null

    var fourth_name: String? = null

    var mobile: String? = null


    var user_type_id: Int? = 0

    var is_subscribed: Boolean? = false

    var current_subscription_id: String? = null

    var eligible_subscription_id: String? = null

    /**
     * Both upgrade and downgrade flags start as true until assigned.
     */
    var to_upgrade: Boolean? = true

    var to_downgrade: Boolean? = true

    var user_identity: String? = null

    var user_identity_image: String? = null

    var user_profile_image: String? = null

    var user_unique_id: String? = null

    var user_name: String? = null

    var auth_token: String? = null

}
